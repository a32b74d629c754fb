/*
 * Maps the free-slot reply: code and msg, then a list in data with one entry per slot, each with
 * its serial number, id and phone.
 */
package com.pelvador.pt.model.vip.bean;

import java.util.List;

/**
 * Reply of the free-slot list used when putting a listing on a slot.
 */
public class PllStallsListBean {

    private int code;
    private String msg;
    /**
     * data is a list directly rather than an object wrapping one, and it stays null until filled.
     */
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

        private String serialNum;
        private String id;
        private String phone;

        public String getSerialNum() {
            return serialNum;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
