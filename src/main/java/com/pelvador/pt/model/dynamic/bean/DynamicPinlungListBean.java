/*
 * The reply's data is a plain list of DataBean, one per comment, and each comment nests its author
 * as UserInfoVOBean. The class carries no page number or total.
 */
package com.pelvador.pt.model.dynamic.bean;

import java.util.List;

/**
 * Reply of the comment list (forum/topic/comment/detail): one page of comments.
 */
public class DynamicPinlungListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, read as is through getFloor.
         */
        private int floor;
        private String content;
        /**
         * Text here, not a number like the comment time in YmplBean.
         */
        private String createTime;
        private UserInfoVOBean userInfoVO;

        public int getFloor() {
            return floor;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UserInfoVOBean getUserInfoVO() {
            return userInfoVO;
        }

        public static class UserInfoVOBean {

            /**
             * An int, like the uid of DynamicDetailBean's author.
             */
            private int uid;
            private String nickName;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
