/*
 * Wraps a reply as a code and a list of DataBean entries. Each entry pairs a read-only MapBean
 * (type, title, icon) with a select flag that sits outside the map, so toggling the flag never
 * touches the received values.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of /third/shop/list and /third/shop/child/list: the shops of the account.
 */
public class ShopListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private MapBean map;
        private boolean select;

        public MapBean getMap() {
            return map;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this entry; clearing the previously chosen shop is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class MapBean {

            /**
             * "1" and "2" open the shop dashboard, "0" the self-operated review, others the platform screen.
             */
            private String type;
            private String title;
            private String icon;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
