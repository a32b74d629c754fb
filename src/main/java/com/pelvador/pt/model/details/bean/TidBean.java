package com.pelvador.pt.model.details.bean;

/**
 * Reply naming the dynamic (tId) that a detail page links to.
 */
public class TidBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tId;

        public String getTId() {
            return tId;
        }
    }
}
