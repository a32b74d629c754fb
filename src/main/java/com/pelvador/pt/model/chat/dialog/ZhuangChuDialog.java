/*
 * Shows a dialog listing staff entries and hands the chosen staff name to a caller-supplied
 * callback. The list adapter reports each tapped name, which is kept in currentStaffName. The
 * submit button reads that field. If it is empty, submit shows a toast and the dialog stays open.
 * Otherwise the name is passed to the callback and the dialog closes. setCallBack has to be called
 * before submit for a choice to be delivered.
 */
package com.pelvador.pt.model.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.model.chat.adapter.StarffListAdapter;
import com.pelvador.pt.model.chat.bean.StaffListBean;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuangChuDialog extends BaseNDialog {

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private CallBack callBack;

    private List<StaffListBean.DataBean> dataBeans = new ArrayList<>();

    private String currentStaffName = "";

    /**
     * The entries are copied into the dialog's own list, so later changes to the caller's list do
     * not reach the adapter.
     */
    public ZhuangChuDialog(Context context, List<StaffListBean.DataBean> dataBeans) {
        super(context);
        currentStaffName = "";
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
    }

    @Override
    public void initData() {
        // With an empty list no adapter is attached. Nothing can then be chosen, so submit can
        // only show the toast.
        if (dataBeans != null && dataBeans.size() > 0) {
            StarffListAdapter starffListAdapter = new StarffListAdapter(dataBeans);
            recycler_list.setLayoutManager(new LinearLayoutManager(context));
            recycler_list.setAdapter(starffListAdapter);
            starffListAdapter.setCallBack(new StarffListAdapter.CallBack() {
                @Override
                public void callBack(String staffName) {
                    // Each tap overwrites the earlier choice. The last tapped name is the one
                    // submitted.
                    currentStaffName = staffName;
                }
            });
        }

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(currentStaffName)) {
                    ToastUtil.showToast("请选择转移会话的目标");
                    return;
                }
                // The dialog is dismissed only after the name has been delivered. Without a
                // callback the click has no effect.
                if (callBack != null) {
                    callBack.callBack(currentStaffName);
                    dismiss();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_zhuanchu;
    }

    public interface CallBack {
        void callBack(String name);
    }
}
