package com.pelvador.pt.model.home.bean;

import java.util.List;

/**
 * Reply of games4commsRecommendV2: the recommended games of the home top strip. zhuGameId may hold
 * two ids separated by a comma.
 */
public class HomeTopListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gameName;
        private String image;
        private int gameType;
        private String zhuGameId;

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getImage() {
            return image;
        }

        public int getGameType() {
            return gameType;
        }

        public String getZhuGameId() {
            return zhuGameId;
        }
    }
}
