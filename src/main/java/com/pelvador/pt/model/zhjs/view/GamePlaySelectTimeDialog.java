/*
 * A bottom, full-width dialog with two NumberPickers for a start hour and an end hour. The title
 * can be set before or after onCreate: setTitle stores it and also writes it to tvTitle once that
 * view exists, while onCreate applies any stored title. The pickers are local to onCreate and are
 * read only when the sure button is tapped. The listener, if set, gets the formatted strings and
 * the raw ints, and the dialog closes either way.
 */
package com.pelvador.pt.model.zhjs.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelvador.pt.R;

/**
 * Bottom dialog picking a daily time window in whole hours: a start hour 0-23 and an end hour
 * 1-24. The sure button reports both as "HH:00" text and as hour numbers, then closes.
 */
public class GamePlaySelectTimeDialog extends Dialog {

    /**
     * Stored so that a title set before onCreate is applied once the views exist.
     */
    private CharSequence title;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public GamePlaySelectTimeDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_play_select_time);
        Window window = getWindow();
        // getWindow() can return null, and in that case the bottom gravity and full-width sizing
        // are skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        tvTitle = findViewById(R.id.tv_title);
        if (title != null) {
            tvTitle.setText(title);
        }
        NumberPicker npStart = findViewById(R.id.np_start);
        NumberPicker npEnd = findViewById(R.id.np_end);
        npStart.setMinValue(0);
        npStart.setMaxValue(23);
        npEnd.setMinValue(1);
        npEnd.setMaxValue(24);
        // The start picker stays at its minimum of 0, so the default span is 00:00 to 24:00, a
        // whole day.
        npEnd.setValue(24);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read at tap time, so they reflect where the pickers were last
                // left.
                int startHour = npStart.getValue();
                int endHour = npEnd.getValue();
                if (onClickListener != null) {
                    onClickListener.onTimeClick(hourText(startHour), hourText(endHour), startHour, endHour);
                }
                dismiss();
            }
        });
    }

    /**
     * For example 9 gives "09:00" and 18 gives "18:00".
     */
    private static String hourText(int hour) {
        // Only one leading zero is added, so 0 gives "00:00" and the top end value 24 gives
        // "24:00".
        return hour < 10 ? "0" + hour + ":00" : hour + ":00";
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // tvTitle is null until onCreate runs; until then only the field is stored.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onTimeClick(String startTime, String endTime, int startTimeInt, int endTimeInt);
    }
}
