/*
 * Binds commodity cards with an image, title, formatted price and a nested list of properties, and
 * opens a detail screen when a card is tapped. On every bind, the nested list gets a fresh child
 * adapter and a vertical layout manager built from that card's property list. The nested list is
 * hidden entirely when the card has no properties.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameBoosterGoodsDetailActivity;
import com.pelvador.pt.model.transbuy.bean.CommodityListBean;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.weight.roundimg.RoundImageView;

import java.util.List;

public class WillFiveShopView3Adapter extends BaseQuickAdapter<CommodityListBean.DataBean.ListBean, BaseViewHolder> {

    public WillFiveShopView3Adapter() {
        super(R.layout.will_five_shop_item3_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean.DataBean.ListBean bean) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        RoundImageView riv_img = helper.getView(R.id.riv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView recycler_shuxin = helper.getView(R.id.recycler_shuxin);
        TextView tv_price = helper.getView(R.id.tv_price);

        Glide.with(mContext).load(bean.getImgUrl()).into(riv_img);
        tv_title.setText("" + bean.getName());

        String type = bean.getType();
        String commPropertyType = bean.getCommPropertyType();

        // The raw price is divided by 100.0 before formatting, so a price of 1999 becomes 19.99.
        // Dividing by a double keeps the fractional part.
        tv_price.setText("" + MonkeyUtils.format((bean.getPrice() / 100.0)));


        List<CommodityListBean.DataBean.ListBean.TypePropListBean> typePropList = bean.getTypePropList();

        if (typePropList != null && typePropList.size() > 0) {
            recycler_shuxin.setVisibility(View.VISIBLE);

            // Creating a new child adapter on each bind means a recycled card never shows the
            // previous commodity's properties.
            WillFiveShopView1SonAdapter shopView1SonAdapter = new WillFiveShopView1SonAdapter(typePropList);
            recycler_shuxin.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_shuxin.setAdapter(shopView1SonAdapter);

        } else {
            recycler_shuxin.setVisibility(View.GONE);

        }

        // The type and property type are captured from this bind's bean. The commodity id is
        // turned into a string before the detail screen is started with the inherited mContext.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameBoosterGoodsDetailActivity.startActivity(mContext, "" + bean.getCommId(), type, commPropertyType);
            }
        });

    }

    private ICallBack mICallBack;

    public void setCallBack(ICallBack callBack) {
        this.mICallBack = callBack;
    }

    public interface ICallBack {
        void onCallBack(String commId);
    }

}
