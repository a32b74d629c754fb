/*
 * Shows the signed-in user's system notifications as a paged list that loads automatically and
 * supports pull-to-refresh and pull-to-load-more. initView sets the layout, title and title bar.
 * processLogic builds a QuickPage that ties the RecyclerView, refresh layout, empty-state view and
 * adapter together, and registers loadPage as its page loader. loadPage requests one page over
 * Retrofit/RxJava and hands the rows back to QuickPage on the main thread.
 */
package com.pelvador.pt.model.msg.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.msg.adapter.SystemNotifyAdapter;
import com.pelvador.pt.model.msg.bean.SystemNotifyBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemNotifiActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    /**
     * Created in processLogic and given to QuickPage; loadPage later reads its data to check
     * whether anything has been shown yet.
     */
    private SystemNotifyAdapter systemNotifyAdapter;
    /**
     * Built in processLogic, so loadPage must not run before then; it receives every loaded page
     * and every finish signal.
     */
    private QuickPage quickPage;

    /**
     * Opens the screen with no extras, since loadPage gets everything it needs from TokenUtils and
     * the page number.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SystemNotifiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout supplies the ids that SystemNotifiActivity_ViewBinding looks up, so it must
        // be set before those views are used.
        setContentView(R.layout.activity_system_notify);
        setStatusBarImmerse();
        title.setText("系统通知");
        setHasBar(rlTitleBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        systemNotifyAdapter = new SystemNotifyAdapter();
        // The page size of 10 must match the pageSize sent in loadPage, otherwise QuickPage's idea
        // of a full page and the server's page will disagree.
        quickPage = QuickPage.with(this)
                .bindRecyclerView(recycle)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setLoadTip(emptyView)
                .setAdapter(systemNotifyAdapter)
                .setAutoLoad(true)
                .setOnLoadingListener(this::loadPage)
                .build();
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Called by QuickPage with the page number to fetch, and sent to the server unchanged as
     * pageNo.
     */
    public void loadPage(int page) {
        String token = TokenUtils.getToken();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("fromType", "tanxinzhu");

        paramsMap.put("pageNo", page);
        // Kept equal to setPageSize(10) in processLogic.
        paramsMap.put("pageSize", 10);

        // The request runs on the IO scheduler and the callback runs on the main thread, because
        // QuickPage and the adapter update views.
        Api.getApiService().getSystemNotifiMsg(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SystemNotifyBean>() {
                    @Override
                    public void onSuccess(SystemNotifyBean systemNotifyBean) {
                        // The response can arrive after the activity has been closed, so it is
                        // dropped rather than touching views that are gone.
                        if (!isAlive()) return;
                        if (systemNotifyBean != null) {
                            if (systemNotifyBean.getCode() == 200) {
                                SystemNotifyBean.DataBean data = systemNotifyBean.getData();
                                if (data != null) {
                                    // The server sends avatar and nickname once per response, at
                                    // the data level and not per row.
                                    String avatar = data.getAvatar();
                                    String nickName = data.getNickName();

                                    List<SystemNotifyBean.DataBean.ListBean> list = data.getList();


                                    // Copies the shared avatar and nickname onto every row, so
                                    // each item carries everything its row needs.
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setAvatar(avatar);
                                        list.get(i).setNickName(nickName);
                                    }
                                    quickPage.addData(list);
                                    // Only the adapter's total data decides this. If page 1 comes
                                    // back with 0 rows, finish(4) is called. If page 3 comes back
                                    // with 0 rows after earlier pages filled the adapter, nothing
                                    // more happens here.
                                    if (systemNotifyAdapter.getData().isEmpty()) {
                                        quickPage.finish(4);
                                    }
                                } else {
                                    // A 200 response without data is handled like an empty list.
                                    quickPage.finish(4);
                                }
                            } else {
                                // Any code other than 200 shows a load-failure toast and finishes
                                // QuickPage with 3.
                                ToastUtils.showLong("加载失败");
                                quickPage.finish(3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Transport or parse failures show the error text as a toast.
                        ToastUtils.showLong(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
