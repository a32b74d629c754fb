/*
 * Binds each image category row: the category key as a heading and its images as a nested
 * four-column grid handled by AccountImgSonAdapter, hiding the heading or the grid block when
 * there is nothing to show.
 */
package com.pelvador.pt.model.details.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class AccountImgAdapter extends BaseQuickAdapter<GameDetailBean.DataBean.PigImgCatListNewBean, BaseViewHolder> {
    public AccountImgAdapter() {

        super(R.layout.adapter_account_img_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.DataBean.PigImgCatListNewBean  item) {

        LinearLayout  ll_title    = helper.getView(R.id.ll_title);
        LinearLayout  ll_img      = helper.getView(R.id.ll_img);
        TextView  tv_key          = helper.getView(R.id.tv_key);
        RecyclerView recycler_img = helper.getView(R.id.recycler_img);

        String key                          = item.getKey();
        List<GameDetailBean.DataBean.PigImgCatListNewBean.ValueBean> valueBeanList = item.getValue();

        // A null key would print as "null", but the title row is then hidden because
        // TextUtils.isEmpty treats null as empty.
        tv_key.setText(""+key);

        if (TextUtils.isEmpty(key)) {

            ll_title.setVisibility(View.GONE);

        } else {

            ll_title.setVisibility(View.VISIBLE);
        }

        // A null or empty image list hides the block; otherwise a fresh child adapter and layout
        // manager are attached on every bind, replacing those left by a recycled holder.
        if (valueBeanList != null && valueBeanList.size() > 0) {

            ll_img.setVisibility(View.VISIBLE);

            AccountImgSonAdapter accountImgSonAdapter = new AccountImgSonAdapter();
            // Four columns, so six images fill one full row of four and a second row of two.
            recycler_img.setLayoutManager(new GridLayoutManager(mContext, 4));
            recycler_img.setAdapter(accountImgSonAdapter);
            accountImgSonAdapter.setNewData(valueBeanList);
        } else {

            ll_img.setVisibility(View.GONE);

        }
    }
}
