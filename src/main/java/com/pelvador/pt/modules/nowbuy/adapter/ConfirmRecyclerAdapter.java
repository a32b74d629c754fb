/*
 * Shows the cart groups of a ReceRoleSubmitBean as rows with a rounded image, name, game area,
 * item type, price and stock count. setReceRoleSubmitBean replaces the data and refreshes the
 * list; until it is called, the adapter reports zero rows. keepDouble cuts or pads prices to two
 * decimals. The row views are held in adapter-level fields, and each bind re-resolves them from
 * the holder being bound.
 */
package com.pelvador.pt.modules.nowbuy.adapter;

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
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;

public class ConfirmRecyclerAdapter extends RecyclerView.Adapter<ConfirmRecyclerAdapter.ViewHolder> {
    ReceRoleSubmitBean receRoleSubmitBean;
    Context context;

    /**
     * Replaces the whole data set and redraws every row; the bean is stored as given.
     */
    public void setReceRoleSubmitBean(ReceRoleSubmitBean receRoleSubmitBean) {
        this.receRoleSubmitBean = receRoleSubmitBean;
        notifyDataSetChanged();
    }


    /**
     * Shared by all rows: each onBindViewHolder points these at the holder being bound before it
     * uses them.
     */
    private ImageView ivConfirmIcon;
    private TextView tvConfirmTitle;
    private TextView tvConfirmArea;
    private TextView tvConfirmPrice;
    private TextView tvConfirmKind;
    private TextView tvConfirmNumber;

    public ConfirmRecyclerAdapter(Context context) {
        this.context =context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.confirm_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ivConfirmIcon = holder.itemView.findViewById(R.id.iv_confirm_icon);
        tvConfirmTitle = holder.itemView.findViewById(R.id.tv_confirm_title);
        tvConfirmArea = holder.itemView.findViewById(R.id.tv_confirm_area);
        tvConfirmPrice = holder.itemView.findViewById(R.id.tv_confirm_price);
        tvConfirmKind = holder.itemView.findViewById(R.id.tv_confirm_kind);
        tvConfirmNumber = holder.itemView.findViewById(R.id.tv_confirm_number);
        // The row position indexes straight into the cart group list, whose size getItemCount
        // reports.
        ReceRoleSubmitBean.DataBean.CartGroupsListBean data = receRoleSubmitBean.getData().getCartGroupsList().get(position);
        // Glide loads the image with corners rounded at a 10-pixel radius.
        Glide.with(context).load(data.getOneShowImgPath()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivConfirmIcon);
        tvConfirmTitle.setText(data.getName());
        // The area name and the zone name are joined with no separator.
        tvConfirmArea.setText("游戏/区/服:"+data.getAidName()+data.getZoneName());
        tvConfirmKind.setText("商品种类:"+data.getTypeName());
        // The price goes through its toString form, so a price of 12.5 is shown as ￥12.50.
        String price = keepDouble(data.getPrice().toString());
        tvConfirmPrice.setText("￥"+price);
        tvConfirmNumber.setText("X"+data.getKucunNum());

    }

    /**
     * 保留小数点两位
     *
     * @param values str
     * @return String
     */
    public String keepDouble(String values) {
        // values must contain a '.'. The loop keeps the index of the last dot, which splits the
        // integer part from the fraction digits. For example, "3.14159" gives "3" and "14159",
        // which is cut to "3.14"; "7.5" is padded to "7.50"; and "7." becomes "7.00".
        char[] chars = values.toCharArray();
        int i = -1;
        for (int j = 0; j < chars.length; j++) {
            if (chars[j] == '.') {
                i = j;
            }
        }
        String substring = values.substring(0, i);
        String substring3 = values.substring(i + 1, values.length());
        String substring2;
        switch (substring3.length()) {
            case 0:
                substring2 = substring3 + "00";
                break;
            case 1:
                substring2 = substring3 + "0";
                break;
            default:
                substring2 = substring3.substring(0, 2);
                break;
        }
        return substring + "." + substring2;
    }

    @Override
    public int getItemCount() {
        // Zero rows until a bean has been set.
        if (receRoleSubmitBean==null) return 0;
        return receRoleSubmitBean.getData().getCartGroupsList().size();
    }



    private void initView() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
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
