package com.pelvador.pt.model.msg.bean;

import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import java.util.List;

/**
 * Reply of the private and group message polls. Each DataBean is copied into the chat module's
 * FishItemBean (Gson, or fastjson through the getters), so the copied fields keep getters.
 */
public class FishPondMsgBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long createTime;
        private int msgType;
        private String wxName;
        private String wxAvatar;
        private int isCurRobotSend;
        private String msgId;
        private String msgContent;
        private ComplexContentBean complexContent;
        private long voiceTime;
        private String bigImgUrl;

        public long getCreateTime() {
            return createTime;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getWxName() {
            return wxName;
        }

        public String getWxAvatar() {
            return wxAvatar;
        }

        public int getIsCurRobotSend() {
            return isCurRobotSend;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public ComplexContentBean getComplexContent() {
            return complexContent;
        }

        public long getVoiceTime() {
            return voiceTime;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        /**
         * The same JSON object as the chat module's FishItemBean.ComplexContentBean, so the copy
         * keeps every field of it.
         */
        public static class ComplexContentBean extends FishItemBean.ComplexContentBean {
        }
    }
}
