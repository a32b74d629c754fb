/*
 * Shows one order row of zy_order_list_layout, using the same item type as XzXxAdapter but with
 * fields such as status and purchase time that arrive already formatted as strings. Each row has
 * two click paths. Tapping the whole row opens GameDetailActivity for the item. Tapping the source
 * label first sends a network request and, on success, opens a ShDialog built from the response
 * and the item.
 */
package com.pelvador.pt.model.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.shop.bean.TcDialgoBean;
import com.pelvador.pt.model.shop.bean.XzListBean;
import com.pelvador.pt.model.shop.dialog.ShDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZyOrderAdapter extends BaseQuickAdapter<XzListBean.DataBeanX.ListBean, BaseViewHolder> {

    public ZyOrderAdapter(List<XzListBean.DataBeanX.ListBean> data) {
        super(R.layout.zy_order_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XzListBean.DataBeanX.ListBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSph = helper.getView(R.id.tv_sph);
        TextView tvXbId = helper.getView(R.id.tv_xb_id);
        TextView tvDsJe = helper.getView(R.id.tv_ds_je);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvShr = helper.getView(R.id.tv_shr);
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Status text comes straight from getJudgeStatusStr instead of a local code-to-label
        // mapping as in XzXxAdapter.
        tvStatus.setText(item.getJudgeStatusStr());

        // Prices are concatenated as returned, with no divisor applied.
        tvMoney.setText("￥" + item.getAppSellPrice());
        tvDsJe.setText("收号价:" + item.getPurchasePrice());
        tvTime.setText("成交时间:" + item.getPurchaseTimeStr());
        tvName.setText(item.getCommTitle() + "");
        tvShr.setText("收号人:" + item.getPurchaseUser() + "");
        tvSph.setText("来源:" + item.getAccountFrom() + "");
        tvXbId.setText("寻宝ID:" + item.getCommId());
        GlideImageLoader.displayImage(mContext, item.getCommImage(), ivImg);

        // Listeners are set again on each bind, and setOnClickListener replaces the previous one,
        // so a reused row always acts on the item it currently shows.
        tvSph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request(item.getCommId(), item.getCollectReason(), item.getJudgeStatus());
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailActivity.startActivity(mContext, item.getCommId() + "", "100", item.getGameName());
            }
        });


    }

    /**
     * Reads the stored short token and sends it with a fixed fromType. commid, content and
     * judgeStatus are not sent; they are only held for the dialog shown on success.
     */
    private void request(int commid, String content, int judgeStatus) {
        String shortToken = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", shortToken);
        map.put("fromType", "tanxinzhu");

        // The call runs on the io scheduler and reports on the Android main thread, which the
        // dialog and toast need. The cast requires mContext to be an Activity, otherwise a
        // ClassCastException is thrown when the label is tapped.
        Api.getApiService().requiestQx(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<TcDialgoBean>((Activity) mContext) {
            @Override
            public void onSuccess(TcDialgoBean model) {
                // The response's isMainer value and the item's id (as a string), collect reason
                // and judge status configure the dialog, and the second argument is always false.
                new ShDialog(mContext, false, model.getIsMainer(), commid + "", content, judgeStatus).showDialog();
            }

            @Override
            public void onFailure(String msg) {
                // A failure shows only as a long toast with the message passed to onFailure.
                ToastUtils.showLong(msg);
            }

            @Override
            public void onFinish() {

            }
        });


    }
}
