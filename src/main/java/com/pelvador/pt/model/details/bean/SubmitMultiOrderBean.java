package com.pelvador.pt.model.details.bean;

/**
 * Reply of a multi-item order, handed to CartUtils error callbacks.
 */
public class SubmitMultiOrderBean {
}
