/*
 * Shows the splash screen, then either shows the rules dialog or goes straight on to MainActivity.
 * Confirming the dialog stores a flag in shared preferences, so later launches skip the dialog.
 * toNextActivity fades the splash layout over two seconds and only then starts the next activity
 * and finishes.
 */
package com.pelvador.pt.model.home.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.home.dialog.RuleDialog;
import com.pelvador.pt.utils.SpUtils;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets a fade in and out as the transition used for this activity's entry.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);

        setContentView(R.layout.activity_splash);
        setStatusBarImmerse();
        // When this activity is not the root of its task, it closes at once, so starting it again
        // while the app's task is already running does not show the splash a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        boolean isAgree = (boolean) SpUtils.get(SplashActivity.this, "com.xunbao.txzlink_prefs", "rule_dd", false);
        if (!isAgree) {
            RuleDialog ruleDialog = new RuleDialog(SplashActivity.this, new RuleDialog.OnInputMileageChanged() {
                @Override
                public void onConfirm() {
                    // The flag is saved before navigating, so the dialog appears only until the
                    // first confirmation.
                    SpUtils.put(getApplication(), "com.xunbao.txzlink_prefs", "rule_dd", true);
                    toNextActivity(MainActivity.class);
                }

                @Override
                public void onCancel() {
                    // Declining ends the whole process, not only this activity.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            ruleDialog.show();
        } else {
            toNextActivity(MainActivity.class);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * 到下一个Activity
     */
    public void toNextActivity(Class<?> clazz) {
        // Fades from full opacity to 0.1 over 2000 ms; the next step runs only when the animation
        // ends.
        AlphaAnimation alpha = new AlphaAnimation(1f, 0.1f);
        alpha.setDuration(2000);// 设置动画毫秒数
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the activity has finished during the fade, nothing is started. The layout is
                // hidden first because the animation does not keep its end state and the view
                // would otherwise return to full opacity.
                if (isAlive()) {
                    findViewById(R.id.layout_splash).setVisibility(View.GONE);
                    startActivityFade(clazz);
                    finish();
                }
            }
        });
        findViewById(R.id.layout_splash).startAnimation(alpha);
    }
}
