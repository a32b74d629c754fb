/*
 * Renders HomeShopSortBean.DataBean shop items into rows of the shop item layout through
 * BaseQuickAdapter. convert wraps each row in a ButterKnife ViewHolder and fills in the image,
 * bean count, extra payment, current price, sales text, optional coupon badge and a title that may
 * start with a coloured tag. The maps field lets a value stored per shop id override the item's
 * likeOrSick on every bind.
 */
package com.pelvador.pt.model.personcenter.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.model.personcenter.bean.HomeShopSortBean;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.RoundBackGroundColorSpan;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HomeShopAdapter extends BaseQuickAdapter<HomeShopSortBean.DataBean, BaseViewHolder> {

    /**
     * Keyed by shop id. When an item's shop id is present, convert writes the mapped value into
     * that item's likeOrSick.
     */
    Map<Integer, Integer> maps = new HashMap<>();

    private Drawable drawable;
    private boolean isFanli = false;
    private int isFree;

    public HomeShopAdapter() {
        super(R.layout.item_home_shop_sub_item_layout);
    }

    public void setFanli(boolean mFanli) {
        isFanli = mFanli;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopSortBean.DataBean item) {
        // A new holder is created and bound on every convert call, so the view lookups run again
        // for each bind.
        ViewHolder transViewHolder = new ViewHolder(helper.itemView);

        transViewHolder.tv_dou_num.setText(item.getXileBean() + "");
        // The extra payment is shown with a leading plus sign and a trailing yuan suffix, so a
        // price of 3 renders as "+3元".
        transViewHolder.tv_last_money.setText("+" + item.getXbpayPrice() + "元");

        // An empty picture URL clears the image view, so a recycled row drops a stale image.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            GlideImageLoader.displayImage(mContext, item.getPicUrl(), transViewHolder.ivImg);
        } else {
            transViewHolder.ivImg.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(String.valueOf(item.getNewPrice()))) {
            transViewHolder.tvCurPrice.setText(MonkeyUtils.setMonkeyText(String.valueOf(item.getNewPrice()), 18, 12));
        }

        // When v4 is empty, the people-count text is left as it was.
        if (!TextUtils.isEmpty(item.getV4())) {
            String saleNum = item.getV4();
            transViewHolder.tvPeopleNum.setText(saleNum);
        }
        // The coupon badge appears only for a positive coupon price. For example, 5 shows as "￥5",
        // and 0 or a negative value hides the whole badge.
        if (item.getNewCouponPrice() > 0) {
            transViewHolder.llQuan.setVisibility(View.VISIBLE);
            transViewHolder.tvQuan.setText("￥"+String.valueOf(item.getNewCouponPrice()));
        } else {
            transViewHolder.llQuan.setVisibility(View.GONE);
        }
        // The background of tvBack must be a GradientDrawable, otherwise this cast throws. It gets
        // a 1dp red stroke on each bind.
        GradientDrawable myGrad = (GradientDrawable) transViewHolder.tvBack.getBackground();
        myGrad.setStroke(DisplayUtil.dp2px(1), Color.parseColor("#f91800"));
        // With a non-empty paName, the title becomes a no-break space, then paName drawn as a
        // rounded tag at 0.8 relative size, then another no-break space, then the title if there
        // is one.
        if (item.getPaName() != null && !TextUtils.isEmpty(item.getPaName())) {
            // A null paNameColor falls back to a default colour. Any non-null value must be a
            // colour string that Color.parseColor accepts, or parsing throws.
            String s = Objects.toString(item.getPaNameColor(), "#ff314b");
            Spanny spanny = new Spanny("\u00A0")
                    .append(item.getPaName(),
                            new RoundBackGroundColorSpan(Color.parseColor(s), Color.parseColor("#FFFFFF"),
                                    6, mContext.getResources().getDimension(R.dimen.sp_13), true),
                            new RelativeSizeSpan(0.8f))
                    .append("\u00A0");
            if (!TextUtils.isEmpty(item.getTitle())) {
                spanny.append(item.getTitle());
            }
            transViewHolder.tvTitle.setText(spanny);
        } else {
            transViewHolder.tvTitle.setText(item.getTitle());
        }

        // The listener is set again on each bind so it always refers to the item currently shown
        // in the row.
        helper.itemView.setOnClickListener(view -> onItemClick(item));
        if (maps.containsKey(item.getShopId())) {
            item.setLikeOrSick(maps.get(item.getShopId()));
        }
    }

    private void onItemClick(HomeShopSortBean.DataBean item) {
    }


    /**
     * Holds the row's views, which ButterKnife.bind fills in through
     * HomeShopAdapter$ViewHolder_ViewBinding as soon as the holder is built.
     */
    class ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cur_price)
        TextView tvCurPrice;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_back)
        TextView tvBack;
        @BindView(R.id.tv_quan)
        TextView tvQuan;
        @BindView(R.id.ll_quan)
        LinearLayout llQuan;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tv_dou_num)
        TextView tv_dou_num;
        @BindView(R.id.tv_last_money)
        TextView tv_last_money;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
