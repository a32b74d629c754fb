/*
 * Binds each game account listing into a card. The card shows a background image, role name,
 * price, profession, level, gender, type, zone, post time, view count and, for auctions, how many
 * buyers are bidding. Badges for top placement, the one-key posting service and the publicity
 * period are switched by flags on the bean. Tapping the card opens GameShopDetailActivity for the
 * listing's commId. The Activity passed in serves both Glide and that navigation.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameCommsBean;
import com.pelvador.pt.model.transbuy.ui.GameShopDetailActivity;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class GameCommsListAdapter extends BaseQuickAdapter<GameCommsBean.DataBean.ListBean, BaseViewHolder> {

    private Activity mActivity;

    public GameCommsListAdapter(Activity activity) {
        super(R.layout.adapter_game_comms_list);
        mActivity = activity;
    }



    @Override
    protected void convert(BaseViewHolder helper, final GameCommsBean.DataBean.ListBean bean) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        ImageView bgImage = helper.getView(R.id.iv_bg);
        ImageView ivTop = helper.getView(R.id.iv_top);
        ImageView ivGongshizhing = helper.getView(R.id.iv_gongshizhong);
        ImageView imgOfficialCert = helper.getView(R.id.img_official_cert); //平台授权图标
        TextView tvRoleName = helper.getView(R.id.tv_rolename);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvProfession = helper.getView(R.id.tv_profession);
        TextView tvRoleLevel = helper.getView(R.id.tv_rolelevel);
        TextView tvGender = helper.getView(R.id.tv_gender);
        TextView tvTypeName = helper.getView(R.id.tv_typename);
        TextView tvZoneName = helper.getView(R.id.tv_zonename);
        TextView tvPostTime = helper.getView(R.id.tv_posttime);


        LinearLayout llBuyNow = helper.getView(R.id.ll_buy_now);

        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        TextView tvQiangCount = helper.getView(R.id.tv_qiang_count);
        TextView tvLookNum = helper.getView(R.id.tv_look_num);
        // Hidden first so a reused row never keeps a count from an earlier listing. It is shown
        // only when auctionInfo exists and buyerNum is above 0; e.g. buyerNum 3 shows "3人在抢",
        // while a null auctionInfo or 0 buyers leaves it hidden.
        tvQiangCount.setVisibility(View.GONE);
        GameCommsBean.DataBean.ListBean.AuctionInfoBean auctionInfo = bean.getAuctionInfo();
        if (auctionInfo != null) {
            int buyerNum = auctionInfo.getBuyerNum();
            if (buyerNum > 0) {
                tvQiangCount.setVisibility(View.VISIBLE);
                tvQiangCount.setText(buyerNum+"人在抢");
            }
        }
        tvLookNum.setText(bean.getPageView()+"个人浏览过");


        // The two halves of the buy button label are reset to fixed text on every bind.
        tv1.setText("立即");
        tv2.setText("购买");
        // A show period above 0 hides the buy-now block and shows the publicity badge; 0 or below
        // reverses both. Each branch sets both views so recycled cards stay consistent.
        if (bean.getShowPeriod() > 0) {
            llBuyNow.setVisibility(View.GONE);
            ivGongshizhing.setVisibility(View.VISIBLE);
        } else {
            llBuyNow.setVisibility(View.VISIBLE);
            ivGongshizhing.setVisibility(View.GONE);
        }

        String firstImage = bean.getFirstImage();
        Glide.with(mActivity).load(firstImage)
                .into(bgImage);

        // Every badge toggle sets VISIBLE or GONE explicitly for the same reuse reason.
        if (bean.isTop()) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }


        if (bean.isOneKeyPostService()) {
            imgOfficialCert.setVisibility(View.VISIBLE);
        } else {
            imgOfficialCert.setVisibility(View.GONE);
        }

        // Read into a final local so the card's click listener, rebuilt on each bind, opens this
        // row's listing.
        final String commId = bean.getCommId();
        tvRoleName.setText(bean.getName());
        tvPrice.setText("￥"+bean.getPrice());
        tvProfession.setText("职业： "+bean.getProfession());
        tvRoleLevel.setText("等级： "+bean.getRoleLevel());
        // Only the value 1 maps to female; any other value, including 0, shows male.
        tvGender.setText("性别： "+(bean.getGender() == 1 ? "女" : "男"));
        tvTypeName.setText(bean.getTypeName());
        // An empty or null qname blanks the whole zone line even when a zone name exists;
        // otherwise qname "S1" with zoneName "East" gives "S1/East".
        tvZoneName.setText(TextUtils.isEmpty(bean.getQname()) ? "" : bean.getQname() + "/" + bean.getZoneName());
        tvPostTime.setText(TimeUtils.getYMDHMS(bean.getPostTime()));

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameShopDetailActivity.start(mActivity, commId);
            }
        });

    }
}
