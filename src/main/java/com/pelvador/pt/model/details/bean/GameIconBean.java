package com.pelvador.pt.model.details.bean;

import java.util.List;

/**
 * Reply of getAllTagInfos: the icon of each game (className is the game name).
 */
public class GameIconBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        private String icon;

        public String getClassName() {
            return className;
        }

        public String getIcon() {
            return icon;
        }
    }
}
