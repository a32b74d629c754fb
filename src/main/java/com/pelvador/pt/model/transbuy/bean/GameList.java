/*
 * Wraps one tab name in a mutable DataBean; the outer class has no fields and serves only as a
 * namespace for it.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * Tabs of the game list screens.
 */
public class GameList {

    public static class DataBean {

        private String gameName;

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }
    }
}
