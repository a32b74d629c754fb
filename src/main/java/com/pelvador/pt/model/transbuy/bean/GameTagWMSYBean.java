/*
 * Holds one filter group: a queryKey and a list of entries, each a display tag with a list of
 * integers.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * The special filter group of searchConfigV2 (a query key and its ranges).
 */
public class GameTagWMSYBean {

    private List<ListBean> list;
    private String queryKey;

    public List<ListBean> getList() {
        return list;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public static class ListBean {

        private String showTag;
        /**
         * value is a list of Integer, not int, so an element can be null and unboxing it would
         * throw.
         */
        private List<Integer> value;

        public String getShowTag() {
            return showTag;
        }

        public void setShowTag(String showTag) {
            this.showTag = showTag;
        }

        public List<Integer> getValue() {
            return value;
        }
    }
}
