/*
 * Lists one guarantee group's names, each as a coloured message row with a check icon. This
 * adapter does not store the checked state. A name counts as checked when an item with that name
 * in the shared SecurityServiceAdapter.guaranteeBean has a non-empty ename. Tapping the icon flips
 * that ename between a non-empty marker and an empty string, so the selection lives in the bean.
 */
package com.pelvador.pt.modules.nowbuy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityServiceChildAdapter extends RecyclerView.Adapter<SecurityServiceChildAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the list passed in by the parent as the same object, so the parent's refills show up
     * here on the next bind.
     */
    ArrayList<String> strings=new ArrayList<>();
    /**
     * A packed colour value, as produced by Color.parseColor, applied with setBackgroundColor
     * rather than used as a resource id.
     */
    int colorID;
    int superNum=-1;

    public SecurityServiceChildAdapter(Context context, ArrayList<String> strings, int colorID,int superNum) {
        this.context = context;
        this.strings = strings;
        this.colorID = colorID;
        this.superNum = superNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.security_service_child_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the parent's static bean, so SecurityServiceAdapter must already have been given a
        // bean.
        List<GuaranteeBean.DataBean> data = SecurityServiceAdapter.guaranteeBean.getData();
            holder.tvSecurityServiceChildMessage.setText("要求买家提供"+strings.get(position));
            holder.tvSecurityServiceChildMessage.setBackgroundColor(colorID);
            boolean checked = false;
            // A row is checked if any item with its name has a non-empty ename; when several items
            // share a name, one such item is enough.
            for (GuaranteeBean.DataBean bean : data) {
                if (bean.getCname().equals(strings.get(position)) && !TextUtils.isEmpty(bean.getEname())) {
                    checked = true;
                }
            }
            Glide.with(context).load(checked ? R.drawable.checked_white : R.drawable.select_kong).into(holder.ivSecurityServiceChildSelect);



            // 点击切换选中状态，ename 非空表示已选中
            holder.ivSecurityServiceChildSelect.setOnClickListener(v -> {
                // Runs on each tap using the position captured at bind time. Every item whose
                // cname matches the row's name is flipped, and the icon is redrawn for that item's
                // new state.
                for (int i = 0; i <data.size() ; i++) {
                    if(data.get(i).getCname().equals(strings.get(position))){

                        if (data.get(i).getEname().isEmpty()){
                            data.get(i).setEname("asd");
                            Log.d("asd", "onClick: ");

                            Glide.with(context).load(R.drawable.checked_white).into(holder.ivSecurityServiceChildSelect);

                        }else {

                            Log.d("asd", "onClick:1 ");

                            Glide.with(context).load(R.drawable.select_kong).into(holder.ivSecurityServiceChildSelect);
                            data.get(i).setEname("");

                        }


                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list shared with the parent.
        return strings.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSecurityServiceChildMessage;
        private ImageView ivSecurityServiceChildSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSecurityServiceChildMessage = itemView.findViewById(R.id.tv_security_service_child_message);
            ivSecurityServiceChildSelect = itemView.findViewById(R.id.iv_security_service_child_select);


        }
    }
    private void initView() {

    }
}
