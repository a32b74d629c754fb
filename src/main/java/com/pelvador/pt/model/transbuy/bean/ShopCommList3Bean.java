/*
 * Maps the shop-list reply: a code and msg beside data whose list pairs each shop's info with a
 * list of goods. Each good gives only its image URLs and an int price. Shop info holds text
 * fields, a goods count kept as a string, and two longs, lastUpTime and shopId.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of shopListWith3CommsAllGame: shops, each with up to three goods.
 */
public class ShopCommList3Bean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private ShopInfoBean shopInfo;
            /**
             * Nothing here caps this list at three; that limit depends on the reply.
             */
            private List<CommListBean> commList;

            public ShopInfoBean getShopInfo() {
                return shopInfo;
            }

            public List<CommListBean> getCommList() {
                return commList;
            }

            public static class CommListBean {

                private List<String> imgUrls;
                /**
                 * An int here, while ShopCommDetialBean keeps goods prices as a double.
                 */
                private int price;

                public List<String> getImgUrls() {
                    return imgUrls;
                }

                public int getPrice() {
                    return price;
                }
            }

            public static class ShopInfoBean {

                /**
                 * A String, so it must be parsed before any arithmetic.
                 */
                private String shopCommCount;
                private String icon;
                private String shopName;
                private String shopDesc;
                /**
                 * This class does not fix a unit for lastUpTime.
                 */
                private long lastUpTime;
                private long shopId;

                public String getShopCommCount() {
                    return shopCommCount;
                }

                public String getIcon() {
                    return icon;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopDesc() {
                    return shopDesc;
                }

                public long getLastUpTime() {
                    return lastUpTime;
                }

                public long getShopId() {
                    return shopId;
                }
            }
        }
    }
}
