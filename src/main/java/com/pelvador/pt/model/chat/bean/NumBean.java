package com.pelvador.pt.model.chat.bean;

/**
 * Reply of the helper-info call; data.helpNum is the number of people helped.
 */
public class NumBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int helpNum;

        public int getHelpNum() {
            return helpNum;
        }
    }
}
