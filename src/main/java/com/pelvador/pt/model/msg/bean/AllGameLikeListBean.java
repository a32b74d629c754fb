/*
 * Holds two lists. alphaList gives the index letters and allList gives the games. Each game stores
 * its own alpha so it can be grouped under a letter. Every game field has a setter, so a row can
 * be built or edited in place; like is the one a follow toggle changes. Both lists stay null when
 * the reply omits them.
 */
package com.pelvador.pt.model.msg.bean;

import java.util.List;

/**
 * Reply of allGameLikeList: the games by letter, each with the user's follow state (like).
 */
public class AllGameLikeListBean {

    private int code;
    private List<AlphaListBean> alphaList;
    private List<AllListBean> allList;

    public int getCode() {
        return code;
    }

    public List<AlphaListBean> getAlphaList() {
        return alphaList;
    }

    public List<AllListBean> getAllList() {
        return allList;
    }

    public static class AllListBean {

        /**
         * The letter this game is grouped under, matched against AlphaListBean.alpha.
         */
        private String alpha;
        private String gameId;
        /**
         * gameType and order are Strings here, unlike the int gameType in HomeTopListBean.
         */
        private String gameType;
        private String image;
        /**
         * Elements are untyped Objects; this class gives them no structure.
         */
        private List<Object> list;
        private String name;
        private String order;
        /**
         * The follow flag; setLike changes it in place without a new request.
         */
        private int like;

        public String getAlpha() {
            return alpha;
        }

        public void setAlpha(String alpha) {
            this.alpha = alpha;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }
    }

    /**
     * One letter of the index.
     */
    public static class AlphaListBean {

        private String alpha;

        public String getAlpha() {
            return alpha;
        }
    }
}
