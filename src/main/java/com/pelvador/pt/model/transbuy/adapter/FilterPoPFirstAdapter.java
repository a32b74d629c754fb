/*
 * Renders the first level of a filter pop-up as text rows, colouring each row's background by its
 * bean's isSelect flag. Taps are reported with the row index and its content text. The adapter
 * never changes the selection itself, so the caller must update the beans' flags and notify the
 * adapter for the highlight to move.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.annotation.SuppressLint;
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
import com.pelvador.pt.model.transbuy.bean.FilterFirstListBean;

import java.util.List;

public class FilterPoPFirstAdapter extends RecyclerView.Adapter<FilterPoPFirstAdapter.FilterPoPViewHolder> {

    private Context context;
    /**
     * Held by reference from the caller and may be null; getItemCount treats null or empty as zero
     * rows.
     */
    private List<FilterFirstListBean> filterFirstListBeanList;
    private onClick onClick;

    public FilterPoPFirstAdapter(Context context, List<FilterFirstListBean> filterFirstListBeanList) {
        this.context = context;
        this.filterFirstListBeanList = filterFirstListBeanList;

    }

    @NonNull
    @Override
    public FilterPoPViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterPoPViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_fist_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterPoPViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // White marks a selected row and light grey all others; both branches set the colour so a
        // reused holder never keeps an old background.
        if (filterFirstListBeanList.get(position).isSelect()) {
            holder.title_relayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.title_relayout.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }
        holder.title.setText(filterFirstListBeanList.get(position).getContent());
        holder.title_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setOnClick is simply ignored.
                if (onClick != null) {
                    onClick.onItemClick(position, filterFirstListBeanList.get(position).getContent());
                }
            }
        });
    }

    public void setOnClick(FilterPoPFirstAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means the RecyclerView never binds a row, which is why
        // onBindViewHolder can index the list without its own null check.
        if (filterFirstListBeanList != null && filterFirstListBeanList.size() > 0) {
            return filterFirstListBeanList.size();
        } else {
            return 0;
        }
    }


    class FilterPoPViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout title_relayout;
        private final TextView title;

        public FilterPoPViewHolder(@NonNull View itemView) {
            super(itemView);
            title_relayout = itemView.findViewById(R.id.title_relayout);
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface onClick {
        void onItemClick(int pos, String content);
    }
}
