/*
 * Fills a row view with a topic's time, two counts and a like count, and lets the user toggle a
 * like on the server. setData picks one of two modes: with isClick true it shows featureObj's
 * publish date and syncNum beside a fixed icon and leaves the like text unclickable; otherwise it
 * shows the topic's datetime, favNum and an isFav-dependent icon, and attaches a click handler.
 * That handler runs a login check, then updateTopic sends the opposite like state, updates the
 * bean on a 200 reply, and reports the adapter position through SPZCallBack. The hosting context
 * must be an Activity.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DynamicSPZView extends LinearLayout{

    /**
     * Cast from the constructor's context; used for resources, the login check and the request's
     * progress callback, and checked for finishing or destroyed before a reply is applied.
     */
    private Activity mActivity;
    /**
     * Optional listener told the adapter position after a successful like change; when null no one
     * is notified.
     */
    private SPZCallBack callBack;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_liulan_count)
    TextView tv_liulan_count;
    @BindView(R.id.tv_pinlun_count)
    TextView tv_pinlun_count;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;

    public DynamicSPZView(Context context) {
        this(context,null);
    }

    public DynamicSPZView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * Both shorter constructors end here. The cast throws ClassCastException for a context that is
     * not an Activity. inflate attaches the layout to this view, and binding must follow it so the
     * four TextViews can be found.
     */
    public DynamicSPZView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (Activity) context;
        View v = inflate(context, R.layout.dynamic_spz_weight_view, this);
        ButterKnife.bind(this, v);
    }

    /**
     * bean must not be null. A null topicInfo leaves every text as it was, apart from making the
     * like text unclickable; in isClick mode a null featureObj also leaves the time and like count
     * unchanged.
     */
    public void setData(HomeTopicIndexNewList.DataBean.DataListBean bean, boolean isClick,int adapterPosition){

        HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfoBean = bean.getTopicInfo();
        // Reset on every call so a reused view is unclickable in isClick mode; the other branch
        // turns clicking back on.
        tv_like_count.setClickable(false);
        if (topicInfoBean!=null){
            String replyNum = topicInfoBean.getReplyNum();
            int viewNum = topicInfoBean.getViewNum();
            tv_pinlun_count.setText(""+replyNum);
            tv_liulan_count.setText(""+viewNum);
            if (isClick){
                tv_like_count.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.dy_zan), null, null, null);
                HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean featureObj = topicInfoBean.getFeatureObj();
                if (featureObj!=null){
                    long publishTime = featureObj.getPublishTime();
                    String account = featureObj.getAccount();
                    String syncNum = featureObj.getSyncNum();
                    String price = featureObj.getPrice();
                    String time = TimeUtils.getYMD(publishTime);
                    tv_time.setText(""+time);
                    tv_like_count.setText(""+syncNum);
                }
            }else {
                //点赞点击
                tv_like_count.setClickable(true);
                // getDatetime is in seconds and is scaled to milliseconds, so 90 becomes 90000.
                String time = DateUtils.getMDHM(topicInfoBean.getDatetime() * 1000L);
                tv_time.setText(""+time);
                int isFav = topicInfoBean.getIsFav();
                int favNum = topicInfoBean.getFavNum();
                tv_like_count.setText(""+favNum);
                if (isFav == 0){
                    tv_like_count.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.dz_gc_no), null, null, null);
                }else {
                    tv_like_count.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.dz_gc_yes), null, null, null);
                }
                // The listener captures this bean and position, so a later tap acts on the data
                // bound by this call, and the request starts only once LoginCheckUtils calls back.
                tv_like_count.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点赞
                        LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                            @Override
                            public void onCallBack() {
                                updateTopic(topicInfoBean,adapterPosition);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Reads isFav and favNum before the request and sends the opposite state: isFav 0 gives
     * actionType 1, any other value gives 0. The bean changes only on a reply with code 200; for
     * example isFav 0 and favNum 5 become isFav 1 and favNum 6.
     */
    private void updateTopic(HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfoBean,int pisition) {
        int isFav = topicInfoBean.getIsFav();
        int favNum = topicInfoBean.getFavNum();
        String tid = topicInfoBean.getTid();
        int actionType = isFav == 0 ? 1 : 0;
        // The token comes from shared preferences under short_token and is an empty string when
        // none is stored.
        String token = (String) SpUtils.get(MyApplication.instance,"com.xunbao.txzlink_prefs","short_token","");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("tid", tid);
        params.put("type", 1);
        params.put("actionType", actionType);
        Api.getApiService().setDynamicUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The reply arrives on the main thread, possibly after the Activity has
                        // gone; in that case nothing is updated and no callback fires.
                        if (mActivity == null ||
                                mActivity.isFinishing() ||
                                mActivity.isDestroyed()) {
                            return;
                        }
                        if (response != null) {
                            if (response.getCode() == 200) {
                                if (actionType == 0){
                                    //取消点赞 访问成功
                                    int i = favNum-1;
                                    topicInfoBean.setIsFav(0);
                                    topicInfoBean.setFavNum(i);
                                }else {
                                    //点赞成功
                                    int i = favNum+1;
                                    topicInfoBean.setIsFav(1);
                                    topicInfoBean.setFavNum(i);
                                }
                                // Only the bean is changed here, not the TextViews, so the shown
                                // count and icon change when setData runs again for this bean.
                                if (callBack!=null){
                                    callBack.notifyCallBack(pisition);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows a long toast; the bean keeps its old values.
                        ToastUtils.showLong(msg);
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void setCallBack(SPZCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Lets the owner learn which adapter position's bean changed after a successful like request.
     */
    public interface SPZCallBack{
        void notifyCallBack(int pisition);
    }
}
