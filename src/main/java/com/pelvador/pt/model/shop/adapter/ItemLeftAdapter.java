/*
 * Shows the title column of a comparison table, one row per title bean. A row is highlighted when
 * the bean's isSelect flag is true. The adapter only reads that flag and never changes it, so
 * moving the highlight means updating the beans and rebinding.
 */
package com.pelvador.pt.model.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PkBgBean;

import java.util.List;

public class ItemLeftAdapter extends RecyclerView.Adapter<ItemLeftAdapter.ItemHolder> {

    private List<PkBgBean.DataBean.TitleListBean> stringList;

    private Context context;

    public ItemLeftAdapter(List<PkBgBean.DataBean.TitleListBean> stringList, Context context) {
        this.stringList = stringList;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHolder holder = new ItemHolder(LayoutInflater.from(context).inflate(R.layout.pk_left_layout_item, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        // The row text comes straight from the bean's title.
        holder.tv_content.setText(stringList.get(position).getTitle());

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Selected rows get a red background with white text, and all other rows get a light
        // background with black text. Both branches set both colours, so a recycled holder never
        // keeps the previous row's highlight.
        if (stringList.get(position).isSelect()) {
            holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.color_ff4960));
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        } else {
            holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8fb));
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.color_000));
        }

    }

    @Override
    public int getItemCount() {
        // stringList must be non-null. The row count is its size.
        return stringList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView tv_content;
        private final LinearLayout ll_root;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_root = itemView.findViewById(R.id.ll_root);
        }
    }

}
