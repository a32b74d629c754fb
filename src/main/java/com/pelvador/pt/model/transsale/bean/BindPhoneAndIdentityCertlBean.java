package com.pelvador.pt.model.transsale.bean;

/**
 * Reply of bindPhoneAndIdentityCertV2 (perl.do): certification 1 means the phone and the real name
 * are both bound, 0 sends the user to the settings first.
 */
public class BindPhoneAndIdentityCertlBean {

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

        private int certification;

        public int getCertification() {
            return certification;
        }
    }
}
