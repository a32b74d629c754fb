package com.pelvador.pt.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;

public class GoHomeUtils {

    /**
     * Goes to the home tab of MainActivity with the named game selected (extra "game4Bean").
     */
    public static void getGame(Activity activity, String gameName) {
        selectGameData(activity, gameName, new CallBack() {
            @Override
            public void call(Game4AppTopBean.DataBean.ListBean listBean) {
                if (listBean == null) {
                    ToastUtil.showToast("暂无该游戏");
                    return;
                }
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("needChange", true);
                intent.putExtra("changeTab", 0);
                intent.putExtra("game4Bean", listBean);
                activity.startActivity(intent);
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
