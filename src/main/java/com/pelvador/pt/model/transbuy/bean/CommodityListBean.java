/*
 * Wraps a reply as a code and one DataBean listing ListBean items. Each item carries an int price
 * and a typePropList of cname/value pairs, and all values are read-only here.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of commodityList: game items of a shop. Prices are in fen.
 */
public class CommodityListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String imgUrl;
            private String name;
            private String type;
            private String commPropertyType;
            /**
             * Fen are hundredths, so 1999 reads 19.99. As an int, the price caps at 2,147,483,647
             * fen, about 21.47 million.
             */
            private int price;
            /**
             * When unset, this list is null rather than empty, so check it before looping.
             */
            private List<TypePropListBean> typePropList;
            /**
             * commId is a String, so compare ids with equals, not ==.
             */
            private String commId;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getCommPropertyType() {
                return commPropertyType;
            }

            public int getPrice() {
                return price;
            }

            public List<TypePropListBean> getTypePropList() {
                return typePropList;
            }

            public String getCommId() {
                return commId;
            }

            public static class TypePropListBean {

                private String cname;
                private String value;

                public String getCname() {
                    return cname;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
