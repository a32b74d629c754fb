/*
 * Shows the given DataBean items in a three-column grid with a single selection and reports the
 * chosen index to a caller-supplied callback when the confirm view is tapped. The constructor does
 * all the wiring. It seeds currentPosition from the items' existing selection flags. Item clicks
 * move the selection by rewriting the flag on every entry of the shared list. The confirm click
 * passes currentPosition to ICallBack and then dismisses the dialog.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.MyBaseDialog;
import com.pelvador.pt.model.transbuy.adapter.SecondSelectListAdapter;
import com.pelvador.pt.model.transbuy.bean.SecondGroupV2Bean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import java.util.List;

public class WMSYServerSelectDialog extends MyBaseDialog {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private Activity mActivity;
    private SecondSelectListAdapter secondSelectListAdapter;
    /**
     * This is the index handed to the callback. It stays 0 when no item starts out selected.
     */
    private int currentPosition = 0;

    public ICallBack getiCallBack() {
        return iCallBack;
    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    private ICallBack iCallBack;

    /**
     * recycle and tv_sure are used right after super(...), so the views must already be bound at
     * that point. data must be non-null, because its size is read without a check.
     */
    public WMSYServerSelectDialog(Activity mActivity, final List<SecondGroupV2Bean.DataBean> data) {
        super(mActivity, false);
        this.mActivity = mActivity;
        recycle.setLayoutManager(new GridLayoutManager(mActivity, 3));
        secondSelectListAdapter = new SecondSelectListAdapter(mActivity, data);
        recycle.setAdapter(secondSelectListAdapter);
        // The selection is seeded from the incoming flags, and if several are set the last one
        // wins. For example, flags false, true, true give currentPosition 2.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                currentPosition = i;
            }
        }
        secondSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (data != null && data.size() > 0) {
                    currentPosition = position;
                    // Every other flag is cleared, so at most one item stays selected. The whole
                    // grid is then redrawn, because both the old row and the new row change.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setSelect(true);
                        } else {
                            data.get(i).setSelect(false);
                        }
                    }
                    secondSelectListAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no callback has been set, the tap does nothing and the dialog stays open.
                if (iCallBack != null) {
                    iCallBack.callBack(currentPosition);
                    dismissDialog();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wmsy_server_select;
    }

    /**
     * The index received is a position in the list passed to the dialog's constructor.
     */
    public interface ICallBack {
        public void callBack(int currentPosition);
    }
}
