/*
 * Wraps a reply as a code and a list of DataBean entries, each a name with its value already held
 * as text in valueStr, so this class does no unit conversion.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of the promotion detail (/third/shop/pdd/promotion/detail): one grid cell per figure.
 */
public class QzBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String valueStr;

        public String getName() {
            return name;
        }

        public String getValueStr() {
            return valueStr;
        }
    }
}
