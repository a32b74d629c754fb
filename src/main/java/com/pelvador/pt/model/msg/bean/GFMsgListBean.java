/*
 * Each DataBean is one tag's latest message: text, link, image, time and two red-dot fields. Only
 * redDot has a setter, so the dot can be cleared locally without a new request, while redDotCount
 * keeps the value from the server.
 */
package com.pelvador.pt.model.msg.bean;

import java.util.List;

/**
 * Reply of lastMsgList: the newest official message of each tag, with its red dot.
 */
public class GFMsgListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tag;
        /**
         * The count is a String; parse it before comparing it with zero.
         */
        private String redDotCount;
        /**
         * A separate flag from redDotCount; clearing it does not change the count.
         */
        private boolean redDot;
        private String imgUrl;
        private boolean hasMsg;
        private long createTime;
        private String msg;
        private String url;

        public String getTag() {
            return tag;
        }

        public String getRedDotCount() {
            return redDotCount;
        }

        public boolean isRedDot() {
            return redDot;
        }

        public void setRedDot(boolean redDot) {
            this.redDot = redDot;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isHasMsg() {
            return hasMsg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }
    }
}
