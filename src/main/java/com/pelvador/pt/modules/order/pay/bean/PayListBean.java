/*
 * Parsed list of payment channels for one order: the game and item names, the order total, and one
 * entry per channel with its platform, type, status and balance. select also has a setter, so the
 * screen can mark the chosen channel on the same objects it shows.
 */
package com.pelvador.pt.modules.order.pay.bean;

import java.util.List;

/**
 * Reply of listPayment (attic.do): the payment channels for an order. Amounts are in cents.
 */
public class PayListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gamaName;
        private String commName;
        /**
         * An int count of cents, e.g. 1999 stands for 19.99; divide by 100 for display.
         */
        private int orderAmount;
        private List<PaymentListBean> paymentList;

        public String getGamaName() {
            return gamaName;
        }

        public String getCommName() {
            return commName;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public List<PaymentListBean> getPaymentList() {
            return paymentList;
        }

        public static class PaymentListBean {

            private String platform;
            private String payType;
            /**
             * Only a channel with status 0 can be chosen.
             */
            private int status;
            private double balance;
            private boolean select;

            public String getPlatform() {
                return platform;
            }

            public String getPayType() {
                return payType;
            }

            public int getStatus() {
                return status;
            }

            public double getBalance() {
                return balance;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Setting one channel to true does not clear the others; the caller must reset them
             * itself.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
