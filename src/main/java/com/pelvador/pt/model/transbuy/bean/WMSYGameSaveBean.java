package com.pelvador.pt.model.transbuy.bean;

/**
 * The zone picked for one game, stored as JSON by WMSYSaveManager.
 */
public class WMSYGameSaveBean {

    private String gameId;
    private String serverName;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
