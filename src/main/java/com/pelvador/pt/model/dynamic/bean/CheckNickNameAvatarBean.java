package com.pelvador.pt.model.dynamic.bean;

import java.util.List;

/**
 * Reply of checkNickNameAvatar. DynamicDetailActivity opens UpdateAvatarNickDialog when data.check
 * is 1; the dialog shows the current nickname and avatar and offers defaultAvatars.
 */
public class CheckNickNameAvatarBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int check;
        private String checkMsg;
        private String nickName;
        private String avatar;
        private List<String> defaultAvatars;

        public int getCheck() {
            return check;
        }

        public String getCheckMsg() {
            return checkMsg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<String> getDefaultAvatars() {
            return defaultAvatars;
        }
    }
}
