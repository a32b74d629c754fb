/*
 * Activity base that creates its presenter before the screen template runs and detaches it on
 * destroy.
 */
package com.pelvador.pt.base.other;

import android.os.Bundle;

import com.pelvador.pt.base.BaseActivity;
import com.pelvador.pt.base.BasePresenter;

/**
 * Screen with a presenter: createPresenter() runs before the screen template.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because that call runs initView, setListener and
        // processLogic, which may use mPresenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Cancels the presenter's running requests; the base onDestroy then clears the
            // screen's own.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
