/*
 * Wraps a list of entries, each made of a title, text and a link. There are getters only, so
 * entries are used as received. A reply without data leaves getData null.
 */
package com.pelvador.pt.model.home.bean;

import java.util.List;

/**
 * Notices and display records shown in the home text banners.
 */
public class List4HomeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String title;
        /**
         * Null when the reply gives the entry no link.
         */
        private String url;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
