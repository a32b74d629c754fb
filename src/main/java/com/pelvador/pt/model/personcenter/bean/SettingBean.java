/*
 * Holds read-only account fields under data. shiming and zhifuStatus are int states, and adult is
 * a boolean. getData is null if the reply omits data.
 */
package com.pelvador.pt.model.personcenter.bean;

/**
 * Reply of verificationPhoneAndPayV2: the account settings, real-name state (shiming 0 = not
 * verified) and whether the user is an adult.
 */
public class SettingBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appFiling;
        private String nickName;
        private String phone;
        /**
         * An int defaults to 0, so a reply that omits shiming reads as not verified.
         */
        private int shiming;
        private int zhifuStatus;
        private String identCard;
        private String trueName;
        private String avatar;
        /**
         * A boolean defaults to false, so a reply missing this field reads as not adult.
         */
        private boolean adult;

        public String getAppFiling() {
            return appFiling;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public int getShiming() {
            return shiming;
        }

        public int getZhifuStatus() {
            return zhifuStatus;
        }

        public String getIdentCard() {
            return identCard;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isAdult() {
            return adult;
        }
    }
}
