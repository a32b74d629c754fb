/*
 * Nests the reply in three levels: code and msg at the top, the listing in DataBean, and inside it
 * the attribute rows (TypePropListBean) and the shop card (SyShopInfoBean). Every field is read
 * through a getter, and favorites is the only one that also has a setter.
 */
package com.pelvador.pt.model.details.bean;

import java.util.List;

/**
 * Reply of commodityDetail (game items) and commDetail (boosting). Prices are in fen. favorites is
 * 1 or 2 and is flipped locally after a collect/uncollect call.
 */
public class GameBoosterGoodsDetailBean {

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

        private String type;
        private String gameIcon;
        /**
         * In fen, so a value of 1999 means 19.99 yuan.
         */
        private int price;
        private String typeDesc;
        private String name;
        private List<String> commImgs;
        /**
         * Its getter is named isIsKucun, not isKucun.
         */
        private boolean isKucun;
        /**
         * Held as text, unlike the numeric price.
         */
        private String kucunNum;
        private String tradeProcessImg;
        private String reliefNotice;
        /**
         * Each entry pairs two strings, cname and value.
         */
        private List<TypePropListBean> typePropList;
        /**
         * An int compared with 1 or 2, not a boolean, so a missing value reads as 0 and matches
         * neither.
         */
        private int favorites;
        private SyShopInfoBean syShopInfo;
        /**
         * Its getter is getSXileUserId, with the s in upper case.
         */
        private int sXileUserId;
        private String commId;

        public String getType() {
            return type;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public int getPrice() {
            return price;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getName() {
            return name;
        }

        public List<String> getCommImgs() {
            return commImgs;
        }

        public boolean isIsKucun() {
            return isKucun;
        }

        public String getKucunNum() {
            return kucunNum;
        }

        public String getTradeProcessImg() {
            return tradeProcessImg;
        }

        public String getReliefNotice() {
            return reliefNotice;
        }

        public List<TypePropListBean> getTypePropList() {
            return typePropList;
        }

        public int getFavorites() {
            return favorites;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public SyShopInfoBean getSyShopInfo() {
            return syShopInfo;
        }

        public int getSXileUserId() {
            return sXileUserId;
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

        public static class SyShopInfoBean {

            private String iconUrl;
            private String shopName;
            /**
             * A long, while sXileUserId above is an int.
             */
            private long shopId;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public long getShopId() {
                return shopId;
            }
        }
    }
}
