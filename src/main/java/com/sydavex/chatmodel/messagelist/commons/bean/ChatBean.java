package com.sydavex.chatmodel.messagelist.commons.bean;

/**
 * Chat data of a message; no holder reads its members.
 */
public class ChatBean {
}
