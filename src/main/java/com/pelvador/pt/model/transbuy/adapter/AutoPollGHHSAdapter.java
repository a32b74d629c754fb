/*
 * Feeds a RecyclerView that reports Integer.MAX_VALUE items and maps each adapter position back
 * onto the shared data list with a modulo, so the same DataBean entries repeat in a cycle as the
 * list scrolls. Each row shows the entry's content text, and tapping any row opens
 * DynamicHomeActivity.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.ui.DynamicHomeActivity;
import com.pelvador.pt.model.home.bean.List4HomeBean;

import java.util.List;

public class AutoPollGHHSAdapter extends RecyclerView.Adapter<AutoPollGHHSAdapter.BaseViewHolder> {

    private final Context mContext;

    private final List<List4HomeBean.DataBean> mData;


    public AutoPollGHHSAdapter(Context context, List<List4HomeBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        TextView tv_desc;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    @NonNull
    @Override
    public AutoPollGHHSAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //实例化展示的view
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_auto_exposure, parent, false);

        return new AutoPollGHHSAdapter.BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final AutoPollGHHSAdapter.BaseViewHolder holder, int position) {

        // The position wraps by list size: with 3 items, position 7 binds mData.get(1). A null
        // entry returns before any view is set, so the row keeps whatever an earlier bind put
        // there.
        final List4HomeBean.DataBean dataBean = mData.get(position % mData.size());
        if (dataBean == null) return;

        String content = dataBean.getContent();

        // Appending "" means a null content shows as the text "null" rather than passing null to
        // setText.
        holder.tv_desc.setText(content + "");

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicHomeActivity.startActivity(mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


}
