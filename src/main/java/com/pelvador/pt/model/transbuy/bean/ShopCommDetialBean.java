/*
 * Maps one shop's goods reply: a code and data whose list holds goods. Each good has a game name,
 * an int gameType and a string type, a commId, a zone name, a name, a list of image URLs, a long
 * postTime and a double price, all read-only.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of shopDetailCommList: the goods of one shop. postTime is milliseconds, prices are in fen.
 */
public class ShopCommDetialBean {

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

            private int gameType;
            private String type;
            private String gameName;
            private String commId;
            /**
             * Can hold several URLs, and nothing here guarantees the list is non-null or
             * non-empty.
             */
            private List<String> imgUrls;
            private long postTime;
            private String name;
            private String zoneName;
            /**
             * A double in fen; for example, 1999.0 is 19.99 yuan after dividing by 100.
             */
            private double price;

            public int getGameType() {
                return gameType;
            }

            public String getType() {
                return type;
            }

            public String getGameName() {
                return gameName;
            }

            public String getCommId() {
                return commId;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }

            public long getPostTime() {
                return postTime;
            }

            public String getName() {
                return name;
            }

            public String getZoneName() {
                return zoneName;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
