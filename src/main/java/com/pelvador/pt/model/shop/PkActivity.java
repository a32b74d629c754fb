/*
 * Shows a game's recent listings with ticks, keeps those ticks across reloads, and starts the
 * comparison for the ticked ones. start() packs the game name, the flag id and a comma-joined id
 * list into the intent, and initView() seeds selectIds from them. Each onResume() folds the
 * adapter's current ticks into selectIds and calls getList(). Its reply is re-ticked from
 * selectIds before it replaces the adapter's rows. The tv_btn tap reads the ticks straight from
 * the adapter, not from selectIds.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.PkLlAdapter;
import com.pelvador.pt.model.shop.bean.PkEditListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Price-compare (比价) picker of one game: lists the listings viewed recently, with the one the
 * user came from (flagCommId) and any already compared (commIds) ticked. "开始PK" opens the
 * side-by-side comparison of the ticked ones; "编辑" opens PkEditActivity to delete entries.
 */
public class PkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recycle_top)
    RecyclerView recycleTop;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PkLlAdapter mPkLlAdapter;
    private String gameName;
    private String flagCommId;
    /**
     * Ids to tick when the list (re)loads: the flag listing, the ones passed in, then whatever the
     * user ticked before leaving the screen.
     */
    private Set<String> selectIds = new LinkedHashSet<>();

    /**
     * Passes "" for commIds, so only the flag listing starts ticked.
     */
    public static void start(Context mContext, String gameName, String commId) {
        start(mContext, gameName, commId, "");
    }

    /**
     * commIds: the ids already compared, joined by ",", to tick again.
     */
    public static void start(Context mContext, String gameName, String flagCommId, String commIds) {
        Intent intent = new Intent(mContext, PkActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("commId", flagCommId);
        // These keys must match the ones read in initView(); the flag id travels under "commId".
        intent.putExtra("commIds", commIds);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pk);
        setStatusTextColorBlack();

        gameName = getIntent().getStringExtra("gameName");
        flagCommId = getIntent().getStringExtra("commId");
        String commIds = getIntent().getStringExtra("commIds");
        // The flag id goes in first; with flagCommId "12" and commIds "12,34" the set holds 12
        // then 34, since LinkedHashSet drops the repeat and keeps insertion order.
        if (!TextUtils.isEmpty(flagCommId)) {
            selectIds.add(flagCommId);
        }
        if (!TextUtils.isEmpty(commIds)) {
            selectIds.addAll(Arrays.asList(commIds.split(",")));
        }
        tvTitle.setText(gameName);

        // The adapter starts empty; rows arrive only through getList(), first called from
        // onResume().
        mPkLlAdapter = new PkLlAdapter(new ArrayList<PkEditListBean.DataBean.PkListBean>(), gameName);
        recycleTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleTop.setAdapter(mPkLlAdapter);
    }

    /**
     * Reloads on every resume, so entries deleted in PkEditActivity disappear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Saves the user's changes before the reload replaces the rows: a ticked row adds its id,
        // an unticked one removes it, the flag id included. On the first resume the adapter is
        // empty, so the ids from the intent are kept; ids with no row keep their state.
        for (PkEditListBean.DataBean.PkListBean bean : mPkLlAdapter.getData()) {
            if (bean.isSelect()) {
                selectIds.add(bean.getCommId());
            } else {
                selectIds.remove(bean.getCommId());
            }
        }
        getList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                PkEditActivity.start(this, gameName, flagCommId);
                break;
            case R.id.tv_btn:
                // Ids are taken in the adapter's row order; with fewer than two ticked, a toast
                // asks for at least two and nothing starts.
                List<String> ids = new ArrayList<>();
                for (PkEditListBean.DataBean.PkListBean bean : mPkLlAdapter.getData()) {
                    if (bean.isSelect()) {
                        ids.add(bean.getCommId());
                    }
                }
                if (ids.size() < 2) {
                    ToastUtil.showToast("请至少选择两个商品进行比价");
                    return;
                }
                // flagCommId is passed separately, in addition to appearing in the joined list
                // when ticked.
                PkBgActivity.start(this, TextUtils.join(",", ids), gameName, flagCommId);
                break;
        }
    }

    private void getList() {
        // The default is "", so a missing token is still sent, as an empty string.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("fromType", "tanxinzhu");
        maps.put("gameName", gameName);
        maps.put("commId", flagCommId);

        Api.getApiService().getPkList(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<PkEditListBean>(this) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(PkEditListBean data) {
                        if (!isAlive()) {
                            return;
                        }
                        // Only a reply with code 200 and non-null data changes the list; any other
                        // reply is dropped without a message, keeping the old rows and no-data
                        // state.
                        if (data != null && data.getCode() == 200 && data.getData() != null) {
                            List<PkEditListBean.DataBean.PkListBean> pkList = data.getData().getPkList();
                            // A missing pkList counts as empty, which clears the rows and shows
                            // tvNoData.
                            if (pkList == null) {
                                pkList = new ArrayList<>();
                            }
                            for (PkEditListBean.DataBean.PkListBean bean : pkList) {
                                // Each row's tick comes from selectIds, overriding whatever select
                                // value the reply carried.
                                bean.setSelect(selectIds.contains(bean.getCommId()));
                            }
                            mPkLlAdapter.replaceData(pkList);
                            tvNoData.setVisibility(pkList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure only shows the message; the rows stay as they were.
                        ToastUtils.showLong(message);
                    }
                });
    }
}
