package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of startPk (/newcomm/startPk). valueList is left raw: PkBgActivity parses it with org.json
 * by the keys of titleList.
 */
public class PkBgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TitleListBean> titleList;
        private Object valueList;

        public List<TitleListBean> getTitleList() {
            return titleList;
        }

        public Object getValueList() {
            return valueList;
        }

        public static class TitleListBean {

            private String title;
            private String key;
            /**
             * 0 means the cell is an object, otherwise a list of values.
             */
            private int type;
            private boolean select;

            public String getTitle() {
                return title;
            }

            public String getKey() {
                return key;
            }

            public int getType() {
                return type;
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
