/*
 * Maps a reply to a code and one DataBean of int counters plus kefuList, where each KefuListBean
 * carries its own statusList of StatusListBean entries. Every class exposes getters only, so
 * values stay fixed once filled. Only the two inner list types implement Serializable; the outer
 * class and DataBean do not. A KefuListBean list can therefore go into an Intent, but the whole
 * reply cannot.
 */
package com.pelvador.pt.model.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the shop detail (/third/shop/detail). Money counters are in cents; kefuList goes to
 * YysjActivity in an Intent, so it is Serializable with its status history.
 */
public class ShopDataBean {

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
         * If a money counter holds 12345, that reads 123.45. Being int, such counters cap at
         * 2,147,483,647 cents, just over 21.47 million.
         */
        private int waitToPay;
        private int waitToComment;
        private int viewNum;
        private int onlineCustomer;
        private int waitToSign;
        private int costRecommend;
        private int waitToShip;
        private int refund;
        private int payPrice;
        private int payOrder;
        private int commVisit;
        private List<KefuListBean> kefuList;

        public int getWaitToPay() {
            return waitToPay;
        }

        public int getWaitToComment() {
            return waitToComment;
        }

        public int getViewNum() {
            return viewNum;
        }

        public int getOnlineCustomer() {
            return onlineCustomer;
        }

        public int getWaitToSign() {
            return waitToSign;
        }

        public int getCostRecommend() {
            return costRecommend;
        }

        public int getWaitToShip() {
            return waitToShip;
        }

        public int getRefund() {
            return refund;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public int getPayOrder() {
            return payOrder;
        }

        public int getCommVisit() {
            return commVisit;
        }

        public List<KefuListBean> getKefuList() {
            return kefuList;
        }

        /**
         * Serializable with no declared serialVersionUID, so the runtime derives one from the
         * class shape, and adding or removing a field changes it. The statusList elements must
         * stay Serializable too, or writing the object fails with NotSerializableException.
         */
        public static class KefuListBean implements Serializable {

            private String name;
            private String nickname;
            private int unReplyCnt;
            private int serviceCnt;
            /**
             * payAmount and replyRate arrive as text, unlike the int counters of DataBean, so no
             * cent scaling applies to them in this class.
             */
            private String payAmount;
            private String replyRate;
            private String status;
            private String PCStatus;
            private String mobileStatus;
            private List<StatusListBean> statusList;

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUnReplyCnt() {
                return unReplyCnt;
            }

            public int getServiceCnt() {
                return serviceCnt;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getReplyRate() {
                return replyRate;
            }

            public String getStatus() {
                return status;
            }

            public String getPCStatus() {
                return PCStatus;
            }

            public String getMobileStatus() {
                return mobileStatus;
            }

            public List<StatusListBean> getStatusList() {
                return statusList;
            }
        }

        /**
         * One point of a status history. Its date, status and info are all plain strings, so
         * ordering entries by date depends on the text format of date.
         */
        public static class StatusListBean implements Serializable {

            private String date;
            private String status;
            private String info;

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
