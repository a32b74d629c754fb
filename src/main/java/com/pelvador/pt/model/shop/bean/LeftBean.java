package com.pelvador.pt.model.shop.bean;

/**
 * Element type of PkBgActivity's topList; no field of it is read.
 */
public class LeftBean {
}
