package com.pelvador.pt.model.transbuy.bean;

/**
 * Reply of boolCommLink; no screen reads it.
 */
public class GetJiabaoBean {
}
