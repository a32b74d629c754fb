/*
 * Carries one listing reply (code, msg and a DataBean with many nested list types) between screens
 * by turning it into JSON with Gson. writeToParcel writes that JSON as a single string, and
 * CREATOR reads the same string back and parses it. Because of this, the nested classes need no
 * Parcelable code of their own. The receiving side gets freshly built objects, so changes to the
 * copy never reach the sender.
 */
package com.pelvador.pt.model.transbuy.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * Reply of commDetail: the account listing shown by the detail screens. It is Parcelable because
 * the detail screens hand it to their fragments in a Bundle.
 */
public class GameDetailBean implements Parcelable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; it carries only one string.
        return 0;
    }

    /**
     * The whole response goes into the parcel as its JSON, so every nested bean travels with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields such as CREATOR and by default omits null fields. A null data
        // therefore leaves no "data" key and reads back as null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GameDetailBean> CREATOR = new Creator<GameDetailBean>() {
        @Override
        public GameDetailBean createFromParcel(Parcel source) {
            // Must read exactly what writeToParcel wrote: one string. Anything written before or
            // after it must be read in the same order, or this call reads the wrong value.
            return new Gson().fromJson(source.readString(), GameDetailBean.class);
        }

        @Override
        public GameDetailBean[] newArray(int size) {
            // Only sizes the array; its slots stay null until they are filled.
            return new GameDetailBean[size];
        }
    };

    public static class DataBean {

        private String title;
        /**
         * price and foregift are doubles in decimal units, unlike the int cent prices of
         * PkEditListBean. As doubles, 0.1 + 0.2 gives 0.30000000000000004, so format them before
         * display.
         */
        private double price;
        private String gameIcon;
        private String gameOS;
        private String gameClient;
        private String gameServer;
        /**
         * This and the other flag fields arrive as int, not boolean, and this class stores them
         * without interpretation.
         */
        private int payGuaranteeFlag;
        private int shortLease;
        private double foregift;
        private List<ConditionDescs> conditionDescs;
        private int type;
        private int imgShowFlag;
        private List<String> realImgList;
        /**
         * PigImgCatListBean maps a key to a list of Integer, while PigImgCatListNewBean maps a key
         * to name and url pairs. The two lists are separate fields, and nothing here converts one
         * into the other.
         */
        private List<PigImgCatListBean> pigImgCatList;
        private List<SSListBean> ssList;
        private List<AccProListBean> accProList;
        private List<PigImgCatListNewBean> pigImgCatListNew;
        private String desc;
        private int storeNum;
        private int shopNum;
        private List<String> tagList;
        private List<String> highLightsList;
        private int fenqiFlag;
        private int pageView;
        /**
         * postTime and updateTime are Strings here, unlike the long postTime of GameCommsBean, so
         * comparing them with those values needs parsing.
         */
        private String postTime;
        private String desc43a;
        /**
         * Holds only a long shopId. Gson leaves this null when the JSON has no shopInfo key, so
         * guard before calling getShopId.
         */
        private ShopInfoBean shopInfo;
        private int storeFlag;
        private List<String> pigImgList;
        private String priceDesc;
        private String priceValueCnt;
        private int status;
        private List<String> accountGuarantee;
        private String commType;
        private String updateTime;
        /**
         * id is a String, so compare it with equals.
         */
        private String id;
        private List<PropertyListBean> propertyList;
        private List<String> pigImgNameList;
        private String secureDesc;

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameOS() {
            return gameOS;
        }

        public String getGameClient() {
            return gameClient;
        }

        public String getGameServer() {
            return gameServer;
        }

        public int getPayGuaranteeFlag() {
            return payGuaranteeFlag;
        }

        public int getShortLease() {
            return shortLease;
        }

        public double getForegift() {
            return foregift;
        }

        public List<ConditionDescs> getConditionDescs() {
            return conditionDescs;
        }

        public int getType() {
            return type;
        }

        public int getImgShowFlag() {
            return imgShowFlag;
        }

        public List<String> getRealImgList() {
            return realImgList;
        }

        public List<PigImgCatListBean> getPigImgCatList() {
            return pigImgCatList;
        }

        public List<SSListBean> getSsList() {
            return ssList;
        }

        public List<AccProListBean> getAccProList() {
            return accProList;
        }

        public List<PigImgCatListNewBean> getPigImgCatListNew() {
            return pigImgCatListNew;
        }

        public String getDesc() {
            return desc;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public int getShopNum() {
            return shopNum;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public List<String> getHighLightsList() {
            return highLightsList;
        }

        public int getFenqiFlag() {
            return fenqiFlag;
        }

        public int getPageView() {
            return pageView;
        }

        public String getPostTime() {
            return postTime;
        }

        public String getDesc43a() {
            return desc43a;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public int getStoreFlag() {
            return storeFlag;
        }

        public List<String> getPigImgList() {
            return pigImgList;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getPriceValueCnt() {
            return priceValueCnt;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getAccountGuarantee() {
            return accountGuarantee;
        }

        public String getCommType() {
            return commType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getId() {
            return id;
        }

        public List<PropertyListBean> getPropertyList() {
            return propertyList;
        }

        public List<String> getPigImgNameList() {
            return pigImgNameList;
        }

        public String getSecureDesc() {
            return secureDesc;
        }

        /**
         * AccProListBean, ConditionDescs and PropertyListBean each hold one key string and one
         * value string. They are still distinct types, so a list of one cannot be assigned to a
         * field of another.
         */
        public static class AccProListBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ConditionDescs {

            private String value;
            private String key;

            public String getValue() {
                return value;
            }

            public String getKey() {
                return key;
            }
        }

        public static class PigImgCatListBean {

            private String key;
            /**
             * Gson can place null in a List of Integer, and unboxing a null element to int throws
             * NullPointerException.
             */
            private List<Integer> value;

            public String getKey() {
                return key;
            }

            public List<Integer> getValue() {
                return value;
            }
        }

        public static class PigImgCatListNewBean {

            private String key;
            private List<ValueBean> value;

            public String getKey() {
                return key;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class PropertyListBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class SSListBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class ShopInfoBean {

            /**
             * A long, so ids beyond 2,147,483,647 fit.
             */
            private long shopId;

            public long getShopId() {
                return shopId;
            }
        }
    }
}
