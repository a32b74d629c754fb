/*
 * Maps a reply listing a game's weight tags: an int code and a list of tags, each with an id,
 * name, weight string, seller-type int, select flag and a list of SearchParamArrBean entries.
 * ShaiXuanSFSYDialog builds those entries from ticked filter options and sends them with Gson as
 * one JSON string. When a tag is applied again, the dialog reads the entries back and re-ticks
 * options by ename.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of listSearchParamKeyword: the saved weight tags of a game with their search parameters.
 */
public class ListSearchParamkeywordBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One weight tag. Serializable, like its parameters, because the list is deep-copied through
     * serialization.
     */
    public static class DataBean implements Serializable {

        private boolean select;
        private int commSellerType;
        /**
         * ShaiXuanSFSYDialog sends this as id when saving over the selected tag, and sends an
         * empty id for a new one.
         */
        private String id;
        private List<SearchParamArrBean> searchParamArr;
        private String name;
        private String weight;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getCommSellerType() {
            return commSellerType;
        }

        public String getId() {
            return id;
        }

        public List<SearchParamArrBean> getSearchParamArr() {
            return searchParamArr;
        }

        public void setSearchParamArr(List<SearchParamArrBean> searchParamArr) {
            this.searchParamArr = searchParamArr;
        }

        public String getName() {
            return name;
        }

        public String getWeight() {
            return weight;
        }

        public static class SearchParamArrBean implements Serializable {

            /**
             * One string can hold several option values; it is split on ";" when a tag is applied
             * again, so an option value that contains ";" would be cut in two.
             */
            private String value;
            private int type;
            private String cname;
            /**
             * Matched exactly against a filter group's ename. cname and type are copied from the
             * group but are not used when the tag is applied again.
             */
            private String ename;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getEname() {
                return ename;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }
        }
    }
}
