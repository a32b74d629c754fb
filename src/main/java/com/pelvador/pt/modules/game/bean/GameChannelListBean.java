/*
 * Holds a status code, a message, and a DataBean with a list of type groups and a list of system
 * names. Each CommTypeListBean wraps its own list of type strings.
 */
package com.pelvador.pt.modules.game.bean;

import java.util.List;

/**
 * Reply of listCommType (gv.do): the channels of the first type list and the systems of a game.
 */
public class GameChannelListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Neither list has a default, so either one is null when the reply leaves it out.
         */
        private List<CommTypeListBean> commTypeList;
        private List<String> gameOSList;

        public List<CommTypeListBean> getCommTypeList() {
            return commTypeList;
        }

        public List<String> getGameOSList() {
            return gameOSList;
        }

        public static class CommTypeListBean {

            private List<String> typeList;

            public List<String> getTypeList() {
                return typeList;
            }
        }
    }
}
