package com.pelvador.pt.model.home.bean;

/**
 * Reply of appConfig; data.grayTheme turns the grey window theme on.
 */
public class AppConfigInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean grayTheme;

        public boolean isGrayTheme() {
            return grayTheme;
        }
    }
}
