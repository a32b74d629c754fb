/*
 * Wraps a reply as a code and one DataBean whose allList holds per-game entries. Each entry reuses
 * EndGameConsignmentBean's client ListBean for its list, so both replies yield the same client
 * type. Unlike EndGameConsignmentBean.AllListBean, these entries have no setters and no select
 * flag.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of gamesV2: the games the user can pick for the home list (data.allList).
 */
public class ConsignmentContentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AllListBean> allList;

        public List<AllListBean> getAllList() {
            return allList;
        }

        public static class AllListBean {

            private String name;
            private String gameId;
            private int gameType;
            private String image;
            private String alpha;
            /**
             * When unset, this is null rather than an empty list.
             */
            private List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list;
            /**
             * order, buyable and rentable are Strings. Compared as text, "10" sorts before "9", so
             * numeric ordering needs parsing first.
             */
            private String order;
            private String buyable;
            private String rentable;

            public String getName() {
                return name;
            }

            public String getGameId() {
                return gameId;
            }

            public int getGameType() {
                return gameType;
            }

            public String getImage() {
                return image;
            }

            public String getAlpha() {
                return alpha;
            }

            public List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> getList() {
                return list;
            }

            public String getOrder() {
                return order;
            }

            public String getBuyable() {
                return buyable;
            }

            public String getRentable() {
                return rentable;
            }
        }
    }
}
