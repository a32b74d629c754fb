/*
 * data carries one avatar and nickName plus the message list. Each message also has its own avatar
 * and nickName, with setters, so the shared sender from data can be written onto each row.
 */
package com.pelvador.pt.model.msg.bean;

import java.util.List;

/**
 * Reply of listSystemMsg: the sender shown on every row and the messages.
 */
public class SystemNotifyBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The sender shared by all rows, separate from each row's own fields.
         */
        private String avatar;
        private String nickName;
        private List<ListBean> list;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Has a setter so it can be filled from DataBean.avatar when the row comes without
             * one; nickName works the same way.
             */
            private String avatar;
            private String nickName;
            private String msg;
            private long createTime;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMsg() {
                return msg;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
