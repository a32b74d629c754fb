/*
 * Builds the filter dialog around a caller-owned list of group beans that it edits in place.
 * initData finds the price entry, restores a chosen weight tag's options, fills the price fields,
 * wires the left column and buttons, and then shows group 0. select and refreshCounts rebuild the
 * right side and the left-column counts from the beans' select flags, while PriceWatcher copies
 * typed bounds onto the price entry. Confirm turns the flags into search params for
 * CallBack.refreshData; saving posts those params with a name and weight, then asks the caller
 * through getNewParam to reload.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.model.transbuy.adapter.ShaiXuanItemTagViewAdapter;
import com.pelvador.pt.model.transbuy.adapter.ShaiXuanItemType33TagViewAdapter;
import com.pelvador.pt.model.transbuy.adapter.ShaiXuanSFSYTagAdapter;
import com.pelvador.pt.model.transbuy.bean.ListSearchParamkeywordBean;
import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter dialog of the home goods list. The left column lists the groups ("全部", the price model
 * and the server's groups); the right side shows the chosen group's options ("全部" shows every
 * group), or the price range. Choices are kept on the group beans, so they stay when the dialog is
 * opened again. Confirm reports the price range and the chosen options as search params; "保存为权重"
 * stores them as a weight tag of the game through AddQuanZhongDialog.
 */
public class ShaiXuanSFSYDialog extends BaseNDialog {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.et_min_price)
    EditText et_min_price;
    @BindView(R.id.et_max_price)
    EditText et_max_price;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private Activity activity;
    /**
     * The caller's list itself, not a copy, so every select flag, count and price bound set here
     * stays on the caller's beans after dismiss.
     */
    private List<ListSelectionV2Bean.DataBean.GameSearchParamListBean> list;
    private String gameName;
    private ListSearchParamkeywordBean.DataBean quanZhongBean;
    private CallBack callBack;
    private ShaiXuanSFSYTagAdapter tagAdapter;
    /**
     * The entry whose type is -1, or null when the list has none; in that case the price fields
     * store no bound on any bean.
     */
    private ListSelectionV2Bean.DataBean.GameSearchParamListBean priceBean;
    /**
     * Index last passed to select, so reset can rebuild the same group; starts at 0.
     */
    private int currentPos;

    public ShaiXuanSFSYDialog(Activity activity, List<ListSelectionV2Bean.DataBean.GameSearchParamListBean> list, String gameName) {
        super(activity);
        this.activity = activity;
        this.list = list;
        this.gameName = gameName;
    }

    /**
     * The selected weight tag: its params replace the current choices when the dialog opens, and
     * "保存为权重" updates that tag instead of making a new one.
     */
    public void setQuanZHongData(ListSearchParamkeywordBean.DataBean quanZhongBean) {
        // applyQuanZhong reads this only during initData; the save path reads it again when the
        // name dialog opens and when the request is built.
        this.quanZhongBean = quanZhongBean;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_shai_xuan_sfsy;
    }

    @Override
    public void initData() {
        setHM();
        setOnTouch(true);
        // There is no break, so when several entries have type -1, the last one becomes the price
        // entry.
        for (ListSelectionV2Bean.DataBean.GameSearchParamListBean bean : list) {
            if (bean.getType() == -1) {
                priceBean = bean;
            }
        }
        // Runs before the adapters exist and before select(0), so the first count pass already
        // reflects the tag's options; it does not touch the price bounds.
        if (quanZhongBean != null) {
            applyQuanZhong();
        }
        if (priceBean != null) {
            et_min_price.setText(priceBean.getMinPrice());
            et_max_price.setText(priceBean.getMaxPrice());
        }
        // The watchers are attached after the fields are filled, so restoring saved bounds does
        // not fire them.
        et_min_price.addTextChangedListener(new PriceWatcher(true));
        et_max_price.addTextChangedListener(new PriceWatcher(false));

        tagAdapter = new ShaiXuanSFSYTagAdapter(list);
        rv_left.setLayoutManager(new LinearLayoutManager(activity));
        rv_left.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the fields fires both watchers, which empty the price entry's bounds;
                // select(currentPos) then redraws the same group with every option unticked.
                for (ListSelectionV2Bean.DataBean.GameSearchParamListBean bean : list) {
                    clearSelect(bean);
                }
                et_min_price.setText("");
                et_max_price.setText("");
                select(currentPos);
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The bounds are trimmed text and may be empty, and params include only groups
                    // with at least one ticked option. The dialog closes even when there is no
                    // callback.
                    callBack.refreshData(getMinPrice(), getMaxPrice(), getSearchParams());
                }
                dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuanZhongDialog();
            }
        });
        // Opens on the first entry; with an empty list, select returns early and the right side
        // stays blank.
        select(0);
    }

    /**
     * Marks the group at position as the shown one and rebuilds the right side.
     */
    private void select(int position) {
        // position must be 0 or more; a position at or past the end, as with an empty list, leaves
        // the dialog unchanged.
        if (position >= list.size()) {
            return;
        }
        currentPos = position;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setNeedShow(i == position);
        }
        refreshCounts();
        ListSelectionV2Bean.DataBean.GameSearchParamListBean current = list.get(position);
        // Matched by display name, so a group labelled "全部" switches to showing every group plus
        // the price fields.
        boolean all = "全部".equals(current.getCname());
        ll_price.setVisibility(all || current == priceBean ? View.VISIBLE : View.GONE);
        ll_group.removeAllViews();
        for (ListSelectionV2Bean.DataBean.GameSearchParamListBean bean : list) {
            // Groups whose option list is null or empty, such as a price entry with no options,
            // get no title and no grid.
            if ((all || bean == current) && bean.getValueArr() != null && bean.getValueArr().size() > 0) {
                addGroup(bean);
            }
        }
    }

    /**
     * Appends a title and a three-column grid for one group. Each grid gets its own adapter over
     * the group's option list, so a tap changes the bean directly and refreshCounts picks up the
     * change.
     */
    private void addGroup(ListSelectionV2Bean.DataBean.GameSearchParamListBean bean) {
        TextView title = new TextView(activity);
        title.setText(bean.getCname());
        title.setTextColor(Color.parseColor("#292929"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setPadding(0, DisplayUtil.dp2px(15), 0, DisplayUtil.dp2px(10));
        ll_group.addView(title);

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setNestedScrollingEnabled(false);
        BaseQuickAdapter adapter;
        // Type 33 groups get a separate item view; every other type shares the default one.
        if (bean.getType() == 33) {
            adapter = new ShaiXuanItemType33TagViewAdapter(bean.getValueArr());
        } else {
            adapter = new ShaiXuanItemTagViewAdapter(bean.getValueArr());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean = bean.getValueArr().get(position);
                // This toggles, so a second tap on the same option unticks it; only that cell is
                // redrawn, and then the left column is recounted.
                valueArrBean.setSelect(!valueArrBean.isSelect());
                baseQuickAdapter.notifyItemChanged(position);
                refreshCounts();
            }
        });
        recyclerView.setAdapter(adapter);
        ll_group.addView(recyclerView);
    }

    /**
     * Each group counts its chosen options; a group with a choice (or the price model with a
     * bound) is highlighted in the left column.
     */
    private void refreshCounts() {
        // Example: a group with options A, B and C where A and C are ticked gets count 2 and is
        // highlighted. The price entry instead lights up when either field has text, whatever its
        // count.
        for (ListSelectionV2Bean.DataBean.GameSearchParamListBean bean : list) {
            int count = 0;
            if (bean.getValueArr() != null) {
                for (ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean : bean.getValueArr()) {
                    if (valueArrBean.isSelect()) {
                        count++;
                    }
                }
            }
            bean.setCount(count);
            if (bean == priceBean) {
                // Reads the fields directly, so input made only of whitespace counts as empty
                // after trimming.
                bean.setHighlight(!TextUtils.isEmpty(getMinPrice()) || !TextUtils.isEmpty(getMaxPrice()));
            } else {
                bean.setHighlight(count > 0);
            }
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
    }

    private void clearSelect(ListSelectionV2Bean.DataBean.GameSearchParamListBean bean) {
        if (bean.getValueArr() != null) {
            for (ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean : bean.getValueArr()) {
                valueArrBean.setSelect(false);
            }
        }
    }

    /**
     * Ticks the options named in the weight tag's params; a param's value lists them joined by
     * ";" and names its group by ename.
     */
    private void applyQuanZhong() {
        List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> params = quanZhongBean.getSearchParamArr();
        for (ListSelectionV2Bean.DataBean.GameSearchParamListBean bean : list) {
            if (bean.getValueArr() == null) {
                continue;
            }
            // Every group with options is cleared first, so options the tag does not name end up
            // unticked.
            clearSelect(bean);
            if (params == null) {
                continue;
            }
            for (ListSearchParamkeywordBean.DataBean.SearchParamArrBean param : params) {
                if (param.getEname() == null || !param.getEname().equals(bean.getEname()) || param.getValue() == null) {
                    continue;
                }
                // Example: value "A;B" ticks the options whose rname (or cname, when rname is
                // empty) is A or B. The match is exact, so a space after ";" would stop a match.
                List<String> values = Arrays.asList(param.getValue().split(";"));
                // If two params share this group's ename, each one resets every option, so only
                // the last param's values stay ticked.
                for (ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean : bean.getValueArr()) {
                    valueArrBean.setSelect(values.contains(getValue(valueArrBean)));
                }
            }
        }
    }

    /**
     * One param per group with a choice: {cname, ename, type, value}, the chosen options' values
     * joined by ";" (e.g. "A;B").
     */
    private List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> getSearchParams() {
        // Params follow the list order, and groups with a null option list, such as a price entry
        // without options, are never included; the price bounds are passed separately.
        List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> params = new ArrayList<>();
        for (ListSelectionV2Bean.DataBean.GameSearchParamListBean bean : list) {
            if (bean.getValueArr() == null) {
                continue;
            }
            List<String> values = new ArrayList<>();
            for (ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean : bean.getValueArr()) {
                if (valueArrBean.isSelect()) {
                    values.add(getValue(valueArrBean));
                }
            }
            if (values.size() > 0) {
                ListSearchParamkeywordBean.DataBean.SearchParamArrBean param = new ListSearchParamkeywordBean.DataBean.SearchParamArrBean();
                param.setCname(bean.getCname());
                param.setEname(bean.getEname());
                param.setType(bean.getType());
                param.setValue(TextUtils.join(";", values));
                params.add(param);
            }
        }
        return params;
    }

    /**
     * An option's value is its rname; an option with none (type 33 shows cname) uses its cname.
     */
    private String getValue(ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean) {
        return TextUtils.isEmpty(valueArrBean.getRname()) ? valueArrBean.getCname() : valueArrBean.getRname();
    }

    private String getMinPrice() {
        // Trimmed, so "  100 " is reported as "100"; the text is passed on with no check that it
        // is a number.
        return et_min_price.getText().toString().trim();
    }

    private String getMaxPrice() {
        return et_max_price.getText().toString().trim();
    }

    private void showQuanZhongDialog() {
        // Built once, when the name dialog opens, so options changed after that are not part of
        // the save.
        List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> params = getSearchParams();
        // A filter made only of price bounds cannot be saved, because bounds are never part of
        // params.
        if (params.isEmpty()) {
            ToastUtil.showToast("请先选择筛选条件");
            return;
        }
        // Prefilled from the selected tag; with no selected tag, the fields start empty.
        String name = quanZhongBean != null ? quanZhongBean.getName() : "";
        String weight = quanZhongBean != null ? quanZhongBean.getWeight() : "";
        AddQuanZhongDialog addQuanZhongDialog = new AddQuanZhongDialog(activity, name, weight);
        addQuanZhongDialog.setCallBack(new AddQuanZhongDialog.CallBack() {
            @Override
            public void callBack(String name, String weight, boolean haveData) {
                saveQuanZhong(addQuanZhongDialog, name, weight, haveData, params);
            }
        });
        addQuanZhongDialog.show();
    }

    /**
     * Saves the params as a weight tag: a new one, or (haveData) the selected tag, whose name is
     * kept when the field was emptied.
     */
    private void saveQuanZhong(AddQuanZhongDialog addQuanZhongDialog, String name, String weight, boolean haveData,
                               List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> params) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        map.put("fromType", "tanxinzhu");
        map.put("gameName", gameName);
        // When haveData is false or no tag is selected, an empty id is sent.
        map.put("id", haveData && quanZhongBean != null ? quanZhongBean.getId() : "");
        // Example: with haveData true and the field cleared, the selected tag named X sends X, and
        // typing Y sends Y. With haveData false, whatever was typed is sent, even if it is empty.
        map.put("name", haveData && TextUtils.isEmpty(name) && quanZhongBean != null ? quanZhongBean.getName() : name);
        map.put("weight", weight);
        // The params travel as one JSON string inside the form map.
        map.put("searchParamArr", new Gson().toJson(params));
        Api.getApiService().saveSearchParamKeyword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(activity) {
                    @Override
                    public void onSuccess(BaseHttpBean bean) {
                        // A null reply is ignored, and the name dialog stays open with no message.
                        if (bean == null) {
                            return;
                        }
                        // Only code 200 closes the name dialog, so on any other code the user can
                        // correct the input and retry.
                        if (bean.getCode() == 200) {
                            ToastUtil.showToast("保存成功");
                            addQuanZhongDialog.dismiss();
                            // The caller reloads the weight tags, which now include this one.
                            if (callBack != null) {
                                callBack.getNewParam();
                            }
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Keeps the typed bound on the price model, so it is shown again the next time.
     */
    private class PriceWatcher implements TextWatcher {
        private final boolean min;

        PriceWatcher(boolean min) {
            this.min = min;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no price entry, the typed text is kept only in the field, but the counts still
            // refresh.
            if (priceBean != null) {
                if (min) {
                    priceBean.setMinPrice(s.toString().trim());
                } else {
                    priceBean.setMaxPrice(s.toString().trim());
                }
            }
            refreshCounts();
        }
    }

    public interface CallBack {
        /**
         * The bounds are the trimmed field texts and may be empty; list is built fresh on each
         * confirm.
         */
        void refreshData(String startPrice, String endPrice, List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> list);

        /**
         * Called only after a save answered with code 200.
         */
        void getNewParam();
    }
}
