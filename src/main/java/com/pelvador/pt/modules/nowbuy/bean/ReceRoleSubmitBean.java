/*
 * Response model that both submit requests in the presenters are typed with. A numeric code and a
 * message wrap a DataBean, which in turn carries a list of CartGroupsListBean entries alongside a
 * few totals and strings. The class only stores and returns values through getters and setters;
 * nothing is validated or derived. The presenters hand the whole object to the view, so reading
 * code, msg and the nested fields, and checking each for null, is left to the caller.
 */
package com.pelvador.pt.modules.nowbuy.bean;

import java.util.List;

public class ReceRoleSubmitBean {

    private DataBean data;
    /**
     * Integer, so a check written as code == 200 unboxes it and throws NullPointerException when
     * the code is absent. Integer.valueOf(200).equals(code) avoids that.
     */
    private Integer code;
    /**
     * May be null. A caller that shows it should fall back to its own text, as NowBuySelfPresenter
     * does for GuaranteeBean.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * The cartGroups String and the cartGroupsList List are separate fields set independently,
         * and nothing here keeps them in step.
         */
        private String cartGroups;
        private List<CartGroupsListBean> cartGroupsList;
        /**
         * Both amounts are Integer, while each entry's price is a Double, so arithmetic that mixes
         * them widens to double. For example, 100 + 0.5 gives 100.5, which does not fit back into
         * an Integer without rounding.
         */
        private Integer otherFee;
        private Integer trueTotalPrice;
        private String zhPhone;

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean. It is null when never set, so check before iterating.
         */
        public List<CartGroupsListBean> getCartGroupsList() {
            return cartGroupsList;
        }

        public void setCartGroupsList(List<CartGroupsListBean> cartGroupsList) {
            this.cartGroupsList = cartGroupsList;
        }

        public String getCartGroups() {
            return cartGroups;
        }

        public void setCartGroups(String cartGroups) {
            this.cartGroups = cartGroups;
        }

        public String getZhPhone() {
            return zhPhone;
        }

        public void setZhPhone(String zhPhone) {
            this.zhPhone = zhPhone;
        }

        public Integer getOtherFee() {
            return otherFee;
        }

        public void setOtherFee(Integer otherFee) {
            this.otherFee = otherFee;
        }

        public Integer getTrueTotalPrice() {
            return trueTotalPrice;
        }

        public void setTrueTotalPrice(Integer trueTotalPrice) {
            this.trueTotalPrice = trueTotalPrice;
        }

        /**
         * Static nested, so entries can exist without a DataBean, and none holds a reference back
         * to the list or bean that contains it.
         */
        public static class CartGroupsListBean {

            private Integer aid;
            private String aidName;
            private Integer commId;
            private Boolean fastDeliver;
            private Boolean guarantee;
            /**
             * These are two separate image strings; nothing here picks one over the other or fills
             * one from the other.
             */
            private String imagePath;
            private Integer kucunNum;
            private String name;
            private String oneShowImgPath;
            /**
             * orderNum and purchaseNum are separate Integer counts. Neither is derived here from
             * the other or from kucunNum.
             */
            private Integer orderNum;
            private Long postTime;
            private Double price;
            private Integer purchaseNum;
            private String qname;
            /**
             * Long, so compare values with equals. With == on two Long objects, references are
             * compared once values fall outside the small cached range, so Long.valueOf(1000) ==
             * Long.valueOf(1000) is false.
             */
            private Long szhid;
            private Integer tradeType;
            private String typeName;
            private Integer zoneId;
            private String zoneName;

            public Integer getCommId() {
                return commId;
            }

            public void setCommId(Integer commId) {
                this.commId = commId;
            }

            public Integer getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(Integer orderNum) {
                this.orderNum = orderNum;
            }

            public Integer getAid() {
                return aid;
            }

            public void setAid(Integer aid) {
                this.aid = aid;
            }

            public Integer getZoneId() {
                return zoneId;
            }

            public void setZoneId(Integer zoneId) {
                this.zoneId = zoneId;
            }

            public Long getSzhid() {
                return szhid;
            }

            public void setSzhid(Long szhid) {
                this.szhid = szhid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public Integer getKucunNum() {
                return kucunNum;
            }

            public void setKucunNum(Integer kucunNum) {
                this.kucunNum = kucunNum;
            }

            public Long getPostTime() {
                return postTime;
            }

            public void setPostTime(Long postTime) {
                this.postTime = postTime;
            }

            public String getAidName() {
                return aidName;
            }

            public void setAidName(String aidName) {
                this.aidName = aidName;
            }

            public String getQname() {
                return qname;
            }

            public void setQname(String qname) {
                this.qname = qname;
            }

            public String getZoneName() {
                return zoneName;
            }

            public void setZoneName(String zoneName) {
                this.zoneName = zoneName;
            }

            public Integer getTradeType() {
                return tradeType;
            }

            public void setTradeType(Integer tradeType) {
                this.tradeType = tradeType;
            }

            public Boolean getGuarantee() {
                return guarantee;
            }

            public void setGuarantee(Boolean guarantee) {
                this.guarantee = guarantee;
            }

            public Boolean getFastDeliver() {
                return fastDeliver;
            }

            public void setFastDeliver(Boolean fastDeliver) {
                this.fastDeliver = fastDeliver;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getOneShowImgPath() {
                return oneShowImgPath;
            }

            public void setOneShowImgPath(String oneShowImgPath) {
                this.oneShowImgPath = oneShowImgPath;
            }

            public Integer getPurchaseNum() {
                return purchaseNum;
            }

            public void setPurchaseNum(Integer purchaseNum) {
                this.purchaseNum = purchaseNum;
            }
        }
    }
}
