/*
 * Defines what list holders read from a message: identity, kind, text, time, sender, media URL and
 * duration, position, fold state and status, plus a goType string that is the only value with a
 * setter. Each message also offers six typed beans. Fish pond holders read getFishItemBean() and
 * treat null as no content.
 */
package com.sydavex.chatmodel.messagelist.commons.models;

import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBean;
import com.sydavex.chatmodel.messagelist.commons.bean.CommidLinkBean;
import com.sydavex.chatmodel.messagelist.commons.bean.DiscountBean;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.bean.OrderTransBean;

/**
 * A message shown by the message lists. getType() returns the ordinal of a MessageType; the
 * adapters turn it into a view type and so into a holder.
 */
public interface IMessage {

    String getMsgId();

    /**
     * Because the value is an ordinal, inserting or reordering MessageType constants shifts every
     * kind after that point; append new kinds at the end only.
     */
    int getType();

    String getText();

    String getTimeString();

    IUser getFromUser();

    String getFileUrl();

    long getDuration();

    String getPic_url();

    int getPosition();

    int getUnfoldState();

    MessageStatus getMessageStatus();

    String getGoType();

    void setGoType(String goType);

    ChatBean getChatBean();

    ChatBackUpBean getChatBackUpBean();

    FishItemBean getFishItemBean();

    DiscountBean getDiscountBean();

    OrderTransBean getOrderTransBean();

    CommidLinkBean getCommidLinkBean();

    /**
     * Ordinals start at 0: SEND_TEXT is 0, RECEIVE_TEXT is 1, and RECEIVE_TYPE_481000, the last of
     * 46 constants, is 45.
     */
    enum MessageType {
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VOICE,
        RECEIVE_VOICE,
        SEND_VIDEO,
        RECEIVE_VIDEO,
        RECEIVE_TEXT_WEB,
        RECEIVE_TEXT_WANG_SHANG,
        RECEIVE_KUAIBAO,
        RECEIVE_GUOSHU,
        RECEIVE_TIE_ZI,
        RECEIVE_TIE_ZI_2,
        RECEIVE_KANG_FU,
        SEND_ZHUANZHAN,
        RECEIVE_ZHUANZHAN,
        RECEIVE_MOOD_DAKA,
        RECEIVE_GENG_WO_CHANG,
        RECEIVE_JIEZHUANG,
        RECEIVE_TOPIC,
        SEND_GIFT_493003,
        RECEIVE_GIFT_493003,
        SEND_PEIWANG_493006,
        RECEIVE_PEIWANG_493006,
        SEND_TYPE_495002_P,
        RECEIVE_TYPE_495002_P,
        RECEIVE_TYPE_495000,
        SEND_TYPE_495001,
        RECEIVE_TYPE_495001,
        RECEIVE_TYPE_495002,
        RECEIVE_TYPE_495003,
        RECEIVE_TYPE_491000,
        SEND_TYPE_480002,
        RECEIVE_TYPE_480002,
        RECEIVE_TYPE_XILE_HELP,
        RECEIVE_TYPE_XILE_HELP_SEND,
        RECEIVE_TYPE_10000,
        RECEIVE_RED_BAG_DETAIL,
        RECEIVE_ODER_590000,
        RECEIVE_ODER_491011,
        RECEIVE_ODER_491012,
        RECEIVE_ODER_491013,
        RECEIVE_ODER_491014,
        SEND_TYPE_481000,
        RECEIVE_TYPE_481000
    }

    /**
     * With CREATED as its only constant, getMessageStatus can return just CREATED or null.
     */
    enum MessageStatus {
        CREATED
    }
}
