/*
 * Maps the cover-count reply into three int counts under data, next to the top-level code.
 */
package com.pelvador.pt.model.vipperson.bean;

/**
 * Reply of coverImageCount (consignInfoAction.do): covers being generated, covers done, and cashed
 * recycling orders.
 */
public class CoverImageCountBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Int fields default to 0, so a count the reply leaves out reads as zero rather than
         * failing.
         */
        private int waitCount;
        private int endCount;
        private int cashCount;

        public int getWaitCount() {
            return waitCount;
        }

        public int getEndCount() {
            return endCount;
        }

        public int getCashCount() {
            return cashCount;
        }
    }
}
