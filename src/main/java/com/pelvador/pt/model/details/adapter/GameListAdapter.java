/*
 * Adapter for the listing cards of a game's goods list. onBindViewHolder fills one card from a
 * DataBean: up to three pictures with captions, the title with search keys marked by highlight(),
 * tags in a FloorView, the guarantee badge, and the label-and-value lines. The setters for search
 * keys, game name and click state change adapter fields that are read at bind or tap time. Search
 * keys and game name should therefore be set before binding, while setClick works on cards already
 * shown.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.FloorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listing cards: up to three pictures (pigImgList, else the ssList URLs), the title with the
 * search keys in red, tags, price and trade facts. A tap opens the listing while clicks are on.
 */
public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameListViewHolder> {

    private Context context;
    private List<GameListBean.DataBean> dataBeanList;
    /**
     * Never null: setSearchKeyList swaps a null argument for an empty list, so highlight can
     * always loop over it.
     */
    private List<String> searchKeyList = new ArrayList<>();
    private String gameName = "";
    /**
     * Read when a card is tapped, not when it is bound, so setClick(false) blocks taps on cards
     * already on screen without a refresh.
     */
    private boolean isClick = true;

    /**
     * The list is kept by reference, so pages appended by the caller show after a notify call.
     */
    public GameListAdapter(Context context, List<GameListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public void setSearchKeyList(List<String> searchKeyList) {
        this.searchKeyList = searchKeyList != null ? searchKeyList : new ArrayList<>();
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {
        GameListBean.DataBean bean = dataBeanList.get(position);

        // pigImgList wins whenever it is non-null, even when it is empty. Only a null pigImgList
        // falls back to the ssList URLs, so an empty pigImgList gives a card with no pictures.
        List<String> images = new ArrayList<>();
        if (bean.getPigImgList() != null) {
            images.addAll(bean.getPigImgList());
        } else if (bean.getSsList() != null) {
            for (GameListBean.DataBean.SsListBean ss : bean.getSsList()) {
                images.add(ss.getUrl());
            }
        }
        // Captions pair with pictures by index only: when the pictures come from ssList, the
        // captions still come from pigImgNameList. A shorter or null list, or a null entry, gives
        // an empty caption.
        List<String> names = bean.getPigImgNameList();
        ImageView[] slots = {holder.first_image, holder.second_image, holder.third_image};
        TextView[] titles = {holder.first_title, holder.second_title, holder.third_title};
        // Slots past the picture count are cleared, because a recycled holder would otherwise keep
        // the pictures of an earlier card. Example: a card with two pictures fills slots 0 and 1
        // and blanks slot 2.
        for (int i = 0; i < 3; i++) {
            if (i < images.size()) {
                GlideImageLoader.displayImage(context, images.get(i), slots[i]);
                titles[i].setText(names != null && i < names.size() && names.get(i) != null ? names.get(i) : "");
            } else {
                slots[i].setImageDrawable(null);
                titles[i].setText("");
            }
        }
        // A row with fewer pictures keeps the empty slots' space, so the columns stay aligned.
        holder.second_image_relayout.setVisibility(images.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
        holder.third_image_relayout.setVisibility(images.size() >= 3 ? View.VISIBLE : View.INVISIBLE);

        // A null title is shown as an empty string, so highlight never receives null.
        holder.game_title.setText(highlight(bean.getTitle() == null ? "" : bean.getTitle()));

        List<String> tagnames = new ArrayList<>();
        if (bean.getTagList() != null) {
            tagnames.addAll(bean.getTagList());
        }
        // Tags are handed on as a fresh copy, so FloorView never holds the bean's own list. With
        // no tags the whole row is removed (GONE) rather than left as blank space.
        holder.floorView.addDisplayItem(tagnames, 7);
        holder.floorView.setVisibility(tagnames.size() > 0 ? View.VISIBLE : View.GONE);

        // The badge shows only when payGuaranteeFlag is exactly 1; any other value hides it.
        holder.cover.setVisibility(bean.getPayGuaranteeFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.game_price.setText(bean.getPriceDesc() == null ? "" : bean.getPriceDesc());
        holder.game_type.setText("商品种类：" + (bean.getCommType() == null ? "" : bean.getCommType()));
        holder.game_area.setText("游戏区服：" + (bean.getGameServer() == null ? "" : bean.getGameServer()));
        holder.game_time.setText("更新时间：" + (bean.getUpdateTime() == null ? "" : bean.getUpdateTime()));
        holder.game_code.setText("商品编号：" + (bean.getId() == null ? "" : bean.getId()));
        // The security line shows only when the list has entries, joined by single spaces.
        // Example: ["a","b"] shows the label followed by "a b". A null or empty list hides the
        // line.
        if (bean.getAccountGuarantee() != null && bean.getAccountGuarantee().size() > 0) {
            holder.game_detail.setVisibility(View.VISIBLE);
            holder.game_detail.setText("安全信息：" + TextUtils.join(" ", bean.getAccountGuarantee()));
        } else {
            holder.game_detail.setVisibility(View.GONE);
        }

        // The listener is set again on each bind and captures this bean, so a recycled holder
        // opens the listing it now shows. The type is turned into a String by concatenation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    GameDetailActivity.startActivity(context, bean.getCommId(), "" + bean.getType(), gameName);
                }
            }
        });
    }

    /**
     * Marks every occurrence of each search key in red.
     */
    private SpannableString highlight(String title) {
        SpannableString spannableString = new SpannableString(title);
        for (String key : searchKeyList) {
            // Empty keys are skipped: indexOf of "" returns the same index each time and adding a
            // length of 0 never moves it, so the loop below would never end.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Matching is case-sensitive, and each search resumes after the end of the last match,
            // so matches never overlap. Example: title "aaaa" and key "aa" give spans 0–2 and 2–4,
            // while "aaa" gives only 0–2.
            int index = title.indexOf(key);
            while (index >= 0) {
                // Each occurrence gets its own span object, since one span instance can mark only
                // one range.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), index,
                        index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = title.indexOf(key, index + key.length());
            }
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // One card per list entry. The list is the caller's own, so counts follow the caller's
        // appends after a notify call.
        return dataBeanList.size();
    }

    class GameListViewHolder extends RecyclerView.ViewHolder {

        private final TextView game_title, game_price, game_area, game_time, game_detail, game_type, game_code;
        private final ImageView first_image, second_image, third_image;
        private final TextView first_title, second_title, third_title;
        private final RelativeLayout second_image_relayout, third_image_relayout;
        private final FloorView floorView;
        private final TextView cover;

        public GameListViewHolder(View itemView) {
            super(itemView);
            game_title = itemView.findViewById(R.id.game_title);
            game_price = itemView.findViewById(R.id.game_price);
            game_area = itemView.findViewById(R.id.game_area);
            game_time = itemView.findViewById(R.id.game_time);
            game_detail = itemView.findViewById(R.id.game_detail);
            game_type = itemView.findViewById(R.id.game_type);
            game_code = itemView.findViewById(R.id.game_code);
            first_image = itemView.findViewById(R.id.first_image);
            first_title = itemView.findViewById(R.id.first_title);
            second_image = itemView.findViewById(R.id.second_image);
            second_title = itemView.findViewById(R.id.second_title);
            third_image = itemView.findViewById(R.id.third_image);
            third_title = itemView.findViewById(R.id.third_title);
            second_image_relayout = itemView.findViewById(R.id.second_image_relayout);
            third_image_relayout = itemView.findViewById(R.id.third_image_relayout);
            floorView = itemView.findViewById(R.id.widget_show_all_tabs);
            cover = itemView.findViewById(R.id.cover);
        }
    }
}
