package com.pelvador.pt.model.personcenter.bean;

/**
 * Reply of the file upload: data.fileUrl is the address of the stored file.
 */
public class FileUplaodBean {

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

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
