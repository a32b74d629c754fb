/*
 * Carries a reply code, a msg text and a DataBean of account figures. These are the avatar and
 * nickname, balance and frozen amount as doubles, buy and sell counts, a card count, two long
 * figures and a note about the frozen amount. Values are only stored and returned through getters
 * and setters, with no checks or conversions.
 */
package com.pelvador.pt.model.personcenter.fragment.bean;

public class UserCenterBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields that are never set keep Java defaults: 0 for ints and longs, 0.0 for doubles and null
     * for strings. A missing avatar therefore reads as null, while a missing balance reads as 0.0
     * and looks the same as a real zero.
     */
    public static class DataBean {

        private String avatar;//头像
        private int backCardCount;
        /**
         * Held as a double, so the amount is a binary fraction; rounding and formatting for
         * display are left to the caller.
         */
        private double balance;//余额
        private int buyerNum;//买入笔数
        private String nickname;//昵称
        private double pending;//冻结资金
        private int sellerNum;//卖出笔数
        private long zhid;
        private String pendingNotice;//冻结资金说明
        /**
         * Both this and dpgl are longs, unlike balance and pending, so they hold whole numbers
         * only.
         */
        private long trusteeship;//动力托管
        private long dpgl;//动力今日估利
        public long getTrusteeship() {
            return trusteeship;
        }

        public void setTrusteeship(long trusteeship) {
            this.trusteeship = trusteeship;
        }

        public long getDpgl() {
            return dpgl;
        }

        public void setDpgl(long dpgl) {
            this.dpgl = dpgl;
        }


        public String getPendingNotice() {
            return pendingNotice;
        }

        public void setPendingNotice(String pendingNotice) {
            this.pendingNotice = pendingNotice;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBackCardCount() {
            return backCardCount;
        }

        public void setBackCardCount(int backCardCount) {
            this.backCardCount = backCardCount;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getBuyerNum() {
            return buyerNum;
        }

        public void setBuyerNum(int buyerNum) {
            this.buyerNum = buyerNum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public double getPending() {
            return pending;
        }

        public void setPending(double pending) {
            this.pending = pending;
        }

        public int getSellerNum() {
            return sellerNum;
        }

        public void setSellerNum(int sellerNum) {
            this.sellerNum = sellerNum;
        }

        public long getZhid() {
            return zhid;
        }

        public void setZhid(long zhid) {
            this.zhid = zhid;
        }
    }
}
