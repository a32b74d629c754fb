package com.pelvador.pt.model.shop.bean;

/**
 * Reply of the promotion statistic (/third/shop/pdd/promotion/statistic). Amounts are in
 * thousandths of a yuan.
 */
public class TopBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long spendableBalance;
        private long todayCost;

        public long getSpendableBalance() {
            return spendableBalance;
        }

        public long getTodayCost() {
            return todayCost;
        }
    }
}
