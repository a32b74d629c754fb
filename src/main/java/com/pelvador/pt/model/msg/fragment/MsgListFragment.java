/*
 * Shows the latest messages in a list and toggles between that list and an empty view. Each resume
 * requests the list again. A response with code 200 and at least one entry replaces the adapter's
 * data and shows the list; an empty or null list, or a failed request, shows the empty view. The
 * back button closes the host activity, and iv_kefu opens ChatTXZActivity.
 */
package com.pelvador.pt.model.msg.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.msg.adapter.MessageGFListAdapter;
import com.pelvador.pt.model.msg.bean.GFMsgListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgListFragment extends BaseFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;

    private MessageGFListAdapter messageChatAdapter;
    /**
     * Starts empty and is handed to the adapter; later results arrive through replaceData, not
     * through this list.
     */
    private List<GFMsgListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }


    @Override
    protected void initView() {


        messageChatAdapter = new MessageGFListAdapter(getActivity(), dataBeanList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recycle.setLayoutManager(mLayoutManager);

        recycle.setAdapter(messageChatAdapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatTXZActivity.startActivity(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from another screen reloads the list.
        getMsgNotifys();
    }

    private void getMsgNotifys() {

        HashMap<String, Object> hashMap = new HashMap<>();
        String token = TokenUtils.getToken();
        // The view is picked from the token alone before any response, yet the request is still
        // sent with an empty token, and its result decides the final state.
        if (TextUtils.isEmpty(token)) {
            setNoData(true);
        } else {
            setNoData(false);
        }
        hashMap.put("token", token);
        hashMap.put("fromType", "tanxinzhu");
        hashMap.put("queryType", "tanxinzhu");

        Api.getApiService().getGFLastMsgList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallbackWithProgress<GFMsgListBean>(getActivity()) {
                    @Override
                    public void onSuccess(GFMsgListBean data) {
                        // A late response after the fragment is gone is dropped before any view is
                        // touched.
                        if (!isAlive()) return;
                        if (data == null) {
                            return;
                        }

                        // Codes other than 200 change nothing, leaving the visibility that was set
                        // before the request.
                        if (data.getCode() == 200) {
                            List<GFMsgListBean.DataBean> data1 = data.getData();
                            // For example, a list of 3 entries shows the list, while 0 entries or
                            // null shows the empty view.
                            if (data1 != null && data1.size() > 0) {
                                setNoData(false);
                                messageChatAdapter.replaceData(data1);
                            } else {
                                setNoData(true);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isAlive()) {
                            setNoData(true);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Exactly one of the two views is visible after each call.
     */
    private void setNoData(boolean isNoData) {
        if (isNoData) {
            rl_empty_view.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        } else {
            rl_empty_view.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        }
    }
}
