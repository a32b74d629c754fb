package com.pelvador.pt.modules.consignment.bean;

/**
 * Reply of h5ImageUpload and h5ImageUpload2: the thumbnail URL and the full image URL.
 */
public class UploadImageBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tinyUrl;
        private String image;

        public String getTinyUrl() {
            return tinyUrl;
        }

        public String getImage() {
            return image;
        }
    }
}
