package com.pelvador.pt.model.chat.bean;

/**
 * Reply of getShopConfig; shopAccountId sits at the top level beside code.
 */
public class ShopConfigBean {

    private int code;
    private String shopAccountId;

    public int getCode() {
        return code;
    }

    public String getShopAccountId() {
        return shopAccountId;
    }
}
