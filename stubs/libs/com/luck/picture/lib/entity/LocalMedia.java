// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity): a chosen file, as a path on this device.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

public class LocalMedia {

    private final String path;
    private final String pictureType;
    private String compressPath;

    /**
     * @param path        the file on this device
     * @param pictureType its MIME type, e.g. "image/jpeg"
     */
    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /**
     * The absolute path of the file; the same as getPath here, since every file is copied to this
     * device first.
     */
    public String getRealPath() {
        return path;
    }

    public String getFileName() {
        return new File(path).getName();
    }

    public String getPictureType() {
        return pictureType;
    }

    /**
     * 1 image, 2 video, 3 audio.
     */
    public int getMimeType() {
        return PictureMimeType.isPictureType(pictureType);
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /**
     * Images are not cropped here, so there is no cut path.
     */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
