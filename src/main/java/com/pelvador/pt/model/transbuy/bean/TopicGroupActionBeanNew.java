/*
 * Maps a reply nested four levels deep (code, data, data again, gameInfo) that ends in a single
 * linkUrl. A reader must go through each getter and check every level, because any object level is
 * null when the reply leaves it out.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * Reply of getGameInfoById: the mini-game of a topic group.
 */
public class TopicGroupActionBeanNew {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private GameInfoBean gameInfo;

            public GameInfoBean getGameInfo() {
                return gameInfo;
            }

            public static class GameInfoBean {

                private String linkUrl;

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }
    }
}
