/*
 * Issues the game detail screen's three requests and routes their results to its
 * GameDetailActivity view. Each method builds a parameter map with a fixed fromType, subscribes
 * through addSubscription and, on a code-200 response, hands the bean to the matching view
 * callback. Request failures in all three go to mView.onError, but only getGameDetail also reports
 * the message of a non-200 response.
 */
package com.pelvador.pt.modules.game.presenter;

import android.app.Activity;
import android.util.Log;

import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.game.activity.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.details.bean.GameIconBean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class GameDetailPresenter extends BasePresenter<GameDetailActivity> {

    /**
     * The view is given both to the superclass constructor and to attachView; the callbacks below
     * read it through mView.
     */
    public GameDetailPresenter(GameDetailActivity mView) {
        super(mView);
        attachView(mView);
    }

    /**
     * 游戏详情
     * @param commId
     * @param type
     */
    public void getGameDetail(Activity activity, String commId, String type){
        // The token is the stored short_token, or an empty string when none is saved, since that
        // is the default passed to SpUtils.get.
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        map.put("commId",commId);
        map.put("type",type);

        // Only this request hands the activity to its callback; getGameIcon and getShareUrl use
        // the no-argument constructor.
        addSubscription(apiService.getGameDetail(map), new ApiCallbackWithProgress<GameDetailBean>(activity) {
            @Override
            public void onSuccess(GameDetailBean model) {
                // A null model is ignored without a message: neither getGameDetail nor onError is
                // called.
                if (model != null){
                    if (model.getCode() == 200){
                        mView.getGameDetail(model);
                    }else {
                        mView.onError(model.getMsg());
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


    /**
     * 游戏icon
     */
    public void getGameIcon(){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String ,Object> map = new HashMap<>();
        // The icon query map holds fromType, status "1" and a fixed type string, and no token
        // entry.
        map.put("fromType","tanxinzhu");
        map.put("status","1");
        map.put("type","手游");

        addSubscription(apiService.getGameIcon(map), new ApiCallbackWithProgress<GameIconBean>() {
            @Override
            public void onSuccess(GameIconBean model) {
                if (model != null){
                    // Unlike getGameDetail, a non-200 icon response is dropped without calling
                    // onError.
                    if (model.getCode() == 200){
                        mView.getGameIcon(model);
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

    /**
     * 获取分享链接
     */
    public void getShareUrl(String url){
        Map<String ,Object> map = new HashMap<>();
        map.put("fromType","tanxinzhu");
        map.put("url",url);
        // The whole map is logged; it holds only fromType and the url, with no token.
        Log.e("GameDetailPresenter",JsonUtils.getString(map));
        addSubscription(apiService.getShareUrl(map), new ApiCallbackWithProgress<ShareUrlBean>() {
            @Override
            public void onSuccess(ShareUrlBean model) {
                if (model != null){
                    if (model.getCode() == 200){
                        // A non-200 or null share response is dropped without an error; only a
                        // request failure reaches onError.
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
