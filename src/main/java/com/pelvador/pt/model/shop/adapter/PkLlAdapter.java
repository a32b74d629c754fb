/*
 * Shows a selectable list of items, each with a cover, title and price. Tapping the check icon
 * flips that item's select flag in the adapter's data list and redraws the list. Tapping the row
 * opens GameDetailActivity for the item's commId. The selection is kept only in the beans' select
 * flags, which this adapter both draws and changes.
 */
package com.pelvador.pt.model.shop.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.shop.bean.PkEditListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

@SuppressLint("SetTextI18n")
public class PkLlAdapter extends BaseQuickAdapter<PkEditListBean.DataBean.PkListBean, BaseViewHolder> {
    /**
     * Given at construction and passed unchanged as the last argument of every detail screen
     * opened from this list.
     */
    private String gameGame;

    public PkLlAdapter(List<PkEditListBean.DataBean.PkListBean> data,String gameGame) {
        super(R.layout.pl_ll_layout, data);
        this.gameGame = gameGame;
    }

    @Override
    protected void convert(BaseViewHolder helper, PkEditListBean.DataBean.PkListBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        ImageFilterView ifv_img = helper.getView(R.id.ifv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_money = helper.getView(R.id.tv_money);
        LinearLayout ll_root = helper.getView(R.id.ll_root);

        if(item.isSelect()){
            iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pk_yes));
        }else{
            iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pk_no));
        }

        // If the cover fails to load, icon_head_img is shown instead.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_head_img);
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(item.getCover())
                .into(ifv_img);

        tv_title.setText(""+item.getTitle());
        // The price is divided by 100.00 as a double and printed with Java's default formatting,
        // e.g. 1999 gives "19.99", 1000 gives "10.0" and 5 gives "0.05".
        tv_money.setText(""+item.getPrice()/100.00);

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up by the holder's current position rather than the captured
                // item, and its flag is flipped. notifyDataSetChanged then rebinds every row so
                // the icon matches the new flag.
                getData().get(helper.getAdapterPosition()).setSelect(!getData().get(helper.getAdapterPosition()).isSelect());
                notifyDataSetChanged();
            }
        });

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always the fixed string "100", whatever the item.
                GameDetailActivity.startActivity(mContext,item.getCommId(),"100",gameGame);
            }
        });
    }
}
