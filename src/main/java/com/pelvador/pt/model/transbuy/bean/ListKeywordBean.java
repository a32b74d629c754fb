/*
 * Maps a reply holding an int code and a list of keyword entries. keyword and hotFlag are
 * read-only, while select starts false and changes only through setSelect.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of listKeyword: search keywords (hotFlag 1 = hot). select is local chip state.
 */
public class ListKeywordBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String keyword;
        /**
         * Any value other than 1, including 0 when the field is absent, counts as not hot.
         */
        private int hotFlag;
        private boolean select;

        public String getKeyword() {
            return keyword;
        }

        public int getHotFlag() {
            return hotFlag;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
