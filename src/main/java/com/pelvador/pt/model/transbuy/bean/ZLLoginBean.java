/*
 * Maps a login reply: code and msg beside data that wraps one user-info object holding a long
 * userid. Each level is read-only and is null when the reply leaves it out.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * Reply of the Zulong login: the Zulong user id.
 */
public class ZLLoginBean {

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

        private ZuLongUserInfoBean zuLongUserInfo;

        public ZuLongUserInfoBean getZuLongUserInfo() {
            return zuLongUserInfo;
        }

        public static class ZuLongUserInfoBean {

            /**
             * A long, so ids beyond the int range still fit.
             */
            private long userid;

            public long getUserid() {
                return userid;
            }
        }
    }
}
