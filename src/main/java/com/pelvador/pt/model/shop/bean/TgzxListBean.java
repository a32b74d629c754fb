/*
 * Wraps a reply as a code and one DataBean whose list holds ListBean entries. Each entry has its
 * bid and a nested ReportInfoBean of totals, and all values are read-only here.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of the promotion list (/third/shop/pdd/promotion/list). Amounts are in thousandths of a
 * yuan.
 */
public class TgzxListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String thumbUrl;
            private String adName;
            private String adId;
            /**
             * bid uses the same thousandths as the other amounts: 1500 reads 1.5.
             */
            private long bid;
            private ReportInfoBean reportInfo;

            public String getThumbUrl() {
                return thumbUrl;
            }

            public String getAdName() {
                return adName;
            }

            public String getAdId() {
                return adId;
            }

            public long getBid() {
                return bid;
            }

            public ReportInfoBean getReportInfo() {
                return reportInfo;
            }

            public static class ReportInfoBean {

                /**
                 * A long holds more than int's 2,147,483,647 thousandths (about 2.15 million); for
                 * example, spend 12500 reads 12.5.
                 */
                private long spend;
                private long orderSpend;
                private long gmv;
                /**
                 * orderNum is a plain count rather than an amount, so it takes no thousandths
                 * scaling.
                 */
                private int orderNum;

                public long getSpend() {
                    return spend;
                }

                public long getOrderSpend() {
                    return orderSpend;
                }

                public long getGmv() {
                    return gmv;
                }

                public int getOrderNum() {
                    return orderNum;
                }
            }
        }
    }
}
