/*
 * Binds one valuation record per row: its image through Glide, name, platform zone, estimated
 * price and valuation date. Up to four evaluation tags are laid out two per row in a nested grid.
 * Tapping a row opens GameDetailActivity with the record's commid, the fixed type "100" and the
 * game name given through setGameName. The listener reads the gameName field at click time, so a
 * later setGameName call still affects rows that are already bound.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.LookAccountV2Bean;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CZZHListAdapter extends BaseQuickAdapter<LookAccountV2Bean.DataBean.InfosBean, BaseViewHolder> {


    private String gameIcon, gameName;

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public CZZHListAdapter() {
        super(R.layout.adapter_czzh_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LookAccountV2Bean.DataBean.InfosBean infosBean) {
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        ImageFilterView ifvImg = holder.getView(R.id.ifv_img);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPlatform = holder.getView(R.id.tv_platform);
        RecyclerView recycleTag = holder.getView(R.id.recycle_tag);
        TextView tvGujiaTime = holder.getView(R.id.tv_gujia_time);
        TextView tvPrice = holder.getView(R.id.tv_price);

        String imgPath = infosBean.getImgPath();
        String name = infosBean.getName();
        String zoneName = infosBean.getZoneIdName();
        String identifyPrice = infosBean.getIdentifyPrice();
        long topTime = infosBean.getTopTime();
        List<LookAccountV2Bean.DataBean.InfosBean.EvaluateBean> evaluate = infosBean.getEvaluate();

        // A null or empty evaluation list hides the tag grid, so a recycled row does not show the
        // previous record's tags.
        if (evaluate != null && evaluate.size() > 0) {
            recycleTag.setVisibility(View.VISIBLE);

            List<LookAccountV2Bean.DataBean.InfosBean.EvaluateBean> tagList = new ArrayList<>();
            // At most the first four tags are copied. With six evaluations, indices 0 to 3 are
            // shown; with three, all three are. A new KindEvaluateAdapter and GridLayoutManager
            // are built on every bind, replacing those of the recycled view.
            if (evaluate.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    tagList.add(evaluate.get(i));
                }
            } else {
                tagList.addAll(evaluate);
            }

            KindEvaluateAdapter evaluateAdapter = new KindEvaluateAdapter(tagList);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recycleTag.setLayoutManager(layoutManager);
            recycleTag.setAdapter(evaluateAdapter);


        } else {
            recycleTag.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(imgPath).into(ifvImg);

        // Declared final so the anonymous click listener can still use it after convert returns.
        final String commid = infosBean.getCommid();

        tvName.setText(name + "");
        // String concatenation turns a null zone, price or name into the visible text "null".
        tvPlatform.setText("平台：" + zoneName);
        tvPrice.setText("估价：￥ " + identifyPrice);
        tvGujiaTime.setText("估价时间：" + TimeUtils.getYMD(topTime));

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startActivity(mContext, commid, "100", gameName);
            }
        });


    }
}
