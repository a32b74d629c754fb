package com.pelvador.pt.modules.order.pay.bean;

/**
 * Reply of userset.do?method=indexJSON, read before a balance payment; code 2 sends the user to the
 * activation page.
 */
public class IsActivationPayBean {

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

        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
