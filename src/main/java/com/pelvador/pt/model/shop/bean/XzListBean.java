/*
 * Holds a response envelope: an int code, a String msg and a DataBeanX payload, which carries
 * three int totals and a list of ListBean records. Each ListBean describes one record through ids,
 * names, prices, status ints, time values and account strings, plus two nested objects: a DataBean
 * with Chinese-named fields and an ExtBean of further strings. Every class here is a Serializable
 * bean with only getters and setters, so nothing checks or links values across fields. ZyOderBean
 * reuses ListBean as the element type of its data list, so the two envelopes share one record
 * shape.
 */
package com.pelvador.pt.model.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * code and msg are independent fields; nothing here derives msg from code, or requires data to be
 * present for any given code.
 */
public class XzListBean implements Serializable {

    /**
     * Null until setData is called, so a reader must check it before calling getList or reading
     * the counts.
     */
    private DataBeanX data;
    private String msg;
    private int code;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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

    public static class DataBeanX implements Serializable {

        /**
         * changeCount, consignCount and successCount are set independently of list, and nothing
         * ties them to list.size(). For example, a payload with 10 records and a successCount of
         * 40 is representable.
         */
        private int changeCount;
        private int consignCount;
        private int successCount;
        private List<ListBean> list;

        public int getChangeCount() {
            return changeCount;
        }

        public void setChangeCount(int changeCount) {
            this.changeCount = changeCount;
        }

        public int getConsignCount() {
            return consignCount;
        }

        public void setConsignCount(int consignCount) {
            this.consignCount = consignCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference without copying it: a null list stays null, and an empty list
         * reads back as empty, not null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record. ZyOderBean.data holds this same type, so adding, removing or renaming a
         * field here also changes the records in that class. The nested DataBean and ExtBean also
         * implement Serializable, so a whole record can go through Java serialization.
         */
        public static class ListBean implements Serializable{

            private String account;
            /**
             * commId and commid are two distinct int fields with separate accessors, getCommId and
             * getCommid. Setting one leaves the other at its own value, which is 0 if it was never
             * set.
             */
            private int commId;
            private String commImage;
            private String commName;
            /**
             * createTime is a long, and purchaseTimeStr below is a separate String; nothing
             * converts one into the other, so each must be set if it is to be read.
             */
            private long createTime;
            /**
             * Both nested objects are null until set, so a chain such as getData().get区服() throws
             * NullPointerException when no DataBean was stored.
             */
            private DataBean data;
            private ExtBean ext;
            private String gameName;
            private String id;
            private int commid;
            private String password;
            private String platform;
            private String platformAccount;
            /**
             * price, sellPrice, purchasePrice and appSellPrice are four independent doubles that
             * default to 0.0; no getter computes one from another.
             */
            private double price;
            private int shopId;
            /**
             * status, judgeStatus and type are plain ints with no checked range; an unset one
             * reads 0.
             */
            private int status;
            private double sellPrice;
            private double purchasePrice;

            public String getCommImage() {
                return commImage;
            }

            public void setCommImage(String commImage) {
                this.commImage = commImage;
            }

            private int judgeStatus;
            private int type;
            private String collectReason;
            /**
             * judgeStatusStr is stored apart from judgeStatus, and setJudgeStatus does not update
             * it, so a caller that changes one must also set the other to keep them in step.
             */
            private String judgeStatusStr;
            private String purchaseTimeStr;
            private double appSellPrice;
            private String accountFrom;
            private String commTitle;
            private String purchaseUser;


            public int getJudgeStatus() {
                return judgeStatus;
            }

            public void setJudgeStatus(int judgeStatus) {
                this.judgeStatus = judgeStatus;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCollectReason() {
                return collectReason;
            }

            public void setCollectReason(String collectReason) {
                this.collectReason = collectReason;
            }

            public String getJudgeStatusStr() {
                return judgeStatusStr;
            }

            public void setJudgeStatusStr(String judgeStatusStr) {
                this.judgeStatusStr = judgeStatusStr;
            }

            public String getPurchaseTimeStr() {
                return purchaseTimeStr;
            }

            public void setPurchaseTimeStr(String purchaseTimeStr) {
                this.purchaseTimeStr = purchaseTimeStr;
            }

            public double getAppSellPrice() {
                return appSellPrice;
            }

            public void setAppSellPrice(double appSellPrice) {
                this.appSellPrice = appSellPrice;
            }

            public String getAccountFrom() {
                return accountFrom;
            }

            public void setAccountFrom(String accountFrom) {
                this.accountFrom = accountFrom;
            }

            public String getCommTitle() {
                return commTitle;
            }

            public void setCommTitle(String commTitle) {
                this.commTitle = commTitle;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the commId field only, never commid.
             */
            public int getCommId() {
                return commId;
            }

            public void setCommId(int commId) {
                this.commId = commId;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }

            public double getPurchasePrice() {
                return purchasePrice;
            }

            public void setPurchasePrice(double purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public String getPurchaseUser() {
                return purchaseUser;
            }

            public void setPurchaseUser(String purchaseUser) {
                this.purchaseUser = purchaseUser;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCommName() {
                return commName;
            }

            public void setCommName(String commName) {
                this.commName = commName;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Takes a long, so a value such as 3000000000 fits here although it would overflow an
             * int.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public DataBean getData() {
                return data;
            }

            /**
             * Replaces the nested DataBean reference; passing null clears it, and getData then
             * returns null.
             */
            public void setData(DataBean data) {
                this.data = data;
            }

            public ExtBean getExt() {
                return ext;
            }

            public void setExt(ExtBean ext) {
                this.ext = ext;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            /**
             * The accessor names getCommId and getCommid differ only in case, so under JavaBean
             * naming they are two separate properties, commId and commid.
             */
            public int getCommid() {
                return commid;
            }

            public void setCommid(int commid) {
                this.commid = commid;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getPlatformAccount() {
                return platformAccount;
            }

            public void setPlatformAccount(String platformAccount) {
                this.platformAccount = platformAccount;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }



            /**
             * Each accessor here, such as get段位, maps under JavaBean rules to a property spelled
             * exactly like its field, because these characters have no upper or lower case.
             * Renaming a field or its accessors therefore changes the property name that any
             * name-based mapping sees.
             */
            public static class DataBean implements Serializable{

                private String 区服;
                /**
                 * 皮肤数 and 英雄数 are Strings, while 全皮肤数量 and the other fields ending in 数 are ints.
                 * An unset String reads null and an unset int reads 0, so only the String ones can
                 * show that no value arrived.
                 */
                private String 皮肤数;
                private String 英雄数;
                private int 全皮肤数量;
                private String 段位;
                private int 限定皮肤数;
                /**
                 * 皮肤列表 and 英雄列表 are each held as a single String, not a List; no code here splits
                 * them into entries.
                 */
                private String 皮肤列表;
                private int 典藏英雄数;
                private int 无双皮肤数;
                private int 史诗皮肤数;
                private String 无双皮肤;
                private String 典藏皮肤;
                private int 史诗限定皮肤数;
                private String 英雄列表;
                private int 传说限定皮肤数;
                private String 传说皮肤;
                private int 典藏皮肤数;
                private int 传说皮肤数;
                private String 史诗皮肤;

                public String get皮肤列表() {
                    return 皮肤列表;
                }

                public void set皮肤列表(String 皮肤列表) {
                    this.皮肤列表 = 皮肤列表;
                }

                public int get典藏英雄数() {
                    return 典藏英雄数;
                }

                public void set典藏英雄数(int 典藏英雄数) {
                    this.典藏英雄数 = 典藏英雄数;
                }

                public int get无双皮肤数() {
                    return 无双皮肤数;
                }

                public void set无双皮肤数(int 无双皮肤数) {
                    this.无双皮肤数 = 无双皮肤数;
                }

                public int get史诗皮肤数() {
                    return 史诗皮肤数;
                }

                public void set史诗皮肤数(int 史诗皮肤数) {
                    this.史诗皮肤数 = 史诗皮肤数;
                }

                public String get无双皮肤() {
                    return 无双皮肤;
                }

                public void set无双皮肤(String 无双皮肤) {
                    this.无双皮肤 = 无双皮肤;
                }

                public String get典藏皮肤() {
                    return 典藏皮肤;
                }

                public void set典藏皮肤(String 典藏皮肤) {
                    this.典藏皮肤 = 典藏皮肤;
                }

                public int get史诗限定皮肤数() {
                    return 史诗限定皮肤数;
                }

                public void set史诗限定皮肤数(int 史诗限定皮肤数) {
                    this.史诗限定皮肤数 = 史诗限定皮肤数;
                }

                public String get英雄列表() {
                    return 英雄列表;
                }

                public void set英雄列表(String 英雄列表) {
                    this.英雄列表 = 英雄列表;
                }

                public int get传说限定皮肤数() {
                    return 传说限定皮肤数;
                }

                public void set传说限定皮肤数(int 传说限定皮肤数) {
                    this.传说限定皮肤数 = 传说限定皮肤数;
                }

                public String get传说皮肤() {
                    return 传说皮肤;
                }

                public void set传说皮肤(String 传说皮肤) {
                    this.传说皮肤 = 传说皮肤;
                }

                public int get典藏皮肤数() {
                    return 典藏皮肤数;
                }

                public void set典藏皮肤数(int 典藏皮肤数) {
                    this.典藏皮肤数 = 典藏皮肤数;
                }

                public int get传说皮肤数() {
                    return 传说皮肤数;
                }

                public void set传说皮肤数(int 传说皮肤数) {
                    this.传说皮肤数 = 传说皮肤数;
                }

                public int get限定皮肤数() {
                    return 限定皮肤数;
                }

                public void set限定皮肤数(int 限定皮肤数) {
                    this.限定皮肤数 = 限定皮肤数;
                }

                public String get段位() {
                    return 段位;
                }

                public void set段位(String 段位) {
                    this.段位 = 段位;
                }

                public String get区服() {
                    return 区服;
                }

                public void set区服(String 区服) {
                    this.区服 = 区服;
                }

                public int get全皮肤数量() {
                    return 全皮肤数量;
                }

                public void set全皮肤数量(int 全皮肤数量) {
                    this.全皮肤数量 = 全皮肤数量;
                }

                /**
                 * Returns the stored String as is, with no parsing to a number, so a value such as
                 * "12" comes back as text.
                 */
                public String get皮肤数() {
                    return 皮肤数;
                }

                public void set皮肤数(String 皮肤数) {
                    this.皮肤数 = 皮肤数;
                }

                public String get史诗皮肤() {
                    return 史诗皮肤;
                }

                public void set史诗皮肤(String 史诗皮肤) {
                    this.史诗皮肤 = 史诗皮肤;
                }

                public String get英雄数() {
                    return 英雄数;
                }

                public void set英雄数(String 英雄数) {
                    this.英雄数 = 英雄数;
                }
            }

            /**
             * Every field here is a String and is null until set. Its commImage is separate from
             * ListBean's own commImage, so setting one does not change the other.
             */
            public static class ExtBean implements Serializable{


                private String accountbinding;
                private String accountFromType;
                private String otherId;

                public String getCommImage() {
                    return commImage;
                }

                public void setCommImage(String commImage) {
                    this.commImage = commImage;
                }

                /**
                 * Declared below its accessors; inside a class the order of field declarations has
                 * no effect on access.
                 */
                private String commImage ;

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                private String typeName;

                /**
                 * These strings pass through unchanged; no accessor trims, validates or converts
                 * them.
                 */
                private String os;
                private String phone;
                private String imagePath;
                private String secondary;
                private String qq;
                private String zoneName;
                private String preventAddiction;

                public String getOs() {
                    return os;
                }

                public void setOs(String os) {
                    this.os = os;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAccountbinding() {
                    return accountbinding;
                }

                public void setAccountbinding(String accountbinding) {
                    this.accountbinding = accountbinding;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public String getPreventAddiction() {
                    return preventAddiction;
                }

                public void setPreventAddiction(String preventAddiction) {
                    this.preventAddiction = preventAddiction;
                }

                public String getSecondary() {
                    return secondary;
                }

                public void setSecondary(String secondary) {
                    this.secondary = secondary;
                }


                public String getOtherId() {
                    return otherId;
                }

                public void setOtherId(String otherId) {
                    this.otherId = otherId;
                }

                public String getAccountFromType() {
                    return accountFromType;
                }

                public void setAccountFromType(String accountFromType) {
                    this.accountFromType = accountFromType;
                }

                public String getQq() {
                    return qq;
                }

                public void setQq(String qq) {
                    this.qq = qq;
                }

                /**
                 * ListBean has no zoneName field of its own, so callers reach it through
                 * getExt().getZoneName(), which requires ext to have been set.
                 */
                public String getZoneName() {
                    return zoneName;
                }

                public void setZoneName(String zoneName) {
                    this.zoneName = zoneName;
                }


            }
        }
    }
}
