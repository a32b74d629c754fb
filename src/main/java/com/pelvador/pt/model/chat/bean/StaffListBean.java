package com.pelvador.pt.model.chat.bean;

import java.util.List;

/**
 * Reply of getStaffList: staff a chat can be transferred to. select is only local state of the pick
 * dialog.
 */
public class StaffListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private boolean select;
        private String kfName;
        private String staffName;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getKfName() {
            return kfName;
        }

        public String getStaffName() {
            return staffName;
        }
    }
}
