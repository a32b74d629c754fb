package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of queryPostConfig (post.do): contact and real-name defaults for a new listing, and the
 * hours in which a rebind is allowed.
 */
public class Information2DetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String otherInfo_phone;
        private String otherInfo_qq;
        private String realName;
        private String idCard;
        /**
         * 0 means the real name may not be changed.
         */
        private int modifyRealName;
        /**
         * Milliseconds since the epoch.
         */
        private long modifyRealNameTime;
        private int changeBindStartHour;
        private int changeBindEndHour;

        public String getOtherInfo_phone() {
            return otherInfo_phone;
        }

        public String getOtherInfo_qq() {
            return otherInfo_qq;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getModifyRealName() {
            return modifyRealName;
        }

        public long getModifyRealNameTime() {
            return modifyRealNameTime;
        }

        public int getChangeBindStartHour() {
            return changeBindStartHour;
        }

        public int getChangeBindEndHour() {
            return changeBindEndHour;
        }
    }
}
