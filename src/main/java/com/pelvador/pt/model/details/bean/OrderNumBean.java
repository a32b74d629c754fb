/*
 * Wraps the reply as code, msg and a DataBean whose only field is orderNum. That value is kept as
 * a String and read through getOrderNum.
 */
package com.pelvador.pt.model.details.bean;

/**
 * Reply of submitOrder: the number of the new order.
 */
public class OrderNumBean {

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

        private String orderNum;

        public String getOrderNum() {
            return orderNum;
        }
    }
}
