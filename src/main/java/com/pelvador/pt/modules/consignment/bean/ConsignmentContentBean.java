/*
 * Holds a status code, a message, and a DataBean with the alphabet index entries and the full game
 * list. Each AllListBean game carries its display fields, a sort value and a nested list of
 * ListBean entries that each hold an aid. All nested classes are static, so they can be created
 * without an outer instance.
 */
package com.pelvador.pt.modules.consignment.bean;

import java.util.List;

/**
 * Reply of gamesNew (purchase.gsp): the games open for consignment, with the alphabet index. Each
 * game's list holds its consignment types, whose aid starts the category chain.
 */
public class ConsignmentContentBean {

    /**
     * A plain int, so it reads 0 when it is never set.
     */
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

        /**
         * The index letters are kept apart from the games; each game also carries its own alpha
         * letter.
         */
        private List<AlphaListBean> alphaList;
        private List<AllListBean> allList;

        public List<AlphaListBean> getAlphaList() {
            return alphaList;
        }

        public List<AllListBean> getAllList() {
            return allList;
        }

        public static class AlphaListBean {

            private String alpha;

            public String getAlpha() {
                return alpha;
            }
        }

        /**
         * Unlike the other types here, every field of a game has a setter, so a game can be edited
         * after it is parsed.
         */
        public static class AllListBean {

            private String alpha;
            /**
             * Plain ints, so missing values read as 0 rather than null.
             */
            private int gameId;
            private int gameType;
            private String image;
            private String name;
            private int order;
            /**
             * It has no default, so it is null unless the reply or setList provides it.
             */
            private List<ListBean> list;

            public String getAlpha() {
                return alpha;
            }

            public void setAlpha(String alpha) {
                this.alpha = alpha;
            }

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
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

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * A plain int, so an entry without an aid reads 0.
                 */
                private int aid;

                public int getAid() {
                    return aid;
                }
            }
        }
    }
}
