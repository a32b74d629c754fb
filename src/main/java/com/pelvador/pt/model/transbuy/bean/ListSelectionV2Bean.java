/*
 * Maps the filter-group reply. Besides the received name, type and options, each group and option
 * carries local state (count, highlight, needShow, price bounds, select) that ShaiXuanSFSYDialog
 * writes onto these same objects, so choices last only as long as the caller reuses the list.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of listSelectionV2: the filter groups of the home filter dialog.
 */
public class ListSelectionV2Bean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GameSearchParamListBean> gameSearchParamList;

        public List<GameSearchParamListBean> getGameSearchParamList() {
            return gameSearchParamList;
        }

        public static class GameSearchParamListBean {

            /**
             * A cname of exactly "全部" makes the dialog show every group that has options, plus the
             * price fields.
             */
            private String cname;
            private String ename;
            /**
             * The dialog treats -1 as the price entry (the last such entry if there are several)
             * and draws type 33 with its own tag view.
             */
            private int type;
            private List<ValueArrBean> valueArr;
            /**
             * Number of ticked options, recomputed by the dialog; for example, two ticked out of
             * five gives 2.
             */
            private int count;
            /**
             * For the price entry, true when either trimmed bound is non-empty; for any other
             * group, true when count is above 0.
             */
            private boolean highlight;
            /**
             * The dialog sets this to true on exactly the group at the shown position.
             */
            private boolean needShow;
            /**
             * The price range typed into the filter dialog, kept on the "价格" entry.
             */
            private String minPrice = "";
            private String maxPrice = "";

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getEname() {
                return ename;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ValueArrBean> getValueArr() {
                return valueArr;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isHighlight() {
                return highlight;
            }

            public void setHighlight(boolean highlight) {
                this.highlight = highlight;
            }

            public boolean isNeedShow() {
                return needShow;
            }

            public void setNeedShow(boolean needShow) {
                this.needShow = needShow;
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

            public static class ValueArrBean {

                private String cname;
                private boolean select;
                /**
                 * Used as the submitted value when non-empty, otherwise cname is used; weight-tag
                 * values are matched against that same choice.
                 */
                private String rname;

                public String getCname() {
                    return cname;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getRname() {
                    return rname;
                }
            }
        }
    }
}
