/*
 * Picker that shows a list of strings on a single wheel and reports the chosen string with its
 * index when the finish button is pressed. The constructor configures the wheel, seeds the
 * selection with the first entry and keeps it in step through the wheel's selection listener. If
 * the user never scrolls, finish reports entry 0. Cancel closes without calling back.
 */
package com.pelvador.pt.model.chat.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.MyBaseDialog;

import java.util.List;

public class PickSelectDialog extends MyBaseDialog {

    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.options1)
    WheelView wheelView;
    private String currentTab = "";
    private int currentIndex = 0;

    private ICallBack iCallBack;

    public void setCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pickerview_custom_select;
    }

    public PickSelectDialog(Activity activity, List<String> datas) {
        // The views are used right after this call, so they must already be bound when the
        // superclass constructor returns.
        super(activity, true);

        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(2);
        wheelView.setCyclic(false);
        currentIndex = 0;
        // An empty list throws IndexOutOfBoundsException here, so callers must pass at least one
        // entry.
        currentTab = datas.get(0);
        wheelView.setAdapter(new ArrayWheelAdapter<>(datas));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentIndex = index;
                // Reads the list passed to the constructor, so changing that list later changes
                // which string is reported for a given index.
                currentTab = datas.get(index);
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike submit in the other dialogs, finish dismisses whether or not a callback
                // is set.
                if (iCallBack != null) {
                    iCallBack.calback(currentTab, currentIndex);
                }
                dismissDialog();
            }
        });

    }


    public interface ICallBack {
        void calback(String tab, int index);
    }

}
