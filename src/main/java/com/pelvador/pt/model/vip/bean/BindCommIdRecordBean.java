/*
 * Maps the bind-history reply as a tree: code and msg at the top, then data.infos with one entry
 * per bind or unbind event of a slot. None of the fields has a setter, so whatever fills them must
 * write the fields directly by name.
 */
package com.pelvador.pt.model.vip.bean;

import java.util.List;

/**
 * Reply of bindCommRecord (phoneAction.do): the bind and unbind history of the member's slots.
 */
public class BindCommIdRecordBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A reference field, so it stays null unless the reply fills it; check it before
         * iterating.
         */
        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean {

            private String serialNum;
            private String typeName;
            /**
             * Milliseconds since the epoch.
             */
            private long updateTime;
            /**
             * 1 bind, anything else unbind.
             */
            private int status;
            private String commId;

            public String getSerialNum() {
                return serialNum;
            }

            public String getTypeName() {
                return typeName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getStatus() {
                return status;
            }

            public String getCommId() {
                return commId;
            }
        }
    }
}
