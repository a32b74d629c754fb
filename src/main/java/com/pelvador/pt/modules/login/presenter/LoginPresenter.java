package com.pelvador.pt.modules.login.presenter;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.modules.login.view.LoginView;

/**
 * Presenter of the old line's login view (base.SplashActivity): holds the view and the
 * ApiService of BasePresenter.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }
}
