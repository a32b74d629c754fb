/*
 * Shows the first-level filter options as a vertical list of rows and gives the selected row a
 * different background. A tap on a row passes its position and text to the listener set through
 * setOnClick. The adapter never changes any bean's select flag itself, so the highlight moves only
 * when the beans in the shared list change and the rows are bound again.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.FilterFirstListBean;

import java.util.List;

/**
 * @Description：第一个筛选条件
 */
public class FilterPoPFirstAdapter extends RecyclerView.Adapter<FilterPoPFirstAdapter.FilterPoPViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it live, so changes
     * made by the owner show after a notify call.
     */
    private List<FilterFirstListBean> filterFirstListBeanList;

    public FilterPoPFirstAdapter(Context context, List<FilterFirstListBean> filterFirstListBeanList) {
        this.context = context;
        this.filterFirstListBeanList = filterFirstListBeanList;
    }

    @Override
    public FilterPoPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the row root are not resolved
        // against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_fist_filter, null);
        return new FilterPoPViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterPoPViewHolder holder, final int position) {
        // A selected row gets "#ffffff" and every other row gets "#f1f1f1". Both branches set a
        // colour because holders are recycled and could otherwise keep another row's colour.
        if (filterFirstListBeanList.get(position).isSelect()) {
            holder.title_relayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.title_relayout.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }
        holder.title.setText(filterFirstListBeanList.get(position).getContent());
        holder.title_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time and the bean's content string.
                // setOnClick must have been called before any tap, because the field is
                // dereferenced directly.
                onClick.onItemClick(position, filterFirstListBeanList.get(position).getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterFirstListBeanList.size();
    }

    class FilterPoPViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RelativeLayout title_relayout;

        public FilterPoPViewHolder(View itemView) {
            super(itemView);
            title_relayout = itemView.findViewById(R.id.title_relayout);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Callback for row taps. The adapter keeps a single listener, so a later setOnClick replaces
     * the earlier one.
     */
    public interface onClick {
        void onItemClick(int pos, String content);
    }

    private onClick onClick;

    public void setOnClick(FilterPoPFirstAdapter.onClick onClick) {
        this.onClick = onClick;
    }
}
