/*
 * Carries a reply code and a list of message rows, each a text content and a creation time, read
 * through getters only.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of receiveCodeList / taskList (phoneAction.do): the SMS history of one phone.
 */
public class HistoryRecordBean {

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
         * Returned as stored, so null when the reply has no rows.
         */
        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean {

            private String content;
            /**
             * Milliseconds since the epoch.
             */
            private long createTime;

            public String getContent() {
                return content;
            }

            /**
             * In milliseconds, not seconds, so 1500 is one and a half seconds after the epoch.
             */
            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
