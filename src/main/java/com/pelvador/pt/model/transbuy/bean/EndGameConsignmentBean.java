/*
 * Wraps a reply as a code, a msg and one DataBean holding two lists: alphaList of letters and
 * allList of games. Each game carries its client ListBean entries. AllListBean has setters for
 * every field except hasComm, so entries can be built or changed locally, and it has a select flag
 * for picking. The alpha string appears on both AlphaListBean and AllListBean, so a game can be
 * matched to its letter by equal strings.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of gamesNew and gamesV2: the games by letter (alphaList) and every game (allList) with its
 * client versions (list).
 */
public class EndGameConsignmentBean {

    private int code;
    /**
     * msg is the reply's text alongside code; this class neither reads nor checks either value.
     */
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
         * When unset, these lists are null, not empty.
         */
        private List<AllListBean> allList;
        private List<AlphaListBean> alphaList;

        public List<AllListBean> getAllList() {
            return allList;
        }

        public List<AlphaListBean> getAlphaList() {
            return alphaList;
        }

        public static class AllListBean {

            private List<ListBean> list;
            private String image;
            private String name;
            private int gameType;
            private String brief;
            /**
             * hasComm has a getter but no setter, so entries built locally keep it at 0.
             */
            private int hasComm;
            private String alpha;
            private String gameId;
            /**
             * As text, order ranks "10" ahead of "9" under compareTo; parse it to sort
             * numerically.
             */
            private String order;
            private String buyable;
            private String rentable;
            /**
             * Setting select changes only this entry; a single choice needs the caller to clear
             * the others.
             */
            private boolean select;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Stores the caller's list itself, not a copy, so later changes to that list show up
             * here.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public int getHasComm() {
                return hasComm;
            }

            public String getAlpha() {
                return alpha;
            }

            public void setAlpha(String alpha) {
                this.alpha = alpha;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getBuyable() {
                return buyable;
            }

            public void setBuyable(String buyable) {
                this.buyable = buyable;
            }

            public String getRentable() {
                return rentable;
            }

            public void setRentable(String rentable) {
                this.rentable = rentable;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * One client of a game: its game id (aid) and system (gameOS 0 iOS, 1 Android).
             * Serializable because Game4AppTopBean.DataBean.ListBean carries a list of them.
             */
            public static class ListBean implements Serializable {

                /**
                 * All three fields are int or String, which are serializable, so default Java
                 * serialization writes every field.
                 */
                private int aid;
                private String name;
                private int gameOS;

                public int getAid() {
                    return aid;
                }

                public String getName() {
                    return name;
                }

                public int getGameOS() {
                    return gameOS;
                }
            }
        }

        /**
         * One letter of the index. It holds only the alpha string; the games themselves stay in
         * allList.
         */
        public static class AlphaListBean {

            private String alpha;

            public String getAlpha() {
                return alpha;
            }
        }
    }
}
