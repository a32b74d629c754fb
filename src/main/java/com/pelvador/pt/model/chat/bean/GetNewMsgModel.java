package com.pelvador.pt.model.chat.bean;

import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import java.util.List;

/**
 * Reply of the consult and help-desk message polls (getMsgInfos). Each DataBean is copied through
 * Gson into a ChatBackUpBean for the message holders, so the fields the holders read
 * (complexContent, content, wxName, wxAvatar) are kept here even where nothing reads them directly.
 */
public class GetNewMsgModel extends ChatBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long createTime;
        private String msgId;
        private int msgType;
        private int isCurRobotSend;
        private String msgContent;
        private long voiceTime;
        private ContentBean content;
        private ChatBackUpBean.ContentBean complexContent;
        private String wxName;
        private String wxAvatar;

        public long getCreateTime() {
            return createTime;
        }

        public String getMsgId() {
            return msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getIsCurRobotSend() {
            return isCurRobotSend;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public long getVoiceTime() {
            return voiceTime;
        }

        public ContentBean getContent() {
            return content;
        }

        /**
         * The message content object: the chat module's content fields plus the links of the
         * message.
         */
        public static class ContentBean extends ChatBackUpBean.ContentBean {

            private List<LinkObjs> linkObjs;

            public static class LinkObjs {
            }
        }
    }
}
