package com.pelvador.pt.model.personcenter.fragment.bean;

/**
 * Reply of isLogin; no screen reads it.
 */
public class IsLoginBean {
}
