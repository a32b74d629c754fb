/*
 * Beyond the lifecycle template, gives screens shared helpers. These cover status-bar styles, with
 * setHasBar to pad a top view under a see-through bar; hiding the keyboard; starting screens with
 * fade or slide animations; and one reusable loading dialog that onDestroy closes.
 */
package com.pelvador.pt.model.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens: onCreate runs initView -> setListener -> processLogic. The layout is bound
 * by ButterKnife inside setContentView, so initView can use the views right after it.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Simple name of the concrete class, e.g. "SettingActivity" for a SettingActivity, so each
     * screen gets its own log tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * The same object as this, typed as Activity for inner classes and helpers that need the
     * screen.
     */
    protected Activity mActivity;
    /**
     * Created the first time showLoading(true) runs and reused after that.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // savedInstanceState is passed on as given; it is null on a fresh start.
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * Only this int overload binds; a subclass that sets its layout through a View overload gets
     * no ButterKnife fields.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds onto this activity after super.setContentView has added the views, so the lookups
        // find them.
        ButterKnife.bind(this);
    }

    /**
     * Empty, so subclasses can pass this as a listener and override only when they handle clicks.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * False once finish() has been called or the activity is destroyed; showLoading uses it to
     * skip showing a dialog on a screen that is going away.
     */
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * 沉浸式状态栏，白色状态栏文字；内容延伸到状态栏下面（配合 setHasBar）
     */
    public void setStatusBarImmerse() {
        setImmerse(false);
    }

    /**
     * 沉浸式状态栏，深色状态栏文字（白色页面）
     */
    public void setStatusBarImmerseWrite() {
        setImmerse(true);
    }

    /**
     * darkText false keeps light status-bar icons, and true adds LIGHT_STATUS_BAR for dark icons
     * on a light page. LAYOUT_FULLSCREEN with LAYOUT_STABLE draws content under the bar without
     * hiding it, which is why setHasBar is needed.
     */
    private void setImmerse(boolean darkText) {
        Window window = getWindow();
        // The translucent flag is removed and DRAWS_SYSTEM_BAR_BACKGROUNDS added because
        // setStatusBarColor takes effect only in that state.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 白色状态栏，黑色状态栏文字
     */
    public void setStatusTextColorBlack() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Replaces all system UI flags with LIGHT_STATUS_BAR alone, so an earlier immersive layout
        // is undone and content starts below the bar again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setStatusTextDark() {
        setStatusTextColorBlack();
    }

    /**
     * 给沉浸式页面的顶部控件留出状态栏的高度
     */
    public void setHasBar(View view) {
        // Only the top padding changes. Calling it twice sets the same value again rather than
        // adding to it.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(this), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name. A resourceId of 0 means it was not found, so the
        // height is taken as 0 and the view gets no extra padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void hideInputManager(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Any view in the window supplies the token; a null view or missing service does
            // nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivityFade(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // Must follow startActivity to apply to that transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivitySlide(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Repeated show calls reuse one dialog and never stack a second. Hiding when no dialog was
     * made or none is showing does nothing.
     */
    public void showLoading(boolean show) {
        if (show) {
            if (!isAlive()) {
                return;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new ProgressDialog(this);
                mLoadingDialog.setMessage("加载中...");
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog before the window goes away.
        showLoading(false);
        super.onDestroy();
    }
}
