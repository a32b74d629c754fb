/*
 * Plain holder for the staff inbox reply, with getters only and no logic. A key the reply leaves
 * out stays at its Java default: null for the Strings and the list, 0 for code.
 */
package com.pelvador.pt.model.chat.bean;

import java.util.List;

/**
 * Reply of getStaffChatLists: one DataBean per customer chat in the staff inbox.
 */
public class StaffChatListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One inbox row. showTime and lastMsgContent are kept as Strings, ready to display, so nothing
     * here parses or formats them.
     */
    public static class DataBean {

        private String chatId;
        private String chatAvatar;
        private String chatName;
        private String showTime;
        private String lastMsgContent;

        public String getChatId() {
            return chatId;
        }

        public String getChatAvatar() {
            return chatAvatar;
        }

        public String getChatName() {
            return chatName;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getLastMsgContent() {
            return lastMsgContent;
        }
    }
}
