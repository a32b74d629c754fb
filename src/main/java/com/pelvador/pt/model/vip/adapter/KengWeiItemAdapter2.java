/*
 * Renders each entry of one parent item's infos list as a row with its serial description, the
 * parent's phone, the entry's channel, a status label, the last received code with its time and a
 * history link. Each row also nests a KengWeiItemItemAdapter2 for the entry's own infos.
 * Constructor values are shared by every row of an instance, and nested events are relayed through
 * mICall to whoever set it. jihuo posts an activation request and, on a 200 reply, sets the entry
 * to status 1, which the rebind then draws with the case 1 styling.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.HistoryRecordActivity;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.vip.weight.JhzDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KengWeiItemAdapter2 extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX, BaseViewHolder> {

    private String phone;
    private String code;
    private long sendCodeTime;
    private String activationMsg;//激活消息

    /**
     * Phone, code, send time and activationMsg belong to the parent item and are snapshotted here;
     * the parent adapter builds a new instance on each bind, so fresh values arrive that way.
     */
    public KengWeiItemAdapter2(List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX> data, String phone, String code, long sendCodeTime, String activationMsg) {
        super(R.layout.kengwei_item_item_layout2, data);
        this.phone = phone;
        this.code = code;
        this.sendCodeTime = sendCodeTime;
        this.activationMsg = activationMsg;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX item) {
        TextView tvKengwei = helper.getView(R.id.tv_kengwei);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvQd = helper.getView(R.id.tv_qd);
        TextView tvJh = helper.getView(R.id.tv_jh);
        RecyclerView recycle = helper.getView(R.id.recycle);
        TextView tvLsjl = helper.getView(R.id.tv_lsjl);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);

        // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder and hides
        // the time row; a non-empty code is shown with sendCodeTime formatted by
        // TimeUtils.getDateToString.
        if (!TextUtils.isEmpty(code)) {
            tvContent.setText(code);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("接收时间: " + TimeUtils.getDateToString(sendCodeTime));
        } else {
            tvContent.setText("暂无数据...");
            tvTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(code)) {
            tvContent.setText(code);
        } else {
            tvContent.setText("暂无数据...");
        }

        // Concatenating with an empty string makes a null description display as "null" rather
        // than throw.
        tvKengwei.setText("" + item.getSerialDesc());
        tvPhone.setText("对应手机号：" + phone);
        tvQd.setText("对应渠道：" + item.getChannel());
        // Status 0 and 1 set both the label and the tvJh background and text color; status 2 sets
        // only the label and leaves tvJh as it is, and any other value changes neither.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setText("（休息中）");
                tvJh.setBackground(mContext.getResources().getDrawable(R.drawable.my_cricle2_10_2e75fe));
                tvJh.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                break;
            // jihuo sets status 1 on success, so after its notifyItemChanged the row is redrawn
            // through this case.
            case 1:
                tvStatus.setText("（激活中）");
                tvJh.setBackground(mContext.getResources().getDrawable(R.drawable.my_cricle_10_0a000000));
                tvJh.setTextColor(mContext.getResources().getColor(R.color.color_000));
                break;
            case 2:
                tvStatus.setText("（服务中）");
                break;
        }
        // The listener is replaced on every bind, so a recycled row opens HistoryRecordActivity
        // for the instance's phone and the channel of the entry currently bound.
        tvLsjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryRecordActivity.startActivity(mContext, phone, item.getChannel(), "");
            }
        });

        List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean> infos = item.getInfos();
        // Built anew on every bind and handed the same code and sendCodeTime as this row, so
        // nested rows see the same last code.
        KengWeiItemItemAdapter2 kengWeiItemItemAdapter2 = new KengWeiItemItemAdapter2(infos, item.getChannel(), code, sendCodeTime);
        recycle.setAdapter(kengWeiItemItemAdapter2);
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        kengWeiItemItemAdapter2.setmICall(new KengWeiItemItemAdapter2.ICall() {
            @Override
            public void call() {
                if (mICall != null) {
                    mICall.call();
                }
            }
        });


    }

    /**
     * Reads the stored short_token, defaulting to an empty string, and sends it with num as
     * serialNum in an activationPhone request on an io thread; the reply is handled on the main
     * thread. mContext must be an Activity, or the cast for the progress callback throws. index
     * must be the entry's adapter position so the right row is redrawn.
     */
    private void jihuo(PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX item, int index, String num) {
        String typeValue = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", typeValue);//用户token
        map.put("fromType", "tanxinzhu");//系统类型 探心筑
        map.put("method", "activationPhone");
        map.put("serialNum", num);//坑位ID
        Api.getApiService().phoneBd(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {
                    @Override
                    public void onSuccess(BaseResponse model) {
                        if (model != null) {
                            // Only code 200 updates the entry and shows the dialog; other codes
                            // and a null model leave everything unchanged.
                            switch (model.getCode()) {
                                case 200:
                                    item.setStatus(1);
                                    notifyItemChanged(index);

                                    // The dialog shows the activationMsg this instance was built
                                    // with, so a message set on the parent after this adapter was
                                    // created does not appear here.
                                    new JhzDialog(mContext, false, activationMsg).showDialog();

                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed request leaves the status untouched and shows the error text as
                        // a long toast.
                        ToastUtils.showLong(error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    public ICall mICall;

    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }

    public interface ICall {
        void call();
    }


}
