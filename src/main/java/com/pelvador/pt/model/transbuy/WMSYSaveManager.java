/*
 * Keeps a list of WMSYGameSaveBean records as one JSON array in shared preferences, read back
 * through getSaveList and rewritten whole on each save. saveWMSYGameSave loads the stored list,
 * updates the record whose game id equals the given userId or appends a new one, then serializes
 * the full list and puts it back under the same key and preference file name. Callers share one
 * process-wide instance obtained from getInstance.
 */
package com.pelvador.pt.model.transbuy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.transbuy.bean.WMSYGameSaveBean;
import com.pelvador.pt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class WMSYSaveManager {


    private String KEY_WMSY_GAME_MAP = "key_wmsy_game_map";

    private static WMSYSaveManager wmsySaveManager;

    /**
     * The unsynchronized first check skips locking once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static WMSYSaveManager getInstance() {
        if (null == wmsySaveManager) {
            synchronized (WMSYSaveManager.class) {
                if (null == wmsySaveManager) {
                    wmsySaveManager = new WMSYSaveManager();
                }
            }
        }
        return wmsySaveManager;
    }

    /**
     * Empty userId or cdkey returns without writing anything. userId is matched against, and
     * stored in, the bean's gameId field, and cdkey goes into serverName. Only the first matching
     * record is updated, so saving the same userId twice leaves one entry holding the latest
     * cdkey.
     */
    public void saveWMSYGameSave(String userId, String cdkey) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cdkey)) {
            return;
        }


        List<WMSYGameSaveBean> saveList = getSaveList();
        boolean isHave = false;
        for (int i = 0; i < saveList.size(); i++) {
            WMSYGameSaveBean gameSaveBean = saveList.get(i);
            if (gameSaveBean == null) {
                continue;
            }
            String userId1 = gameSaveBean.getGameId();
            if (TextUtils.isEmpty(userId1) || !userId1.equals(userId)) {
                continue;
            }
            gameSaveBean.setServerName(cdkey);
            isHave = true;
            break;
        }
        if (!isHave){
            WMSYGameSaveBean gameSaveBean = new WMSYGameSaveBean();
            gameSaveBean.setGameId(userId);
            gameSaveBean.setServerName(cdkey);
            saveList.add(gameSaveBean);
        }
        Gson gson = new Gson();
        String json = gson.toJson(saveList);

        // The whole list is written back, so records this call did not touch are kept.
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", KEY_WMSY_GAME_MAP, json);
    }

    public String getWMSYGameSaveData() {
        String dataJson = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", KEY_WMSY_GAME_MAP, "");
        return dataJson;
    }

    public List<WMSYGameSaveBean> getSaveList() {

        String wmsyGameSaveData = getWMSYGameSaveData();
        List<WMSYGameSaveBean> list;
        // A missing or empty stored value yields a fresh mutable list, so saveWMSYGameSave can
        // append to it directly.
        if (wmsyGameSaveData == null || wmsyGameSaveData.equals("")) {
            list = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the generic element type, so Gson builds
            // WMSYGameSaveBean objects instead of generic maps.
            java.lang.reflect.Type type = new TypeToken<List<WMSYGameSaveBean>>() {
            }.getType();
            list = gson.fromJson(wmsyGameSaveData, type);
        }
        return list;
    }

}
