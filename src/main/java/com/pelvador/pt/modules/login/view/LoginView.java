/*
 * Callbacks a view implements to receive the ResultInfo of successful login, register,
 * set-password, get-code and token-info requests.
 */
package com.pelvador.pt.modules.login.view;

import com.pelvador.pt.base.BaseView;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;

public interface LoginView extends BaseView {

    void onLoginSuccess(ResultInfo info);

    void onRegisterSuccess(ResultInfo info);

    void onSetPasswordSuccess(ResultInfo info);

    void onGetCodeSuccess(ResultInfo info);

    void onGetTokenInfoSuccess(ResultInfo info);
}
