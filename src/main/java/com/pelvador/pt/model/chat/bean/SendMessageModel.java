/*
 * Wraps the data part of a send-message result on top of ChatBaseModel: a message id string and a
 * list of chat detail records, each null until its setter runs.
 */
package com.pelvador.pt.model.chat.bean;

import java.util.List;

public class SendMessageModel extends ChatBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msgId;
        List<ChatDetailsBean.DataBean> chatDetails;

        public List<ChatDetailsBean.DataBean> getChatDetails() {
            return chatDetails;
        }

        public void setChatDetails(List<ChatDetailsBean.DataBean> chatDetails) {
            this.chatDetails = chatDetails;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
}
