package com.pelvador.pt.model.dynamic.bean;

/**
 * First entry of an order post's commodityDetailList, shown by DynamicOrderView.
 */
public class CommodityDetailListBean {

    private String commUrl;
    private String commName;
    /**
     * Platform price, sent as text.
     */
    private String payPrice;
    private double xbpayPrice;
    private int xileBean;
    private int presentXileBeanPrice;

    public String getCommUrl() {
        return commUrl;
    }

    public String getCommName() {
        return commName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public double getXbpayPrice() {
        return xbpayPrice;
    }

    public int getXileBean() {
        return xileBean;
    }

    public int getPresentXileBeanPrice() {
        return presentXileBeanPrice;
    }
}
