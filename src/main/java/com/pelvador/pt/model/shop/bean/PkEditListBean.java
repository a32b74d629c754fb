/*
 * Wraps a reply as a code and one DataBean whose pkList carries the compared listings. Only select
 * has a setter, so every other value stays as received.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of listRecordRecentView (/newcomm): the listings recently viewed for comparison.
 */
public class PkEditListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PkListBean> pkList;

        public List<PkListBean> getPkList() {
            return pkList;
        }

        public static class PkListBean {

            private String commId;
            private String cover;
            private String title;
            /**
             * In cents.
             */
            private int price;
            /**
             * The one mutable field. Setting it on an entry leaves the other entries unchanged, so
             * single-choice use must clear them itself.
             */
            private boolean select;

            public String getCommId() {
                return commId;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns raw cents: 12990 means 129.90. In int math, 12990 / 100 gives 129 and drops
             * the fraction.
             */
            public int getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
