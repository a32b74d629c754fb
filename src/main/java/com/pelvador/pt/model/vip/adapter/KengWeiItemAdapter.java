/*
 * Renders each entry of one parent item's infos list as a row showing its serial description, the
 * parent's phone and the entry's channel, and nests a KengWeiItemItemAdapter for the entry's own
 * infos. Phone, code, send time and activationMsg are fixed per instance by the constructor and
 * shared by every row. Events from nested adapters are relayed through mICall. jihuo posts an
 * activation request for one entry and, on a 200 reply, marks it status 1, redraws its row and
 * shows a JhzDialog.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.vip.weight.JhzDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KengWeiItemAdapter extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX, BaseViewHolder> {

    private String phone;
    private String code;
    private long sendCodeTime;
    private String activationMsg;//激活消息

    /**
     * The values describe the parent item, so they are snapshotted here; a changed parent needs a
     * new instance, which the parent adapter makes on every bind.
     */
    public KengWeiItemAdapter(List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX> data, String phone, String code, long sendCodeTime, String activationMsg) {
        super(R.layout.kengwei_item_item_layout, data);
        this.phone = phone;
        this.code = code;
        this.sendCodeTime = sendCodeTime;
        this.activationMsg = activationMsg;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX item) {
        TextView tvKengwei = helper.getView(R.id.tv_kengwei);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvQd = helper.getView(R.id.tv_qd);
        TextView tvJh = helper.getView(R.id.tv_jh);
        RecyclerView recycle = helper.getView(R.id.recycle);

        // Concatenating with an empty string turns the description into text, so a null
        // description shows as "null" instead of throwing.
        tvKengwei.setText("" + item.getSerialDesc());
        tvPhone.setText("对应手机号：" + phone);
        tvQd.setText("对应渠道：" + item.getChannel());

        List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean> infos = item.getInfos();
        // A new nested adapter and layout manager are made on every bind, so a recycled row always
        // shows the infos of the entry now bound to it.
        KengWeiItemItemAdapter kengWeiItemItemAdapter = new KengWeiItemItemAdapter(infos, item.getChannel(), code, sendCodeTime);
        recycle.setAdapter(kengWeiItemItemAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        kengWeiItemItemAdapter.setmICall(new KengWeiItemItemAdapter.ICall() {
            @Override
            public void call() {
                if (mICall != null) {
                    mICall.call();
                }
            }
        });


    }

    /**
     * Reads the stored short_token, or an empty string if none is stored, sends it with num as
     * serialNum in an activationPhone request on an io thread, and handles the reply on the main
     * thread. mContext must be an Activity or the cast for the progress callback throws. index
     * must be the entry's adapter position so notifyItemChanged redraws the right row.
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
                            // Only code 200 changes state; any other code, or a null model, leaves
                            // the entry and its row as they were.
                            switch (model.getCode()) {
                                case 200:
                                    item.setStatus(1);
                                    notifyItemChanged(index);

                                    new JhzDialog(mContext,false,activationMsg).showDialog();

                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the entry's status is untouched and the error text is shown
                        // as a long toast.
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
