package com.pelvador.pt.model.vip.bean;

/**
 * Reply of commerceWx (txzVip.gsp): the business WeChat id for consignment.
 */
public class CommerceWxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String txzWxId;

        public String getTxzWxId() {
            return txzWxId;
        }
    }
}
