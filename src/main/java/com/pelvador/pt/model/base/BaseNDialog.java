/*
 * Dialog base whose layout setup waits for onCreate, which runs on the first show() or create();
 * the constructor only keeps the context. The helpers adjust the window (gravity, dimming,
 * full-screen size, transparent status bar), and setHasBar pads a top view under that bar.
 */
package com.pelvador.pt.model.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Dialog showing getLayout(): onCreate sets and binds the layout, then runs initData().
 */
public abstract class BaseNDialog extends Dialog {

    /**
     * Kept for subclasses; e.g. CardVerityDialog passes it to SettingActivity.startActivity.
     */
    protected Context context;

    public BaseNDialog(Context context) {
        super(context);
        this.context = context;
    }

    public abstract int getLayout();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        Window window = getWindow();
        if (window != null) {
            // Removes the default dialog background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Binds after setContentView so the views exist; initData() runs last and may use the
        // bound fields.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 点击外部是否关闭
     */
    public void setOnTouch(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * The Dialog constructor creates the window, so these window helpers work even before show().
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /**
     * 背景变暗的程度，0 为不变暗
     */
    public void setDimAmount(float amount) {
        // 0 leaves the screen behind unchanged and 1 makes it fully dark; values in between dim it
        // partly.
        getWindow().setDimAmount(amount);
    }

    /**
     * 宽高铺满屏幕
     */
    public void setHM() {
        // MATCH_PARENT in both directions replaces the dialog window's default wrap size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面（配合 setHasBar）
     */
    public void setStatus() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays content under the transparent bar while the
        // bar stays visible.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setHasBar(View view) {
        // Uses the kept context; the top padding becomes the status-bar height, or 0 if the
        // platform dimen is missing.
        view.setPadding(view.getPaddingLeft(), BaseActivity.getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
