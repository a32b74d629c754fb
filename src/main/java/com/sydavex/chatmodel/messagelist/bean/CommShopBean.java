/*
 * Read-only goods card fields: id, game name, type, title, image URL, price text, key/value
 * condition rows and highlight strings. There are no setters, so values can only arrive by
 * reflective JSON mapping onto fields of matching names, and any absent key stays null.
 */
package com.sydavex.chatmodel.messagelist.bean;

import java.util.List;

/**
 * A goods card sent in a chat message (its content JSON).
 */
public class CommShopBean {

    private String commId;
    private String gameName;
    private String type;
    private String title;
    private String img;
    private List<ConditionDescsBean> conditionDescs;
    /**
     * May be null; HighLightsListAdapter accepts a null list and shows no rows.
     */
    private List<String> highLightsList;
    private String priceDesc;

    public String getCommId() {
        return commId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public List<ConditionDescsBean> getConditionDescs() {
        return conditionDescs;
    }

    public List<String> getHighLightsList() {
        return highLightsList;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public static class ConditionDescsBean {

        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }
}
