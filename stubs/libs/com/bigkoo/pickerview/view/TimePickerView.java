// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the parts of a date, in a dialog, that report the chosen time.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One wheel for each part switched on by the type: year (1900-2100), month, day, hours, minutes,
 * seconds. returnData() reports the date the wheels show; parts without a wheel keep the value
 * given to setDate.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final TimePickerBuilder builder;
    private final Calendar date = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final FrameLayout root;
    private final LinearLayout container;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        root = new FrameLayout(builder.context);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, container, false);
            container.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(builder.context);
            wheel.setItemsVisibleCount(builder.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setAlphaGradient(builder.alphaGradient);
            wheel.setDividerType(WheelView.DividerType.FILL);
            // Every wheel here loops except the year. In Android-PickerView, wheels loop only when
            // the builder's setCyclic(true) asks for it, and this stub's builder has no such
            // option.
            wheel.setCyclic(i != 0);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        OnItemSelectedListener dayRange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels();
                showDate();
            }
        };
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnItemSelectedListener(dayRange);
            }
        }
        container.addView(row);
        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            dialog.setContentView(root);
        }
        showDate();
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        showDate();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else if (root.getParent() == null && builder.context instanceof Activity) {
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Reports the date shown on the wheels to the OnTimeSelectListener.
     */
    public void returnData() {
        readWheels();
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            date.set(Calendar.YEAR, START_YEAR + wheels[0].getCurrentItem());
        }
        if (wheels[1] != null) {
            date.set(Calendar.MONTH, wheels[1].getCurrentItem());
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                date.set(FIELDS[i], wheels[i].getCurrentItem());
            }
        }
    }

    /**
     * Fills each wheel with the values its part can take for the date, and turns it to the date.
     */
    private void showDate() {
        int[] first = {START_YEAR, 1, 1, 0, 0, 0};
        int[] last = {END_YEAR, 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int value = first[i]; value <= last[i]; value++) {
                items.add(value + LABELS[i]);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(value - first[i]);
        }
    }
}
