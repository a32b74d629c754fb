/*
 * Maps the reply to giving a slot an account: code and msg, then data with the product status and
 * the activation countdown, both as a number and as a ready-made text.
 */
package com.pelvador.pt.model.vip.bean;

/**
 * Reply of setActivateCountdown (phoneAction.do): the slot's new state after an account was given.
 */
public class JhBean {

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

        private int productStatus;
        /**
         * The unit of this value is not stated here; activateCountdownDesc carries the same
         * countdown as text.
         */
        private long activateCountdown;
        private String activateCountdownDesc;

        public int getProductStatus() {
            return productStatus;
        }

        public long getActivateCountdown() {
            return activateCountdown;
        }

        public String getActivateCountdownDesc() {
            return activateCountdownDesc;
        }
    }
}
