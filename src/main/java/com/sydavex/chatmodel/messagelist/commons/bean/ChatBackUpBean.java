/*
 * Models one chat message as nested read-only beans: the top level holds a numeric message type,
 * the sender's name and avatar URL, and two ContentBean parts. ContentBean gathers every field
 * that any message kind might carry, so a given message fills only a few and leaves the rest null,
 * 0 or 0.0. Nested classes model repeated rows: titles, display rows with icons, activities and
 * knows entries. There are no setters or constructors, so values only arrive by reflective mapping
 * of JSON keys onto fields of the same name, and renaming a field silently drops its data.
 */
package com.sydavex.chatmodel.messagelist.commons.bean;

import java.util.List;

/**
 * The raw message behind a chat list row, copied from the poll reply through Gson; content and
 * complexContent share one shape.
 */
public class ChatBackUpBean {

    /**
     * A plain int, so a message without msgType reads as 0, the same as one that sends 0.
     */
    private int msgType;
    private String wxName;
    private String wxAvatar;
    /**
     * Either part may be absent and is then null, so callers must check each one before reading
     * its fields.
     */
    private ContentBean content;
    private ContentBean complexContent;

    public int getMsgType() {
        return msgType;
    }

    public String getWxName() {
        return wxName;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public ContentBean getContent() {
        return content;
    }

    public ContentBean getComplexContent() {
        return complexContent;
    }

    /**
     * One shape serves both content parts, so a field added here becomes available on content and
     * complexContent at once.
     */
    public static class ContentBean {

        private String targetUrl;
        /**
         * showBtn and btnStatus are ints with no enum behind them; an absent key gives 0, and no
         * range is checked.
         */
        private int showBtn;
        private int btnStatus;
        private String bthToUrl;
        private String shareUrl;
        private String btnParm;
        /**
         * wdingCash is an int, so a fractional value under this key cannot be read into it and
         * fails parsing.
         */
        private int wdingCash;
        private String subTitle;
        private String title;
        private String text;
        private String commImg;
        /**
         * Amounts mix types: payPrice and maxXileBean are strings, while preferentialPrice,
         * truthCommission, commission, subsidyPrice and price are doubles. Each of these amounts
         * except price has a matching ...Desc string beside it.
         */
        private String payPriceDesc;
        private String payPrice;
        /**
         * Doubles keep binary rounding: adding 0.1 and 0.2 read from JSON yields
         * 0.30000000000000004, so sums need rounding before display.
         */
        private double preferentialPrice;
        private String preferentialPriceDesc;
        private String sendXileBean;
        private String truthCommissionDesc;
        private double truthCommission;
        private String commissionDesc;
        private double commission;
        private String subsidyPriceDesc;
        private double subsidyPrice;
        private String maxXileBeanDesc;
        private String maxXileBean;
        private String shopName;
        private int linkType;
        /**
         * Shop statistics are strings, so comparing or summing them needs Double.parseDouble
         * first. That call throws NumberFormatException for text such as "" and
         * NullPointerException for null.
         */
        private String goodRatePercentage;
        private String funsNum;
        private String praise;
        private String descPoints;
        private String servicePoints;
        private String logisticsPoints;
        /**
         * openingTime is an unparsed string, like effectiveStartTime, effectiveEndTime and
         * sendTime; comparing two of them compares text, not instants.
         */
        private String openingTime;
        private String bottomTag;
        private String shareContent;
        private String shareImgUrl;
        private String shareTitle;
        private String btnContent;
        private String content;
        private String aidName;
        private String zoneName;
        /**
         * plsPrice is an int while price is a double, so the two cannot hold the same fractional
         * amount.
         */
        private int plsPrice;
        private String nickName;
        private String phone;
        private double price;
        private String linkDesc;
        private String url;
        private String imageUrl;
        private String desc;
        private String subDesc;
        private String effectiveStartTime;
        private String effectiveEndTime;
        private String typeName;
        private String name;
        private String type;
        private String sendTime;
        /**
         * List fields are null rather than empty when their key is missing, so any loop over them
         * needs a null check first.
         */
        private List<TitlesBean> titles;
        private List<DisplayListListBean> displayList;
        private List<ActivityListBean> activityList;
        private String orderNum;
        private String oriOrderNum;
        private String prePayUrl;
        /**
         * KnowsBean is also the element type of FishItemBean.ComplexContentBean.knows, so changing
         * it changes how both beans parse.
         */
        private List<KnowsBean> knows;
        /**
         * top and second also exist under the same names in FishItemBean.ComplexContentBean.
         */
        private String top;
        private String second;

        public String getTargetUrl() {
            return targetUrl;
        }

        public int getShowBtn() {
            return showBtn;
        }

        public int getBtnStatus() {
            return btnStatus;
        }

        public String getBthToUrl() {
            return bthToUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getBtnParm() {
            return btnParm;
        }

        public int getWdingCash() {
            return wdingCash;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getCommImg() {
            return commImg;
        }

        public String getPayPriceDesc() {
            return payPriceDesc;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public double getPreferentialPrice() {
            return preferentialPrice;
        }

        public String getPreferentialPriceDesc() {
            return preferentialPriceDesc;
        }

        public String getSendXileBean() {
            return sendXileBean;
        }

        public String getTruthCommissionDesc() {
            return truthCommissionDesc;
        }

        public double getTruthCommission() {
            return truthCommission;
        }

        public String getCommissionDesc() {
            return commissionDesc;
        }

        public double getCommission() {
            return commission;
        }

        public String getSubsidyPriceDesc() {
            return subsidyPriceDesc;
        }

        public double getSubsidyPrice() {
            return subsidyPrice;
        }

        public String getMaxXileBeanDesc() {
            return maxXileBeanDesc;
        }

        public String getMaxXileBean() {
            return maxXileBean;
        }

        public String getShopName() {
            return shopName;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getGoodRatePercentage() {
            return goodRatePercentage;
        }

        public String getFunsNum() {
            return funsNum;
        }

        public String getPraise() {
            return praise;
        }

        public String getDescPoints() {
            return descPoints;
        }

        public String getServicePoints() {
            return servicePoints;
        }

        public String getLogisticsPoints() {
            return logisticsPoints;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public String getBottomTag() {
            return bottomTag;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getBtnContent() {
            return btnContent;
        }

        public String getContent() {
            return content;
        }

        public String getAidName() {
            return aidName;
        }

        public String getZoneName() {
            return zoneName;
        }

        public int getPlsPrice() {
            return plsPrice;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public double getPrice() {
            return price;
        }

        public String getLinkDesc() {
            return linkDesc;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getSubDesc() {
            return subDesc;
        }

        public String getEffectiveStartTime() {
            return effectiveStartTime;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getSendTime() {
            return sendTime;
        }

        public List<TitlesBean> getTitles() {
            return titles;
        }

        public List<DisplayListListBean> getDisplayList() {
            return displayList;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOriOrderNum() {
            return oriOrderNum;
        }

        public String getPrePayUrl() {
            return prePayUrl;
        }

        public List<KnowsBean> getKnows() {
            return knows;
        }

        public String getTop() {
            return top;
        }

        public String getSecond() {
            return second;
        }

        /**
         * A name and url pair; list order follows the JSON array order.
         */
        public static class ActivityListBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A display row with its own content and value, plus an optional contentList of child rows
         * that also carry an iconUrl.
         */
        public static class DisplayListListBean {

            private String content;
            private String value;
            private List<ContentListBean> contentList;

            public String getContent() {
                return content;
            }

            public String getValue() {
                return value;
            }

            public List<ContentListBean> getContentList() {
                return contentList;
            }

            /**
             * This is a different class from TitlesBean.ContentListBean despite sharing the simple
             * name, so code outside must qualify it with its outer class.
             */
            public static class ContentListBean {

                private String content;
                private String value;
                private String iconUrl;

                public String getContent() {
                    return content;
                }

                public String getValue() {
                    return value;
                }

                public String getIconUrl() {
                    return iconUrl;
                }
            }
        }

        /**
         * type and msgReplyId are ints, so missing keys read as 0; targetValue is kept as text
         * whatever type holds.
         */
        public static class KnowsBean {

            private String content;
            private int type;
            private int msgReplyId;
            private String title;
            private String targetValue;

            public String getContent() {
                return content;
            }

            public int getType() {
                return type;
            }

            public int getMsgReplyId() {
                return msgReplyId;
            }

            public String getTitle() {
                return title;
            }

            public String getTargetValue() {
                return targetValue;
            }
        }

        /**
         * Here content is a list of strings, unlike the single content string in
         * DisplayListListBean and KnowsBean.
         */
        public static class TitlesBean {

            private List<ContentListBean> contentList;
            private String name;
            private List<String> content;

            public List<ContentListBean> getContentList() {
                return contentList;
            }

            public String getName() {
                return name;
            }

            public List<String> getContent() {
                return content;
            }

            public static class ContentListBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
