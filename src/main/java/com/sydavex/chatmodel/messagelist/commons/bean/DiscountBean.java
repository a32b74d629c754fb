package com.sydavex.chatmodel.messagelist.commons.bean;

/**
 * Discount data of a message; no holder reads its members.
 */
public class DiscountBean {
}
