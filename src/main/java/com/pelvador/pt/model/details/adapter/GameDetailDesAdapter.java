/*
 * Renders one row per property: the key as a title and the value either as a nested grid of its
 * comma-separated parts or, for the key 描述, as one block of text. Search terms passed through
 * setHightList are colored inside that text and are also handed to each row's
 * GameDetailSecondDesAdapter. Every bind rebuilds the part list and the child adapter from the
 * property at that position.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */
public class GameDetailDesAdapter extends RecyclerView.Adapter<GameDetailDesAdapter.GameDetailViewHolder> {

    /**
     * Rebuilt for each bind and passed to that row's child adapter; only the latest bind's list
     * stays in the field.
     */
    private List<String> stringList;
    /**
     * Read during bind, so a new list only shows on rows bound after setHightList is called.
     */
    private List<String> hightList;

    private Context context;
    private List<GameDetailBean.DataBean.PropertyListBean> propertyListBeanList;

    public void setHightList(List<String> hightList) {
        this.hightList = hightList;
    }

    public GameDetailDesAdapter(List<GameDetailBean.DataBean.PropertyListBean> propertyListBeanList, Context context) {

        this.propertyListBeanList = propertyListBeanList;
        this.context = context;
    }

    @Override
    public GameDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        return new GameDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_des, null));
    }

    @Override
    public void onBindViewHolder(GameDetailViewHolder gameDetailViewHolder, int i) {
        // Spaces are removed and a full-width colon added, e.g. key "a b" gives "ab：".
        String des = propertyListBeanList.get(i).getKey().replaceAll(" ", "") + "：";
        gameDetailViewHolder.des_title.setText(des);
        String[] strings = propertyListBeanList.get(i).getValue().split(",");

        stringList = new ArrayList<>();
        if (propertyListBeanList.get(i).getValue().indexOf("<br/>") != -1) {
            for (String s : strings) {

                if (s.length() > 5) {
                    // Only a part whose last five characters hold the tag loses them, e.g.
                    // "x<br/>" becomes "x", while "<br/>" alone is five characters long and is
                    // kept as is.
                    if (s.substring(s.length() - 5, s.length()).indexOf("<br/>") != -1) {

                        stringList.add(s.substring(0, s.length() - 5));

                    } else {
                        stringList.add(s);
                    }
                } else {
                    stringList.add(s);
                }
            }
        } else {
            for (String s : strings) {
                stringList.add(s);
            }
        }

        if (propertyListBeanList.get(i).getKey().equals("描述")) {
            gameDetailViewHolder.recyclerView.setVisibility(View.GONE);
            gameDetailViewHolder.tv_content.setVisibility(View.VISIBLE);

        } else {
            gameDetailViewHolder.recyclerView.setVisibility(View.VISIBLE);
            gameDetailViewHolder.tv_content.setVisibility(View.GONE);

        }

        // An empty value clears tv_content's earlier text.
        gameDetailViewHolder.tv_content.setText("");
        if (!TextUtils.isEmpty(propertyListBeanList.get(i).getValue())) {


            String target = propertyListBeanList.get(i).getValue();
            if (hightList != null && hightList.size() > 0) {
                int start = target.toLowerCase().indexOf(hightList.get(0).toLowerCase());


                SpannableString spannableString = new SpannableString(target);

                // Each term colors only its first case-insensitive match in the #ff891a color,
                // e.g. value "Skin skin" with term "SKIN" colors only the first four characters;
                // empty terms are skipped.
                for (int j = 0; j < hightList.size(); j++) {
                    String targetStr = hightList.get(j);
                    if (!TextUtils.isEmpty(targetStr)) {
                        if (target.toLowerCase().contains(targetStr.toLowerCase())) {
                            int startIndex = target.toLowerCase().indexOf(targetStr.toLowerCase());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff891a")), startIndex, startIndex + targetStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }

                gameDetailViewHolder.tv_content.setText(spannableString);

            } else {
                gameDetailViewHolder.tv_content.setText(target);
            }

        }

        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        gameDetailViewHolder.recyclerView.setNestedScrollingEnabled(false);
        // The column count is taken from the cleaned title, so a title containing 描述 gets one
        // column and all others get two.
        gameDetailViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, des.contains("描述") ? 1 : 2));

        GameDetailSecondDesAdapter gameDetailSecondDesAdapter = new GameDetailSecondDesAdapter(context);
        gameDetailSecondDesAdapter.addList(stringList);
        gameDetailSecondDesAdapter.setHightList(hightList);
        gameDetailViewHolder.recyclerView.setAdapter(gameDetailSecondDesAdapter);

    }


    @Override
    public int getItemCount() {
        // The count is the size of the list passed to the constructor.
        return propertyListBeanList.size();
    }

    class GameDetailViewHolder extends RecyclerView.ViewHolder {

        private final TextView des_title;
        private final RecyclerView recyclerView;
        private final TextView tv_content;

        public GameDetailViewHolder(View itemView) {
            super(itemView);

            des_title = (TextView) itemView.findViewById(R.id.des_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
