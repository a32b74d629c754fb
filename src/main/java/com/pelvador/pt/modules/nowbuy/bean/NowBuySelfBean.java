/*
 * Holds the parsed reply used by the buy-now screens: a status code and message, and a data part
 * that nests the listing shown (show), the service fee and the seller's account part (zhanghao).
 * Every getter only returns what parsing set, and any nested part missing from the reply is null,
 * so callers must check getData(), getShow() and getZhanghao() before reading through them.
 */
package com.pelvador.pt.modules.nowbuy.bean;

/**
 * Reply of receRole4KaiWanBa (kaiWanBa.do): the listing being bought, the service fee and the
 * seller's phone.
 */
public class NowBuySelfBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShowBean show;
        /**
         * Boxed, so a missing fee reads as null; unboxing it straight into a double would throw a
         * NullPointerException.
         */
        private Double baopeiFee;
        private ZhanghaoBean zhanghao;

        public ShowBean getShow() {
            return show;
        }

        public Double getBaopeiFee() {
            return baopeiFee;
        }

        public ZhanghaoBean getZhanghao() {
            return zhanghao;
        }

        public static class ShowBean {

            /**
             * All numbers in this part are boxed types, so each can be null when the reply omits
             * it and must be checked before unboxing or arithmetic.
             */
            private Integer aid;
            private String name;
            private String qName;
            private String typeName;
            private String aidName;
            private String zoneName;
            private Double price;
            private Integer purchaseNum;
            private Integer channelId;

            public Integer getAid() {
                return aid;
            }

            public String getName() {
                return name;
            }

            public String getQName() {
                return qName;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getAidName() {
                return aidName;
            }

            public String getZoneName() {
                return zoneName;
            }

            public Double getPrice() {
                return price;
            }

            public Integer getPurchaseNum() {
                return purchaseNum;
            }

            public Integer getChannelId() {
                return channelId;
            }
        }

        public static class ZhanghaoBean {

            private String zhPhone;

            public String getZhPhone() {
                return zhPhone;
            }
        }
    }
}
