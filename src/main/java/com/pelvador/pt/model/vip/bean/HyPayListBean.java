/*
 * Maps the hosting-service reply: code at the top, then data with the member's avatar and nick
 * name, the service end time, a notice text, and buyConfig with one entry per purchasable option.
 */
package com.pelvador.pt.model.vip.bean;

import java.util.List;

/**
 * Reply of getServiceInfoAndBuyConfig (trusteeship.do): the hosting service state and its buy
 * options. Prices are in cents.
 */
public class HyPayListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickName;
        /**
         * Milliseconds since the epoch; 0 when no service was bought.
         */
        private long serviceEndTime;
        private String notice;
        /**
         * A reference field, so it stays null when the reply carries no buyConfig array; check it
         * before iterating.
         */
        private List<BuyConfigBean> buyConfig;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public long getServiceEndTime() {
            return serviceEndTime;
        }

        public String getNotice() {
            return notice;
        }

        public List<BuyConfigBean> getBuyConfig() {
            return buyConfig;
        }

        public static class BuyConfigBean {

            private int type;
            /**
             * In cents, as the class comment says, so 1990 is shown as 19.90 after dividing by
             * 100; an int keeps the amount exact.
             */
            private int price;
            private String name;
            private String desc;

            public int getType() {
                return type;
            }

            public int getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
