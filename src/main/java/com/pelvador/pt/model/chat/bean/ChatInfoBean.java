package com.pelvador.pt.model.chat.bean;

/**
 * Reply of getChatInfo: who the private chat is with and whether it is blocked (type 6; startFrom 1
 * when this user blocked the other).
 */
public class ChatInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private int startFrom;
        private String avatar;
        private String username;
        private String remark;
        private int userid;

        public int getType() {
            return type;
        }

        public int getStartFrom() {
            return startFrom;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getRemark() {
            return remark;
        }

        public int getUserid() {
            return userid;
        }
    }
}
