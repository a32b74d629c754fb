/*
 * Renders each CoverImageListBean.DataBean.InfosBean as an adapter_huishou_item row: the cover
 * image, the post time, and two styled price lines. Each price line is built with Spanny as a
 * small dark label followed by a larger red amount after the ￥ sign. The rows have no click
 * handling.
 */
package com.pelvador.pt.model.vipperson.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.vipperson.bean.CoverImageListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class HuiShouItemAdapter extends BaseQuickAdapter<CoverImageListBean.DataBean.InfosBean, BaseViewHolder> {
    public HuiShouItemAdapter() {
        super(R.layout.adapter_huishou_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoverImageListBean.DataBean.InfosBean item) {
        ImageFilterView imgeView = baseViewHolder.getView(R.id.ifv_img);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        TextView tv_shou_price = baseViewHolder.getView(R.id.tv_shou_price);
        TextView tv_fan_price = baseViewHolder.getView(R.id.tv_fan_price);
        String coverPath = item.getCoverPath();
        long postTime = item.getPostTime();
        double purchasePrice = item.getPurchasePrice();
        double vipRefereeCashPrice = item.getVipRefereeCashPrice();
        GlideImageLoader.loadImage((Activity) mContext, coverPath, imgeView);
        tv_time.setText("提交时间：" + TimeUtils.getYMDHMS(postTime));
        Spanny shouSpanny = new Spanny();
        // The stored amount is divided by 100 as a double, so there is no integer truncation: a
        // purchasePrice of 12345 reaches MonkeyUtils.format as 123.45. Sizes 12 and 15 are
        // density-independent because AbsoluteSizeSpan's second argument is true, and the amount
        // is drawn larger and in red.
        shouSpanny.append("收号金额：", new AbsoluteSizeSpan(12, true), new ForegroundColorSpan(Color.parseColor("#292929")))
                .append("￥" + MonkeyUtils.format(purchasePrice / 100), new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(Color.parseColor("#fc2912")));
        tv_shou_price.setText(shouSpanny);
        Spanny fanSpanny = new Spanny();
        // A fresh Spanny is built for the cashback line so its spans are separate from the
        // purchase line; it uses the same styling and the same divide-by-100 scaling.
        fanSpanny.append("返现金额：", new AbsoluteSizeSpan(12, true), new ForegroundColorSpan(Color.parseColor("#292929")))
                .append("￥" + MonkeyUtils.format(vipRefereeCashPrice / 100), new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(Color.parseColor("#fc2912")));
        tv_fan_price.setText(fanSpanny);
    }
}
