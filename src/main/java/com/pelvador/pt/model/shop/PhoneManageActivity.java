/*
 * Shows a paged list of phone entries for one channel, filtered by a status tab and an optional
 * search text. start() passes the channel in the intent, and initView reads it, builds the tabs
 * and wires a QuickPage to the RecyclerView, refresh layout and empty tip. Tab clicks and editor
 * actions only update the status or text fields and call quickPage.reload(). load() reads those
 * fields each time it builds a request, so every page uses the current filter. Results come back
 * on the main thread and are appended through quickPage.addData.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.PhoneManagerAdapter;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneManageActivity extends BaseActivity {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.edittext) EditText edittext;
  @BindView(R.id.tab_layout) SmartTabLayout tabLayout;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty_view) LoadingTip emptyView;
  @BindView(R.id.rl_recyclerview) RelativeLayout rlRecyclerview;
  private QuickPage quickPage;
  private PhoneManagerAdapter mPhoneManagerAdapter;
  private String channel;
  /**
   * Labels in tab order; a tab's index, not its label, becomes the status value sent to the
   * server.
   */
  List<String> tabStrings = new ArrayList<String>() {
    {
      add("全部");
      add("忙碌");
      add("空闲");
    }
  };
  /**
   * Defaults to 0, matching the first tab that initTab selects.
   */
  private int status;
  /**
   * Trimmed search text; null until the first editor action.
   */
  private String text;

  public static void start(Context context, String channel) {
    Intent starter = new Intent(context, PhoneManageActivity.class);
    starter.putExtra("channel", channel);
    context.startActivity(starter);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_phone_manage);
    setStatusTextColorBlack();
    // Null if the intent carries no channel extra; it is put into each request as-is.
    channel = getIntent().getStringExtra("channel");
    initTab();
    initRecyclerView();
  }

  @Override
  protected void setListener() {
    edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // Handles every action id, not just search, and consumes it by returning true. Pressing
      // Enter therefore also reruns the query, and an empty box removes the search filter.
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        text = edittext.getText().toString().trim();
        quickPage.reload();
        return true;
      }
    });
  }

  private void initTab() {
    tabLayout.createDefaultTabView(tabStrings);
    tabLayout.setCurrentTab(0);
    tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
      @Override public void onTabClicked(int position) {
        // Example: tapping the third tab stores 2 as status.
        status = position;
        quickPage.reload();
      }
    });
  }

  private void initRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mPhoneManagerAdapter = new PhoneManagerAdapter(new ArrayList<>());

    // The page size of 10 here must agree with pageSize in load(). The loading listener passes the
    // page number, which load sends as pageNum.
    quickPage = QuickPage.with(this)
        .bindRecyclerView(recyclerView)
        .bindRefreshView(refreshLayout)
        .setLayoutManager(linearLayoutManager)
        .setLoadTip(emptyView)
        .setPullLoadMore(true)
        .setPageSize(10)
        .setRefresh(true)
        .setAutoLoad(true)
        .setAdapter(mPhoneManagerAdapter)
        .setOnLoadingListener(i -> load(i))
        .build();
  }

  private void load(int i) {
    // Falls back to an empty string when no token is saved, so the request is then sent with an
    // empty token.
    String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    map.put("fromType", "tanxinzhu");
    map.put("method", "phoneStatistic");
    map.put("status", status);
    map.put("channel", channel);
    map.put("pageNum", i);
    map.put("pageSize", 10);
    // isEmpty also covers null, so no search key is sent before the first editor action or after
    // the box is cleared.
    if (!TextUtils.isEmpty(text)) {
      map.put("search", text);
    }
    // The request runs on an IO thread and its callbacks return on the main thread, where
    // quickPage may touch views.
    Api
        .getApiService()
        .getPhoneListManager(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallbackWithProgress<PhoneManagerListBean>(this) {
          @Override public void onSuccess(PhoneManagerListBean res) {
            // Skips the list update when isAlive() reports false.
            if (!PhoneManageActivity.this.isAlive()) {
              return;
            }
            if (res != null) {
              // Items are appended only for code 200 with non-null data; any other code is dropped
              // without a message.
              if (res.getCode() == 200) {
                PhoneManagerListBean.DataBean data = res.getData();
                if (data != null) {
                  List<PhoneManagerListBean.DataBean.ItemsBean> items = data.getItems();
                  quickPage.addData(items);
                }
              }
            }
          }

          @Override public void onFailure(String message) {
            // Only shows the message; addData is not called, so the list keeps what it had.
            ToastUtils.showLong(message);
          }

          @Override public void onFinish() {

          }
        });
  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {

  }

  /**
   * Bound to the back image; closes the screen.
   */
  @OnClick(R.id.iv_back)
  public void onClick() {
    finish();
  }

}
