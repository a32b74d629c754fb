/*
 * Draws one option chip of a search-config group with its showTag as text. The chip's look comes
 * only from the bean's select flag, which SearchConfigListAdapter's tap handler sets before it
 * asks for a redraw. A selected chip gets orange text on a light background, and any other chip
 * gets dark grey text on a grey background. Both the colour and the background are set in each
 * case, so a recycled chip never keeps the style of the option it showed before.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.SearchConfigBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SearchConfigListSonAdapter extends BaseQuickAdapter<SearchConfigBean.DataBean.ListBean, BaseViewHolder> {

    private Activity mActivity;

    public SearchConfigListSonAdapter(Activity activity, List<SearchConfigBean.DataBean.ListBean> list) {
        super(R.layout.adapter_search_config_son_list, list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchConfigBean.DataBean.ListBean dataBean) {

        RelativeLayout title_relayout = helper.getView(R.id.title_relayout);
        TextView title = helper.getView(R.id.title);

        final boolean isSelect = dataBean.isSelect();
        final String showTag = dataBean.getShowTag();

        if (isSelect) {
            title.setTextColor(Color.parseColor("#ff5000"));
            title_relayout.setBackgroundResource(R.drawable.shape_react_3_ffeae1);
        } else {
            title.setTextColor(Color.parseColor("#383838"));
            title_relayout.setBackgroundResource(R.drawable.shape_react_3_f4f4f4);
        }

        title.setText(showTag);
    }
}
