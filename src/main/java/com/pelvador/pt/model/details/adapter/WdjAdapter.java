/*
 * Lists questions about a commodity, showing each question's content and answer count. The isHave
 * flag given at construction sets the row style: either the answer count with black text, or the
 * tv_qtw button with grey text and the count hidden. Tapping the content or that button calls
 * getWdsTid, which asks the server for a question thread id and opens it in AgentWebActivity. The
 * request uses only adapter-level fields, so every row leads to the same result.
 */
package com.pelvador.pt.model.details.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.details.bean.TidBean;
import com.pelvador.pt.model.details.bean.YmplBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WdjAdapter extends BaseQuickAdapter<YmplBean.DataBean.QuestionObjBean.ListBean, BaseViewHolder> {
    /**
     * Decides the row style for every item; only the constructor sets it.
     */
    private boolean isHave;
    private String mCommid;
    /**
     * Sent as the gameType parameter; the value 1 also adds the sfPlatform parameter taken from
     * type.
     */
    private int gameType;
    private String tid;
    private String type;

    public WdjAdapter(List<YmplBean.DataBean.QuestionObjBean.ListBean> data, boolean isHave, String id, int gameType, String type) {
        super(R.layout.wdj_item_layout, data);
        this.isHave = isHave;
        this.mCommid = id;
        this.gameType = gameType;
        this.type = type;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    protected void convert(BaseViewHolder helper, YmplBean.DataBean.QuestionObjBean.ListBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_qtw = helper.getView(R.id.tv_qtw);

        // The answer count followed by the literal suffix, so 3 becomes "3" plus the suffix.
        tv_num.setText(item.getAnswerCount() + "个回答");
        tv_content.setText("" + item.getContent());

        if (isHave) {
            tv_qtw.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000));
        } else {
            tv_qtw.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.GONE);
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Both listeners are set on every bind, replacing any set while the holder showed another
        // item.
        tv_qtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWdsTid();
            }
        });

        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWdsTid();
            }
        });

    }

    private void getWdsTid() {
        // Reads the short token from the named preferences file, using the given default when it
        // is missing.
        String st = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> params = new HashMap<>();
        params.put("commId", mCommid);
        params.put("method", "getCommQuestionInfo");
        params.put("token", st);
        params.put("fromType", "tanxinzhu");
        params.put("gameType", gameType);
        if (gameType == 1) {
            params.put("sfPlatform", type);
        }
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the progress callback and UI calls must run. mContext must be an Activity because of the
        // cast.
        Api.getApiService().getBbdtTid(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TidBean>((Activity) mContext) {
                    @Override
                    public void onSuccess(TidBean result) {
                        // Only code 200 is handled. With data, it opens the web page with the
                        // returned tid appended; without data, it shows a short toast. Other codes
                        // show nothing.
                        if (result != null && result.getCode() == 200) {
                            if (result.getData() != null) {
                                AgentWebActivity.loadUrlAddToken("https://www.shop-app.example/h5/index.html#/askEveryone?tid=" + result.getData().getTId());
                            } else {
                                ToastUtils.showShort("获取tid失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Network or server failures show the callback's message in a long toast.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
