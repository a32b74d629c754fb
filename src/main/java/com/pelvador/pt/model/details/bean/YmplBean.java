/*
 * Declares only the row types of the two lists: CommentObjBean.ListBeanX for a comment and
 * QuestionObjBean.ListBean for a question. The wrapper classes themselves declare no fields.
 */
package com.pelvador.pt.model.details.bean;

/**
 * Reply of requestYmpl: comments (commentObj) and questions (questionObj) about a listing.
 */
public class YmplBean {

    public static class DataBean {

        public static class CommentObjBean {

            public static class ListBeanX {

                private String avatar;
                private String content;
                /**
                 * A long, whereas the comment rows of DynamicPinlungListBean carry createTime as a
                 * String.
                 */
                private long createTime;
                private String username;

                public String getAvatar() {
                    return avatar;
                }

                public String getContent() {
                    return content;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getUsername() {
                    return username;
                }
            }
        }

        public static class QuestionObjBean {

            public static class ListBean {

                /**
                 * Held as text, not as a number.
                 */
                private String answerCount;
                private String content;

                public String getAnswerCount() {
                    return answerCount;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
