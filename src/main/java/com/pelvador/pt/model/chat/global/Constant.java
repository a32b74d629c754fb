package com.pelvador.pt.model.chat.global;

public class Constant {

    /**
     * Directory of the chat's voice recordings, inside the app's cache directory.
     */
    public static final String APP_CACHE_AUDIO = "audio";
}
