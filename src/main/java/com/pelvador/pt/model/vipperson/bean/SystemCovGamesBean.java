package com.pelvador.pt.model.vipperson.bean;

import java.util.List;

/**
 * Reply of systemCovGames (consignInfoAction.gsp): games whose covers the generator page makes
 * (covGameNames), games the assistant makes (gameNames), and the assistant's WeChat id.
 */
public class SystemCovGamesBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> gameNames;
        private List<String> covGameNames;
        private String txzWxId;

        public List<String> getGameNames() {
            return gameNames;
        }

        public List<String> getCovGameNames() {
            return covGameNames;
        }

        public String getTxzWxId() {
            return txzWxId;
        }
    }
}
