/*
 * Holds a second response envelope: code and msg as in XzListBean, two extra ints isMainer and
 * count, a ProfitBean of six String totals, and a data list of XzListBean.DataBeanX.ListBean
 * records. Reusing that record type gives both envelopes the same record shape. Every class in the
 * tree implements Serializable, and no accessor checks or derives anything.
 */
package com.pelvador.pt.model.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ZyOderBean implements Serializable {

    private String msg;
    private int code;
    private int isMainer;
    /**
     * count is stored apart from data and is never set from data.size(), so a count of 25
     * alongside 10 records is representable.
     */
    private int count;
    private ProfitBean profit;
    /**
     * Null until setData is called; the list is held by reference, not copied.
     */
    private List<XzListBean.DataBeanX.ListBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsMainer() {
        return isMainer;
    }

    public void setIsMainer(int isMainer) {
        this.isMainer = isMainer;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ProfitBean getProfit() {
        return profit;
    }

    public void setProfit(ProfitBean profit) {
        this.profit = profit;
    }

    public List<XzListBean.DataBeanX.ListBean> getData() {
        return data;
    }

    public void setData(List<XzListBean.DataBeanX.ListBean> data) {
        this.data = data;
    }



    public static class ProfitBean implements Serializable {

        /**
         * All six totals are Strings, unlike the double prices on each record. No arithmetic
         * happens here, so a caller that sums or compares them must parse them first.
         */
        private String profitPriceDay;
        private String profitPriceMonth;
        private String purchasePriceDay;
        private String purchasePriceMonth;
        private String sellPriceDay;
        private String sellPriceMonth;

        public String getSellPriceDay() {
            return sellPriceDay;
        }

        public void setSellPriceDay(String sellPriceDay) {
            this.sellPriceDay = sellPriceDay;
        }

        public String getSellPriceMonth() {
            return sellPriceMonth;
        }

        public void setSellPriceMonth(String sellPriceMonth) {
            this.sellPriceMonth = sellPriceMonth;
        }

        public String getProfitPriceMonth() {
            return profitPriceMonth;
        }

        public void setProfitPriceMonth(String profitPriceMonth) {
            this.profitPriceMonth = profitPriceMonth;
        }

        public String getProfitPriceDay() {
            return profitPriceDay;
        }

        public void setProfitPriceDay(String profitPriceDay) {
            this.profitPriceDay = profitPriceDay;
        }

        public String getPurchasePriceDay() {
            return purchasePriceDay;
        }

        public void setPurchasePriceDay(String purchasePriceDay) {
            this.purchasePriceDay = purchasePriceDay;
        }

        public String getPurchasePriceMonth() {
            return purchasePriceMonth;
        }

        public void setPurchasePriceMonth(String purchasePriceMonth) {
            this.purchasePriceMonth = purchasePriceMonth;
        }


    }
}
