/*
 * Maps the feed-group reply: code at the top, then data.list with one ListBean per group. ListBean
 * declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * renaming a field changes that id.
 */
package com.pelvador.pt.model.vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of findGroupInfosByFishIdV2: the member feed groups. The groups go to YouYiDongtaiAcitivity
 * in a Bundle, so ListBean is Serializable.
 */
public class GroupsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String name;
            private String avatar;
            /**
             * select is the only field with a setter, so it is the one value callers change after
             * the object is filled; it starts as false.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
