/*
 * Mutable data holder in two layers: an outer object with a type string and a DataBean, and inside
 * it a flat record of 39 attributes, one of them a nested ServletWrapperBean. Nothing is computed
 * or checked. A setter stores what it gets and the matching getter returns it unchanged, so values
 * go in only through setters and come out only through getters. Every field is a boxed type, so an
 * attribute that was never set reads as null and must be checked before unboxing.
 */
package com.pelvador.pt.modules.nowbuy.bean;

public class PurChaseBean {

    /**
     * Stored by reference, because setData does not copy. The holder and whoever passed the
     * DataBean share one instance, and later changes made through either are seen by both.
     */
    private DataBean data;
    /**
     * A free-form String with no allowed values checked here, so any text, including empty or
     * null, is accepted.
     */
    private String type;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created on its own without an outer PurChaseBean, and it carries
     * no link back to a holder that points to it.
     */
    public static class DataBean {

        /**
         * Wrapper types are used throughout instead of primitives, so an unset field stays null
         * rather than 0 or false. Code that unboxes, for example int n = getKucunNum(), throws
         * NullPointerException when the value was never set.
         */
        private Integer aid;
        private String aidName;
        private Integer badNum;
        private Integer badScore;
        private Integer bzhid;
        private Integer channelId;
        private String commDesc;
        private Integer commId;
        /**
         * Boolean flags have three states: TRUE, FALSE, or null when unset. Test them with
         * Boolean.TRUE.equals(getFastDeliver()) so that null counts as false instead of throwing.
         */
        private Boolean fastDeliver;
        private Boolean guarantee;
        /**
         * Held as Integer, not Boolean like fastDeliver and guarantee around it, so a test must
         * compare it against a number rather than true or false.
         */
        private Integer hasSellerWx;
        private Boolean identityCert;
        private String imagePath;
        private Integer kucunNum;
        private String name;
        private Boolean oneKeyPostService;
        /**
         * The underscore is part of the name, and the getter and setter below keep it, so
         * bean-style property lookup sees this property as otherInfo_signContract.
         */
        private Integer otherInfo_signContract;
        private Integer platform;
        private Integer postPeriod;
        /**
         * Long, so it holds values beyond the 32-bit range of the Integer fields. No unit is fixed
         * by this class.
         */
        private Long postTime;
        private Integer postType;
        /**
         * A Double, so amounts are binary floating point: 0.1 + 0.2 gives 0.30000000000000004.
         * Round or convert to BigDecimal before showing or summing prices.
         */
        private Double price;
        private Integer purchaseNum;
        private Integer quantity;
        private ServletWrapperBean servletWrapper;
        private Integer shopScore;
        private Integer shopSellNum;
        private Integer showPeriod;
        private Integer status;
        private Boolean top;
        private Integer tradeType;
        private Integer typeId;
        private String typeName;
        private Integer vipOccupyStatus;
        private Integer wxshare;
        private String zhName;
        /**
         * Long, while bzhid above is Integer, so the two cannot be compared with equals directly:
         * Long.valueOf(5).equals(Integer.valueOf(5)) is false.
         */
        private Long zhid;
        private Integer zoneId;
        private String zoneName;

        public Integer getAid() {
            return aid;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public String getAidName() {
            return aidName;
        }

        public void setAidName(String aidName) {
            this.aidName = aidName;
        }

        public Integer getBadNum() {
            return badNum;
        }

        public void setBadNum(Integer badNum) {
            this.badNum = badNum;
        }

        public Integer getBadScore() {
            return badScore;
        }

        public void setBadScore(Integer badScore) {
            this.badScore = badScore;
        }

        public Integer getBzhid() {
            return bzhid;
        }

        public void setBzhid(Integer bzhid) {
            this.bzhid = bzhid;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public String getCommDesc() {
            return commDesc;
        }

        public void setCommDesc(String commDesc) {
            this.commDesc = commDesc;
        }

        public Integer getCommId() {
            return commId;
        }

        public void setCommId(Integer commId) {
            this.commId = commId;
        }

        /**
         * Getters for Boolean fields use the get prefix rather than is, since the JavaBeans is
         * form applies only to primitive boolean. Code that looks for isFastDeliver will not find
         * it.
         */
        public Boolean getFastDeliver() {
            return fastDeliver;
        }

        public void setFastDeliver(Boolean fastDeliver) {
            this.fastDeliver = fastDeliver;
        }

        public Boolean getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(Boolean guarantee) {
            this.guarantee = guarantee;
        }

        public Integer getHasSellerWx() {
            return hasSellerWx;
        }

        public void setHasSellerWx(Integer hasSellerWx) {
            this.hasSellerWx = hasSellerWx;
        }

        public Boolean getIdentityCert() {
            return identityCert;
        }

        public void setIdentityCert(Boolean identityCert) {
            this.identityCert = identityCert;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Integer getKucunNum() {
            return kucunNum;
        }

        public void setKucunNum(Integer kucunNum) {
            this.kucunNum = kucunNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getOneKeyPostService() {
            return oneKeyPostService;
        }

        public void setOneKeyPostService(Boolean oneKeyPostService) {
            this.oneKeyPostService = oneKeyPostService;
        }

        public Integer getOtherInfo_signContract() {
            return otherInfo_signContract;
        }

        public void setOtherInfo_signContract(Integer otherInfo_signContract) {
            this.otherInfo_signContract = otherInfo_signContract;
        }

        public Integer getPlatform() {
            return platform;
        }

        public void setPlatform(Integer platform) {
            this.platform = platform;
        }

        public Integer getPostPeriod() {
            return postPeriod;
        }

        public void setPostPeriod(Integer postPeriod) {
            this.postPeriod = postPeriod;
        }

        public Long getPostTime() {
            return postTime;
        }

        public void setPostTime(Long postTime) {
            this.postTime = postTime;
        }

        public Integer getPostType() {
            return postType;
        }

        public void setPostType(Integer postType) {
            this.postType = postType;
        }

        public Double getPrice() {
            return price;
        }

        /**
         * No range check is made: negative, zero, NaN or null all go in unchanged.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public Integer getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(Integer purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        /**
         * Returns the stored instance itself, not a copy.
         */
        public ServletWrapperBean getServletWrapper() {
            return servletWrapper;
        }

        public void setServletWrapper(ServletWrapperBean servletWrapper) {
            this.servletWrapper = servletWrapper;
        }

        public Integer getShopScore() {
            return shopScore;
        }

        public void setShopScore(Integer shopScore) {
            this.shopScore = shopScore;
        }

        public Integer getShopSellNum() {
            return shopSellNum;
        }

        public void setShopSellNum(Integer shopSellNum) {
            this.shopSellNum = shopSellNum;
        }

        public Integer getShowPeriod() {
            return showPeriod;
        }

        public void setShowPeriod(Integer showPeriod) {
            this.showPeriod = showPeriod;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Boolean getTop() {
            return top;
        }

        public void setTop(Boolean top) {
            this.top = top;
        }

        public Integer getTradeType() {
            return tradeType;
        }

        public void setTradeType(Integer tradeType) {
            this.tradeType = tradeType;
        }

        public Integer getTypeId() {
            return typeId;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Integer getVipOccupyStatus() {
            return vipOccupyStatus;
        }

        public void setVipOccupyStatus(Integer vipOccupyStatus) {
            this.vipOccupyStatus = vipOccupyStatus;
        }

        public Integer getWxshare() {
            return wxshare;
        }

        public void setWxshare(Integer wxshare) {
            this.wxshare = wxshare;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public Long getZhid() {
            return zhid;
        }

        public void setZhid(Long zhid) {
            this.zhid = zhid;
        }

        public Integer getZoneId() {
            return zoneId;
        }

        public void setZoneId(Integer zoneId) {
            this.zoneId = zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public static class ServletWrapperBean {
        }
    }
}
