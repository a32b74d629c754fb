/*
 * Shows a list of strings on a non-cyclic wheel and reports the chosen index. The wheel listener
 * keeps currentIndex in step with the scrolled item. Finish passes that index to the ICallBack and
 * closes the dialog; cancel closes it without calling back.
 */
package com.pelvador.pt.model.vip.dialog;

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

public class SelectKwDialog extends MyBaseDialog {
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.options1)
    WheelView wheelView;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    /**
     * Index into datas of the item last settled on; it stays 0 if the user confirms without
     * scrolling, which matches the wheel's first item.
     */
    private int currentIndex = 0;
    private ICallBack iCallBack;
    public interface ICallBack{
        void  calback(int index);
    }

    public void setCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    public SelectKwDialog(Activity activity, List<String> datas) {
        super(activity, true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(2);
        // Without wrapping, the reported index runs from 0 to datas.size() - 1.
        wheelView.setCyclic(false);
        currentIndex = 0;
        wheelView.setAdapter(new ArrayWheelAdapter<>(datas));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the latest selection is kept; nothing is reported until finish is tapped.
                currentIndex = index;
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
            public void onClick(View view) {
                // The callback is optional; without one, finish only closes the dialog.
                if (iCallBack!=null){
                    iCallBack.calback(currentIndex);
                }
                dismissDialog();
            }
        });

    }




    @Override
    public int getLayoutId() {
        return R.layout.pickerview_kw_select;
    }
}
