/*
 * Renders a scrolling list of game listings. Each row shows a title, server, description, up to
 * three thumbnails, certification tags, a price text and a view count. Rows are bound from the
 * stored list by position, and the view holder caches every child view once at creation, so
 * binding only sets content. Images come from one of two sources, with the first taking priority.
 * Each per-row visibility is reset before it is set again, because holders are reused across
 * positions.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.List;

public class TXZHomeGameNewAdapter extends RecyclerView.Adapter<TXZHomeGameNewAdapter.TXZHomeGameViewHolder> {

    /**
     * Context used both to inflate rows and to start image loads.
     */
    private Context context;
    /**
     * The caller's list is stored as passed, so later changes to it show up on the next bind. It
     * may be null, which getItemCount reports as zero rows.
     */
    private List<GameListBean.DataBean> dataBeanList;
    private String gameName = "";

    public TXZHomeGameNewAdapter(Context context, List<GameListBean.DataBean> txzHomeGameDataBeans) {
        this.context = context;
        this.dataBeanList = txzHomeGameDataBeans;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @Override
    public TXZHomeGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches the
        // row itself and the layout's own size parameters apply.
        return new TXZHomeGameViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_game_txz_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final TXZHomeGameViewHolder holder, int position) {

        GameListBean.DataBean dataBean = dataBeanList.get(position);

        List<String> pigImgList = dataBean.getPigImgList();
        List<GameListBean.DataBean.SsListBean> ssList = dataBean.getSsList();
        String title = dataBean.getTitle();
        String gameServer = dataBean.getGameServer();
        String desc = dataBean.getDesc();
        List<String> certification = dataBean.getCertification();
        String priceDesc = dataBean.getPriceDesc();
        int pageView = dataBean.getPageView();

        holder.tv_title.setText("" + title);
        holder.tv_area.setText("区服：" + gameServer);
        holder.tv_desc.setText("描述：" + desc);

        // All three thumbnails start hidden, so a reused holder does not show images left from an
        // earlier listing. Each is then shown only if the list reaches its index.
        holder.image_1.setVisibility(View.GONE);
        holder.image_2.setVisibility(View.GONE);
        holder.image_3.setVisibility(View.GONE);

        // The picture URL list wins whenever it is non-null, even when it is empty: an empty
        // non-null list shows no images, and the screenshot list is never consulted. With 2 URLs,
        // image_1 and image_2 load and image_3 stays hidden. Entries past the third are ignored.
        if (pigImgList != null) {
            if (pigImgList.size() >= 1) {
                holder.image_1.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(context, pigImgList.get(0), holder.image_1);
            }

            if (pigImgList.size() >= 2) {
                holder.image_2.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(context, pigImgList.get(1), holder.image_2);
            }

            if (pigImgList.size() >= 3) {
                holder.image_3.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(context, pigImgList.get(2), holder.image_3);
            }

        } else if (ssList != null) {

            if (ssList.size() >= 1) {
                holder.image_1.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(context, ssList.get(0).getUrl(), holder.image_1);
            }

            if (ssList.size() >= 2) {
                holder.image_2.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(context, ssList.get(1).getUrl(), holder.image_2);
            }

            if (ssList.size() >= 3) {
                holder.image_3.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(context, ssList.get(2).getUrl(), holder.image_3);
            }
        }

        // A null or empty certification list hides the whole tag row. Otherwise, each known tag
        // name turns on its own label.
        if (certification != null && certification.size() > 0) {
            holder.ll_tag.setVisibility(View.VISIBLE);

            // 复用的视图先隐藏所有标签
            holder.tv_gf.setVisibility(View.GONE);
            holder.tv_sm.setVisibility(View.GONE);
            holder.tv_pm.setVisibility(View.GONE);
            holder.tv_pg.setVisibility(View.GONE);

            // 官方，实名，评估，拍卖

            for (int i = 0; i < certification.size(); i++) {
                String cName = certification.get(i);

                if ("官方".equals(cName)) {
                    holder.tv_gf.setVisibility(View.VISIBLE);
                } else if ("实名".equals(cName)) {
                    holder.tv_sm.setVisibility(View.VISIBLE);
                } else if ("拍卖".equals(cName)) {
                    holder.tv_pm.setVisibility(View.VISIBLE);
                } else if ("评估".equals(cName)) {
                    holder.tv_pg.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.ll_tag.setVisibility(View.GONE);
        }

        holder.tv_price.setText(priceDesc);
        // The view count comes first and the fixed suffix follows, so a pageView of 120 displays
        // as "120个人浏览过".
        holder.tv_look_num.setText(pageView + "个人浏览过");

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    /**
     * Looks up every child view once in the constructor, so onBindViewHolder only changes content.
     * An ID missing from the inflated layout leaves its field null.
     */
    class TXZHomeGameViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_root;
        private final LinearLayout ll_tag;

        private final ImageView image_1;
        private final ImageView image_2;
        private final ImageView image_3;

        private final TextView tv_title;
        private final TextView tv_area;
        private final TextView tv_desc;

        private final TextView tv_gf;
        private final TextView tv_sm;
        private final TextView tv_pm;
        private final TextView tv_pg;

        private final TextView tv_price;
        private final TextView tv_look_num;


        public TXZHomeGameViewHolder(View itemView) {
            super(itemView);

            ll_root = itemView.findViewById(R.id.ll_root);
            ll_tag = itemView.findViewById(R.id.ll_tag);

            image_1 = itemView.findViewById(R.id.image_1);
            image_2 = itemView.findViewById(R.id.image_2);
            image_3 = itemView.findViewById(R.id.image_3);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_area = itemView.findViewById(R.id.tv_area);
            tv_desc = itemView.findViewById(R.id.tv_desc);

            tv_gf = itemView.findViewById(R.id.tv_gf);
            tv_sm = itemView.findViewById(R.id.tv_sm);
            tv_pm = itemView.findViewById(R.id.tv_pm);
            tv_pg = itemView.findViewById(R.id.tv_pg);

            tv_price = itemView.findViewById(R.id.tv_price);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
        }
    }
}
