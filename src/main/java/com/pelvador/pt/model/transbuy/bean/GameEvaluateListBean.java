/*
 * Holds a reply listing games as read-only data: a status code and message at the top, a list of
 * per-game entries, and a report count carried as text rather than a number. Only getters exist,
 * so no code here changes the values.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of identify.gsp games: the games that can be evaluated.
 */
public class GameEvaluateListBean {

    private int code;
    private String message;
    /**
     * The list has no initializer, so it stays null until filled; each entry has a name, an image,
     * a game type and the all flag.
     */
    private List<DataBean> data;
    private String reportCount;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getReportCount() {
        return reportCount;
    }

    public static class DataBean {

        private String gameName;
        private boolean all;
        private String image;
        private String gameType;

        public String getGameName() {
            return gameName;
        }

        public boolean isAll() {
            return all;
        }

        public String getImage() {
            return image;
        }

        public String getGameType() {
            return gameType;
        }
    }
}
