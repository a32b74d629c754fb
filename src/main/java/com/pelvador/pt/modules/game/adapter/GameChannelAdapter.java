/*
 * Shows game categories as a single-choice list. A tap clears select on every bean, sets it on the
 * tapped one, redraws all rows, and then hands the tapped text to the listener. After any tap
 * exactly one bean is selected. The beans come from the caller's list, so the selection is visible
 * to the caller.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.FilterFirstListBean;

import java.util.List;

/**
 * @Description：游戏页面分类
 */
public class GameChannelAdapter extends RecyclerView.Adapter<GameChannelAdapter.SecondPoPViewHolder> {
    private Context context;
    /**
     * Held by reference, so the select flags changed on tap are the caller's beans.
     */
    private List<FilterFirstListBean> commTypeListBeanList;

    public GameChannelAdapter(Context context,  List<FilterFirstListBean> commTypeListBeanList) {
        this.context=context;
        this.commTypeListBeanList=commTypeListBeanList;
    }

    @Override
    public SecondPoPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_second_popupwindow,null);
        return new SecondPoPViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SecondPoPViewHolder holder, final int position) {
        // A selected row gets the select drawable and "#4191ea" text, and others get the unselect
        // drawable and "#343434" text. Both branches are set because holders are recycled.
        if (commTypeListBeanList.get(position).isSelect()){
            holder.content.setBackgroundResource(R.drawable.shape_game_select);
            holder.content.setTextColor(Color.parseColor("#4191ea"));
        } else {
            holder.content.setBackgroundResource(R.drawable.shape_game_unselect);
            holder.content.setTextColor(Color.parseColor("#343434"));
        }
        holder.content.setText(commTypeListBeanList.get(position).getContent());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Every bean is cleared first, so a tap on an already selected row leaves it as the
               // only selected one.
               for (FilterFirstListBean bean:commTypeListBeanList){
                   bean.setSelect(false);
               }
               commTypeListBeanList.get(position).setSelect(true);
               // The redraw comes before the callback, so rows already show the new selection when
               // the listener runs.
               notifyDataSetChanged();
               // Passes the text shown in the row, which onBindViewHolder set from the bean's
               // content, not its position. setOnClick must have been called before any tap.
               onClick.onItemClick(holder.content.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return commTypeListBeanList.size();
    }

    class SecondPoPViewHolder extends RecyclerView.ViewHolder {
        private final TextView content;

        public SecondPoPViewHolder(View itemView) {
            super(itemView);
            content=itemView.findViewById(R.id.content);
        }
    }

    /**
     * Callback for category taps. The adapter keeps a single listener, so a later setOnClick
     * replaces the earlier one.
     */
    public interface onClick{
        void onItemClick(String content);
    }
    private onClick onClick;

    public void setOnClick(GameChannelAdapter.onClick onClick) {
        this.onClick = onClick;
    }
}
