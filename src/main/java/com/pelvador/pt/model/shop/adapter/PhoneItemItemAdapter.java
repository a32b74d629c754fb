/*
 * Binds one card slot row in the phone manager and lets the user bind or unbind it. A slot whose
 * status is 1 shows its commId and an unbind button. Any other status shows a pending label and a
 * bind button. Each button opens PhonePublicDialog, and its confirm callback sends either bindComm
 * or unbindComm to the same phoneBd endpoint. On a 200 code the shared item bean is changed in
 * place and the row is refreshed, so the parent lists see the new state without reloading.
 */
package com.pelvador.pt.model.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.shop.dialog.PhonePublicDialog;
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

/**
 * Items are the InfosBean entries of one channel group, handed over by PhoneListItemAdapter; the
 * list is shared with that bean, not copied here.
 */
public class PhoneItemItemAdapter extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean, BaseViewHolder> {
    public PhoneItemItemAdapter(List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean> data) {
        super(R.layout.phone_item_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView btn = helper.getView(R.id.tv_qq_btn1);

        // Only status 1 counts as bound; 0, which unbinding sets, and every other value take the
        // bind branch. The card number is the 1-based position, so position 0 gives "卡1: "
        // followed by the commId.
        if(item.getStatus() == 1){
            btn.setText("解绑");
            tv_title.setText("卡" + (helper.getAdapterPosition() + 1) + ": " + item.getCommId());
        }else{
            btn.setText("绑定");
            tv_title.setText("卡" + (helper.getAdapterPosition() + 1) + ": 待绑定");
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time rather than captured at bind time, so a
                // successful bind followed by a tap leads to the unbind dialog.
                if(item.getStatus() == 1){
                    // The unbind dialog gets null as its label, and the text its callback receives
                    // is ignored; the commId already stored on the item is what gets sent.
                    PhonePublicDialog phonePublicDialog = new PhonePublicDialog(mContext, false,null);
                    phonePublicDialog.showDialog();
                    phonePublicDialog.setmICallInteface(new PhonePublicDialog.ICallInteface() {
                        @Override
                        public void call(String msgContent) {
                            // The position is taken when the dialog is confirmed, not when the row
                            // was bound, so it matches the row's current place in the list.
                            jiebang(item,helper.getAdapterPosition(),item.getId(),item.getCommId(),tv_title);
                        }
                    });
                }else{
                    PhonePublicDialog phonePublicDialog = new PhonePublicDialog(mContext, false,"商品标识");
                    phonePublicDialog.showDialog();
                    phonePublicDialog.setmICallInteface(new PhonePublicDialog.ICallInteface() {
                        @Override
                        public void call(String msgContent) {
                            // The text typed into the dialog becomes the commId that is sent and,
                            // on success, stored on the item.
                            bangding(item,helper.getAdapterPosition(),item.getId(),msgContent,tv_title);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads short_token from shared preferences, defaulting to "", so a missing token is sent as
     * an empty string rather than skipped.
     */
    private void bangding(PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item, int adapterPosition,
                          String id,String commId,TextView tv_title) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType","tanxinzhu");
        map.put("method","bindComm");
        map.put("id",id);
        map.put("commId",commId);

        // Work runs on the io scheduler and callbacks on the main thread so views may be touched;
        // mContext is cast to Activity, so the adapter must be created with an Activity context or
        // this line throws ClassCastException.
        Api.getApiService().phoneBd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    // A null response or any code other than 200 leaves the item unchanged and
                    // shows no toast.
                    if (response.getCode() == 200) {
                        // The bean is updated before notifyItemChanged so the rebind through
                        // convert reads status 1 and the new commId.
                        item.setStatus(1);
                        item.setCommId(commId);
                        notifyItemChanged(adapterPosition);
                        ToastUtils.showShort("绑定成功");
                        tv_title.setText(""+item.getCommId());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server message is shown and the item keeps its previous status
                // and commId.
                ToastUtils.showLong(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends unbindComm through the same endpoint and token lookup as bangding, with the commId
     * currently stored on the item.
     */
    private void jiebang(PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item, int adapterPosition,
                         String id,String commId,TextView tv_title) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType","tanxinzhu");
        map.put("method","unbindComm");
        map.put("id",id);
        map.put("commId",commId);

        Api.getApiService().phoneBd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Only the status is reset; the old commId stays on the bean but convert
                        // no longer shows it while the status is not 1.
                        item.setStatus(0);
                        notifyItemChanged(adapterPosition);
                        ToastUtils.showShort("解绑成功");
                        tv_title.setText("待绑定");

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
