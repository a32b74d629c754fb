/*
 * Parsed page of orders: data has one entry per order, holding the order and listing ids, area,
 * zone and type names, the image JSON, price, stock and quantity, the sell and order states, and
 * two times. Primitive fields read 0 when the reply omits them, strings read null, and data itself
 * is null if absent.
 */
package com.pelvador.pt.modules.order.buyer.bean;

import java.util.List;

/**
 * One page of the buyer or seller order list (buyer.do / seller.do).
 */
public class OrderListBean {

    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int orderNum;
        private int commId;
        private int aid;
        /**
         * A string id, kept separately from the int commId above.
         */
        private String kaiWanBaCommId;
        private String name;
        private String aidName;
        private String zoneName;
        private String typeName;
        /**
         * JSON object of the listing images.
         */
        private String imagePath;
        /**
         * A primitive double, so a missing price gives 0.0, which cannot be told apart from a real
         * zero.
         */
        private double price;
        private int kucunNum;
        private int purchaseNum;
        /**
         * sellStatus and orderStatus are raw numeric codes taken from the reply as they arrive.
         */
        private int sellStatus;
        private int orderStatus;
        private int pext1;
        /**
         * Milliseconds since the epoch.
         */
        private long postTime;
        /**
         * Milliseconds since the epoch.
         */
        private long orderTime;
        private String refundDesc;

        public int getOrderNum() {
            return orderNum;
        }

        public int getCommId() {
            return commId;
        }

        public int getAid() {
            return aid;
        }

        public String getKaiWanBaCommId() {
            return kaiWanBaCommId;
        }

        public String getName() {
            return name;
        }

        public String getAidName() {
            return aidName;
        }

        public String getZoneName() {
            return zoneName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getPrice() {
            return price;
        }

        public int getKucunNum() {
            return kucunNum;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        public int getSellStatus() {
            return sellStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPext1() {
            return pext1;
        }

        public long getPostTime() {
            return postTime;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getRefundDesc() {
            return refundDesc;
        }
    }
}
