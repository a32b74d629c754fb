/*
 * Binds one timeline row per entry of stringList. The row's label comes from that list, while its
 * title and description come from two step arrays read at the same position. The public
 * constructor supplies the guarantee-free steps and highlights position 2. Subclasses pass their
 * own arrays and highlight step through the protected constructor. Each bind sets colours,
 * backgrounds and the arrow icon for both the highlighted and the normal case. The holder keeps
 * the title's starting colours so the normal case can put them back.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;

import java.util.List;

/**
 * Trade timeline of a listing without pay guarantee: the steps of GameSafetyAdapter less the two
 * that only a guarantee brings (transfer contract, recovery). The step follows the row position;
 * the small label comes from stringList.
 */
public class GameSafety0Adapter extends RecyclerView.Adapter<GameSafety0Adapter.GameSafetyViewHolder> {

    /**
     * Read in parallel with CONTENTS: entry i is the title of step i and CONTENTS[i] is its text.
     * With five steps, the positions run from 0 to 4.
     */
    private static final String[] TITLES = {"买家付款", "商品验证", "卖家安全验证", "账号换绑", "卖家确认收款"};
    private static final String[] CONTENTS = {
            "在账号换绑前，可以实时退款。",
            "客服确认商品上传真实性",
            "如含包赔服务，客服验证卖家信息，确认账号不被找回。",
            "买家确认购买，平台协助换绑，成功后买家不能在退款。",
            "包赔服务，24小时卖家确认收款，非包赔服务，微信账号7天，QQ4天，其余一律3天。"};

    private Context context;
    private List<String> stringList;
    /**
     * Read by row position together with contents. contents must be at least as long as titles,
     * since contents[position] is read whenever titles[position] exists.
     */
    private final String[] titles;
    private final String[] contents;
    // the step drawn orange, or -1
    private final int highlightStep;

    public GameSafety0Adapter(Context context, List<String> stringList) {
        // Position 2 is the third entry of TITLES, so that row is the orange one. A subclass
        // passing -1 gets no orange row, since positions start at 0.
        this(context, stringList, TITLES, CONTENTS, 2);
    }

    protected GameSafety0Adapter(Context context, List<String> stringList, String[] titles, String[] contents, int highlightStep) {
        this.context = context;
        this.stringList = stringList;
        this.titles = titles;
        this.contents = contents;
        this.highlightStep = highlightStep;
    }

    @NonNull
    @Override
    public GameSafetyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameSafetyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_safety, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameSafetyViewHolder holder, int position) {
        holder.first_text.setText(stringList.get(position));
        // stringList may hold more rows than there are steps. Such rows have only their label set
        // here.
        if (position >= titles.length) {
            return;
        }
        holder.first_title.setText(titles[position]);
        holder.first_content.setText(contents[position]);
        // Without guarantee the seller check is the step a guarantee adds to, drawn orange as in
        // GameSafetyAdapter.
        if (position == highlightStep) {
            holder.first_title.setTextColor(Color.parseColor("#ff6f23"));
            holder.first_title.setBackgroundResource(R.drawable.shape_orange_game);
            holder.first_text.setBackgroundResource(R.drawable.shape_orange_round);
            holder.first_image.setImageResource(R.drawable.icon_oragin_right);
        } else {
            // Every style set in the orange branch is reset here, because a holder last bound to
            // the orange step may be reused for another position. defaultTitleColors restores the
            // layout's own title colour.
            holder.first_title.setTextColor(holder.defaultTitleColors);
            holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
            holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
            holder.first_image.setImageResource(R.drawable.icon_blue_right);
        }
        // The timeline line is hidden above the first step and below the last.
        holder.top_view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Tied to the last title, not the last row of stringList: with five titles, row 4 hides
        // its bottom line.
        holder.bottom_view.setVisibility(position == titles.length - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    static class GameSafetyViewHolder extends RecyclerView.ViewHolder {

        private final TextView first_text, first_title, first_content;
        private final ImageView first_image;
        private final View top_view, bottom_view;
        private final ColorStateList defaultTitleColors;

        public GameSafetyViewHolder(@NonNull View itemView) {
            super(itemView);
            first_text = itemView.findViewById(R.id.first_text);
            first_image = itemView.findViewById(R.id.first_image);
            first_title = itemView.findViewById(R.id.first_title);
            // Read right after the lookup, before any bind has recoloured the title, so it holds
            // the colours set by the layout.
            defaultTitleColors = first_title.getTextColors();
            first_content = itemView.findViewById(R.id.first_content);
            top_view = itemView.findViewById(R.id.top_view);
            bottom_view = itemView.findViewById(R.id.bottom_view);
        }
    }
}
