/*
 * Plain mutable holder for one tab: a name, an int gameType, a gameId string and a separate int
 * type, each with a getter and setter. An int that is never set reads as 0, so a tab whose type is
 * never set has type 0.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * One hot game tab of the home game list (type 0 loads recommended accounts).
 */
public class HotTabBean {

    private String tabName;
    private int gameType;
    private String gameId;
    private int type;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
