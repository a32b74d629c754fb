/*
 * Serializable holder for a shop summary reply: code, msg and a DataBean with the shop's id, name,
 * description, icon, creation time, score, on-sale count and several order counters. Most counters
 * come in pairs, a plain field and one with the Sf suffix, stored side by side with no link
 * enforced between them. Both the outer class and the nested class implement Serializable, so the
 * whole object graph can be written with Java serialization.
 */
package com.pelvador.pt.model.personcenter.fragment.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM works one out from the class shape. Adding, removing
 * or retyping a field changes that id, and bytes written with the earlier shape then fail to read
 * back with an InvalidClassException.
 */
public class XBMyShopInfoBean implements Serializable {

    private int code;
    /**
     * Java serialization writes this reference too, which is why DataBean also implements
     * Serializable; a non-serializable type here would make writeObject throw
     * NotSerializableException.
     */
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unset numeric fields read as 0 and strings as null, so callers cannot tell a shop with no
     * score from one scored 0.
     */
    public static class DataBean implements Serializable {

        private int appealingCount;
        private int appealingCountSf;
        private String iconUrl;
        private int postCount;
        private int postCountSf;
        private int receiveCount;
        private int receiveCountSf;
        private int sendCount;
        private int sendCountSf;
        /**
         * A raw long; no unit or conversion is applied here, so callers decide how to read it.
         */
        private long shopCreateTime;
        private String shopDesc;
        /**
         * Kept as a separate long next to zhid; neither value is checked against the other.
         */
        private long shopId; //店铺id
        private String shopName;//店铺名字
        private int shopScore;
        private int shopSellNum;  //商品在售数量
        private int succPayCount;
        private int succPayCountSf;
        private long zhid;

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public long getZhid() {
            return zhid;
        }

        public void setZhid(long zhid) {
            this.zhid = zhid;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public long getShopCreateTime() {
            return shopCreateTime;
        }

        public void setShopCreateTime(long shopCreateTime) {
            this.shopCreateTime = shopCreateTime;
        }

        public int getShopScore() {
            return shopScore;
        }

        public void setShopScore(int shopScore) {
            this.shopScore = shopScore;
        }

        public int getShopSellNum() {
            return shopSellNum;
        }

        public void setShopSellNum(int shopSellNum) {
            this.shopSellNum = shopSellNum;
        }

        public int getPostCount() {
            return postCount;
        }

        public void setPostCount(int postCount) {
            this.postCount = postCount;
        }

        public int getSuccPayCount() {
            return succPayCount;
        }

        public void setSuccPayCount(int succPayCount) {
            this.succPayCount = succPayCount;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        public int getAppealingCount() {
            return appealingCount;
        }

        public void setAppealingCount(int appealingCount) {
            this.appealingCount = appealingCount;
        }

        /**
         * The Sf accessors mirror the plain counter accessors one to one. Adding a counter needs
         * the field plus a getter and setter, or it cannot be read or written through this class.
         */
        public int getPostCountSf() {
            return postCountSf;
        }

        public void setPostCountSf(int postCountSf) {
            this.postCountSf = postCountSf;
        }

        public int getSuccPayCountSf() {
            return succPayCountSf;
        }

        public void setSuccPayCountSf(int succPayCountSf) {
            this.succPayCountSf = succPayCountSf;
        }

        public int getSendCountSf() {
            return sendCountSf;
        }

        public void setSendCountSf(int sendCountSf) {
            this.sendCountSf = sendCountSf;
        }

        public int getReceiveCountSf() {
            return receiveCountSf;
        }

        public void setReceiveCountSf(int receiveCountSf) {
            this.receiveCountSf = receiveCountSf;
        }

        public int getAppealingCountSf() {
            return appealingCountSf;
        }

        public void setAppealingCountSf(int appealingCountSf) {
            this.appealingCountSf = appealingCountSf;
        }
    }
}
