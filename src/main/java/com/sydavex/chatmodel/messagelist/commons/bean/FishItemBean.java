/*
 * Holds one fish pond message as parsed beans: sender name, remark and avatar, plain text, a big
 * image URL, a creation time, comments and nested card content. FishRowViewHolder reads wxAvatar,
 * remark and wxName for each row's header. FishCardViewHolder reads msgContent and the card's
 * title, content and images. After parsing, only remark, commentInfos and two nested values can be
 * changed, through setters.
 */
package com.sydavex.chatmodel.messagelist.commons.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The raw message behind a fish-pond list row, copied from FishPondMsgBean.DataBean. Its
 * complexContent is read through getComplexContentBean().
 */
public class FishItemBean {

    /**
     * SerializedName maps the JSON key complexContent onto this differently named field. The field
     * may be renamed freely, but the annotation value must keep matching the key.
     */
    @SerializedName("complexContent")
    private ComplexContentBean complexContentBean;
    private String msgContent;
    private String bigImgUrl;
    /**
     * An int, so a missing key reads as 0.
     */
    private int isCurRobotSend;
    /**
     * Has a setter: a non-empty remark replaces wxName as the shown name the next time the row
     * binds.
     */
    private String remark;
    private List<CommentInfosBean> commentInfos;
    private String wxAvatar;
    private String wxName;
    /**
     * A long that stays 0 when the key is absent.
     */
    private long createTime;

    public ComplexContentBean getComplexContentBean() {
        return complexContentBean;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public int getIsCurRobotSend() {
        return isCurRobotSend;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CommentInfosBean> getCommentInfos() {
        return commentInfos;
    }

    public void setCommentInfos(List<CommentInfosBean> commentInfos) {
        this.commentInfos = commentInfos;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public String getWxName() {
        return wxName;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Has no fields, so each comment object parses to an empty instance and its keys are dropped.
     */
    public static class CommentInfosBean {
    }

    public static class ComplexContentBean {

        private List<String> images;
        private CommDetailBean commDetail;
        private String commImage;
        private String commName;
        private List<CommRangesBean> commRanges;
        /**
         * A double, so any sums carry binary rounding.
         */
        private double amount;
        private String desc;
        private String content;
        private String highlightContent;
        private String gameBigImg;
        private int type;
        private TypeExtraObjBean typeExtraObj;
        private String linkUrl;
        private String shareUrl;
        private String title;
        /**
         * Shares its element type with ChatBackUpBean.ContentBean.knows, so both beans parse knows
         * entries the same way.
         */
        private List<ChatBackUpBean.ContentBean.KnowsBean> knows;
        private String top;
        private String second;

        public List<String> getImages() {
            return images;
        }

        public CommDetailBean getCommDetail() {
            return commDetail;
        }

        public String getCommImage() {
            return commImage;
        }

        public String getCommName() {
            return commName;
        }

        public List<CommRangesBean> getCommRanges() {
            return commRanges;
        }

        public double getAmount() {
            return amount;
        }

        public String getDesc() {
            return desc;
        }

        public String getContent() {
            return content;
        }

        public String getHighlightContent() {
            return highlightContent;
        }

        public String getGameBigImg() {
            return gameBigImg;
        }

        public int getType() {
            return type;
        }

        public TypeExtraObjBean getTypeExtraObj() {
            return typeExtraObj;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public List<ChatBackUpBean.ContentBean.KnowsBean> getKnows() {
            return knows;
        }

        public String getTop() {
            return top;
        }

        public String getSecond() {
            return second;
        }

        public static class CommDetailBean {

            private boolean open;

            public void setOpen(boolean open) {
                this.open = open;
            }
        }

        /**
         * Both price and specification are strings, so numeric work on price needs parsing first.
         */
        public static class CommRangesBean {

            private String price;
            private String specification;

            public String getPrice() {
                return price;
            }

            public String getSpecification() {
                return specification;
            }
        }

        public static class TypeExtraObjBean {

            private String gameName;
            /**
             * Gson matches keys case-sensitively, so this field only receives a key spelled
             * exactly NERTCtoken.
             */
            private String NERTCtoken;

            public String getGameName() {
                return gameName;
            }

            public String getNERTCtoken() {
                return NERTCtoken;
            }

            public void setNERTCtoken(String NERTCtoken) {
                this.NERTCtoken = NERTCtoken;
            }
        }
    }
}
