/*
 * Shows end-game tabs by name and keeps one of them marked as selected, tracked by its index in
 * pos. A tap moves the selection, redraws all rows and reports the tab's company id and index to
 * the registered onClick. setPos lets the caller choose the selected tab without a tap.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transsale.bean.EndGameTabListBean;

import java.util.List;

public class EndGameTabAdapter extends RecyclerView.Adapter<EndGameTabAdapter.TabViewHolder> {
    private Activity context;
    private List<EndGameTabListBean.DataBean> dataBeanList;
    /**
     * Index of the highlighted tab; 0 marks the first tab until setPos or a tap changes it, and a
     * value outside the list highlights no row.
     */
    private int pos = 0;
    private int func_type;
    private onClick onClick;
    private boolean isKanjia;

    public EndGameTabAdapter(Context context, List<EndGameTabListBean.DataBean> dataBeanList) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        this.context = (Activity) context;
        // Keeps the caller's list reference, so the caller must notify the adapter after changing
        // that list.
        this.dataBeanList = dataBeanList;
        func_type = 0;
    }

    public void setKanjia(boolean isKanjia) {
        this.isKanjia = isKanjia;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setFuncType(int type) {
        this.func_type = type;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_tab_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.content.setText(dataBeanList.get(position).getName());
        // Example: with pos 2, row 2 gets blue text and a visible indicator while every other row
        // is grey with the indicator gone; both branches set both views because holders are
        // reused.
        if (position == pos) {
            holder.content.setTextColor(Color.parseColor("#2f74ff"));
            holder.content_view.setVisibility(View.VISIBLE);
        } else {
            holder.content.setTextColor(Color.parseColor("#343434"));
            holder.content_view.setVisibility(View.GONE);
        }

        EndGameTabListBean.DataBean bean = dataBeanList.get(position);
        holder.content_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is updated before notifyDataSetChanged so the full rebind clears the old
                // highlight and draws the new one; onClick is then called without a check, so
                // setOnClick must come first.
                pos = position;
                notifyDataSetChanged();
                onClick.onItemClick(dataBeanList.get(position).getCompanyId(), position);
            }
        });
    }

    public void setOnClick(EndGameTabAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout content_relayout;
        private final TextView content;
        private final View content_view;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            content_relayout = itemView.findViewById(R.id.content_relayout);
            content = itemView.findViewById(R.id.content);
            content_view = itemView.findViewById(R.id.content_view);
        }
    }

    public interface onClick {
        void onItemClick(int pos, int index);
    }
}
