/*
 * Lists comments with avatar, text, formatted time and username; a tap on any row requests the tid
 * of the related post and opens that post's web page. The request uses only values fixed at
 * construction, so every row of one adapter sends the same parameters.
 */
package com.pelvador.pt.model.details.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.details.bean.TidBean;
import com.pelvador.pt.model.details.bean.YmplBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyDtAdapter extends BaseQuickAdapter<YmplBean.DataBean.CommentObjBean.ListBeanX, BaseViewHolder> {

    private String comid;
    private int gameType;
    private String type;

    public BabyDtAdapter(List<YmplBean.DataBean.CommentObjBean.ListBeanX> data, String commID, int gameType, String type) {
        super(R.layout.baby_dt_item_layout, data);
        this.comid = commID;
        this.gameType = gameType;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YmplBean.DataBean.CommentObjBean.ListBeanX item) {
        TextView  tv_content = helper.getView(R.id.tv_content);
        TextView  tv_time = helper.getView(R.id.tv_time);
        TextView  tv_name = helper.getView(R.id.tv_name);
        ImageView iv_head = helper.getView(R.id.iv_head);

        GlideImageLoader.displayImage(mContext, item.getAvatar(), iv_head, 50);

        tv_content.setText(""+item.getContent());
        tv_time.setText(TimeUtils.getDateToString(item.getCreateTime()));
        tv_name.setText(""+item.getUsername());

        // A new listener is set on every bind, replacing the one from a recycled holder; it
        // ignores the clicked item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getBbdtTid();
            }
        });

    }


    /**
     * 获取评论对应的动态 tid，并打开动态详情页
     */
    private void getBbdtTid() {

        // The token comes from shared preferences and falls back to an empty string when none is
        // stored, so the request is still sent without one.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("commId", this.comid);
        map.put("method", "getCommCommentInfo");
        map.put("token", token);
        map.put("fromType", "exampleshop");
        map.put("gameType", this.gameType);

        // type is added only when gameType is 1; other game types omit the key entirely.
        if (this.gameType == 1) {

            map.put("type", this.type);
        }

        // The call runs on the io scheduler and the callbacks run on the Android main thread, so
        // the toasts and the page launch below happen on the UI thread.
        Api.getApiService().getBbdtTid(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallbackWithProgress<TidBean>((Activity) mContext) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(TidBean tidBean) {

                // A null response, a code other than 200, or a 200 response with null data shows
                // the toast.
                if (tidBean != null && tidBean.getCode() == 200) {

                    if (tidBean.getData() != null) {

                        // The tid goes into the hash route's query, e.g. tid 42 gives
                        // ...#/dynamicDetail?tid=42.
                        String url = "https://www.shop.example/app/index.html#/dynamicDetail?tid=" + tidBean.getData().getTId();
                        AgentWebActivity.loadUrlAddToken(url);

                    } else {

                        ToastUtils.showShort("获取tid失败");
                    }
                } else {

                    ToastUtils.showShort("获取tid失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }
}
