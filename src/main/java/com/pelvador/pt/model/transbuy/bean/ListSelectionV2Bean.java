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

            private String cname;
            private int type;
            private int count;
            private boolean highlight;
            private boolean needShow;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCount() {
                return count;
            }

            public boolean isHighlight() {
                return highlight;
            }

            public boolean isNeedShow() {
                return needShow;
            }

            public static class ValueArrBean {

                private String cname;
                private boolean select;
                private String rname;

                public String getCname() {
                    return cname;
                }

                public boolean isSelect() {
                    return select;
                }

                public String getRname() {
                    return rname;
                }
            }
        }
    }
}
