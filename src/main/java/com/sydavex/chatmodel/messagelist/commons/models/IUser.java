/*
 * Sender contract: a display name and an avatar file path.
 */
package com.sydavex.chatmodel.messagelist.commons.models;

public interface IUser {

    String getDisplayName();

    String getAvatarFilePath();
}
