package com.pelvador.pt.model.transbuy.bean;

/**
 * Reply of genShortUrl: the short link to share.
 */
public class ShareUrlBean {

    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
