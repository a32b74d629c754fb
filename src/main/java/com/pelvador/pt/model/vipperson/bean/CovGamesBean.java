/*
 * Maps the cover-games reply: code and a list in data, with one entry per game holding its name
 * and image.
 */
package com.pelvador.pt.model.vipperson.bean;

import java.util.List;

/**
 * Reply of covGames (consignInfoAction.do): the games offered for cover customisation.
 */
public class CovGamesBean {

    private int code;
    /**
     * A reference field, so it is null until filled; check it before iterating.
     */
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

        public String getGameName() {
            return gameName;
        }

        public String getImage() {
            return image;
        }
    }
}
