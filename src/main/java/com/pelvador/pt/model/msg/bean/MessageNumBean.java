/*
 * Holds two unread counts under data. getData returns null if the reply lacks data, so guard it
 * before reading either count.
 */
package com.pelvador.pt.model.msg.bean;

/**
 * Reply of countUnreadMsgNumV2: unread notice and total counts.
 */
public class MessageNumBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int noticeUnreadMsg;
        private int totalUnreadMsg;

        public int getNoticeUnreadMsg() {
            return noticeUnreadMsg;
        }

        /**
         * Read from its own field, not computed from noticeUnreadMsg.
         */
        public int getTotalUnreadMsg() {
            return totalUnreadMsg;
        }
    }
}
