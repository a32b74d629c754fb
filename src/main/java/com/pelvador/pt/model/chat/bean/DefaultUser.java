package com.pelvador.pt.model.chat.bean;

import com.sydavex.chatmodel.messagelist.commons.models.IUser;

/**
 * Sender shown next to a chat message: an id, the display name and the avatar address.
 */
public class DefaultUser implements IUser {

    private String id;
    private String displayName;
    private String avatarFilePath;

    public DefaultUser(String id, String displayName, String avatarFilePath) {
        this.id = id;
        this.displayName = displayName;
        this.avatarFilePath = avatarFilePath;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        return avatarFilePath;
    }
}
