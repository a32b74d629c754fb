/*
 * Renders game account listings. Each row shows a horizontal strip of condition descriptors when
 * there are any, the first real image, the price text and the view count. The title is prefixed by
 * the short game name, drawn with a rounded colored background. Tapping a row opens a web page
 * through AgentWebActivity.loadUrlAddToken, passing commId, type and the short game name as query
 * parameters encoded by encodeParam. The constructor takes no data list, so items are supplied
 * later through the base adapter.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.home.adapter.SyUserInfoAdapter3;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.weight.RoundBackgroundColorSpan1;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class HomeGameListAdapter extends BaseQuickAdapter<GameListBean.DataBean, BaseViewHolder> {
    private String gameName;//游戏名称
    private String gameIcon;//游戏图标

    public HomeGameListAdapter() {
        super(R.layout.pb_dt_5_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, GameListBean.DataBean item) {

        LinearLayout ll_root = holder.getView(R.id.ll_root);
        RecyclerView recycle = holder.getView(R.id.recycle);
        LinearLayout ll_list_root = holder.getView(R.id.ll_list_root);
        List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> conditionDescs = item.getConditionDescs();
        // A new SyUserInfoAdapter3 and layout manager are built on every bind, so a recycled row
        // shows only this item's descriptors. A null or empty list hides the whole strip.
        if (conditionDescs != null && conditionDescs.size() > 0) {
            SyUserInfoAdapter3 adapter = new SyUserInfoAdapter3(conditionDescs);
            recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recycle.setAdapter(adapter);
            ll_list_root.setVisibility(View.VISIBLE);
        } else {
            ll_list_root.setVisibility(View.GONE);
        }


        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_pl = holder.getView(R.id.tv_pl);
        // tv_pl is hidden on every row this adapter binds.
        tv_pl.setVisibility(View.GONE);

        //价格
        tv_money.setText("" + item.getPriceDesc());

        //标题
        String shortGameName = item.getShortGameName();
        List<String> realImgList = item.getRealImgList();
        // Only the first image is loaded; with a null or empty list, no load is issued.
        if (realImgList != null && realImgList.size() > 0) {
            Glide.with(mContext).load(realImgList.get(0)).into(iv_img);
        }
        tv_num.setText("" + item.getPageView());

        String commId = item.getCommId();

        int type = item.getType();

        // When a short name is present, it becomes a badge over its full length with the title
        // appended directly after it. For example, name "ABC" and title "Level 90" render as a
        // badged "ABC" followed by "Level 90". A null title leaves only the badge.
        if (shortGameName != null) {

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            SpannableString btns = new SpannableString(shortGameName);

            int startBg = Color.parseColor("#2f74ff");
            int endBg = Color.parseColor("#2f74ff");

            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the
            // background, while text appended after its end, such as the title, does not.
            btns.setSpan(new RoundBackgroundColorSpan1(startBg, endBg, 8), 0, shortGameName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            spannableStringBuilder.append(btns);

            if (item.getTitle() != null) {
                spannableStringBuilder.append(item.getTitle());
            }

            tv_content.setText(spannableStringBuilder);
        } else {
            // Without a short name, only the title shows, and a null title appears as "null".
            tv_content.setText("" + item.getTitle());
        }

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commId, type and shortGameName are captured from this bind, so a tap always uses
                // the item the row showed when it was last bound.
                AgentWebActivity.loadUrlAddToken("https://www.shop.example/app/index.html#/pigDetail" + "?commId=" + encodeParam(commId) + "&type=" + type + "&gamename=" + encodeParam(shortGameName));
            }
        });
    }

    /**
     * For null input, String.valueOf returns the text "null", so the parameter still appears in
     * the URL. Otherwise the value is UTF-8 percent-encoded, with spaces as %20 instead of the
     * form-style "+". For example, "Dragon Quest" becomes "Dragon%20Quest". A literal "+" in the
     * input is already encoded as %2B before the replace runs, so it is not affected.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return String.valueOf(value);
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


}
