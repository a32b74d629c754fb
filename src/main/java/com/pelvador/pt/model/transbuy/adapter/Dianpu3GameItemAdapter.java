/*
 * Binds one shop per row. The ShopInfoBean supplies the shop icon, name, description, goods count
 * and last update date, and a tap opens DianPuAllGameDetailActivity for that shop id. Below these,
 * a three-column grid previews up to three of the shop's goods through Dianpu3ShopImgItemAdapter.
 * Both the shop branch and the goods branch either set or clear every view they touch, so a
 * recycled row never keeps a previous shop's content.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ShopCommList3Bean;
import com.pelvador.pt.model.transbuy.ui.DianPuAllGameDetailActivity;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Dianpu3GameItemAdapter extends BaseQuickAdapter<ShopCommList3Bean.DataBean.ListBean, BaseViewHolder> {

    private ICallBack mICallBack;


    private int gameType = 0;

    public Dianpu3GameItemAdapter(int gameType) {
        super(R.layout.dianpu3_game_item_layout);
        this.gameType = gameType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCommList3Bean.DataBean.ListBean bean) {


        LinearLayout llRoot = (LinearLayout) holder.getView(R.id.ll_root);
        ImageFilterView ifvShopIcon = (ImageFilterView) holder.getView(R.id.ifv_shop_icon);
        TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tvShopDesc = (TextView) holder.getView(R.id.tv_shop_desc);
        TextView tvSellNum = (TextView) holder.getView(R.id.tv_sell_num);
        TextView tvJoin = (TextView) holder.getView(R.id.tv_join);
        TextView tvUpdateTime = (TextView) holder.getView(R.id.tv_update_time);
        RecyclerView recycle = (RecyclerView) holder.getView(R.id.recycle);


        // Declared final so the anonymous click listener can read the shop id when the row is
        // tapped.
        final ShopCommList3Bean.DataBean.ListBean.ShopInfoBean shopInfo = bean.getShopInfo();

        // Shop text, icon and click handler are set only when shopInfo is present. They are
        // cleared otherwise.
        if (shopInfo != null) {
            tvSellNum.setText("商品数：" + shopInfo.getShopCommCount());

            // The error option makes a failed icon load show R.drawable.mr_icon instead of an
            // empty view.
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon))
                    .load(shopInfo.getIcon()).into(ifvShopIcon);
            tvShopName.setText(shopInfo.getShopName() + "");
            tvShopDesc.setText("描述：" + shopInfo.getShopDesc());
            tvUpdateTime.setText("最近更新：" + TimeUtils.getYMD(shopInfo.getLastUpTime()));


            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DianPuAllGameDetailActivity.start(mContext, shopInfo.getShopId());

                }
            });

        } else {
            tvSellNum.setText("");
            tvShopName.setText("");
            tvShopDesc.setText("");
            tvUpdateTime.setText("");
            // Clearing the Glide request first cancels any load still pending for this recycled
            // view, so that load cannot later overwrite the emptied image.
            Glide.with(mContext).clear(ifvShopIcon);
            ifvShopIcon.setImageDrawable(null);
            llRoot.setOnClickListener(null);
        }

        List<ShopCommList3Bean.DataBean.ListBean.CommListBean> commList = bean.getCommList();
        if (commList != null && commList.size() > 0) {
            //商品
            List<ShopCommList3Bean.DataBean.ListBean.CommListBean> goodsList;

            // subList gives a view backed by commList, while the shorter case makes a copy. Either
            // way the nested grid gets at most three goods: five goods show indices 0 to 2.
            if (commList.size() > 3) {
                goodsList = commList.subList(0, 3);
            } else {
                goodsList = new ArrayList<>(commList);
            }

            recycle.setVisibility(View.VISIBLE);
            // A new inner adapter and layout manager are built on every bind, replacing whatever
            // the recycled RecyclerView held.
            Dianpu3ShopImgItemAdapter adapter = new Dianpu3ShopImgItemAdapter(goodsList);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            recycle.setLayoutManager(layoutManager);
            recycle.setAdapter(adapter);

        } else {
            // With no goods the grid is hidden, so a recycled row does not show the previous
            // shop's items.
            recycle.setVisibility(View.GONE);
        }


    }


    public void setCallBack(ICallBack callBack) {
        mICallBack = callBack;
    }

    public interface ICallBack {

        void onCallBack(String shopId);
    }

}
