package com.sydavex.chatmodel.messagelist.messages.ptr;

import com.sydavex.chatmodel.messagelist.commons.ViewHolder;

/**
 * A message type added to MsgListFishPondAdapter through addCustomMsgType: the view type (equal to
 * the message's getType()), the layout to inflate, the side, and the holder class, which needs a
 * (View, boolean) constructor.
 */
public class CustomMsgConfig {

    private int viewType;
    private int resourceId;
    private boolean isSender;
    private Class<? extends ViewHolder> clazz;

    public CustomMsgConfig(int viewType, int resourceId, boolean isSender, Class<? extends ViewHolder> clazz) {
        this.viewType = viewType;
        this.resourceId = resourceId;
        this.isSender = isSender;
        this.clazz = clazz;
    }

    public int getViewType() {
        return viewType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean getIsSender() {
        return isSender;
    }

    public Class<? extends ViewHolder> getClazz() {
        return clazz;
    }
}
