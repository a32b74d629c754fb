/*
 * Wraps a reply as a code and one DataBean whose list holds ListBean listings, each with read-only
 * fields and an AuctionInfoBean. TypeInfoBean, nested in ListBean, describes a topic row with its
 * counts, an ExtraObjBean and a UserInfoBean. Its ExtraObjBean links to a CommShowItemBean and to
 * a list of GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean entries. CommShowItemBean reuses
 * AuctionInfoBean, so the two replies share one auction type.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of comms: role accounts of one game. postTime and showPeriod are milliseconds.
 */
public class GameCommsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private AuctionInfoBean auctionInfo;
            /**
             * pageView is a String here but an int in CommShowItemBean. Parse it before doing
             * arithmetic, and expect NumberFormatException on non-numeric text.
             */
            private String pageView;
            /**
             * In milliseconds, 86400000 is 24 hours. As a long, it is not bound by int's limit of
             * 2,147,483,647 ms, which is about 24.8 days.
             */
            private long showPeriod;
            private String firstImage;
            /**
             * top and oneKeyPostService are booleans and read false when unset.
             */
            private boolean top;
            private boolean oneKeyPostService;
            private String commId;
            private String name;
            /**
             * price is text, so sorting by it compares characters, and "100" comes before "99"
             * unless parsed first.
             */
            private String price;
            private String profession;
            private String roleLevel;
            private int gender;
            private String typeName;
            private String qname;
            private String zoneName;
            /**
             * Milliseconds since the epoch; divide by 1000 for APIs in seconds, so 5000 becomes 5.
             */
            private long postTime;

            public AuctionInfoBean getAuctionInfo() {
                return auctionInfo;
            }

            public String getPageView() {
                return pageView;
            }

            public long getShowPeriod() {
                return showPeriod;
            }

            public String getFirstImage() {
                return firstImage;
            }

            public boolean isTop() {
                return top;
            }

            public boolean isOneKeyPostService() {
                return oneKeyPostService;
            }

            public String getCommId() {
                return commId;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getProfession() {
                return profession;
            }

            public String getRoleLevel() {
                return roleLevel;
            }

            public int getGender() {
                return gender;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getQname() {
                return qname;
            }

            public String getZoneName() {
                return zoneName;
            }

            public long getPostTime() {
                return postTime;
            }

            /**
             * Shared with CommShowItemBean, so changing its fields changes the mapping of both
             * replies.
             */
            public static class AuctionInfoBean {

                private int buyerNum;

                public int getBuyerNum() {
                    return buyerNum;
                }
            }

            /**
             * A static nested class, so it can be created and read without any enclosing ListBean
             * instance.
             */
            public static class TypeInfoBean {

                private String content;
                private long createTime;
                private String imgUrl;
                private String desc;
                private String gameName;
                private int viewNum;
                private int replyNum;
                private int favNum;
                /**
                 * A list of separate strings; when unset, it is null rather than empty.
                 */
                private List<String> contentHighlights;
                private String typeDesc;
                private ExtraObjBean extraObj;
                private UserInfoBean userInfo;

                public String getContent() {
                    return content;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getDesc() {
                    return desc;
                }

                public String getGameName() {
                    return gameName;
                }

                public int getViewNum() {
                    return viewNum;
                }

                public int getReplyNum() {
                    return replyNum;
                }

                public int getFavNum() {
                    return favNum;
                }

                public List<String> getContentHighlights() {
                    return contentHighlights;
                }

                public String getTypeDesc() {
                    return typeDesc;
                }

                public ExtraObjBean getExtraObj() {
                    return extraObj;
                }

                public UserInfoBean getUserInfo() {
                    return userInfo;
                }

                /**
                 * groupId is a long while tid, commId and gameId are Strings. Compare groupId with
                 * == and the others with equals.
                 */
                public static class ExtraObjBean {

                    private long groupId;
                    private String tid;
                    private int gameType;
                    private String commId;
                    private String gameId;
                    /**
                     * Holds the goods of the row as a full CommShowItemBean, including its own
                     * auctionInfo.
                     */
                    private CommShowItemBean commShowItem;
                    private List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> showRoleDFs;

                    public long getGroupId() {
                        return groupId;
                    }

                    public String getTid() {
                        return tid;
                    }

                    public int getGameType() {
                        return gameType;
                    }

                    public String getCommId() {
                        return commId;
                    }

                    public String getGameId() {
                        return gameId;
                    }

                    public CommShowItemBean getCommShowItem() {
                        return commShowItem;
                    }

                    public List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> getShowRoleDFs() {
                        return showRoleDFs;
                    }
                }

                /**
                 * Keeps only the avatar and nickName of the row's user; either may be null when
                 * unset.
                 */
                public static class UserInfoBean {

                    private String avatar;
                    private String nickName;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getNickName() {
                        return nickName;
                    }
                }
            }
        }
    }
}
