/*
 * Shows the value options of one filter as toggle tags. Each tap flips that bean's select flag and
 * redraws every tag so its style follows the flag. Any number of tags can be selected at once. The
 * flags live in the ValueBean objects of the list passed in, so the choices remain after this
 * adapter is replaced, as happens on every bind in FilterPoPSecondAdapter.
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
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;

import java.util.List;

public class FilterTagAdapter extends RecyclerView.Adapter<FilterTagAdapter.FilterTagViewHolder> {
    private Context context;
    /**
     * Held by reference, so toggling select here changes the beans in the caller's list.
     */
    private List<GameFilterListBean.DataBean.ValueBean> valueBeanList;
    public FilterTagAdapter(Context context, List<GameFilterListBean.DataBean.ValueBean> valueBeanList) {
        this.context = context;
        this.valueBeanList = valueBeanList;
    }

    @Override
    public FilterTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_filter_tag, null);
        return new FilterTagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterTagViewHolder holder, final int position) {
        holder.content_tag.setText(valueBeanList.get(position).getRvalue());
        // A selected tag gets the select drawable and "#4191ea" text, and any other tag gets the
        // unselect drawable and "#666666" text. Both branches are needed because holders are
        // recycled.
        if (valueBeanList.get(position).isSelect()){
            holder.content_tag.setBackgroundResource(R.drawable.shape_game_select);
            holder.content_tag.setTextColor(Color.parseColor("#4191ea"));
        } else {
            holder.content_tag.setBackgroundResource(R.drawable.shape_game_unselect);
            holder.content_tag.setTextColor(Color.parseColor("#666666"));
        }
        holder.content_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Flips only the tapped bean and leaves others untouched, so several values can
               // stay selected.
               if (valueBeanList.get(position).isSelect()){
                   valueBeanList.get(position).setSelect(false);
               } else {
                   valueBeanList.get(position).setSelect(true);
               }
               // Rebinds every tag so the tapped tag picks up its new style.
               notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return valueBeanList.size();
    }

    class FilterTagViewHolder extends RecyclerView.ViewHolder {
        private final TextView content_tag;
        public FilterTagViewHolder(View itemView) {
            super(itemView);
            content_tag = itemView.findViewById(R.id.content_tag);
        }
    }

}
