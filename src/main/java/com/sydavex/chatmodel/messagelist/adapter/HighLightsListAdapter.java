/*
 * Shows each string of the given list as one item_chat_high_light row, with the string in
 * tv_high_light. The adapter keeps the caller's list itself rather than a copy, so later changes
 * to that list need a notify call before the rows update.
 */
package com.sydavex.chatmodel.messagelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.chatmodel.R;

import java.util.List;

/**
 * The goods card's highlights as a row of tags.
 */
public class HighLightsListAdapter extends RecyclerView.Adapter<HighLightsListAdapter.ViewHolder> {

    private Context context;
    private List<String> highLights;

    public HighLightsListAdapter(Context context, List<String> highLights) {
        this.context = context;
        this.highLights = highLights;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching it lets RecyclerView add the row itself while
        // still giving the row the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_high_light, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_high_light.setText(highLights.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs against it.
        return highLights == null ? 0 : highLights.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_high_light;

        ViewHolder(View itemView) {
            super(itemView);
            tv_high_light = itemView.findViewById(R.id.tv_high_light);
        }
    }
}
