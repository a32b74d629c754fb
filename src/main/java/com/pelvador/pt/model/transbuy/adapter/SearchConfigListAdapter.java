/*
 * Binds each search-config group: a title, a pair of number fields shown only for the "range"
 * type, and a three-column grid of option chips drawn by SearchConfigListSonAdapter. The grid
 * adapter is built over the group's own option list, so a tap changes the select flags on the
 * option beans themselves. Those flags are then redrawn, and they are still there when the group
 * is bound again. A tap on a "range" option also fills the number fields from the option's value
 * pair.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.SearchConfigBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SearchConfigListAdapter extends BaseQuickAdapter<SearchConfigBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public SearchConfigListAdapter(Activity activity, List<SearchConfigBean.DataBean> list) {
        super(R.layout.adapter_search_config_list, list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchConfigBean.DataBean dataBean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        EditText et_left_num = helper.getView(R.id.et_left_num);
        EditText et_right_num = helper.getView(R.id.et_right_num);
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        LinearLayout llRange = helper.getView(R.id.ll_fanwei);
        String showTag = dataBean.getShowTag();
        dataBean.getQueryKey();
        /**
         * select-单选
         * checkBox-复选
         * range-范围
         * 默认为“全部”选项（不传）
         */
        String type = dataBean.getType();
        dataBean.getValueType();
        List<SearchConfigBean.DataBean.ListBean> list = dataBean.getList();
        // A new "全部" bean is built on every bind, but it is inserted only when the list does not
        // already start with one.
        SearchConfigBean.DataBean.ListBean allListBean = new SearchConfigBean.DataBean.ListBean();
        allListBean.setShowTag("全部");

        // Inserts a "全部" entry with no value at the front of the bean's own list, on the first
        // bind only. Index 0 is then the "all" choice and real options start at 1, which the click
        // handling below depends on.
        if (list.isEmpty() || !"全部".equals(list.get(0).getShowTag())) {
            list.add(0, allListBean);
        }
        tvTitle.setText(showTag);
        if ("range".equals(type)) {
            llRange.setVisibility(View.VISIBLE);
        } else if ("select".equals(type)) {
            llRange.setVisibility(View.GONE);
        } else if ("checkBox".equals(type)) {
            llRange.setVisibility(View.GONE);
        }

        // A new child adapter and layout manager are created on each bind. Both share the same
        // list object, so selection kept on the beans survives rebinding.
        SearchConfigListSonAdapter adapter = new SearchConfigListSonAdapter(mActivity, list);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Ignores a position past the end of the list, but the grid is still refreshed
                // below.
                if(list!=null && list.size()>position) {
                    // Range works as a single choice. Position 0 ("全部") empties both fields. Any
                    // other option copies its first two values into them, for example ["10","50"]
                    // gives left 10 and right 50. An option with fewer than two values leaves the
                    // fields as they were.
                    if ("range".equals(type)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setSelect(true);
                            } else {
                                list.get(i).setSelect(false);
                            }
                        }
                        SearchConfigBean.DataBean.ListBean listBean = list.get(position);
                        if (position == 0) {
                            et_left_num.setText("");
                            et_right_num.setText("");
                        } else {
                            List<String> valueStr = listBean.getValue();
                            if (valueStr != null && valueStr.size() > 1) {
                                et_left_num.setText(valueStr.get(0));
                                et_right_num.setText(valueStr.get(1));
                            }
                        }
                    } else if ("select".equals(type)) {

                        // Only the tapped option stays selected, and all the others are cleared.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setSelect(true);
                            } else {
                                list.get(i).setSelect(false);
                            }
                        }
                    } else if ("checkBox".equals(type)) {

                        // Position 0 selects "全部" and clears the rest. Any other position leaves
                        // only that option selected, so at most one chip is flagged at a time.
                        if (position == 0) {
                            list.get(0).setSelect(true);
                            for (int i = 1; i < list.size(); i++) {
                                list.get(i).setSelect(false);
                            }
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                if (i == position) {
                                    list.get(i).setSelect(true);
                                } else {
                                    list.get(i).setSelect(false);
                                }
                            }
                        }
                    }
                }
                // Redraws every chip in the grid so the new flags show.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
