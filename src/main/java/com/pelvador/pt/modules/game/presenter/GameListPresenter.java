/*
 * Issues the game list screen's requests and feeds each result to its GameListActivity view: the
 * title tabs, the paged goods list, filter tags, channels, services and a share link. Every method
 * reads the stored short_token, builds a parameter map with a fixed fromType and subscribes
 * through addSubscription. A code-200 response goes to the matching view method. Request failures
 * reach mView.onError, and getTitle also falls back to mView.refresh, so the list still loads when
 * no title data arrives.
 */
package com.pelvador.pt.modules.game.presenter;

import android.app.Activity;
import android.util.Log;

import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.game.activity.GameListActivity;
import com.pelvador.pt.modules.game.bean.GameChannelListBean;
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.modules.game.bean.GameServiceListBean;
import com.pelvador.pt.modules.game.bean.GameTitleBean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class GameListPresenter extends BasePresenter<GameListActivity> {

    public GameListPresenter(GameListActivity mView) {
        super(mView);
        attachView(mView);
    }

    /**
     * 标题
     * @param gameName
     */
    public void getTitle(String gameName){
        // An empty string is sent when no token is saved, since that is the default passed to
        // SpUtils.get.
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        map.put("gameName",gameName);

        // Non-200 codes show no error, only request failures do. Without tabs the list loads at
        // once; with them the first tab's selection loads it.
        addSubscription(apiService.getGameTitle(map), new ApiCallbackWithProgress<GameTitleBean>() {
            @Override
            public void onSuccess(GameTitleBean model) {
                // A null model calls neither getTitle nor refresh, so nothing is loaded from this
                // response.
                if (model != null){
                    if (model.getCode() == 200){
                        mView.getTitle(model);
                    } else {
                        mView.refresh();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
                // A failed title request shows its message and still refreshes, so the list is
                // loaded even without tabs.
                mView.refresh();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 商品列表
     */
    public void getList(Activity activity,String gamename, String gameos, String commType, String gameserver, String sort, int pageNo,int pageSize,
                        String keySearch, String platformType, String startPrice, String endPrice, String pushType, String searchParam){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        // Every filter argument is put into the map exactly as given; HashMap accepts null values,
        // so a null argument is stored as a null entry.
        map.put("gamename",gamename);
        map.put("gameos",gameos);
        // typeId is sent as the integer 0 on every call.
        map.put("typeId",0);
        map.put("commType",commType);
        map.put("gameserver",gameserver);
        map.put("sort",sort);
        map.put("pageNo",pageNo);
        map.put("pageSize","20");
        map.put("keySearch",keySearch);
        map.put("platformType",platformType);
        map.put("startPrice",startPrice);
        map.put("endPrice",endPrice);
        map.put("pushType",pushType);
        map.put("searchParam",searchParam);
        // the token stays out of the log
        Map<String ,Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("GameDetailPresenter",JsonUtils.getString(logMap));
        // Only this request in the class passes the activity to its callback; the others use the
        // no-argument constructor.
        addSubscription(apiService.getGameList(map), new ApiCallbackWithProgress<GameListBean>(activity) {
            @Override
            public void onSuccess(GameListBean model) {
                // There are three outcomes: code 200 delivers the list, any other code shows the
                // server message, and a null model does nothing.
                if (model != null && model.getCode() == 200){
                    mView.getGameList(model);
                }else if (model != null) {
                    mView.onError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 筛选标签列表接口
     * @param gameName
     */
    public void getFilter(String gameName){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        map.put("gameName",gameName);

        addSubscription(apiService.getFilter(map), new ApiCallbackWithProgress<GameFilterListBean>() {
            @Override
            public void onSuccess(GameFilterListBean model) {
                // Uses the same three-way handling as getList: code 200 delivers the tags, other
                // codes show the message, and a null model is ignored.
                if (model != null && model.getCode() == 200){
                    mView.getFilter(model);
                }else if (model != null) {
                    mView.onError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 渠道
     * @param gameName
     */
    public void getChannel(String gameName){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        // The key here is lowercase gamename, while getTitle and getFilter send the name under
        // gameName.
        map.put("gamename",gameName);

        addSubscription(apiService.getChannelList(map), new ApiCallbackWithProgress<GameChannelListBean>() {
            @Override
            public void onSuccess(GameChannelListBean model) {
                if (model != null && model.getCode() == 200){
                    mView.getChannel(model);
                }else if (model != null) {
                    mView.onError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 服务
     * @param gamename
     * @param commType
     * @param gameos
     */
    public void getServiceList(String gamename ,String commType, String gameos){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        // commTypeId is sent as the string "0", whereas getList sends typeId as the integer 0.
        map.put("commTypeId","0");
        map.put("commType",commType);
        map.put("gameos",gameos);
        map.put("gamename",gamename);

        addSubscription(apiService.getServiceList(map), new ApiCallbackWithProgress<GameServiceListBean>() {
            @Override
            public void onSuccess(GameServiceListBean model) {
                if (model != null && model.getCode() == 200){
                    // A successful response goes to the view's getServiceList; non-200 codes show
                    // the server message, and a null model is ignored.
                    mView.getServiceList(model);
                }else if (model != null) {
                    mView.onError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 获取分享链接
     */
    public void getShareUrl(String url){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        map.put("url",url);
        // the token stays out of the log
        Map<String ,Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        // The map is copied before the token is removed, so the request itself still carries the
        // token.
        Log.e("GameDetailPresenter",JsonUtils.getString(logMap));
        addSubscription(apiService.getShareUrl(map), new ApiCallbackWithProgress<ShareUrlBean>() {
            @Override
            public void onSuccess(ShareUrlBean model) {
                // Unlike the other methods in this class, a non-200 share response is dropped
                // without an error message.
                if (model != null){
                    if (model.getCode() == 200){
                        mView.getShareUrl(model);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
