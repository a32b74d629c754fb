package com.pelvador.pt.model.details.bean;

/**
 * Reply of getOrderServiceUserId: the service user to chat with about a rental order (userId "0"
 * when there is none).
 */
public class OrderServiceUserIdBean {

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

        private String username;
        private String userId;

        public String getUsername() {
            return username;
        }

        public String getUserId() {
            return userId;
        }
    }
}
