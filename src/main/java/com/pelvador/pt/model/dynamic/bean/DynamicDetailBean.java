/*
 * Wraps the reply as code plus a DataBean that pairs the author (UserInfoBean) with the post
 * (TopicInfoBean). The post lists its images as ImgVos and reuses the feed's nested class for
 * featureObj. Every field is read through a getter, and none has a setter.
 */
package com.pelvador.pt.model.dynamic.bean;

import java.util.List;

/**
 * Reply of the topic detail request (forum/recommend/topic/get). The counts viewNum, replyNum and
 * favNum arrive as numeric strings; DynamicDetailActivity parses replyNum and favNum with parseInt.
 */
public class DynamicDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserInfoBean userInfo;
        private TopicInfoBean topicInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public TopicInfoBean getTopicInfo() {
            return topicInfo;
        }

        public static class UserInfoBean {

            private int uid;
            private String nickName;
            private String avatar;
            private int chatStatus;

            public int getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getChatStatus() {
                return chatStatus;
            }
        }

        public static class TopicInfoBean {

            private int serviceType;
            private String content;
            /**
             * Seconds since the epoch.
             */
            private long datetime;
            private String viewNum;
            /**
             * Must hold digits only, since parseInt throws NumberFormatException on any other
             * text, null included. favNum is parsed the same way.
             */
            private String replyNum;
            private String favNum;
            /**
             * An int flag, not a boolean.
             */
            private int isFav;
            private String videoUrl;
            private String videoImgUrl;
            /**
             * Each entry carries two strings, thumbImgUrl and imgUrl.
             */
            private List<ImgVos> imgVOS;
            /**
             * Same shape as the feature object of a feed row, so the detail screen shares its readers.
             */
            private HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean featureObj;

            public int getServiceType() {
                return serviceType;
            }

            public String getContent() {
                return content;
            }

            /**
             * Returns seconds, so multiply by 1000 before comparing with millisecond clocks: a
             * value of 60 becomes 60000 ms.
             */
            public long getDatetime() {
                return datetime;
            }

            public String getViewNum() {
                return viewNum;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public String getFavNum() {
                return favNum;
            }

            public int getIsFav() {
                return isFav;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public List<ImgVos> getImgVOS() {
                return imgVOS;
            }

            /**
             * Typed by HomeTopicIndexNewList's nested class, so any change to FeatureObjBean there
             * also changes what this reply must match.
             */
            public HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean getFeatureObj() {
                return featureObj;
            }

            public static class ImgVos {

                private String thumbImgUrl;
                private String imgUrl;

                public String getThumbImgUrl() {
                    return thumbImgUrl;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
