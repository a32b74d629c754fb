/*
 * A flat, read-only chat row. topTime and lastMsgTime are both longs in the same unit, so they can
 * be compared directly.
 */
package com.pelvador.pt.model.msg.bean;

import java.util.List;

/**
 * One chat of the message list (getChatLists). Times are epoch milliseconds.
 */
public class MainMyBean {

    /**
     * The list of mentions as strings; null when the reply omits it.
     */
    private List<String> atMsgInfos;
    /**
     * An int count. Unset means 0, so a missing value reads as no unread messages.
     */
    private int unreadMsgNum;
    private int msgDisturb;
    private long topTime;
    private String chatId;
    private String chatAvatar;
    private String chatName;
    private String remark;
    private long lastMsgTime;
    private String lastMsgContent;
    /**
     * The chat kind as an int; this class defines no values for it.
     */
    private int type;

    public List<String> getAtMsgInfos() {
        return atMsgInfos;
    }

    public int getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public int getMsgDisturb() {
        return msgDisturb;
    }

    public long getTopTime() {
        return topTime;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatAvatar() {
        return chatAvatar;
    }

    public String getChatName() {
        return chatName;
    }

    public String getRemark() {
        return remark;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public int getType() {
        return type;
    }
}
