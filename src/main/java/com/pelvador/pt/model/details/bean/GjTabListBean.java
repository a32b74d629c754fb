package com.pelvador.pt.model.details.bean;

/**
 * Reply of getGpTabList; no screen reads it.
 */
public class GjTabListBean {
}
