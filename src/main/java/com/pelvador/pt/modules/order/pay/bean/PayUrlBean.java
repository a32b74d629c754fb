package com.pelvador.pt.modules.order.pay.bean;

/**
 * Reply of prePay.do: the URL to pay at and the URL that confirms the payment.
 */
public class PayUrlBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String zhifuUrl;
        private String checkPayUrl;

        public String getZhifuUrl() {
            return zhifuUrl;
        }

        public String getCheckPayUrl() {
            return checkPayUrl;
        }
    }
}
