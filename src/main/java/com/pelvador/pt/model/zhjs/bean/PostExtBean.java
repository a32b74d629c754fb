package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of postExt (post.gsp): whether the listing needs an ID card, and whether the real-name card
 * is shown.
 */
public class PostExtBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int idCard;
        private int txIdCard;

        public int getIdCard() {
            return idCard;
        }

        public int getTxIdCard() {
            return txIdCard;
        }
    }
}
