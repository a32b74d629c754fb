/*
 * Shows the user's message list in a RecyclerView through QuickPage and keeps it current. The list
 * loads on every resume, then every 10 seconds while the fragment is visible, and again after a
 * chat is pinned or unpinned or after a friend-message fetch succeeds. loadPage is the single path
 * that reads the stored token, requests the list and hands it to QuickPage. A main-thread Handler
 * drives the polling; it is started in initView and stopped in onDestroyView.
 */
package com.pelvador.pt.model.msg.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.msg.adapter.MainMyAdapter;
import com.pelvador.pt.model.msg.bean.FishPondMsgBean;
import com.pelvador.pt.model.msg.bean.MainMyBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MainMyFragment extends BaseFragment {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.bga_image)
    ImageView bga_image;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Built once in initRecyclerView, and loadPage reports every result through it.
     */
    private QuickPage quickPage;
    private MainMyAdapter mainMyAdapter;
    private boolean isCraete;

    public static MainMyFragment getInstance() {
        return new MainMyFragment();
    }

    /**
     * Set true in onResume and false in onStop; the polling handler loads only while it is true.
     */
    private boolean isVisible;

    @Override
    protected int getResLayout() {
        return R.layout.main_my_layout;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        isCraete = true;
        initRecyclerView();
        // Posts the first 10-second poll; from then on, the handler re-posts itself.
        handler.sendMessageDelayed(Message.obtain(), 10000);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Every resume reloads at once instead of waiting for the next poll.
        loadPage(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void onDestroyView() {
        // Removes every pending poll message, so the handler stops re-posting and loadPage is not
        // triggered after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Holds the last list received; only loadPage writes it.
     */
    private List<MainMyBean> mData;

    private void initRecyclerView() {
        mainMyAdapter = new MainMyAdapter(new ArrayList<>(), getActivity(), this);
        // Pull-to-refresh and load-more are off, so reloads come only from resume, polling and the
        // actions below; the loading listener still points at loadPage.
        quickPage =
                QuickPage.with(getActivity())
                        .bindRecyclerView(recycle)
                        .bindRefreshView(smart_refresh)
                        .setLoadTip(emptyView)
                        .setPullLoadMore(false)
                        .setRefresh(false)
                        .setShowMoreText(false)
                        .setAdapter(mainMyAdapter)
                        .setOnLoadingListener(this::loadPage);
        quickPage.build();

        // Routes pin taps from the adapter to topMsg with the chat id and top flag.
        mainMyAdapter.setmICallBack(new MainMyAdapter.ICallBack() {
            @Override
            public void topCall(String chartId, int top) {
                topMsg(chartId, top);
            }
        });
    }

    // Polls the message list every 10 seconds while the fragment is visible
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Re-posts before checking visibility, so the cycle keeps running while the fragment
            // is stopped and loads again as soon as isVisible is true; only
            // removeCallbacksAndMessages ends it.
            sendMessageDelayed(Message.obtain(), 10000);
            LogUtils.d("------------isVisible----------" + isVisible);
            if (isVisible) {
                loadPage(0);
            }
        }
    };

    public void loadPage(int offset) {
        // Any exception thrown while building or sending the request is caught and printed, so it
        // does not crash the fragment.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
            // With no stored token, QuickPage is finished with code 4 and no request is sent.
            if (TextUtils.isEmpty(token)) {
                quickPage.finish(4);
                return;
            }
            hashMap.put("token", token);
            hashMap.put("fromType", "tanxinzhu");
            Api.getApiService().getMessageList(hashMap).
                    compose(RxSchedulers.io2Main()).
                    subscribeWith(new ApiCallback<BaseHttpBean<List<MainMyBean>>>() {
                        @Override
                        public void onSuccess(BaseHttpBean<List<MainMyBean>> data) {
                            // isAlive keeps a late response from touching views after the fragment
                            // is gone; a null response is ignored.
                            if (isAlive()) {
                                if (data == null) {
                                    return;
                                }
                                List<MainMyBean> data1 = data.getData();
                                mData = data1;
                                quickPage.addData(data1);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            if (isAlive()) {
                                // A failed request finishes QuickPage with code 3.
                                quickPage.finish(3);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends topUserChat with the chat id, the given top flag and type 0. On code 200 it shows one
     * of two toasts picked by isTop (for example, 0 shows the first and any other value the
     * second), then reloads the list.
     */
    public void topMsg(String chatId, int isTop) {
        // Reads the token through the application instance rather than the activity, and sends the
        // request even when the token is empty.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("fromType", "tanxinzhu");
        hashMap.put("chatId", chatId);
        hashMap.put("top", isTop);
        hashMap.put("type", 0);
        Api.getApiService()
                .topUserChat(hashMap)
                .compose(RxSchedulers.io2Main())
                .safeSubscribe(new ApiCallbackWithProgress<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        if (isAlive()) {
                            if (data == null) {
                                return;
                            }
                            if (data.getCode() == 200) {
                                if (isTop == 0) {
                                    ToastUtil.showToast("置顶成功");
                                } else {
                                    ToastUtil.showToast("取消置顶成功");
                                }
                                loadPage(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Non-null while a friend-message request is in flight, which limits these requests to one at
     * a time.
     */
    private Call mCall;

    public void getPrivateMsgTwo(String userid) {
        // A call made during an active request is dropped, not queued.
        if (mCall != null) {
            return;
        }
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("fromType", "tanxinzhu");
        hashMap.put("lastReqTime", 0);
        hashMap.put("userid", userid);
        hashMap.put("pageDir", 0);

        // Uses Retrofit's enqueue, whose callbacks run on the main thread on Android.
        mCall = Api.getApiService().getMsgInfosFromFriend(hashMap);
        mCall.enqueue(new retrofit2.Callback<FishPondMsgBean>() {
            @Override
            public void onResponse(Call<FishPondMsgBean> call, Response<FishPondMsgBean> response) {
                // Cleared before the alive check, so a later call can proceed even if the fragment
                // is gone.
                mCall = null;
                if (isAlive()) {
                    if (response.body() == null) {
                        return;
                    }
                    // Only code 200 triggers a reload; other codes do nothing.
                    if (response.body().getCode() == 200) {
                        loadPage(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<FishPondMsgBean> call, Throwable t) {
                // Cleared on failure too, or every later call would be blocked.
                mCall = null;
            }
        });
    }


}
