/*
 * Holds the filter groups of a game, nested as reply, data, a list of groups, and each group's
 * list of values. Unlike the outer reply, groups and values have setters, so the screens keep the
 * user's choices in these objects: a selected flag on each value, and typed text and a price range
 * on each group.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of listSelection: the filter groups of a game.
 */
public class GameFilterListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The group list has no initializer and stays null if never set; nothing here creates an
         * empty list in its place.
         */
        private List<GameSearchParamListBean> gameSearchParamList;

        public List<GameSearchParamListBean> getGameSearchParamList() {
            return gameSearchParamList;
        }

        /**
         * One filter group. editContent, minPrice and maxPrice start as "" because the filter
         * screens call length() and equals() on them before anything is typed.
         */
        public static class GameSearchParamListBean {

            private String cname;
            private String editContent = "";
            /**
             * The values a group offers; each ValueBean carries its own select flag, so several
             * can be marked at once unless the calling code clears the others.
             */
            private List<ValueBean> valueBeanList;
            private String value;
            private String ename;
            /**
             * type is a plain int; it reads 0 until set, which can't be told apart from a real 0.
             */
            private int type;
            /**
             * Prices are kept as text, not numbers, so any range check needs parsing by the
             * caller; calling a setter with null replaces the "" start value, so the null-free
             * state holds only while the setters receive non-null text.
             */
            private String minPrice = "";
            private String maxPrice = "";

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getEditContent() {
                return editContent;
            }

            public void setEditContent(String editContent) {
                this.editContent = editContent;
            }

            public List<ValueBean> getValueBeanList() {
                return valueBeanList;
            }

            public void setValueBeanList(List<ValueBean> valueBeanList) {
                this.valueBeanList = valueBeanList;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getEname() {
                return ename;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }
        }

        public static class ValueBean {

            /**
             * select starts false and is the only ValueBean field with a setter; rvalue and rname
             * are read-only.
             */
            private boolean select;
            private String rvalue;
            private String rname;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getRvalue() {
                return rvalue;
            }

            public String getRname() {
                return rname;
            }
        }
    }
}
