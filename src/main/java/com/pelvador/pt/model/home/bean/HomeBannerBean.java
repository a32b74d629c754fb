package com.pelvador.pt.model.home.bean;

/**
 * Reply of mobileBanner; no screen reads it.
 */
public class HomeBannerBean {
}
