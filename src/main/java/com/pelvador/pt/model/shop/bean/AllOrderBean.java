/*
 * Holds the shop order list reply: a status code and the order rows, exposed through getters only,
 * with no setters.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of the shop order list (/third/shop/order/list). Amounts are in cents.
 */
public class AllOrderBean {

    private int code;
    /**
     * Returned unchanged by getData(), so null when the reply has no data.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderTime;
        private String img;
        private String title;
        /**
         * In cents like the other amounts, so a unitPrice of 1999 means 19.99.
         */
        private int unitPrice;
        private int count;
        private String desc;
        private int price;
        /**
         * 0 unpaid, 1 to ship, 2 shipped, 3 signed for, 4 done, -1 refunded.
         */
        private int status;

        public String getOrderTime() {
            return orderTime;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public int getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Returns the raw number; turning it into text is left to the caller.
         */
        public int getStatus() {
            return status;
        }
    }
}
