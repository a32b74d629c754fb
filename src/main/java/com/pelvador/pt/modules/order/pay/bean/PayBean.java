/*
 * Parsed reply used to start a payment: a status code and message, and a data part carrying the
 * signed parameters a pay request needs. Fields absent from the reply stay null, or 0 for
 * timestamp.
 */
package com.pelvador.pt.modules.order.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a GET of zhifuUrl: the WeChat pay parameters, or orderString for the other channel.
 */
public class PayBean {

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

        private String appid;
        private String flag;
        private String noncestr;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String reloc;
        private String sign;
        /**
         * Parsed as a number; where a pay request wants it as text, convert it first, e.g. with
         * String.valueOf(timestamp).
         */
        private long timestamp;
        private String orderString;

        public String getAppid() {
            return appid;
        }

        public String getFlag() {
            return flag;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getReloc() {
            return reloc;
        }

        public String getSign() {
            return sign;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getOrderString() {
            return orderString;
        }
    }
}
