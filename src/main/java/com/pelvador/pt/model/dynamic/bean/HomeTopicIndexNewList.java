/*
 * Holds one page of feed posts as nested plain beans: the reply wraps data, data wraps dataList,
 * and each DataListBean row carries the author (userInfo), the post (topicInfo) and an optional
 * goods list. After parsing, only a few values can change: the row's serviceType and isFollow, and
 * the topic's favNum and isFav. Every other field is read-only once filled. getItemType folds the
 * row's serviceType into one of two view types. Fields the reply leaves unset keep Java defaults:
 * 0 for numbers, false for booleans and null for strings, objects and lists.
 */
package com.pelvador.pt.model.dynamic.bean;

import com.pelvador.pt.weight.quickAdapter.MultiItemEntity;

import java.util.List;

/**
 * Reply of the feed list (forum/recommend/topic/index/list/v333). The fragment copies
 * topicInfo.serviceType onto each row, and OpenBlackAdapter picks the row layout by getItemType().
 */
public class HomeTopicIndexNewList {

    /**
     * Nothing in these beans checks this code; it is returned as parsed.
     */
    private int code;
    /**
     * Stays null if the reply has no data object, so a call chain like getData().getDataList()
     * needs a null guard first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no list; a caller must check it before iterating.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * One feed row. It implements MultiItemEntity so the adapter can ask each row for its view
         * type through getItemType.
         */
        public static class DataListBean implements MultiItemEntity {

            /**
             * This row-level copy, not topicInfo.serviceType, is what getItemType reads. It must
             * therefore be set before the rows reach the adapter.
             */
            private int serviceType;
            /**
             * Has a setter but no getter here, so nothing in these beans reads it back.
             */
            private int isFollow;
            private UserInfoBean userInfo;
            private TopicInfoBean topicInfo;
            /**
             * Null for rows that carry no goods.
             */
            private List<CommodityDetailListBean> commodityDetailList;

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public TopicInfoBean getTopicInfo() {
                return topicInfo;
            }

            public List<CommodityDetailListBean> getCommodityDetailList() {
                return commodityDetailList;
            }

            /**
             * OpenBlackAdapter registers layouts for types 0 and 2 only: order posts (serviceType 2) use
             * the order layout, every other type the dynamic layout.
             */
            @Override
            public int getItemType() {
                // For example, serviceType 2 gives view type 2, while 0, 1, 5 or any other value
                // gives 0. An unset field is 0, so a row whose serviceType was never copied gets
                // the dynamic layout even when topicInfo.serviceType is 2.
                return serviceType == 2 ? 2 : 0;
            }

            public static class UserInfoBean {

                private int uid;
                private String nickName;
                private String avatar;
                private int age;
                private String sex;
                private String pwImgUrl;

                public int getUid() {
                    return uid;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getAge() {
                    return age;
                }

                public String getSex() {
                    return sex;
                }

                public String getPwImgUrl() {
                    return pwImgUrl;
                }
            }

            public static class TopicInfoBean {

                /**
                 * The post id is kept as text, not as a number.
                 */
                private String tid;
                /**
                 * The server's own type for the post; the row-level serviceType is a separate
                 * field and is the one that decides the layout.
                 */
                private int serviceType;
                private String content;
                /**
                 * Seconds since the epoch; the last row's value is the paging cursor.
                 */
                private long datetime;
                private int viewNum;
                /**
                 * Unlike viewNum and favNum, this count is a String, so it must be parsed before
                 * any arithmetic.
                 */
                private String replyNum;
                /**
                 * favNum and isFav both have setters so a favourite toggle can update the row in
                 * place. They are separate fields, so a toggle has to set both to keep the count
                 * and the state in step.
                 */
                private int favNum;
                private int isFav;
                private String videoUrl;
                private String videoImgUrl;
                /**
                 * Thumbnail entries; null when the reply has none, so guard before reading the
                 * size.
                 */
                private List<ImgVOSDTO> imgVOS;
                /**
                 * Type-specific extras; null when the reply has no feature object.
                 */
                private FeatureObjBean featureObj;

                public String getTid() {
                    return tid;
                }

                public int getServiceType() {
                    return serviceType;
                }

                public String getContent() {
                    return content;
                }

                public long getDatetime() {
                    return datetime;
                }

                public int getViewNum() {
                    return viewNum;
                }

                public String getReplyNum() {
                    return replyNum;
                }

                public int getFavNum() {
                    return favNum;
                }

                public void setFavNum(int favNum) {
                    this.favNum = favNum;
                }

                public int getIsFav() {
                    return isFav;
                }

                public void setIsFav(int isFav) {
                    this.isFav = isFav;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public String getVideoImgUrl() {
                    return videoImgUrl;
                }

                public List<ImgVOSDTO> getImgVOS() {
                    return imgVOS;
                }

                public FeatureObjBean getFeatureObj() {
                    return featureObj;
                }

                /**
                 * A flat holder for every type-specific field. Any one post fills only the fields
                 * the reply sends, and all fields are read-only here.
                 */
                public static class FeatureObjBean {

                    private int showStyle;
                    private String iconUrl;
                    private String topicTag;
                    private String desc;
                    private String linkText;
                    /**
                     * gameName and gameNameV2 are independent fields; nothing in this class
                     * chooses between them.
                     */
                    private String gameName;
                    private String gameNameV2;
                    private String gameId;
                    private int gameType;
                    private String gameBrief;
                    private String itemName;
                    private String otherId;
                    private String commId;
                    private String competitionId;
                    private String tradeId;
                    private String platform;
                    /**
                     * An int, while platform is a String; the two are stored separately.
                     */
                    private int sfPlatform;
                    private int dyAid;
                    private String account;
                    /**
                     * The price is text here, unlike the double price in PbListBean.
                     */
                    private String price;
                    private String syncNum;
                    private long publishTime;
                    private int postAnnounce;
                    private String angleSignIconUrl;
                    private String rewardIconUrl;
                    private int rewardCount;
                    private int rewardTotalCount;
                    private int rewardLoginUserStatus;
                    private int canBargain;
                    private String clapNameStr;
                    private int clapCount;
                    private String zoneName;
                    /**
                     * Plain address strings, unlike imgVOS, which wraps each image in an object.
                     */
                    private List<String> imgUrls;

                    public int getShowStyle() {
                        return showStyle;
                    }

                    public String getIconUrl() {
                        return iconUrl;
                    }

                    public String getTopicTag() {
                        return topicTag;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getLinkText() {
                        return linkText;
                    }

                    public String getGameName() {
                        return gameName;
                    }

                    public String getGameNameV2() {
                        return gameNameV2;
                    }

                    public String getGameId() {
                        return gameId;
                    }

                    public int getGameType() {
                        return gameType;
                    }

                    public String getGameBrief() {
                        return gameBrief;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public String getOtherId() {
                        return otherId;
                    }

                    public String getCommId() {
                        return commId;
                    }

                    public String getCompetitionId() {
                        return competitionId;
                    }

                    public String getTradeId() {
                        return tradeId;
                    }

                    public String getPlatform() {
                        return platform;
                    }

                    public int getSfPlatform() {
                        return sfPlatform;
                    }

                    public int getDyAid() {
                        return dyAid;
                    }

                    public String getAccount() {
                        return account;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getSyncNum() {
                        return syncNum;
                    }

                    public long getPublishTime() {
                        return publishTime;
                    }

                    public int getPostAnnounce() {
                        return postAnnounce;
                    }

                    public String getAngleSignIconUrl() {
                        return angleSignIconUrl;
                    }

                    public String getRewardIconUrl() {
                        return rewardIconUrl;
                    }

                    public int getRewardCount() {
                        return rewardCount;
                    }

                    public int getRewardTotalCount() {
                        return rewardTotalCount;
                    }

                    public int getRewardLoginUserStatus() {
                        return rewardLoginUserStatus;
                    }

                    public int getCanBargain() {
                        return canBargain;
                    }

                    public String getClapNameStr() {
                        return clapNameStr;
                    }

                    public int getClapCount() {
                        return clapCount;
                    }

                    public String getZoneName() {
                        return zoneName;
                    }

                    public List<String> getImgUrls() {
                        return imgUrls;
                    }
                }
            }

            /**
             * One image entry that carries only its thumbnail address.
             */
            public static class ImgVOSDTO {

                private String thumbImgUrl;

                public String getThumbImgUrl() {
                    return thumbImgUrl;
                }
            }
        }
    }
}
