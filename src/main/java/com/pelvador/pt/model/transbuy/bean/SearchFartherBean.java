/*
 * Wraps a code and a data object that pairs a list of SearchConfigBean groups with one
 * GameTagWMSYBean; both are read-only.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of searchConfigV2: the filter groups and the special group.
 */
public class SearchFartherBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SearchConfigBean.DataBean> list;
        /**
         * Kept apart from list, so it is not one of the groups in it.
         */
        private GameTagWMSYBean specialOne;

        public List<SearchConfigBean.DataBean> getList() {
            return list;
        }

        public GameTagWMSYBean getSpecialOne() {
            return specialOne;
        }
    }
}
