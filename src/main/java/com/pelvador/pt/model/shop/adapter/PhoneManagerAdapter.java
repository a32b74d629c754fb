/*
 * Renders each managed phone number with its latest received code and time, a nested list of
 * channel groups, and two actions. The send button opens PhoneSendMsmDialog, and on confirm
 * sendMsm posts addTssk through phoneBd with this row's number as the sender. The history link
 * opens HistoryRecordActivity for the number. Rows nest three adapters deep: this one, then
 * PhoneListItemAdapter, then PhoneItemItemAdapter. All three work on the same bean lists, so a
 * bind change made in the innermost list is held in this data.
 */
package com.pelvador.pt.model.shop.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.HistoryRecordActivity;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.shop.dialog.PhoneSendMsmDialog;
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

public class PhoneManagerAdapter extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean, BaseViewHolder> {
    public PhoneManagerAdapter(List<PhoneManagerListBean.DataBean.ItemsBean> data) {
        super(R.layout.phone_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneManagerListBean.DataBean.ItemsBean item) {
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvSend = helper.getView(R.id.tv_send);
        TextView tv_lsjl = helper.getView(R.id.tv_lsjl);

        // A sendCodeTime of 0 or less is treated as no code received, and the time label is set to
        // a single space instead of a formatted date.
        if(item.getSendCodeTime() > 0){
            tvTime.setText("接收时间: " + TimeUtils.getDateToString(item.getSendCodeTime()));
        }else{
            tvTime.setText(" ");
        }

        RecyclerView recycle = helper.getView(R.id.recycle);
        // The nested channel list is rebuilt on each bind so a recycled row never shows the
        // previous phone's groups.
        PhoneListItemAdapter bdAdapter = new PhoneListItemAdapter(item.getInfos());
        recycle.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recycle.setAdapter(bdAdapter);

        tvPhone.setText("手机号：" + item.getPhone());
        // TextUtils.isEmpty treats null and "" alike, and both show the placeholder text.
        if(!TextUtils.isEmpty(item.getCode())){
            tvContent.setText(""+ item.getCode());
        }else{
            tvContent.setText("暂无数据...");
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneSendMsmDialog phoneSendMsmDialog = new PhoneSendMsmDialog(mContext,false);
                phoneSendMsmDialog.showDialog();
                phoneSendMsmDialog.setmICallInteface(new PhoneSendMsmDialog.ICallInteface() {
                    @Override
                    public void call(String sendPhone, String sendText) {
                        // The row's own phone goes out as fromPhone and the number entered in the
                        // dialog as toPhone.
                        sendMsm(item.getPhone(),sendPhone,sendText);
                    }
                });
            }
        });

        //历史记录
        tv_lsjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone number is passed; the other two arguments are left empty.
                HistoryRecordActivity.startActivity(mContext,item.getPhone(),"","");

            }
        });
    }


    /**
     * Builds the addTssk form with the same token lookup as the bind calls, and casts mContext to
     * Activity for the progress callback. Success only shows a toast; nothing in the list is
     * changed or refreshed, so the displayed code stays as it was.
     */
    private void sendMsm(String phone, String prePhone, String autoContent) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType","tanxinzhu");
        map.put("method","addTssk");
        map.put("fromPhone",phone);
        map.put("toPhone",prePhone);
        map.put("content",autoContent);

        Api.getApiService().phoneBd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastUtils.showShort("发送成功");

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
