/*
 * data wraps a list. Each ListBean is an avatar, a title, content and a createTime, all read-only.
 * data and list are each null if the reply omits them, so guard both levels.
 */
package com.pelvador.pt.model.msg.bean;

import java.util.List;

/**
 * Reply of sellMsgList: the sale messages of the user.
 */
public class SellMsgListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar;
            private String title;
            private String content;
            /**
             * A long timestamp; this class does not state its unit.
             */
            private long createTime;

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
