package com.pelvador.pt.model.zhjs.bean;

import java.util.List;

/**
 * Reply of getAccountbindingList (post.gsp): the account binding options, shown by name and sent
 * by code.
 */
public class AccountDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int code;

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
    }
}
