/*
 * Plain holder for the staff online-status reply: data.current is the status in effect and
 * data.list is the set offered for choosing. It has getters only and no setters, so the choice
 * itself is never written back into these objects. A key the reply leaves out stays null, false or
 * 0.
 */
package com.pelvador.pt.model.chat.bean;

import java.util.List;

/**
 * Reply of getOnlineStatus: the current status and the statuses to choose from.
 */
public class StaffOnlineStautsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CurrentBean current;
        private List<ListBean> list;

        public CurrentBean getCurrent() {
            return current;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * CurrentBean and ListBean carry the same three fields but are distinct types, so the
         * current status cannot be put into list. It can only be related to a list entry by
         * comparing field values such as value.
         */
        public static class CurrentBean {

            private String name;
            private boolean selected;
            private String value;

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ListBean {

            private String value;
            private boolean selected;
            private String name;

            public String getValue() {
                return value;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getName() {
                return name;
            }
        }
    }
}
