/*
 * Fills one column of a comparison table with a vertical list of rows. Each row shows either a
 * space-joined list of sub-values, or a single value with an up or down arrow whose colour depends
 * on the compare and diff codes. Row backgrounds alternate, and the column index passed in as
 * topPosition decides which stripe pattern is used. Neighbouring columns therefore tint opposite
 * rows.
 */
package com.pelvador.pt.model.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.BgListAllBean;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {


    private List<BgListAllBean.ItemBean> stringList;

    private Context context;

    /**
     * Index of the owning column in the outer list. Only its parity is read, to choose the stripe
     * pattern in onBindViewHolder.
     */
    private int TopPosiotn = 0;

    public ItemAdapter(List<BgListAllBean.ItemBean> stringList, Context context, int topPosition) {
        this.stringList = stringList;
        this.context = context;
        TopPosiotn = topPosition;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHolder holder = new ItemHolder(LayoutInflater.from(context).inflate(R.layout.pk_layout_item, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        BgListAllBean.ItemBean itemBean = stringList.get(position);

        // When sub-values exist, each is followed by a space, so "a" and "b" give "a b ". The
        // arrow strip is hidden in this case.
        if (itemBean.getList()!=null && itemBean.getList().size()>0) {
            String value = "";
            List<BgListAllBean.ItemBean.JiageBean> itemBeans = itemBean.getList();
            for (int i = 0; i < itemBeans.size(); i++) {
                value = value +itemBeans.get(i).getValue()+" ";
            }
            holder.tv_content.setText(value);
            holder.ll_xian.setVisibility(View.GONE);
        } else {
            // A null or empty single value shows "-", so the cell never appears blank.
            if (!TextUtils.isEmpty(itemBean.getValue())) {
                holder.tv_content.setText("" + itemBean.getValue());
            } else {
                holder.tv_content.setText("-");
            }

            // compare 0 means level and hides the arrow strip, 1 means up, and any other value
            // means down. Inside up and down, diff 1 picks the red arrow and red text colour, and
            // any other diff picks the green ones.
            if (itemBean.getCompare() == 0) {
                // 平
                holder.ll_xian.setVisibility(View.GONE);
            } else if (itemBean.getCompare() == 1) {
                // 升
                holder.ll_xian.setVisibility(View.VISIBLE);
                if (itemBean.getDiff() == 1) {
                    // 红色
                    holder.iv_jt.setImageDrawable(context.getResources().getDrawable(R.drawable.hong_shang));
                    holder.tv_num.setTextColor(context.getResources().getColor(R.color.color_ff4960));
                } else {
                    holder.iv_jt.setImageDrawable(context.getResources().getDrawable(R.drawable.lv_shang));
                    holder.tv_num.setTextColor(context.getResources().getColor(R.color.teal_200));

                }
            } else {
                // 降
                holder.ll_xian.setVisibility(View.VISIBLE);
                if (itemBean.getDiff() == 1) {
                    // 红色
                    holder.iv_jt.setImageDrawable(context.getResources().getDrawable(R.drawable.hong_xia));
                    holder.tv_num.setTextColor(context.getResources().getColor(R.color.color_ff4960));

                } else {
                    // 绿色
                    holder.iv_jt.setImageDrawable(context.getResources().getDrawable(R.drawable.lv_xia));
                    holder.tv_num.setTextColor(context.getResources().getColor(R.color.teal_200));

                }
            }

        }


        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // For column 2 (even), row 0 gets the 1a2f74ff tint and row 1 gets white. For column 3
        // (odd), row 0 gets white and row 1 gets the 1afc822d tint.
        if (TopPosiotn % 2 == 0) {
            if (position % 2 == 0) {
                holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.color_1a2f74ff));
            } else {
                holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
            }
        } else {
            if (position % 2 == 0) {
                holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));

            } else {
                holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.color_1afc822d));

            }
        }

    }

    @Override
    public int getItemCount() {
        // stringList must be non-null. The row count is its size.
        return stringList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView tv_content;
        private final TextView tv_num;
        private final ImageView iv_jt;
        private final LinearLayout ll_root;
        private final LinearLayout ll_xian;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_num = itemView.findViewById(R.id.tv_num);
            ll_root = itemView.findViewById(R.id.ll_root);
            ll_xian = itemView.findViewById(R.id.ll_xian);
            iv_jt = itemView.findViewById(R.id.iv_jt);
        }
    }

}
