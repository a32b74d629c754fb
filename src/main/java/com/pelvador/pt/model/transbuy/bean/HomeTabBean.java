/*
 * Maps a reply made of an int code and a list of game entries. Nothing in these classes assigns a
 * field, so the values come only from whatever fills the object, and a list missing from the reply
 * stays null.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of bottomRecommendGames: the hot game tabs.
 */
public class HomeTabBean {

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
        private int gameType;
        private String gameId;

        public String getGameName() {
            return gameName;
        }

        public int getGameType() {
            return gameType;
        }

        public String getGameId() {
            return gameId;
        }
    }
}
