/*
 * Binds each ZiYingRecommedBean.DataBean to an adapter_tehui card showing the cover image, title,
 * game name, original price and current price. Taps anywhere on the card root are reported to the
 * registered CallBack. The original price gets a grey DiagonalLineDrawable background. Both prices
 * are scaled by 1/100 before formatting.
 */
package com.pelvador.pt.model.vipperson.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.vipperson.bean.ZiYingRecommedBean;
import com.pelvador.pt.model.vipperson.weight.DiagonalLineDrawable;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class TehuiAdapter extends BaseQuickAdapter<ZiYingRecommedBean.DataBean, BaseViewHolder> {
    public TehuiAdapter() {
        super(R.layout.adapter_tehui);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZiYingRecommedBean.DataBean item) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        ImageFilterView mIvImg = holder.getView(R.id.ifv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_gamename = holder.getView(R.id.tv_gamename);
        TextView tv_oriprice = holder.getView(R.id.tv_oriprice);
        TextView tv_nowprice = holder.getView(R.id.tv_nowprice);
        String imagePath = item.getImagePath();
        String coverPath = item.getCoverPath();
        String name = item.getName();
        String gameName = item.getGameName();
        double oriPrice = item.getOriPrice();
        double price = item.getPrice();
        // The card image is loaded from coverPath, and the cast means mContext must be an Activity
        // or a ClassCastException is thrown.
        GlideImageLoader.loadImage((Activity) mContext, coverPath, mIvImg);
        tv_title.setText(name + "");
        // gameName is appended after the label, so a null value shows as "null".
        tv_gamename.setText("游戏：" + gameName);
        // Prices are doubles divided by 100, so an oriPrice of 9900 reaches MonkeyUtils.format as
        // 99.0 with no integer truncation.
        tv_oriprice.setText(MonkeyUtils.format(oriPrice / 100) + "");
        // A new drawable is created on every bind, so recycled rows never share one drawable
        // instance.
        tv_oriprice.setBackground(new DiagonalLineDrawable(Color.parseColor("#666666"), 2));
        tv_nowprice.setText(MonkeyUtils.format(price / 100) + "");
        // The click target is the whole root layout rather than just the image, so taps anywhere
        // on the card report the item.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at tap time; while it is null the card ignores taps.
                if (callBack != null) {
                    callBack.callBack(item);
                }
            }
        });
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(ZiYingRecommedBean.DataBean bean);
    }
}
