/*
 * Maps an account-listing reply: code and msg beside a data object whose infos list holds one
 * entry per account. Each entry has an image path, name, zone name, a price kept as text, a long
 * topTime, a commid and a list of key/value evaluation pairs. All fields are read-only, and
 * nothing in these classes assigns them.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of lookAccountV3: evaluated accounts of a game.
 */
public class LookAccountV2Bean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean {

            private String imgPath;
            private String name;
            private String zoneIdName;
            /**
             * Held as a String, so any parsing or number formatting is left to the code that reads
             * it.
             */
            private String identifyPrice;
            private long topTime;
            private List<EvaluateBean> evaluate;
            private String commid;

            public String getImgPath() {
                return imgPath;
            }

            public String getName() {
                return name;
            }

            public String getZoneIdName() {
                return zoneIdName;
            }

            public String getIdentifyPrice() {
                return identifyPrice;
            }

            public long getTopTime() {
                return topTime;
            }

            public List<EvaluateBean> getEvaluate() {
                return evaluate;
            }

            public String getCommid() {
                return commid;
            }

            public static class EvaluateBean {

                /**
                 * Pairs keep the order the reply gives, and nothing here stops the same key from
                 * appearing more than once.
                 */
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
