/*
 * Maps the member-info reply: code, then data with the member state, member id, nick name, avatar,
 * the rights text and a WeChat id.
 */
package com.pelvador.pt.model.vipperson.bean;

/**
 * Reply of vipInfo (txzVip.do). vipStatus: 0 not a member, 1 applied but not activated, 2 active.
 */
public class VipInfoTxzBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so a reply that leaves it out reads as 0, which the class comment maps to not a
         * member.
         */
        private int vipStatus;
        private String vipId;
        private String nickName;
        private String avatar;
        private String vipEquity;
        private String txzWxId;

        public int getVipStatus() {
            return vipStatus;
        }

        public String getVipId() {
            return vipId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getVipEquity() {
            return vipEquity;
        }

        public String getTxzWxId() {
            return txzWxId;
        }
    }
}
