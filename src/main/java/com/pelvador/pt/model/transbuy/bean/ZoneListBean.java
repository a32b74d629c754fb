package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of zoneList: zones as key (k) and name (v).
 */
public class ZoneListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int k;
        private String v;

        public int getK() {
            return k;
        }

        public String getV() {
            return v;
        }
    }
}
