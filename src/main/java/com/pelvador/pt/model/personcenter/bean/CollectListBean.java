/*
 * Has no row class of its own; data.dataList reuses HomeShopSortBean.DataBean, so a field change
 * there also changes what this reply parses into.
 */
package com.pelvador.pt.model.personcenter.bean;

import java.util.List;

/**
 * Reply of collect_list: the collected goods, one HomeShopSortBean.DataBean each.
 */
public class CollectListBean {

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
         * Null when the reply has no list.
         */
        private List<HomeShopSortBean.DataBean> dataList;

        public List<HomeShopSortBean.DataBean> getDataList() {
            return dataList;
        }
    }
}
