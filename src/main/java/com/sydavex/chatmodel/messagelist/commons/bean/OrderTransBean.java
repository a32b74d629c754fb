package com.sydavex.chatmodel.messagelist.commons.bean;

/**
 * Order data of a message; no holder reads its members.
 */
public class OrderTransBean {
}
