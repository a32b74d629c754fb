/*
 * Renders one channel group as a header with the channel name, above a nested vertical list of its
 * card slots that PhoneItemItemAdapter draws.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class PhoneListItemAdapter extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX, BaseViewHolder> {
    public PhoneListItemAdapter(List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX> data) {
        super(R.layout.phone_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX item) {
        TextView  tv_title= helper.getView(R.id.tv_title);
        RecyclerView recycle = helper.getView(R.id.recycle);

        tv_title.setText("" + item.getChannel());

        // A new inner adapter and layout manager are built on every bind, so a recycled row always
        // shows the infos of the item now bound. The inner adapter holds this item's own list, so
        // bind and unbind results are written straight into it.
        PhoneItemItemAdapter bdAdapter = new PhoneItemItemAdapter(item.getInfos());
        recycle.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recycle.setAdapter(bdAdapter);
    }

}
