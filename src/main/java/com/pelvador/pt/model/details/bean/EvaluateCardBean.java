package com.pelvador.pt.model.details.bean;

/**
 * Reply of getEvaluateCardDetail; data.VIP tells whether the user holds the evaluation card.
 */
public class EvaluateCardBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean VIP;

        public boolean isVIP() {
            return VIP;
        }
    }
}
