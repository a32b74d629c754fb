package com.pelvador.pt.model.details.bean;

/**
 * Reply of orderTemplate; data.fillInfoBeforeOrder decides between the confirm page and a direct
 * order.
 */
public class GameBuyListBean {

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

        private boolean fillInfoBeforeOrder;

        public boolean isFillInfoBeforeOrder() {
            return fillInfoBeforeOrder;
        }

        public static class TemplateListBean {
        }
    }
}
