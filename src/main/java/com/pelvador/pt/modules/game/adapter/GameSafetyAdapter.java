/*
 * Renders a fixed sequence of up to seven trade-safety steps as a vertical timeline in a
 * RecyclerView. The list passed in supplies only the row count and each row's first_text label.
 * Each step's title, description, colours, arrow icon and connector visibility are chosen in
 * onBindViewHolder by row position. The view holder captures the title's default text colours when
 * it is created, and each bind restores them first so the orange styling used by some steps does
 * not carry over into recycled rows.
 */
package com.pelvador.pt.modules.game.adapter;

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

public class GameSafetyAdapter extends RecyclerView.Adapter<GameSafetyAdapter.GameSafetyViewHolder> {

    private Context context;
    /**
     * Its size sets getItemCount, and element i becomes the first_text of row i; the switch in
     * onBindViewHolder covers positions 0 to 6 only.
     */
    private List<String> stringList;

    public GameSafetyAdapter(Context context,List<String> stringList){
        this.context=context;
        this.stringList=stringList;
    }


    @NonNull
    @Override
    public GameSafetyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameSafetyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_safety,null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameSafetyViewHolder holder, int position) {
        // Restore the layout's default title colour before the switch: cases 2 and 4 set an
        // explicit colour, and a holder recycled from one of those rows would otherwise keep it
        // under another step's title.
        holder.first_title.setTextColor(holder.first_title_colors);
        holder.first_text.setText(stringList.get(position));
        // Each case sets the whole look for one step. Positions 2 and 4 use the orange title, text
        // background and arrow resources, and the others use the blue ones. A position above 6
        // matches no case, so it keeps the title, backgrounds, icon, content and connector
        // visibility last bound to that holder.
        switch (position){
            case 0:
                // The first row hides its top connector so the timeline starts at this step; every
                // later case shows it again explicitly because holders are reused.
                holder.top_view.setVisibility(View.GONE);
                holder.first_title.setText("买家付款");
                holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
                holder.first_image.setImageResource(R.drawable.icon_blue_right);
                holder.first_content.setText("在账号换绑前，可以实时退款。");
                holder.bottom_view.setVisibility(View.VISIBLE);


                break;

            case 1:
                holder.top_view.setVisibility(View.VISIBLE);
                holder.first_title.setText("商品验证");
                holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
                holder.first_image.setImageResource(R.drawable.icon_blue_right);
                holder.first_content.setText("客服确认商品上传真实性");
                holder.bottom_view.setVisibility(View.VISIBLE);


                break;

            case 2:
                holder.first_title.setText("卖家安全验证");
                holder.top_view.setVisibility(View.VISIBLE);
                holder.first_title.setTextColor(Color.parseColor("#ff6f23"));
                holder.first_title.setBackgroundResource(R.drawable.shape_orange_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_orange_round);
                holder.first_image.setImageResource(R.drawable.icon_oragin_right);
                holder.first_content.setText("如含包赔服务，客服验证卖家信息，确认账号不被找回。");
                holder.bottom_view.setVisibility(View.VISIBLE);


                break;
            case 3:
                holder.first_title.setText("账号换绑");
                holder.top_view.setVisibility(View.VISIBLE);
                holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
                holder.first_image.setImageResource(R.drawable.icon_blue_right);
                holder.first_content.setText("买家确认购买，平台协助换绑，成功后买家不能在退款。");
                holder.bottom_view.setVisibility(View.VISIBLE);


                break;
            case 4:
                holder.first_title.setText("转让合同签署");
                holder.top_view.setVisibility(View.VISIBLE);
                holder.first_title.setTextColor(Color.parseColor("#ff6f23"));
                holder.first_image.setImageResource(R.drawable.icon_oragin_right);
                holder.first_title.setBackgroundResource(R.drawable.shape_orange_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_orange_round);
                holder.first_content.setText("如含包赔服务，平台和卖家签署账号转让合同；出现找回，平台追责卖家。");
                holder.bottom_view.setVisibility(View.VISIBLE);


                break;
            case 5:
                holder.first_title.setText("卖家确认收款");
                holder.top_view.setVisibility(View.VISIBLE);
                holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
                holder.first_image.setImageResource(R.drawable.icon_blue_right);
                holder.first_content.setText("包赔服务，24小时卖家确认收款，非包赔服务，微信账号7天，QQ4天，其余一律3天。");
                holder.bottom_view.setVisibility(View.VISIBLE);


                break;

            case 6:
                holder.first_title.setText("包赔追回");
                holder.top_view.setVisibility(View.VISIBLE);
                holder.first_title.setBackgroundResource(R.drawable.shape_blue_game);
                holder.first_text.setBackgroundResource(R.drawable.shape_blue_round);
                holder.first_image.setImageResource(R.drawable.icon_blue_right);
                holder.first_content.setText("买家出现账号被找回，平台负责追回，终身包赔。");
                // The last step hides the bottom connector, which ends the timeline; all other
                // cases must set it back to visible for recycled holders.
                holder.bottom_view.setVisibility(View.GONE);



                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, not the switch. For example, a list of nine gives two
        // rows with no matching case, while a list of five drops the last steps, including the one
        // that hides the bottom connector.
        return stringList.size() ;
    }

    class GameSafetyViewHolder extends RecyclerView.ViewHolder {

        private final TextView first_text, first_title, first_content;
        private final ImageView first_image;
        /**
         * Captured in the constructor, before any bind has changed the title, so it holds the
         * colours declared in adapter_game_safety; onBindViewHolder reapplies it on every bind.
         */
        private final ColorStateList first_title_colors;
        private final View top_view,bottom_view;


        public GameSafetyViewHolder(@NonNull View itemView) {
            super(itemView);
            first_text = itemView.findViewById(R.id.first_text);
            first_image = itemView.findViewById(R.id.first_image);
            first_title = itemView.findViewById(R.id.first_title);
            first_title_colors = first_title.getTextColors();
            first_content = itemView.findViewById(R.id.first_content);
            top_view=itemView.findViewById(R.id.top_view);
            bottom_view=itemView.findViewById(R.id.bottom_view);
        }
    }

}
