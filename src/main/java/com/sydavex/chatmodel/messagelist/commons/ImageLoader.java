package com.sydavex.chatmodel.messagelist.commons;

import android.widget.ImageView;

/**
 * Supplied by the screen to the message adapters; the holders load avatars, pictures and video
 * covers through it.
 */
public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
