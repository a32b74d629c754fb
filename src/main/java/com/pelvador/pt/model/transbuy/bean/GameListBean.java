/*
 * Holds a goods list reply: a code, a message and a list of goods rows, each with text, image
 * lists, guarantee and tag lists, and a nested list of SsListBean entries. All fields are
 * read-only from outside. Condition descriptions reuse ShowRoleDFsBean from GameShopDetailBean, so
 * changing that class also changes what this list can hold.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of listComm as read by the older list and the recommendation screens.
 */
public class GameListBean {

    private int code;
    private String msg;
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

        /**
         * pigImgNameList and pigImgList are separate lists; nothing here ties their lengths
         * together, so code that pairs them by index must check both sizes.
         */
        private List<String> pigImgNameList;
        private List<String> pigImgList;
        private List<SsListBean> ssList;
        private String title;
        private List<String> tagList;
        /**
         * payGuaranteeFlag is an int, not a boolean, and reads 0 until set.
         */
        private int payGuaranteeFlag;
        private String priceDesc;
        private String commType;
        private String gameServer;
        private String updateTime;
        /**
         * The row has both id and commId as separate strings; nothing here ties one to the other.
         */
        private String id;
        private List<String> accountGuarantee;
        private String commId;
        /**
         * Int fields such as type, pageView and shortLease read 0 when never set, which can't be
         * told apart from a real 0.
         */
        private int type;
        private String desc;
        private List<String> certification;
        private int pageView;
        /**
         * Typed by a nested class of GameShopDetailBean whose entries have cname, key and value
         * plus setters for cname and value, so rows here can be edited after loading.
         */
        private List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> conditionDescs;
        private String shortGameName;
        private List<String> realImgList;
        private List<String> properties;
        private String gameOS;
        private String gameClient;
        private String actity;
        private String foregiftDesc;
        private int shortLease;

        public List<String> getPigImgNameList() {
            return pigImgNameList;
        }

        public List<String> getPigImgList() {
            return pigImgList;
        }

        public List<SsListBean> getSsList() {
            return ssList;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public int getPayGuaranteeFlag() {
            return payGuaranteeFlag;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getCommType() {
            return commType;
        }

        public String getGameServer() {
            return gameServer;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getId() {
            return id;
        }

        public List<String> getAccountGuarantee() {
            return accountGuarantee;
        }

        public String getCommId() {
            return commId;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getCertification() {
            return certification;
        }

        public int getPageView() {
            return pageView;
        }

        public List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> getConditionDescs() {
            return conditionDescs;
        }

        public String getShortGameName() {
            return shortGameName;
        }

        public List<String> getRealImgList() {
            return realImgList;
        }

        public List<String> getProperties() {
            return properties;
        }

        public String getGameOS() {
            return gameOS;
        }

        public String getGameClient() {
            return gameClient;
        }

        public String getActity() {
            return actity;
        }

        public String getForegiftDesc() {
            return foregiftDesc;
        }

        public int getShortLease() {
            return shortLease;
        }

        public static class SsListBean {

            /**
             * One entry with a url, name, star text, level and two int flags; star is text while
             * level is a number, so they can't be compared without parsing.
             */
            private String url;
            private int jxFlag;
            private int mjFlag;
            private int level;
            private String name;
            private String star;

            public String getUrl() {
                return url;
            }

            public int getJxFlag() {
                return jxFlag;
            }

            public int getMjFlag() {
                return mjFlag;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
