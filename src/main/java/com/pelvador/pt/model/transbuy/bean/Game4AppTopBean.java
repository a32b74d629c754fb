/*
 * Holds picked games as DataBean.ListBean items; the outer classes declare no fields and serve
 * only for nesting. Each item mirrors name, gameType, image, list, select and gameId of
 * EndGameConsignmentBean.DataBean.AllListBean. Every one of those fields has a setter, so an item
 * can be filled by copying the values across.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The recently picked games of the home strip, stored in the preferences as JSON.
 */
public class Game4AppTopBean {

    public static class DataBean {

        /**
         * One picked game. Serializable: it travels in Intents and Bundles.
         */
        public static class ListBean implements Serializable {

            /**
             * With no declared serialVersionUID, the runtime derives one from these fields.
             * Adding, removing or retyping a field changes it.
             */
            private String name;
            private int gameType;
            private String image;
            /**
             * For Java serialization, both the list object and its elements must be serializable.
             * The ListBean elements are, and an ArrayList is too.
             */
            private List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list;
            private boolean select;
            private String gameId;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> getList() {
                return list;
            }

            public void setList(List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
                this.list = list;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }
        }
    }
}
