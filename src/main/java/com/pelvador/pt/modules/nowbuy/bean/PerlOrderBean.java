package com.pelvador.pt.modules.nowbuy.bean;

/**
 * Reply of order (perl.do): the state of one order.
 */
public class PerlOrderBean {

    private Integer orderStatus;
    private Integer commId;
    private String refundDesc;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getCommId() {
        return commId;
    }

    public String getRefundDesc() {
        return refundDesc;
    }
}
