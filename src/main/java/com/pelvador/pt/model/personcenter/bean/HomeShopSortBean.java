/*
 * The outer class is empty; the row is DataBean. Most prices are Strings, but newCouponPrice is an
 * int. likeOrSick has a setter and no getter, and is filled after parsing.
 */
package com.pelvador.pt.model.personcenter.bean;

/**
 * Goods of the collection list. likeOrSick is local state filled from a map by shopId.
 */
public class HomeShopSortBean {

    public static class DataBean {

        private String xileBean;
        /**
         * xbpayPrice and newPrice are text, so parse them before any arithmetic.
         */
        private String xbpayPrice;
        private String picUrl;
        private String newPrice;
        private String v4;
        /**
         * The only numeric price field. Unset means 0.
         */
        private int newCouponPrice;
        private String paName;
        private String paNameColor;
        private String title;
        private String shopId;
        /**
         * An Integer rather than an int, so null (not yet filled) stays distinct from 0.
         */
        private Integer likeOrSick;

        public String getXileBean() {
            return xileBean;
        }

        public String getXbpayPrice() {
            return xbpayPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getV4() {
            return v4;
        }

        public int getNewCouponPrice() {
            return newCouponPrice;
        }

        public String getPaName() {
            return paName;
        }

        public String getPaNameColor() {
            return paNameColor;
        }

        public String getTitle() {
            return title;
        }

        public String getShopId() {
            return shopId;
        }

        public void setLikeOrSick(Integer likeOrSick) {
            this.likeOrSick = likeOrSick;
        }
    }
}
