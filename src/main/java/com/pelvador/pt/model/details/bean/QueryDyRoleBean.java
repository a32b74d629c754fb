package com.pelvador.pt.model.details.bean;

/**
 * Roles of a game account, handed to CartUtils callbacks.
 */
public class QueryDyRoleBean {

    public static class DataBean {
    }
}
