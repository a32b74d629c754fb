/*
 * Holds a reply code and a flat list of chat rows, each with a login id, chat id, name, avatar and
 * creation time, exposed through getters only.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of getChatLists (platformChat.do): the chats of one customer-service agent.
 */
public class KfListBean {

    private int code;
    /**
     * Returned as stored, so null when the reply has no chats.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String loginId;
        private String chatId;
        private String chatName;
        private String chatAvatar;
        /**
         * Milliseconds since the epoch.
         */
        private long createTime;

        public String getLoginId() {
            return loginId;
        }

        public String getChatId() {
            return chatId;
        }

        public String getChatName() {
            return chatName;
        }

        public String getChatAvatar() {
            return chatAvatar;
        }

        /**
         * Milliseconds, so divide by 1000 before using the value as seconds.
         */
        public long getCreateTime() {
            return createTime;
        }
    }
}
