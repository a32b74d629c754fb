package com.pelvador.pt.utils;

import android.app.Activity;

import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.ui.NewGameSFSYListAllActivity;

public class GoHomeUtils {

    /**
     * Opens all goods of the named game (NewGameSFSYListAllActivity) once the game list knows it.
     */
    public static void getGame(Activity activity, String gameName) {
        selectGameData(activity, gameName, new CallBack() {
            @Override
            public void call(Game4AppTopBean.DataBean.ListBean listBean) {
                if (listBean == null) {
                    ToastUtil.showToast("暂无该游戏");
                    return;
                }
                NewGameSFSYListAllActivity.start(listBean.getName());
            }
        });
    }

    /**
     * Looks the game up by name; the callback gets null when no game has that name.
     */
    public static void selectGameData(Activity activity, String gameName, CallBack callBack) {
        DoSelectGameUtils.getGame(activity, gameName, new DoSelectGameUtils.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean game) {
                if (callBack != null) {
                    callBack.call(game);
                }
            }
        });
    }

    public interface CallBack {
        void call(Game4AppTopBean.DataBean.ListBean listBean);
    }
}
