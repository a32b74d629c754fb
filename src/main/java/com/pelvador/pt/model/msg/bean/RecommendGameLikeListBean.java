/*
 * A flat list of recommended games. Only like can change after parsing, through setLike, so a
 * follow toggle updates the row in place.
 */
package com.pelvador.pt.model.msg.bean;

import java.util.List;

/**
 * Reply of recommendGameLikeList: recommended games with the user's follow state.
 */
public class RecommendGameLikeListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String name;
        private int like;
        /**
         * A String id, the same type as gameId in AllGameLikeListBean.
         */
        private String gameId;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getGameId() {
            return gameId;
        }
    }
}
