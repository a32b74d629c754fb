/*
 * Holds a status code, a message and a list of company tabs, each with an id, a name and a select
 * flag.
 */
package com.pelvador.pt.modules.consignment.bean;

import java.util.List;

/**
 * Reply of gamingCompanyList (purchase.gsp): the game-company tabs of the consignment screen.
 */
public class ConsignmentTabListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int companyId;
        private String name;
        /**
         * The only field with a setter, so it can change after parsing; it is false unless set.
         */
        private boolean select;

        public int getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
