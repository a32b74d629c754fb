/*
 * Maps a tag reply: an int code and a list of tags, each with a dataType string, a value, a name
 * and a select flag. value, name and select have setters, but dataType has only a getter, so
 * dataType is the one field that always stays as received.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of listGameTag: the tags of a game (value and dataType).
 */
public class SFGameConfigBean {

    private int code;
    private List<GameTagBean> data;

    public int getCode() {
        return code;
    }

    public List<GameTagBean> getData() {
        return data;
    }

    public static class GameTagBean {

        private String dataType;
        private String value;
        /**
         * Starts false unless the reply sets it.
         */
        private boolean select;
        private String name;

        public String getDataType() {
            return dataType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
