/*
 * Holds the newer goods list reply: a code, message, total size and search keys at the top, with
 * the goods rows in data. Each DataBean implements MultiItemEntity, so a multi-layout adapter asks
 * getItemType for the row's layout and reads the other getters to fill it. Two field types come
 * from other beans, ShowRoleDFsBean from GameShopDetailBean and TypeInfoBean from GameCommsBean,
 * which ties this reply to their shape.
 */
package com.pelvador.pt.model.transbuy.bean;

import com.pelvador.pt.weight.quickAdapter.MultiItemEntity;
import java.util.List;

/**
 * Reply of listComm, listPersonalComm and listStoreComm.
 */
public class GameListNewBean {

    private int code;
    private String msg;
    private List<DataBean> data;
    /**
     * totalSize comes with the reply and is not derived from data, so it can differ from
     * data.size().
     */
    private int totalSize;
    /**
     * searchKeyList holds plain strings, apart from the per-row highlightKeyList and
     * containSearchKey.
     */
    private List<String> searchKeyList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public List<String> getSearchKeyList() {
        return searchKeyList;
    }

    /**
     * One row of the goods list. itemType comes with the row and picks its layout in
     * GameListNewAdapter.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * pigImgList, showImg and showImgCnt are independent; showImgCnt is not derived from the
         * list size here.
         */
        private List<String> pigImgList;
        /**
         * shopId, shopName and shopIcon are plain strings that stay null when the row carries
         * none.
         */
        private String shopId;
        private String commId;
        private int type;
        private String title;
        private String gameOS;
        private String gameClient;
        private String bindKphone;
        private String thirdId;
        private String priceDesc;
        private String channel;
        private String qq;
        /**
         * The field is syncPlatformList but its element type is spelled SyncPlatfromListBean; both
         * names are used as they stand.
         */
        private List<SyncPlatfromListBean> syncPlatformList;
        private String shortGameName;
        private String showImg;
        /**
         * itemType is filled from the reply and returned unchanged by getItemType; an absent value
         * reads 0, so rows without it all take the layout tied to 0.
         */
        private int itemType;
        /**
         * price and foregift are doubles while priceDesc is text; nothing here keeps the number
         * and the text in step.
         */
        private double price;
        private int showImgCnt;
        private int isChaoZhi;
        private int shortLease;
        private double foregift;
        private List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> conditionDescs;
        private String gameServer;
        /**
         * The type is GameCommsBean's nested TypeInfoBean, not the TypeInfoBean declared at the
         * end of this class.
         */
        private GameCommsBean.DataBean.ListBean.TypeInfoBean typeInfo;
        private int identifyDescType;
        private String containSearchKey;
        private String shopName;
        private int pageView;
        private String identifyEvaluate;
        /**
         * commSellerTypeStr1 and commSellerTypeColor are both text; the color is a string, so
         * parsing it is left to the caller.
         */
        private String commSellerTypeStr1;
        private String commSellerTypeColor;
        private List<String> commTagList;
        private String updateTime;
        private List<String> accountGuarantee;
        /**
         * highlightKeyList is per row and separate from the top-level searchKeyList; nothing here
         * checks that its words occur in the title.
         */
        private List<String> highlightKeyList;
        private String shopIcon;
        private int commPropertyType;
        private String desc;
        private String identifyDesc;

        public List<String> getPigImgList() {
            return pigImgList;
        }

        public String getShopId() {
            return shopId;
        }

        public String getCommId() {
            return commId;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getGameOS() {
            return gameOS;
        }

        public String getGameClient() {
            return gameClient;
        }

        public String getBindKphone() {
            return bindKphone;
        }

        public String getThirdId() {
            return thirdId;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getChannel() {
            return channel;
        }

        public String getQq() {
            return qq;
        }

        public List<SyncPlatfromListBean> getSyncPlatformList() {
            return syncPlatformList;
        }

        public String getShortGameName() {
            return shortGameName;
        }

        public String getShowImg() {
            return showImg;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public double getPrice() {
            return price;
        }

        public int getShowImgCnt() {
            return showImgCnt;
        }

        public int getIsChaoZhi() {
            return isChaoZhi;
        }

        public int getShortLease() {
            return shortLease;
        }

        public double getForegift() {
            return foregift;
        }

        public List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> getConditionDescs() {
            return conditionDescs;
        }

        public String getGameServer() {
            return gameServer;
        }

        public GameCommsBean.DataBean.ListBean.TypeInfoBean getTypeInfo() {
            return typeInfo;
        }

        public int getIdentifyDescType() {
            return identifyDescType;
        }

        public String getContainSearchKey() {
            return containSearchKey;
        }

        public String getShopName() {
            return shopName;
        }

        public int getPageView() {
            return pageView;
        }

        public String getIdentifyEvaluate() {
            return identifyEvaluate;
        }

        public String getCommSellerTypeStr1() {
            return commSellerTypeStr1;
        }

        public String getCommSellerTypeColor() {
            return commSellerTypeColor;
        }

        public List<String> getCommTagList() {
            return commTagList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<String> getAccountGuarantee() {
            return accountGuarantee;
        }

        public List<String> getHighlightKeyList() {
            return highlightKeyList;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public int getCommPropertyType() {
            return commPropertyType;
        }

        public String getDesc() {
            return desc;
        }

        public String getIdentifyDesc() {
            return identifyDesc;
        }

        public static class SyncPlatfromListBean {

            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class TypeInfoBean {
        }
    }
}
