/*
 * Plain holder for one uploaded file: its name, an integer message type, the full file URL and a
 * separate thumbnail URL, all set and read through matching accessors with no checks.
 */
package com.pelvador.pt.model.chat.bean;

public class UpFriendCircleBean {

    private String fileName;
    private int msgType;
    /**
     * The thumbnail address, kept apart from fileUrl, which holds the full file.
     */
    private String thumbnailImageFileUrl;//缩略地址
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getThumbnailImageFileUrl() {
        return thumbnailImageFileUrl;
    }

    public void setThumbnailImageFileUrl(String thumbnailImageFileUrl) {
        this.thumbnailImageFileUrl = thumbnailImageFileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
