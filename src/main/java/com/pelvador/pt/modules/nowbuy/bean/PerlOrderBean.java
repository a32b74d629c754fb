/*
 * Parsed reply for one order: its status, refund text and order number, together with the name,
 * image path, area, zone, type, price and quantity of the item it bought.
 */
package com.pelvador.pt.modules.nowbuy.bean;

/**
 * Reply of order (perl.do): the state of one order and the item it bought.
 */
public class PerlOrderBean {

    /**
     * All numbers are boxed, so any of them is null when the reply leaves it out; check before
     * unboxing.
     */
    private Integer orderStatus;
    private Integer commId;
    private String refundDesc;
    private Integer orderNum;
    private String name;
    private String oneShowImgPath;
    private String aidName;
    private String zoneName;
    private String typeName;
    private Double price;
    private Integer purchaseNum;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getCommId() {
        return commId;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public String getName() {
        return name;
    }

    public String getOneShowImgPath() {
        return oneShowImgPath;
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

    public Double getPrice() {
        return price;
    }

    public Integer getPurchaseNum() {
        return purchaseNum;
    }
}
