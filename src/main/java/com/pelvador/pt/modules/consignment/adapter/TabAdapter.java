/*
 * Shows a list of named tabs from DataBean items, highlights the one whose isSelect is true, and
 * forwards taps to a listener together with the item's company id and position. The adapter never
 * changes isSelect itself, so the caller must update the beans and refresh the adapter to move the
 * highlight.
 */
package com.pelvador.pt.modules.consignment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.modules.consignment.bean.ConsignmentTabListBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    private Context context;
    private List<ConsignmentTabListBean.DataBean> dataBeanList;
    private onClick onClick;

    public TabAdapter(Context context, List<ConsignmentTabListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_tab_recyclerview, null);
        return new TabViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, final int position) {
        holder.content.setText(dataBeanList.get(position).getName());
        // Unselected tabs are dark grey with the indicator view hidden, and the selected tab is
        // blue with it shown; both branches set both properties because holders are recycled
        // between positions.
        if (!dataBeanList.get(position).isSelect()) {
            holder.content.setTextColor(Color.parseColor("#343434"));
            holder.content_view.setVisibility(View.GONE);
        } else {
            holder.content.setTextColor(Color.parseColor("#2f74ff"));
            holder.content_view.setVisibility(View.VISIBLE);
        }
        holder.content_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnClick before any tab is tapped, since it
                // is called with no null check.
                onClick.onItemClick(dataBeanList.get(position).getCompanyId(), position);
            }
        });
    }

    /**
     * Callback receiving the tapped item's company id and its adapter position.
     */
    public interface onClick {
        void onItemClick(int id, int position);
    }

    public void setOnClick(TabAdapter.onClick onClick) {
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

        public TabViewHolder(View view) {
            super(view);
            content_relayout = (RelativeLayout) view.findViewById(R.id.content_relayout);
            content = (TextView) view.findViewById(R.id.content);
            content_view = (View) view.findViewById(R.id.content_view);
        }
    }
}
