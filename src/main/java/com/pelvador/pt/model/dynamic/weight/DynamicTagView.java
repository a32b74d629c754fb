/*
 * Shows up to seven tag labels for a topic and routes taps on some of them to game pages. setData
 * first hides the whole view for serviceType 0, then hides every tag and drops its listener, and
 * only afterwards reveals tags whose featureObj text is non-empty, some of them tied to particular
 * serviceType values. Listeners for tv_tag2 to tv_tag6 are set whenever featureObj exists, and
 * tags 2, 3 and 4 wait for LoginCheckUtils before navigating. For tag 4, getGameDetail asks the
 * server for the game's type before opening the detail screen, with fallbacks when the reply code
 * is not 200. The hosting context must be an Activity.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.details.ZuhaoShopDetialActivity;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.UiLiveUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DynamicTagView extends LinearLayout {

    /**
     * Cast from the constructor's context; used for the login check, navigation and the check that
     * the screen is still live when a reply arrives.
     */
    private Activity mActivity;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_tag0)
    TextView tv_tag0;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag3)
    TextView tv_tag3;
    @BindView(R.id.tv_tag4)
    TextView tv_tag4;
    @BindView(R.id.tv_tag5)
    TextView tv_tag5;
    @BindView(R.id.tv_tag6)
    TextView tv_tag6;

    public DynamicTagView(Context context) {
        this(context,null);
    }

    public DynamicTagView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * The cast requires an Activity context; inflate attaches the layout to this view before
     * ButterKnife binds the eight fields.
     */
    public DynamicTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (Activity) context;
        View v = inflate(context, R.layout.dynamic_tag_weight_view, this);
        ButterKnife.bind(this, v);
    }

    /**
     * Can be called repeatedly on one instance, since every call starts from all tags hidden with
     * no listener. A serviceType of 0 hides the whole view but the tag logic below still runs.
     */
    public void setData(HomeTopicIndexNewList.DataBean.DataListBean bean){
        int serviceType = bean.getServiceType();
        if (serviceType == 0){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
        // Clearing listeners matters because tags get new ones below only when featureObj is
        // present; without this a tag could keep a handler bound to an earlier bean.
        for (TextView tag : new TextView[]{tv_tag0, tv_tag1, tv_tag2, tv_tag3, tv_tag4, tv_tag5, tv_tag6}) {
            tag.setVisibility(GONE);
            tag.setOnClickListener(null);
        }
        HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfo = bean.getTopicInfo();
        // With no topicInfo or featureObj, all tags stay hidden and have no listeners.
        if (topicInfo!=null){
            HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean featureObj = topicInfo.getFeatureObj();
            if (featureObj!=null){
                String topicTag = featureObj.getTopicTag();
                // Null and zero-length text both count as empty here and hide the tag.
                if (!TextUtils.isEmpty(topicTag)){
                    tv_tag0.setText(topicTag);
                    tv_tag0.setVisibility(VISIBLE);
                }else {
                    tv_tag0.setVisibility(GONE);
                }
                // tv_tag5 appears only for serviceType 23 with a non-empty itemName, and tv_tag6
                // only for 25 with a non-empty otherId.
                if (serviceType == 23){
                    String itemName = featureObj.getItemName();
                    if (!TextUtils.isEmpty(itemName)){
                        tv_tag5.setText("#"+itemName);
                        tv_tag5.setVisibility(VISIBLE);
                    }else {
                        tv_tag5.setVisibility(GONE);
                    }
                }else {
                    tv_tag5.setVisibility(GONE);
                }
                if (serviceType == 25){
                    String otherId = featureObj.getOtherId();
                    if (!TextUtils.isEmpty(otherId)){
                        tv_tag6.setText("#ID: "+otherId);
                        tv_tag6.setVisibility(VISIBLE);
                    }else {
                        tv_tag6.setVisibility(GONE);
                    }
                }else {
                    tv_tag6.setVisibility(GONE);
                }
                // tv_tag4 is shown for these serviceTypes, and hidden below if gameNameV2 is empty.
                if  (serviceType == 3||serviceType == 24 ||
                        serviceType == 26 || serviceType == 28|| serviceType == 4){
                    tv_tag4.setVisibility(VISIBLE);
                }else {
                    tv_tag4.setVisibility(GONE);
                }
                String desc = featureObj.getDesc();
                String gameName = featureObj.getGameName();
                String gameNameV2 = featureObj.getGameNameV2();
                String linkText = featureObj.getLinkText();
                // For example serviceType 24 with an empty gameNameV2 ends with tv_tag4 hidden,
                // while serviceType 5 gets the text set but tv_tag4 stays hidden.
                if (!TextUtils.isEmpty(gameNameV2)){
                    tv_tag4.setText("#"+gameNameV2);
                }else {
                    tv_tag4.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(desc)){
                    tv_tag1.setText(""+desc);
                    tv_tag1.setVisibility(VISIBLE);
                }else {
                    tv_tag1.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(linkText)){
                    // The two trailing spaces are part of the displayed text.
                    tv_tag2.setText("#"+linkText+"  ");
                    tv_tag2.setVisibility(VISIBLE);
                }else {
                    tv_tag2.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(gameName)){
                    tv_tag3.setText("#"+gameName);
                    tv_tag3.setVisibility(VISIBLE);
                }else {
                    tv_tag3.setVisibility(GONE);
                }
                // featureObj is captured, so its values are read at tap time after the login
                // check; this tag navigates by gameNameV2, not by the linkText it displays.
                tv_tag2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                            @Override
                            public void onCallBack() {
                                int gameType = featureObj.getGameType();
                                String gameId = featureObj.getGameId();
                                String gameNameV2 = featureObj.getGameNameV2();
                                String competitionId = featureObj.getCompetitionId();
                                GoHomeUtils.getGame(mActivity,gameNameV2);
                            }
                        });
                    }
                });
                // serviceType 28 opens ZuhaoShopDetialActivity at once with commId and platform;
                // every other type goes through getGameDetail, which waits for a network reply
                // first.
                tv_tag4.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                            @Override
                            public void onCallBack() {
                                String tradeId = featureObj.getTradeId();
                                int gameType = featureObj.getGameType();
                                String gameId = featureObj.getGameId();
                                String gameNameV2 = featureObj.getGameNameV2();
                                String commId = featureObj.getCommId();
                                String platform = featureObj.getPlatform();
                                if (serviceType == 28){
                                    ZuhaoShopDetialActivity.start(mActivity,gameNameV2,commId,platform);
                                }else {
                                    getGameDetail(mActivity,commId,gameNameV2);
                                }
                            }
                        });
                    }
                });
                // Logs serviceType and gameType at error level, then navigates by gameNameV2
                // rather than the gameName this tag displays.
                tv_tag3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                            @Override
                            public void onCallBack() {
                                String tradeId = featureObj.getTradeId();
                                int gameType = featureObj.getGameType();
                                String gameId = featureObj.getGameId();
                                String gameName = featureObj.getGameName();
                                String gameNameV2 = featureObj.getGameNameV2();
                                String competitionId = featureObj.getCompetitionId();
                                Log.e("chsh","serviceType: "+serviceType+" ;    gameType: "+gameType);

                                    GoHomeUtils.getGame(mActivity,gameNameV2);

                            }
                        });
                    }
                });
                // tv_tag5 and tv_tag6 get listeners with empty bodies, so a tap on them does
                // nothing.
                tv_tag5.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                tv_tag6.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }

    /**
     * Normalises commId, requests the game detail with type "100" and zuhaoFlag 0, and opens a
     * screen from the reply. Every occurrence of ".0" is removed, so "123.0" becomes "123", and a
     * null or empty commId is sent as empty. On code 200 the screen gets the reply's data type;
     * otherwise an empty commId falls back to GoHomeUtils.getGame with tag_name, and a non-empty
     * one opens GameDetailActivity with type "100" and an extra "3".
     */
    public void getGameDetail(final Activity activity, final String commidNew, final String tag_name) {
        String finalCommidNew="";
        if (!TextUtils.isEmpty(commidNew)) {
            finalCommidNew =commidNew;
            if (commidNew.contains(".0")) {
                finalCommidNew = commidNew.replace(".0", "");
            }
        }else {
            finalCommidNew = "";
        }
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token","");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("commId",finalCommidNew);
        params.put("type", "100");
        params.put("zuhaoFlag",0);
        // An effectively final copy is needed because the callback reads it and finalCommidNew is
        // reassigned above.
        String finalCommidNew1 = finalCommidNew;
        Api.getApiService().getGameDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameDetailBean>(activity) {
                    @Override
                    public void onSuccess(GameDetailBean bean) {
                        // Nothing is opened if UiLiveUtils reports mActivity is no longer live or
                        // the reply is null.
                        if (UiLiveUtils.isUiLive(mActivity)) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    GameDetailActivity.startActivity(mActivity, "" + finalCommidNew1, "" + bean.getData().getType(), tag_name);
                                } else {
                                    if (TextUtils.isEmpty(finalCommidNew1)){
                                        GoHomeUtils.getGame(mActivity,tag_name);
                                    }else {
                                        GameDetailActivity.startActivity(mActivity, "" + finalCommidNew1, "100", tag_name,"3");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows a toast; no screen is opened.
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
