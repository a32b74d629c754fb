/*
 * Shows a paged, pull-to-refresh feed of posts, optionally narrowed by a row of game tags and a
 * search key. QuickPage2 owns the list, refresh and load-more views and calls loadPage with a page
 * number. loadPage builds a request keyed by a time cursor rather than by that number, then
 * appends the results through quickPage. Each request reads currentGameName, searchKey and
 * pageTime, so a tag tap or a new search key is followed by quickPage.reload to apply the new
 * filter.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.dynamic.adapter.GameDynmicTagAdapter;
import com.pelvador.pt.model.dynamic.adapter.OpenBlackAdapter;
import com.pelvador.pt.model.dynamic.bean.GameTagBean;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部用户的动态列表——刷新和上拉加载
 */
public class AllUserDynmicListFragment extends BaseFragment
    implements View.OnClickListener {

  @BindView(R.id.recycle_tag)
  RecyclerView recycle_tag;
  @BindView(R.id.recycle)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  LoadingTip2 emptyView;

  private QuickPage2 quickPage;
  private OpenBlackAdapter adapter;

  /**
   * This is replaced by each successful response's list rather than accumulated. The full feed
   * lives in the adapter.
   */
  private List<HomeTopicIndexNewList.DataBean.DataListBean> dataList;

  /**
   * This is the cursor for the next request: 0 for page 1, then the datetime of the last item
   * received.
   */
  private long pageTime;
  private int queryType;
  private boolean isVip;

  private String searchKey;//搜索关键字

  private String userFlag = "";

  private GameDynmicTagAdapter gameDynmicTagAdapter;
  private List<GameTagBean> tagBeans = new ArrayList<>();
  private List<String> gameNames;
  /**
   * It stays empty when there are no game tags, and then no topicFrom filter is sent.
   */
  private String currentGameName = "";
  /**
   * Static, so it is shared by every instance. The shown page clears it when it resumes (e.g. back
   * from a post that was liked or deleted), and the others then do not reload from it.
   */
  public static boolean needReload;

  @Override
  protected int getResLayout() {
    return R.layout.fragment_alluser_dynmci_list;
  }

  @Override
  protected ViewGroup getRootLayout() {
    return null;
  }

  public AllUserDynmicListFragment() {
    dataList = new ArrayList<>();
  }

  @Override
  protected void initView() {
    Bundle arguments = getArguments();
    // The arguments must be present. queryType is forwarded unchanged in every request.
    queryType = arguments.getInt("queryType");
    gameNames = arguments.getStringArrayList("gameNames");
    userFlag = "";
    // This is set so that the first resume of a visible page reloads.
    needReload = true;
    // Tags are built before initAdapter creates quickPage, so currentGameName already holds the
    // first game when any page is requested.
    if (gameNames != null && gameNames.size() > 0) {
      recycle_tag.setVisibility(View.VISIBLE);
      initGameTagView();
    } else {
      recycle_tag.setVisibility(View.GONE);
    }

    initAdapter();
  }

  @Override public void onResume() {
    super.onResume();
    // Cleared before reloading so the reload does not repeat on every resume; only the shown page
    // reloads.
    if (quickPage != null && needReload && getUserVisibleHint()){
      needReload = false;
      quickPage.reload();
    }
  }

  public void refreshData() {
    if (quickPage != null) {
      quickPage.reload();
    }
  }

  /**
   * This only stores the key, which takes effect on the next load. refreshData(String) stores it
   * and reloads at once.
   */
  public void setSearchKey(String searchKey) {
    this.searchKey = searchKey;
  }

  public void refreshData(String searchkey) {
    this.searchKey = searchkey;
    if (quickPage != null) {
      quickPage.reload();
    }
  }

  private void initGameTagView() {
    // For example, games [A, B] give two tags with A selected and currentGameName set to A.
    for (int i = 0; i < gameNames.size(); i++) {
      GameTagBean gameTagBean = new GameTagBean();
      gameTagBean.setName(gameNames.get(i));
      if (i == 0) {
        currentGameName = gameNames.get(i);
        gameTagBean.setSelect(true);
      } else {
        gameTagBean.setSelect(false);
      }
      tagBeans.add(gameTagBean);
    }

    gameDynmicTagAdapter = new GameDynmicTagAdapter(tagBeans);
    recycle_tag.setLayoutManager(
        new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    recycle_tag.setAdapter(gameDynmicTagAdapter);

    gameDynmicTagAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The bounds check ignores a stale position. Exactly one tag stays selected, the tag row is
      // redrawn, and then the list reloads with the new topicFrom.
      if (tagBeans != null && tagBeans.size() > position) {
        currentGameName = tagBeans.get(position).getName();

        for (int i = 0; i < tagBeans.size(); i++) {
          if (i == position) {
            tagBeans.get(i).setSelect(true);
          } else {
            tagBeans.get(i).setSelect(false);
          }
        }
        gameDynmicTagAdapter.notifyDataSetChanged();
        quickPage.reload();
      }
    });
  }

  @Override
  public void onClick(View v) {

  }

  private void initAdapter() {
    adapter = new OpenBlackAdapter(getActivity());

    emptyView.setEmptyLogRs(R.drawable.no_data_new1);
    emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
    emptyView.setEmptyText("暂无数据~");
    // The page size here matches the pageSize of 10 sent in loadPage. This listener is the only
    // path into loadPage.
    quickPage = QuickPage2.with(getActivity()).bindRecyclerView(recyclerView).setPageSize(10)
        .bindRefreshView(refreshLayout)
        .setLoadTip(emptyView)
        .setPullLoadMore(true)
        .setPageUnusual(true)
        .setAdapter(adapter)
        .setAutoLoad(true)
        .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
          @Override
          public void load(int page) {
            loadPage(page);
          }
        })
        .build();
  }

  public void setVip(boolean isVip) {
    this.isVip = isVip;
    // Before the adapter exists, or once the fragment is no longer alive, only the field changes.
    if (adapter != null && isAlive()) {
      adapter.setVip(this.isVip);
      adapter.notifyDataSetChanged();
    }
  }

  private void loadPage(int page) {
    // Only page 1 resets the cursor. Other page numbers are not sent and rely on the pageTime left
    // by the previous response.
    if (page == 1){
      pageTime = 0;
    }

    String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs",
        "short_token",
        "");

    Map<String, Object> params = new HashMap<>();

    params.put("fishPoolId", "100499");
    params.put("token", token);
    params.put("fromType", "tanxinzhu");
    params.put("pageSize", 10);
    params.put("tagId", 200000363L);
    params.put("queryType", queryType);
    params.put("pageTid", 0);
    params.put("pageTime", pageTime);
    params.put("userFlag", userFlag);
    // Empty filters are left out of the request rather than sent as empty strings.
    if (!TextUtils.isEmpty(currentGameName)) {
      params.put("topicFrom", currentGameName);
    }

    if (!TextUtils.isEmpty(searchKey)) {
      params.put("searchKey", searchKey);
    }

    Api.getApiService()
        .geTopicIndexListNewV333(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<HomeTopicIndexNewList>() {
          @Override
          public void onSuccess(HomeTopicIndexNewList homeTopicIndexNewList) {
            // This ignores responses that arrive after the fragment is no longer alive.
            if (!isAlive()) return;
            if (homeTopicIndexNewList != null && homeTopicIndexNewList.getCode() == 200) {
              HomeTopicIndexNewList.DataBean data = homeTopicIndexNewList.getData();

              if (data != null) {

                dataList = data.getDataList();

                // Each item with topicInfo takes its serviceType from there; items without
                // topicInfo keep their own.
                for (int i = 0; i < dataList.size(); i++) {
                  if (dataList.get(i).getTopicInfo() != null) {
                    dataList.get(i).setServiceType(dataList.get(i).getTopicInfo().getServiceType());
                  }
                }

                quickPage.addData(dataList);
                // For example, if the last item's datetime is T, the next page sends pageTime = T.
                // If that item has no topicInfo, pageTime keeps its old value.
                if (dataList.size() > 0
                    && null != dataList.get(dataList.size() - 1).getTopicInfo()) {
                  pageTime = dataList.get(dataList.size() - 1).getTopicInfo().getDatetime();
                }
                // finish(4) is called only while the adapter holds no rows, here and in onFinish.
                if (adapter.getData().isEmpty()) {
                  quickPage.finish(4);
                }
              }
            }
          }

          @Override
          public void onFailure(String msg) {
            ToastUtils.showLong(msg);
          }

          @Override
          public void onFinish() {
            // This repeats the empty check from onSuccess, guarded by isAlive because the fragment
            // may be gone by now.
            if (isAlive() && adapter.getData().isEmpty()) {
              quickPage.finish(4);
            }
          }
        });
  }
}
