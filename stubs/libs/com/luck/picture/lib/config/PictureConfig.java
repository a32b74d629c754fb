// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config): request code and selection mode constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
