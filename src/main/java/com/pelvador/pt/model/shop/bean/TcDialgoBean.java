package com.pelvador.pt.model.shop.bean;

/**
 * Reply of isMainer (/newcomm/isMainer): 1 when the user may approve or dispute a review.
 */
public class TcDialgoBean {

    private int isMainer;

    public int getIsMainer() {
        return isMainer;
    }
}
