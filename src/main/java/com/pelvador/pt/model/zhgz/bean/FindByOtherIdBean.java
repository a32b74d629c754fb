package com.pelvador.pt.model.zhgz.bean;

/**
 * Reply of findByOtherId; no field of it is read.
 */
public class FindByOtherIdBean {
}
