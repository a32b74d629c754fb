package com.pelvador.pt.model.transsale.bean;

import java.util.List;

/**
 * Reply of the consignment category requests type.gsp?method=contentV2 and contentJSON. Each entry
 * is one choice of the current level: k/v for the category chain, typeId/typeName for the listing
 * type.
 */
public class ConsignmentTypeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int k;
        private String v;
        private int typeId;
        private String typeName;

        public int getK() {
            return k;
        }

        public String getV() {
            return v;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
