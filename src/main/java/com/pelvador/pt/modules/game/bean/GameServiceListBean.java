package com.pelvador.pt.modules.game.bean;

import java.util.List;

/**
 * Reply of listGameServer (gv.do): the servers of a game for the server popup.
 */
public class GameServiceListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Filtered with indexOf() without a null check, so it defaults to "".
         */
        private String parentGameServer = "";
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentGameServer() {
            return parentGameServer;
        }

        public void setParentGameServer(String parentGameServer) {
            this.parentGameServer = parentGameServer;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
