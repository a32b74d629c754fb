/*
 * Maps the latest-code reply: code and msg at the top, and data with the received verification
 * code, when it was sent, the phone and the channel.
 */
package com.pelvador.pt.model.vip.bean;

/**
 * Reply of getLastCode (phoneAction.do): the latest verification code received for a slot.
 */
public class LastCodeBean {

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

        /**
         * A String holding the received verification code; it is separate from the outer int code
         * of the reply.
         */
        private String code;
        /**
         * Milliseconds since the epoch.
         */
        private long sendCodeTime;
        private String phone;
        private String channel;

        public String getCode() {
            return code;
        }

        public long getSendCodeTime() {
            return sendCodeTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getChannel() {
            return channel;
        }
    }
}
