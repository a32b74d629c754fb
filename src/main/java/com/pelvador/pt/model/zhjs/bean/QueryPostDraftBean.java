/*
 * Holds the parsed reply of the saved-draft query: a status code plus a draft with title,
 * description, price, three int choices and the attribute values as a JSON string. The class has
 * only getters, so its fields are filled by parsing the reply.
 */
package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of queryPostDraft (post.do): the seller's saved draft for this category.
 */
public class QueryPostDraftBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String desc;
        /**
         * A double, while the listing form keeps its price as a String.
         */
        private double price;
        private int accountFromType;
        private int accountbinding;
        private int preventAddiction;
        /**
         * JSON array of the attribute values.
         */
        private String props;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public double getPrice() {
            return price;
        }

        public int getAccountFromType() {
            return accountFromType;
        }

        public int getAccountbinding() {
            return accountbinding;
        }

        public int getPreventAddiction() {
            return preventAddiction;
        }

        public String getProps() {
            return props;
        }
    }
}
