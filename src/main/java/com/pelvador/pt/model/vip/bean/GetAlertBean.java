package com.pelvador.pt.model.vip.bean;

/**
 * Reply of getAlert (trusteeship.gsp): the notice shown for a channel icon.
 */
public class GetAlertBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String alert;

        public String getAlert() {
            return alert;
        }
    }
}
