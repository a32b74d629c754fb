package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of submitV5 (post.do): on success the deposit is paid on the page at payBzjUrl.
 */
public class SubmitBean {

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

        private String payBzjUrl;

        public String getPayBzjUrl() {
            return payBzjUrl;
        }
    }
}
