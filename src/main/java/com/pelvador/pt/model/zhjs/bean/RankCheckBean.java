/*
 * Holds the reply's status code and its boolean data flag, read through isData.
 */
package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of rankCheck (rentAccount.gsp).
 */
public class RankCheckBean {

    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
