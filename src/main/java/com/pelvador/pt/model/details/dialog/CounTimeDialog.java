/*
 * Shows a dialog with an animated loading GIF and an 11-second countdown whose number is written
 * to a text view about once a second. initData starts a fresh CountDownTimer after cancelling any
 * earlier one, and the tick callback switches the views through setVisLoad once the shown second
 * reaches zero. closeDialog notifies the registered OnDismissClick, stops the timer and dismisses
 * the dialog, so the timer field is shared between startup and closing.
 */
package com.pelvador.pt.model.details.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;

public class CounTimeDialog extends BaseNDialog {

    @BindView(R.id.tv_countime)
    TextView tvCountime;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.loadText)
    TextView loadText;

    private Context context;
    private OnDismissClick onDismissClick;
    /**
     * Kept so that initData and closeDialog can cancel a running countdown; null when none is
     * running.
     */
    private CountDownTimer countDownTimer;

    public CounTimeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDismissClick(OnDismissClick onDismissClick) {
        this.onDismissClick = onDismissClick;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_countime;
    }

    @Override
    public void initData() {
        setDimAmount(0.0f);
        setVisLoad(true);
        Glide.with(context).asGif().load(R.drawable.loading1).into(ivLoading);

        // Cancelling first means a repeated initData never leaves two timers writing to the same
        // text view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 11000 ms with a 1000 ms interval: the first tick shows 10 (about 10999 / 1000 in integer
        // division), and later ticks count down toward 0.
        countDownTimer = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountime.setText(millisUntilFinished / 1000 + "");
                Log.e("CounTimeDialog", millisUntilFinished / 1000 + "");
                // Integer division turns any tick with less than a full second left into 0, which
                // shows the GIF and hides the number.
                if (millisUntilFinished / 1000 == 0) {
                    setVisLoad(false);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * true hides the GIF and shows the countdown number; false shows the GIF and hides the number;
     * loadText is visible in both cases.
     */
    public void setVisLoad(boolean visible) {
        if (visible) {
            ivLoading.setVisibility(View.GONE);
            loadText.setVisibility(View.VISIBLE);
            tvCountime.setVisibility(View.VISIBLE);
        } else {
            ivLoading.setVisibility(View.VISIBLE);
            loadText.setVisibility(View.VISIBLE);
            tvCountime.setVisibility(View.GONE);
        }
    }

    /**
     * The listener runs before the timer is cancelled and the dialog dismissed.
     */
    public void closeDialog() {
        if (onDismissClick != null) {
            onDismissClick.onDismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        dismiss();
    }

    public interface OnDismissClick {
        void onDismiss();
    }


}
