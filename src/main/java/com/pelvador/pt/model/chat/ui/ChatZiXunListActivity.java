/*
 * Shows a paged list of staff chats together with the staff member's online status, and lets the
 * user switch that status from a popup below the title bar. QuickPage2 drives the chat list: it
 * asks for pages through getData, which posts the token and fromType to getStaffChatLists and
 * feeds the results back into quickPage. getOnlineStatus fills the title's status text and icon,
 * and it refills the listBeans list that the popup's adapter displays. Picking an entry in the
 * popup calls updateOnlineStatus, which on success re-runs getOnlineStatus so the label and the
 * choices are refreshed. Each network callback returns early once isAlive() is false.
 */
package com.pelvador.pt.model.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.adapter.ChatListLineStatusAdapter;
import com.pelvador.pt.model.chat.adapter.ChatZiXunListAdapter;
import com.pelvador.pt.model.chat.bean.StaffChatListBean;
import com.pelvador.pt.model.chat.bean.StaffOnlineStautsBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatZiXunListActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_line_stauts)
    TextView tv_line_stauts;
    @BindView(R.id.iv_line_status)
    ImageView iv_line_status;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;

    @BindView(R.id.recycle)
    RecyclerView recycler_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;

    /**
     * Owns paging, refresh and the empty tip for recycler_list; set up in initAdapter.
     */
    private QuickPage2 quickPage;
    private ChatZiXunListAdapter chatZiXunListAdapter;

    private ChatListLineStatusAdapter chatListLineStatusAdapter;
    private PopupWindow popupWindow;

    /**
     * Shared with chatListLineStatusAdapter as its backing list, so it is filled in place and
     * never replaced.
     */
    private List<StaffOnlineStautsBean.DataBean.ListBean> listBeans;

    /**
     * Opens this screen with an empty Intent; no extras are read.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ChatZiXunListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initAdapter and initLineStatusPopWindow both use views from this layout, so the content
        // view must be set before them.
        setContentView(R.layout.activity_chat_zixun_list);
        setStatusBarImmerse();
        initAdapter();
        // getOnlineStatus's success path clears listBeans and notifies chatListLineStatusAdapter,
        // both created here, so this must have run before any status response arrives.
        initLineStatusPopWindow();
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(this);
        ll_line.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getOnlineStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_line:
                // When no status options are loaded yet, a tap only starts a fetch; the popup
                // opens on a later tap once listBeans is filled.
                if (listBeans != null && listBeans.size() > 0) {
                    showLineStatusPopWindow();
                } else {
                    getOnlineStatus();
                }
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        chatZiXunListAdapter = new ChatZiXunListAdapter();
        refreshLayout.setEnableAutoLoadMore(true);
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~" );
        // Pages hold 10 items; pull to refresh is on, pull to load more is off, and with auto load
        // set, QuickPage2 requests a page through the listener below.
        quickPage = QuickPage2.with(this)
                .bindRecyclerView(recycler_list)
                .setPageSize(10)//设置每页数据条数
                .setLayoutManager(new LinearLayoutManager(this))//设置RecyclerView布局管理器
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setRefresh(true)//设置滑动刷新
                .setPullLoadMore(false)//设置滑动加载更多
                .setPageUnusual(true)//设置分页异常
                .setAdapter(chatZiXunListAdapter)
                .setAutoLoad(true)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int page) {
                        getData(page);
                    }
                }).build();
    }

    private void getData(int page) {
        Map<String, Object> dataMap = new HashMap<>();
        // The token comes from shared preferences, with an empty string when it has not been
        // stored; fromType is a fixed value.
        dataMap.put("token", (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", ""));
        dataMap.put("fromType", "tanxinzhu");

        Api.getApiService()
                .getStaffChatLists(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<StaffChatListBean>(this) {
                    @Override
                    public void onSuccess(StaffChatListBean bean) {
                        // Once isAlive() is false the response is dropped, so no view or adapter
                        // is touched.
                        if (!isAlive()) {
                            return;
                        }
                        // Any code other than 200 leaves the list unchanged and ends the page as
                        // failed.
                        if (bean != null && bean.getCode() == 200) {
                            List<StaffChatListBean.DataBean> list = bean.getData();
                            // Data is appended through quickPage rather than the adapter directly,
                            // so that paging state stays in step.
                            quickPage.addData(list);
                            // A 200 response whose list leaves the adapter empty still calls
                            // finish(4), the same call made when a failure occurs with nothing
                            // loaded.
                            if (chatZiXunListAdapter.getData().isEmpty()) {
                                quickPage.finish(4);
                            }
                        } else {
                            ToastUtils.showLong("加载失败");
                            quickPage.finish(3);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!isAlive()) {
                            return;
                        }
                        // When items are already shown they are kept and quickPage is not finished
                        // here; finish(4) is called only when the list is empty.
                        if (chatZiXunListAdapter.getData().isEmpty()) {
                            quickPage.finish(4);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取在线状态
     */
    private void getOnlineStatus() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("token", (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", ""));
        dataMap.put("fromType", "tanxinzhu");

        // The response sets the title-bar status text and icon, then reloads the popup's choices.
        Api.getApiService()
                .getOnlineStatus(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<StaffOnlineStautsBean>(this) {
                    @Override
                    public void onSuccess(StaffOnlineStautsBean bean) {
                        if (!isAlive()) {
                            return;
                        }
                        if (bean != null && bean.getCode() == 200) {
                            StaffOnlineStautsBean.DataBean list = bean.getData();
                            if (list != null) {
                                StaffOnlineStautsBean.DataBean.CurrentBean currentBean = list.getCurrent();
                                String currentBeanName = currentBean.getName();
                                currentBean.isSelected();
                                String currentBeanValue = currentBean.getValue();
                                tv_line_stauts.setText("" + currentBeanName);
                                // "1".equals also handles a null value; any value other than "1",
                                // including null, shows icon_line_out.
                                if ("1".equals(currentBeanValue)) {
                                    iv_line_status.setImageResource(R.drawable.icon_line_in);
                                } else {
                                    iv_line_status.setImageResource(R.drawable.icon_line_out);
                                }
                                List<StaffOnlineStautsBean.DataBean.ListBean> lists = list.getList();
                                // A null or empty list keeps whatever choices were loaded before.
                                if (lists != null && lists.size()>0){
                                    // Clearing and re-adding keeps the same list instance the
                                    // adapter was built with, which is why notifyDataSetChanged is
                                    // enough.
                                    listBeans.clear();
                                    listBeans.addAll(lists);
                                    chatListLineStatusAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!isAlive()) {
                            return;
                        }
                        // A status failure updates the chat list's tip: finish(4) is called only
                        // if no chat item is loaded.
                        if (chatZiXunListAdapter.getData().isEmpty()) {
                            quickPage.finish(4);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 更新在线状态
     * @param status 新的在线状态值
     */
    private void updateOnlineStatus(String status) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("token", (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", ""));
        dataMap.put("fromType", "tanxinzhu");
        // status is the value string of the chosen popup entry.
        dataMap.put("status", status);

        Api.getApiService()
                .updateOnlineStatus(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
                    @Override
                    public void onSuccess(BaseHttpBean bean) {
                        if (!isAlive()) {
                            return;
                        }
                        if (bean != null && bean.getCode() == 200) {
                            // On 200 the status is fetched again instead of being set locally, so
                            // the label and icon show the server's current value; other results
                            // and failures change nothing on screen.
                            getOnlineStatus();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 初始化在线状态框
     */
    public void initLineStatusPopWindow() {
        // Created here rather than in its field declaration, so it exists before the adapter and
        // the first status response.
        listBeans = new ArrayList<>();
        View popview = LayoutInflater.from(this).inflate(R.layout.line_status_popupwindow, null);
        // The popup is as wide as the screen and as tall as its content.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setFocusable(true); // 设置popwindow如果点击外面区域，便关闭。
        popupWindow.setOutsideTouchable(true);
        //设置弹出框的弹出和隐藏动画
        popupWindow.setAnimationStyle(R.style.popmenu_animation);

        // The back view inside the popup only dismisses it.
        View stauts_back = popview.findViewById(R.id.back);

        RecyclerView recycler_line = (RecyclerView) popview.findViewById(R.id.recycler_line);

        chatListLineStatusAdapter = new ChatListLineStatusAdapter(listBeans);
        recycler_line.setLayoutManager(new LinearLayoutManager(this));
        recycler_line.setAdapter(chatListLineStatusAdapter);
        chatListLineStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBeans directly, since that list backs the adapter.
                if (listBeans != null && listBeans.size()>0){
                    StaffOnlineStautsBean.DataBean.ListBean bean = listBeans.get(position);
                    String status = bean.getValue();
                    // The popup closes at once; the new status appears only after
                    // updateOnlineStatus succeeds and getOnlineStatus returns.
                    updateOnlineStatus(status);
                    popupWindow.dismiss();
                }
            }
        });

        stauts_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示在线状态框
     */
    public void showLineStatusPopWindow() {
        // Skips the call when the popup is already open; when shown it drops down below
        // rl_title_bar, offset 2 pixels down.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(rl_title_bar, 0, 2);
        }
    }
}
