/*
 * Holds the response of the information-first request: a status code, a message and a data object
 * whose nested post ids group carries category, two aid values, zone, banner and two group labels.
 * InformationPresenter.informationFirst treats code 200 as success and passes the whole bean to
 * the view; otherwise only msg is shown.
 */
package com.pelvador.pt.modules.consignment.bean;

/**
 * Plain mutable holder with no validation. Each getter returns whatever was last set, so unset int
 * fields read 0 and unset String or object fields read null.
 */
public class InformationFirstBean {
    /**
     * Status code. The presenter treats only 200 as success; any other value sends msg to the
     * view's error handler instead of the data.
     */
    private int code;
    private DataBean data;
    private String msg;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of a successful response. Its own aid is a separate field from the aid inside the
     * nested post_ids object, and the two are never synchronised.
     */
    public static class DataBean {
        private PostIdsBean post_ids;
        private int postType;
        private int sale_typeId;
        private int aid;

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public PostIdsBean getPost_ids() {
            return post_ids;
        }

        public void setPost_ids(PostIdsBean post_ids) {
            this.post_ids = post_ids;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getSale_typeId() {
            return sale_typeId;
        }

        public void setSale_typeId(int sale_typeId) {
            this.sale_typeId = sale_typeId;
        }

        /**
         * Nested group under data. topGroup and secondGroup hold string labels, while aid and
         * zoneId are ints that stay 0 unless set.
         */
        public static class PostIdsBean {
            private String category;
            private int aid;
            private int zoneId;
            private String banner;
            private String topGroup;
            private String secondGroup;
            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getTopGroup() {
                return topGroup;
            }

            public void setTopGroup(String topGroup) {
                this.topGroup = topGroup;
            }

            public String getSecondGroup() {
                return secondGroup;
            }

            public void setSecondGroup(String secondGroup) {
                this.secondGroup = secondGroup;
            }

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            public int getZoneId() {
                return zoneId;
            }

            public void setZoneId(int zoneId) {
                this.zoneId = zoneId;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }
        }
    }
}
