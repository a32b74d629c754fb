package com.pelvador.pt.model.dynamic.bean;

import java.util.List;

/**
 * Reply of getForumTopicPageNames: one entry per tab of the community home. defaultIndex picks the
 * tab shown first.
 */
public class ForumTopicPageNamesBean {

    private int code;
    private int defaultIndex;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int queryType;
        private List<String> gameNames;

        public String getName() {
            return name;
        }

        public int getQueryType() {
            return queryType;
        }

        public List<String> getGameNames() {
            return gameNames;
        }
    }
}
