package com.pelvador.pt.model.details.adapter;

import android.content.Context;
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
 * Rental (租号) timeline: the step follows the row position; the small label comes from
 * stringList.
 */
public class GameSafetyZHAdapter extends RecyclerView.Adapter<GameSafetyZHAdapter.GameSafetyViewHolder> {

    private static final String[] TITLES = {"选择租期", "支付租金", "上号游戏", "到期收回", "退还押金"};
    private static final String[] CONTENTS = {
            "按小时计费，租期不少于起租时长。",
            "支付租金和押金，免押金商品只需支付租金。",
            "下单成功后按订单提示登录账号，开始游戏。",
            "租期结束后账号自动收回。",
            "订单完成后，押金原路退还。"};

    private Context context;
    private List<String> stringList;

    public GameSafetyZHAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public GameSafetyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameSafetyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_safety, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameSafetyViewHolder holder, int position) {
        holder.first_text.setText(stringList.get(position));
        if (position >= TITLES.length) {
            return;
        }
        holder.first_title.setText(TITLES[position]);
        holder.first_content.setText(CONTENTS[position]);
        holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
        holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
        holder.first_image.setImageResource(R.drawable.icon_blue_right);
        // The timeline line is hidden above the first step and below the last.
        holder.top_view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bottom_view.setVisibility(position == TITLES.length - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    class GameSafetyViewHolder extends RecyclerView.ViewHolder {

        private final TextView first_text, first_title, first_content;
        private final ImageView first_image;
        private final View top_view, bottom_view;

        public GameSafetyViewHolder(@NonNull View itemView) {
            super(itemView);
            first_text = itemView.findViewById(R.id.first_text);
            first_image = itemView.findViewById(R.id.first_image);
            first_title = itemView.findViewById(R.id.first_title);
            first_content = itemView.findViewById(R.id.first_content);
            top_view = itemView.findViewById(R.id.top_view);
            bottom_view = itemView.findViewById(R.id.bottom_view);
        }
    }
}
