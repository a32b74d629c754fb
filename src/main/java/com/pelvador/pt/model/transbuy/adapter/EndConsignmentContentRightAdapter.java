/*
 * Lists end-game consignment entries in a RecyclerView, each row showing an image, a name and one
 * button with a fixed label, and hands the chosen entry's fields back through OnClickListener. The
 * caller fills the rows with update, which replaces the adapter's own list and redraws everything.
 * setOnClickListener has to be called before any row's button is tapped, because the click handler
 * calls the listener without a null check.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EndConsignmentContentRightAdapter extends RecyclerView.Adapter<EndConsignmentContentRightAdapter.ConsignmentContentViewHolder> {
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Owned by the adapter and created empty in the constructor, so getItemCount is 0 until update
     * runs; update refills this same instance rather than swapping the reference.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList;
    private int gameCompanyId = 1;

    public EndConsignmentContentRightAdapter(Context context) {
        this.context = context;
        allListBeanList = new ArrayList<>();
    }

    public void setGameCompanyId(int companyId) {
        this.gameCompanyId = companyId;
    }

    /**
     * Clears and then copies the elements in, so later adds or removes on the caller's list do not
     * reach the adapter; an empty list empties the view, and a null list throws in addAll.
     */
    public void update(List<EndGameConsignmentBean.DataBean.AllListBean> list) {
        allListBeanList.clear();
        allListBeanList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConsignmentContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsignmentContentViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The Android and iOS labels in the shared row layout are always hidden and the button
        // always shown, so a reused holder never keeps a state set for another row.
        holder.game_android.setVisibility(View.GONE);
        holder.game_ios.setVisibility(View.GONE);
        holder.game_detail.setVisibility(View.VISIBLE);
        holder.game_detail.setText("选择");
        GlideImageLoader.displayImage(context, allListBeanList.get(position).getImage(), holder.iv_img);
        holder.game_name.setText(allListBeanList.get(position).getName());
        holder.game_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time; it stays matched to this row because update
                // calls notifyDataSetChanged, which rebinds every visible row with fresh handlers.
                List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list = allListBeanList.get(position).getList();
                // The arguments go in the interface's order: the entry's brief arrives as
                // game_desc, its image as game_icon, and its nested list is passed as is.
                onClickListener.onScreenClick(allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(), allListBeanList.get(position).getBrief(), allListBeanList.get(position).getImage(), list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return allListBeanList.size();
    }

    class ConsignmentContentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private final TextView game_name;
        private final TextView game_android;
        private final TextView game_ios;
        private final TextView game_detail;

        public ConsignmentContentViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            game_name = itemView.findViewById(R.id.game_name);
            game_android = itemView.findViewById(R.id.game_android);
            game_ios = itemView.findViewById(R.id.game_ios);
            game_detail = itemView.findViewById(R.id.game_detail);
        }
    }


    public interface OnClickListener {
        void onScreenClick(String game_name, int gameType, String game_desc, String game_icon, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list);
    }
}
