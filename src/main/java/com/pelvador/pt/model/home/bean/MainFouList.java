/*
 * Forms a two-level read-only tree. Each DataBean is a section with a title, a tag image and its
 * own item list. Each ListBean item has a name, image, type, tag and game name. Nothing in the
 * code fixes the number of sections; the list holds as many as the reply has.
 */
package com.pelvador.pt.model.home.bean;

import java.util.List;

/**
 * Reply of recommendTypeCommsTXZ: the four sections of the home block, each with its items.
 */
public class MainFouList {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The section's own items; null if the reply omits them.
         */
        private List<ListBean> list;
        private String title;
        private String tagImgUrl;

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public String getTagImgUrl() {
            return tagImgUrl;
        }

        public static class ListBean {

            private String name;
            private String imgUrl;
            /**
             * The type is text, so comparisons must be string comparisons, not numeric ones.
             */
            private String dataType;
            private String tag;
            /**
             * Each item carries its own game name, separate from the section title.
             */
            private String gameName;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDataType() {
                return dataType;
            }

            public String getTag() {
                return tag;
            }

            public String getGameName() {
                return gameName;
            }
        }
    }
}
