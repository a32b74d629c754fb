package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of addZone; no field of it is read.
 */
public class AddZoneBean {
}
