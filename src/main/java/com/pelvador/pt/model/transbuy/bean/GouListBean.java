/*
 * Wraps one ranked goods row in a nested DataBean with read-only text fields; the outer class has
 * no fields of its own.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * Ranked goods shown by GouRightAdapter.
 */
public class GouListBean {

    public static class DataBean {

        /**
         * rank_type_name and rank_type_value keep their underscored names, so their getters are
         * getRank_type_name and getRank_type_value.
         */
        private String rank_type_name;
        private String picUrl;
        private String title;
        private String desc;
        /**
         * Every price, sales and rank value is a string, so sorting or arithmetic needs parsing
         * first; as text, "10" sorts before "9".
         */
        private String newPrice;
        private String presentXileBean;
        private String rank_type_value;
        private String sales;
        private String newCouponPrice;

        public String getRank_type_name() {
            return rank_type_name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getPresentXileBean() {
            return presentXileBean;
        }

        public String getRank_type_value() {
            return rank_type_value;
        }

        public String getSales() {
            return sales;
        }

        public String getNewCouponPrice() {
            return newCouponPrice;
        }
    }
}
