/*
 * Binds a goods card's list of condition entries to cells inflated from item_chat_condition_desc,
 * putting each entry's value in tv_value and its key in tv_key. The list is held by reference, so
 * changes to it show only after the adapter is notified. A null list shows no cells.
 */
package com.sydavex.chatmodel.messagelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.bean.CommShopBean;

import java.util.List;

/**
 * The goods card's conditions in a row: each cell shows the condition's value over its name.
 */
public class ConditionDescAdapter extends RecyclerView.Adapter<ConditionDescAdapter.ViewHolder> {

    private Context context;
    private List<CommShopBean.ConditionDescsBean> conditionDescs;

    public ConditionDescAdapter(Context context, List<CommShopBean.ConditionDescsBean> conditionDescs) {
        this.context = context;
        this.conditionDescs = conditionDescs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the layout's own params apply,
        // while RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_condition_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommShopBean.ConditionDescsBean bean = conditionDescs.get(position);
        holder.tv_value.setText(bean.getValue());
        holder.tv_key.setText(bean.getKey());
    }

    @Override
    public int getItemCount() {
        // The null check gives a card without conditions an empty row instead of a crash.
        return conditionDescs == null ? 0 : conditionDescs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_value;
        private final TextView tv_key;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_key = itemView.findViewById(R.id.tv_key);
        }
    }
}
