/*
 * Holds a server reply made of a numeric code, a message and a nested DataBean of token and user
 * values, plus one extra string that is decoded when read. Values go in through the setters and
 * come out through the getters. Only getHasZhanghao changes anything on the way out: it passes the
 * stored text through DESUtil.decrypt.
 */
package com.pelvador.pt.model.personcenter.fragment.bean;

import com.pelvador.pt.utils.DESUtil;

public class ResultInfo {

    private String message;
    private DataBean data;
    private int code;

    /**
     * Kept exactly as set, so the setter has to be given the encrypted form; the only getter for
     * it decrypts.
     */
    private String hasZhanghao;

    /**
     * Calls DESUtil.decrypt on every read and caches nothing, so a plain value stored through the
     * setter is also passed to decrypt.
     */
    public String getHasZhanghao() {
        return DESUtil.decrypt(hasZhanghao);
    }

    public void setHasZhanghao(String hasZhanghao) {
        this.hasZhanghao = hasZhanghao;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Prints message, data and code only, with data shown through DataBean.toString; hasZhanghao
     * appears in neither its stored nor its decoded form.
     */
    @Override
    public String toString() {
        return "ResultInfo{" +
                "message='" + message + '\'' +
                ", data=" + data +
                ", code=" + code +
                '}';
    }

    /**
     * Two tokens with their expiry times, a user id and two flags, all kept as strings; none of
     * them is parsed or checked here.
     */
    public static class DataBean {

        private String token;
        private String longTimeToken;//长效token
        private String expireTime;
        private String longTokenExpireTime;
        private String userid;
        private String newUserFlag;
        private String boolBindPhone;

        public String getNewUserFlag() {
            return newUserFlag;
        }

        public void setNewUserFlag(String newUserFlag) {
            this.newUserFlag = newUserFlag;
        }

        /**
         * This class declares no matching setter, so nothing here can assign this field.
         */
        public String getBoolBindPhone() {
            return boolBindPhone;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getLongTimeToken() {
            return longTimeToken;
        }

        public void setLongTimeToken(String longTimeToken) {
            this.longTimeToken = longTimeToken;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getLongTokenExpireTime() {
            return longTokenExpireTime;
        }

        public void setLongTokenExpireTime(String longTokenExpireTime) {
            this.longTokenExpireTime = longTokenExpireTime;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Lists the two tokens, both expiry times and userid; newUserFlag and boolBindPhone are
         * left out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "token='" + token + '\'' +
                    ", longTimeToken='" + longTimeToken + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    ", longTokenExpireTime='" + longTokenExpireTime + '\'' +
                    ", userid='" + userid + '\'' +
                    '}';
        }
    }
}
