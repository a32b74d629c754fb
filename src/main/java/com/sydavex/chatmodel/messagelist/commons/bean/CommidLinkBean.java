package com.sydavex.chatmodel.messagelist.commons.bean;

/**
 * Goods link of a message; no holder reads its members.
 */
public class CommidLinkBean {
}
