/*
 * A plain RecyclerView adapter that shows listed game items. Each row has an image, title, server
 * zone, description, up to four certification tags, price and view count. onCreateViewHolder
 * inflates a row, and HomeGameViewHolder looks up its views once. onBindViewHolder fills those
 * views for the item at the given position and wires a tap that opens GameShopDetailActivity with
 * the item's commId. The constructor keeps the caller's list reference, so the owner edits that
 * list and notifies the adapter to refresh rows.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.HomeGameListBean;
import com.pelvador.pt.model.transbuy.ui.GameShopDetailActivity;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.roundimg.RoundImageView;

import java.util.List;

public class HomeGameNewAdapter extends RecyclerView.Adapter<HomeGameNewAdapter.HomeGameViewHolder> {
    private Context context;
    private List<HomeGameListBean.DataBean> dataBeanList;

    public HomeGameNewAdapter(Context context, List<HomeGameListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public HomeGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the row layout's root layout_width and layout_height attributes are
        // not applied, and RecyclerView assigns default layout params instead.
        return new HomeGameViewHolder(LayoutInflater.from(context).
                inflate(R.layout.adapter_home_game_new, null));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGameViewHolder holder, int position) {
        HomeGameListBean.DataBean dataBean = dataBeanList.get(position);

        String commImg = dataBean.getCommImg();
        String title = dataBean.getTitle();
        String zoneName = dataBean.getZoneName();
        String desc = dataBean.getDesc();
        List<String> certification = dataBean.getCertification();
        int price = dataBean.getPrice();
        int pageView = dataBean.getPageView();

        Glide.with(context).load(commImg).into(holder.riv_img);

        // Concatenating with "" makes a null title show as "null"; the zone and description lines
        // behave the same way.
        holder.tv_title.setText("" + title);

        holder.tv_area.setText("区服：" + zoneName);
        holder.tv_desc.setText("描述：" + desc);

        if (certification != null && certification.size() > 0) {
            holder.ll_tag.setVisibility(View.VISIBLE);
            // reset tags left over from a recycled item
            holder.tv_gf.setVisibility(View.GONE);
            holder.tv_sm.setVisibility(View.GONE);
            holder.tv_pm.setVisibility(View.GONE);
            holder.tv_pg.setVisibility(View.GONE);
            // Each known tag string makes its own view visible. Unknown strings are ignored, and a
            // duplicate just sets the same view visible again, so tag order does not matter.
            for (int i = 0; i < certification.size(); i++) {
                String tag = certification.get(i);
                if ("官方".equals(tag)) {
                    holder.tv_gf.setVisibility(View.VISIBLE);
                } else if ("实名".equals(tag)) {
                    holder.tv_sm.setVisibility(View.VISIBLE);
                } else if ("拍卖".equals(tag)) {
                    holder.tv_pm.setVisibility(View.VISIBLE);
                } else if ("评估".equals(tag)) {
                    holder.tv_pg.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no certifications, the whole tag bar is hidden. The individual tag views keep
            // their earlier state, which is not visible while the container is gone.
            holder.ll_tag.setVisibility(View.GONE);
        }

        // The price is held as an integer and divided by 100 for display. For example, 12345 is
        // passed to MonkeyUtils.format as 123.45.
        holder.tv_price.setText(MonkeyUtils.format(price * 1.0 / 100d));
        holder.tv_look_num.setText(pageView + "个人浏览过");

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataBean is captured per bind, so a tap opens the item this row was last bound
                // to.
                GameShopDetailActivity.start(context, dataBean.getCommId());
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list is reported as zero rows instead of failing.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    /**
     * Each holder resolves its views once, so binding never repeats findViewById. As a non-static
     * inner class, each holder also keeps a reference to the adapter.
     */
    class HomeGameViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_root;
        private final LinearLayout ll_tag;
        private final RoundImageView riv_img;
        private final TextView tv_title;
        private final TextView tv_area;
        private final TextView tv_desc;
        private final TextView tv_gf;
        private final TextView tv_sm;
        private final TextView tv_pm;
        private final TextView tv_pg;
        private final TextView tv_price;
        private final TextView tv_look_num;

        public HomeGameViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            ll_tag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
            riv_img = (RoundImageView) itemView.findViewById(R.id.riv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_area = (TextView) itemView.findViewById(R.id.tv_area);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_gf = (TextView) itemView.findViewById(R.id.tv_gf);
            tv_sm = (TextView) itemView.findViewById(R.id.tv_sm);
            tv_pm = (TextView) itemView.findViewById(R.id.tv_pm);
            tv_pg = (TextView) itemView.findViewById(R.id.tv_pg);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
        }
    }
}
