package com.pelvador.pt.model.zhjs.bean;

import java.util.List;

/**
 * Reply of the game list offered in the listing form.
 */
public class SXListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gameName;

        public String getGameName() {
            return gameName;
        }
    }
}
