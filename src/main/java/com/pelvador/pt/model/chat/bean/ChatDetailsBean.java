package com.pelvador.pt.model.chat.bean;

/**
 * Chat detail entries carried in SendMessageModel.DataBean.chatDetails; no screen reads their
 * members.
 */
public class ChatDetailsBean {

    public static class DataBean {
    }
}
