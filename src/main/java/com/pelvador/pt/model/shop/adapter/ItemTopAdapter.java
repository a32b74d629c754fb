/*
 * Lays out one comparison column per BgListAllBean. Each column shows a title, a price and its own
 * nested vertical list bound by a fresh ItemAdapter. isLeft switches every column between showing
 * the ll_bg block and showing the nested list. Taps on the title and on the two switch arrows go
 * to the optional ICall listener: the title sends the column's commId, and the arrows send the
 * column position with a left or right flag.
 */
package com.pelvador.pt.model.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.BgListAllBean;

import java.util.List;

public class ItemTopAdapter extends RecyclerView.Adapter<ItemTopAdapter.ItemHolder> {

    private List<BgListAllBean> stringList;
    private Context context;
    /**
     * Fixed at construction. When true, columns show the ll_bg block instead of their item list.
     */
    private boolean isLeft = false;
    public ICall mICall;

    public ItemTopAdapter(List<BgListAllBean> stringList, Context context, boolean isLeft) {
        this.stringList = stringList;
        this.isLeft = isLeft;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHolder holder = new ItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_right_item_pk_, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        holder.tv_content.setText(stringList.get(position).getTitle());

        // A new ItemAdapter and layout manager are built on every bind. The column position is
        // passed in so the inner rows stripe in step with this column. Nested scrolling is
        // disabled so the inner list moves with the outer scroll instead of scrolling on its own.
        List<BgListAllBean.ItemBean> bigList = stringList.get(position).getItemList();
        ItemAdapter itemTopAdapter = new ItemAdapter(bigList, context, position);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(itemTopAdapter);


        if (isLeft) {
            holder.ll_bg.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.ll_bg.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }

        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, title taps are ignored.
                if (mICall != null) {
                    mICall.itemClick(stringList.get(position).getCommId());
                }
            }
        });

        // The price is shown as returned by getPrice, after the label "售价:" (selling price).
        holder.tv_money.setText("售价:" + stringList.get(position).getPrice());

        // Even columns use the pk_top_k_l_icon frame and odd columns use pk_top_k_c_icon, so
        // adjacent columns alternate.
        if (position % 2 == 0) {
            holder.ll_bg_color.setBackground(context.getResources().getDrawable(R.drawable.pk_top_k_l_icon));
        } else {
            holder.ll_bg_color.setBackground(context.getResources().getDrawable(R.drawable.pk_top_k_c_icon));
        }

        holder.iv_left_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICall != null) {
                    // true marks the left arrow. The right arrow below passes false for the same
                    // position.
                    mICall.onSwitchClick(position,true);
                }
            }
        });

        holder.iv_right_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICall != null) {
                    mICall.onSwitchClick(position,false);
                }
            }
        });

    }

    /**
     * May be called with null, which turns off all click callbacks.
     */
    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }

    /**
     * Callback for column taps. itemClick receives the tapped column's commId, and onSwitchClick
     * receives the column position and whether the left arrow was tapped.
     */
    public interface ICall {
        void itemClick(String comId);

        void onSwitchClick(int position, boolean isleft);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView tv_content;
        private final RecyclerView recyclerView;
        private final LinearLayout ll_bg;
        private final LinearLayout ll_bg_color;
        private final LinearLayout ll_switch;
        private final TextView tv_money;
        private final ImageView iv_left_switch;
        private final ImageView iv_right_switch;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_content = itemView.findViewById(R.id.tv_content);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            ll_bg_color = itemView.findViewById(R.id.ll_bg_color);
            ll_switch = itemView.findViewById(R.id.ll_switch);
            iv_left_switch = itemView.findViewById(R.id.iv_left_switch);
            iv_right_switch = itemView.findViewById(R.id.iv_right_switch);
        }
    }

}
