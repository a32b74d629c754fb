package com.pelvador.pt.model.home.bean;

/**
 * Reply of checkAndDownApp: the newest version, whether it must be installed (forceUpdateFlag 1)
 * and where to download it.
 */
public class UpdateInfo {

    private String version;
    private int forceUpdateFlag;
    private String address;

    public String getVersion() {
        return version;
    }

    public int getForceUpdateFlag() {
        return forceUpdateFlag;
    }

    public String getAddress() {
        return address;
    }
}
