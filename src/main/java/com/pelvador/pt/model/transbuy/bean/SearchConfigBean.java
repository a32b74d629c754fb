/*
 * Declares only the nested group type and its entries; the outer class has no fields, and
 * SearchFartherBean embeds these groups in its own reply. A group carries its entries, a query
 * key, a display tag and two type strings. Each entry carries a display tag, a list of value
 * strings and a select flag.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of searchConfig: the filter groups of the role-account list.
 */
public class SearchConfigBean {

    /**
     * One filter group. Serializable, like its entries, because the groups are deep-copied through
     * serialization.
     */
    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private String queryKey;
        private String showTag;
        private String type;
        private String valueType;

        public List<ListBean> getList() {
            return list;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public String getShowTag() {
            return showTag;
        }

        public String getType() {
            return type;
        }

        public String getValueType() {
            return valueType;
        }

        public static class ListBean implements Serializable {

            private boolean select;
            private String showTag;
            /**
             * One entry can stand for several values, so this is a list rather than a single
             * string, and it has no setter.
             */
            private List<String> value;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getShowTag() {
                return showTag;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public List<String> getValue() {
                return value;
            }
        }
    }
}
