/*
 * Holds one chat message for display through the IMessage interface: its text, an integer type,
 * sender, time text, media URL, duration, status and any of several attached bean payloads. The
 * constructor fixes text and type and draws a random long id, which both getMsgId and getId
 * expose, so each instance gets its own id unless setUuid replaces it. Other fields start empty
 * and are filled through setters after construction, except status, which starts as CREATED.
 * getFromUser substitutes a placeholder user when none was set, so readers of the sender never get
 * null.
 */
package com.pelvador.pt.model.chat.bean;

import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBean;
import com.sydavex.chatmodel.messagelist.commons.bean.CommidLinkBean;
import com.sydavex.chatmodel.messagelist.commons.bean.DiscountBean;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.bean.OrderTransBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.commons.models.IUser;

import java.util.List;
import java.util.UUID;

public class MyMessage implements IMessage {

    private String text;
    private int type;
    private long uuid;
    private IUser user;
    private String timeString;
    private String fileUrl;
    private String pic_url;
    private float textSize;
    private long duration;
    private String _msgId;
    /**
     * Starts at CREATED. setmMsgStatus and setMessageStatus both write this one field, and
     * getmMsgStatus and getMessageStatus both read it.
     */
    private MessageStatus mMsgStatus = MessageStatus.CREATED;
    private int unfoldState;

    private FishItemBean fishItemBean;
    private DiscountBean discountBean;
    private OrderTransBean orderTransBean;
    private CommidLinkBean commidLinkBean;
    private ChatBean chatBean;
    private ChatBackUpBean chatBackUpBean;
    private String goType;
    /**
     * Package-visible with no initializer, so it stays null until setLinkObjs is called.
     */
    List<GetNewMsgModel.DataBean.ContentBean.LinkObjs> linkObjs;

    public List<GetNewMsgModel.DataBean.ContentBean.LinkObjs> getLinkObjs() {
        return linkObjs;
    }

    public void setLinkObjs(List<GetNewMsgModel.DataBean.ContentBean.LinkObjs> linkObjs) {
        this.linkObjs = linkObjs;
    }

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getGoType() {
        return goType;
    }

    @Override
    public void setGoType(String goType) {
        this.goType = goType;
    }

    @Override
    public ChatBean getChatBean() {
        return chatBean;
    }

    @Override
    public ChatBackUpBean getChatBackUpBean() {
        return chatBackUpBean;
    }

    @Override
    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setChatBackUpBean(ChatBackUpBean chatBackUpBean) {
        this.chatBackUpBean = chatBackUpBean;
    }

    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public IUser getUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    @Override
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String get_msgId() {
        return _msgId;
    }

    public MessageStatus getmMsgStatus() {
        return mMsgStatus;
    }

    public void setmMsgStatus(MessageStatus mMsgStatus) {
        this.mMsgStatus = mMsgStatus;
    }

    public void set_msgId(String _msgId) {
        this._msgId = _msgId;
    }

    @Override
    public int getUnfoldState() {
        return unfoldState;
    }

    public void setUnfoldState(int unfoldState) {
        this.unfoldState = unfoldState;
    }

    @Override
    public FishItemBean getFishItemBean() {
        return fishItemBean;
    }

    public void setFishItemBean(FishItemBean fishItemBean) {
        this.fishItemBean = fishItemBean;
    }

    @Override
    public DiscountBean getDiscountBean() {
        return discountBean;
    }

    public void setDiscountBean(DiscountBean discountBean) {
        this.discountBean = discountBean;
    }

    @Override
    public OrderTransBean getOrderTransBean() {
        return orderTransBean;
    }

    public void setOrderTransBean(OrderTransBean orderTransBean) {
        this.orderTransBean = orderTransBean;
    }

    @Override
    public CommidLinkBean getCommidLinkBean() {
        return commidLinkBean;
    }

    public void setCommidLinkBean(CommidLinkBean commidLinkBean) {
        this.commidLinkBean = commidLinkBean;
    }

    /**
     * The id is the low 64 bits of a fresh random UUID, so it can be negative; getMsgId renders it
     * in decimal, so an id of -42 becomes "-42". The type check in setType is not applied here.
     */
    public MyMessage(String text, int type) {
        this.text = text;
        this.type = type;
        this.uuid = UUID.randomUUID().getLeastSignificantBits();
    }

    /**
     * Derived from uuid on every call, so a later setUuid also changes the id reported here.
     */
    @Override
    public String getMsgId() {
        return String.valueOf(getUuid());
    }

    @Override
    public int getPosition() {
        return 0;
    }

    public long getId() {
        return uuid;
    }

    /**
     * While no user is set, each call returns a new DefaultUser with id "0" and name "user1".
     * setUser and setUserInfo both fill the same field.
     */
    @Override
    public IUser getFromUser() {
        return user == null ? new DefaultUser("0", "user1", null) : user;
    }


    public void setUserInfo(IUser user) {
        this.user = user;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }


    @Override
    public String getTimeString() {
        return timeString;
    }

    /**
     * Rejects 0 through 12 inclusive. For example, setType(5) throws IllegalArgumentException and
     * leaves the type unchanged, while setType(13) or setType(-1) is stored.
     */
    public void setType(int type) {
        if (type >= 0 && type <= 12) {
            throw new IllegalArgumentException("Message type should not take the value between 0 and 12");
        }
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }


    public void setMessageStatus(MessageStatus status) {
        this.mMsgStatus = status;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return mMsgStatus;
    }

    @Override
    public String getText() {
        return text;
    }
}
