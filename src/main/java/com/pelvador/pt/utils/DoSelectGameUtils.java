/*
 * Looks a game up by exact name through the consignment search endpoint and hands the caller a
 * Game4AppTopBean list entry built from the match. The request runs on the io scheduler with a
 * progress dialog on the given activity, and the result is handled on the main thread. The
 * callback runs only for a response with code 200. Other codes and failed requests only show a
 * toast.
 */
package com.pelvador.pt.utils;

import android.app.Activity;

import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoSelectGameUtils {

    /**
     * Searches the game list for gameName and reports the game whose name equals it, or null when
     * none does.
     */
    public static void getGame(Activity activity, String gameName, CallBack callBack) {
        // Fixed search fields are sent with the name; only query changes between calls.
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", "");
        map.put("query", gameName);
        map.put("type", 2);
        map.put("gameCompanyId", 0);
        map.put("apiv", "1");
        Api.getApiService().getConsignmentContentTXZV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ConsignmentContentBean>(activity, true) {
                    @Override
                    public void onSuccess(ConsignmentContentBean bean) {
                        // A null body or any code other than 200 skips the callback, so callers
                        // waiting on it hear nothing.
                        if (bean != null && bean.getCode() == 200) {
                            Game4AppTopBean.DataBean.ListBean game = null;
                            if (bean.getData() != null && bean.getData().getAllList() != null) {
                                List<ConsignmentContentBean.DataBean.AllListBean> allList = bean.getData().getAllList();
                                for (ConsignmentContentBean.DataBean.AllListBean item : allList) {
                                    // Case-sensitive exact match; the first matching item wins and
                                    // the loop stops.
                                    if (item.getName() != null && item.getName().equals(gameName)) {
                                        // Copies name, id, type, image and list into the
                                        // Game4AppTopBean shape that callers take.
                                        game = new Game4AppTopBean.DataBean.ListBean();
                                        game.setName(item.getName());
                                        game.setGameId(item.getGameId());
                                        game.setGameType(item.getGameType());
                                        game.setImage(item.getImage());
                                        game.setList(item.getList());
                                        break;
                                    }
                                }
                            }
                            if (callBack != null) {
                                // game is still null here when the list is missing or nothing
                                // matched.
                                callBack.callBack(game);
                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The callback is not called on failure.
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public interface CallBack {
        void callBack(Game4AppTopBean.DataBean.ListBean game);
    }
}
