/*
 * Binds one listing per row in a shop's goods list: its first image or a default icon, title,
 * listing time, game and zone, and price. Tapping the row opens GameDetailActivity with the
 * listing's commId, type and game name, but only for items whose gameType is nonzero.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.ShopCommDetialBean;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.weight.roundimg.RoundImageView;
import com.pelvador.pt.utils.DateUtils;

import java.util.List;

public class DianpuGameItemDetailAdapter extends BaseQuickAdapter<ShopCommDetialBean.DataBean.ListBean, BaseViewHolder> {

    private ICallBack mICallBack;


    public DianpuGameItemDetailAdapter() {
        super(R.layout.dianpu_game_item_detail_layout);

    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCommDetialBean.DataBean.ListBean item) {

        LinearLayout LLTransferTypeExtent = (LinearLayout) holder.getView(R.id.ll_root);
        RoundImageView rivImg = (RoundImageView) holder.getView(R.id.riv_img);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvPostTime = (TextView) holder.getView(R.id.tv_post_time);
        TextView tvQufu = (TextView) holder.getView(R.id.tv_qufu);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);


        // The listener is set again on every bind, so a recycled row always acts on its current
        // item. For an item with gameType 0 a tap does nothing.
        LLTransferTypeExtent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getGameType() != 0) {
                    GameDetailActivity.startActivity(mContext, item.getCommId(),
                            item.getType() + "", item.getGameName() + "");
                }

            }
        });

        // With no images, the default icon is loaded through Glide rather than left empty. This
        // also replaces the previous row's image on a recycled view.
        List<String> images = item.getImgUrls();
        if (images != null && images.size() > 0) {
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon))
                    .load(item.getImgUrls().get(0)).into(rivImg);
        } else {
            Glide.with(mContext).load(R.drawable.mr_icon).into(rivImg);
        }


        long postTime = item.getPostTime();

        tvTitle.setText(item.getName() + "");
        tvPostTime.setText("上架时间：" + DateUtils.getYYMMDDHHMMSS(postTime));
        // String concatenation shows a null game or zone name as "null" in this text.
        tvQufu.setText("游戏/区服：" + item.getGameName() + "/" + item.getZoneName());
        tvPrice.setText(MonkeyUtils.format(item.getPrice() / 100) + "");


    }


    public void setCallBack(ICallBack callBack) {
        mICallBack = callBack;
    }

    public interface ICallBack {

        void onCallBack(String shopId);
    }

}
