/*
 * A RecyclerView adapter that shows at most one row, built from a single PerlOrderBean.
 * getItemCount returns 1 only after setPerlOrderBean has stored a non-null order, so
 * onBindViewHolder runs only when the bean is present. setPerlOrderBean replaces the order and
 * refreshes the whole list. Each bind loads the image through Glide with rounded corners and fills
 * the text views with labelled fields.
 */
package com.pelvador.pt.modules.confirmorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.modules.nowbuy.bean.PerlOrderBean;

import java.util.Locale;

/**
 * The item card of one order: image, title, game/zone, kind, price and count. Empty until the
 * order arrives through setPerlOrderBean.
 */
public class ConfirmOrderRecyclerAdapter extends RecyclerView.Adapter<ConfirmOrderRecyclerAdapter.ViewHolder> {

    private Context context;

    /**
     * Null until setPerlOrderBean is called; while it is null the list stays empty.
     */
    private PerlOrderBean perlOrderBean;

    public ConfirmOrderRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setPerlOrderBean(PerlOrderBean perlOrderBean) {
        this.perlOrderBean = perlOrderBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.confirm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RoundedCorners(10) rounds the loaded bitmap's corners with a radius of 10 pixels.
        Glide.with(context).load(perlOrderBean.getOneShowImgPath()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.ivConfirmIcon);
        holder.tvConfirmTitle.setText(perlOrderBean.getName());
        // The game name and the zone name are appended straight after the label, with nothing
        // between them.
        holder.tvConfirmArea.setText("游戏/区/服:" + perlOrderBean.getAidName() + perlOrderBean.getZoneName());
        holder.tvConfirmKind.setText("商品种类:" + perlOrderBean.getTypeName());
        // A missing price shows as 0; for example, 12.5 is formatted as "￥12.50", and Locale.CHINA
        // makes the decimal mark a dot.
        double price = perlOrderBean.getPrice() != null ? perlOrderBean.getPrice() : 0;
        holder.tvConfirmPrice.setText("￥" + String.format(Locale.CHINA, "%.2f", price));
        // A missing purchase count is shown as "X1".
        holder.tvConfirmNumber.setText("X" + (perlOrderBean.getPurchaseNum() != null ? perlOrderBean.getPurchaseNum() : 1));
    }

    @Override
    public int getItemCount() {
        // One row for the single order, or none before it arrives.
        return perlOrderBean == null ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivConfirmIcon;
        private final TextView tvConfirmTitle;
        private final TextView tvConfirmArea;
        private final TextView tvConfirmPrice;
        private final TextView tvConfirmKind;
        private final TextView tvConfirmNumber;

        /**
         * Looks up the row's views once, so each bind only has to set values.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivConfirmIcon = itemView.findViewById(R.id.iv_confirm_icon);
            tvConfirmTitle = itemView.findViewById(R.id.tv_confirm_title);
            tvConfirmArea = itemView.findViewById(R.id.tv_confirm_area);
            tvConfirmPrice = itemView.findViewById(R.id.tv_confirm_price);
            tvConfirmKind = itemView.findViewById(R.id.tv_confirm_kind);
            tvConfirmNumber = itemView.findViewById(R.id.tv_confirm_number);
        }
    }
}
