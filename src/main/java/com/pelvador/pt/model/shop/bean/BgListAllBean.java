/*
 * Models a three-level data tree. The top object holds a String commId, a double price, a title
 * and a list of ItemBean. Each ItemBean holds a String value, three int fields and a list of
 * JiageBean, and each JiageBean holds an int isHighLight and a String value. No member computes
 * anything: values go in through setters and come back unchanged through getters. Only the
 * innermost JiageBean implements Serializable.
 */
package com.pelvador.pt.model.shop.bean;

import java.io.Serializable;
import java.util.List;

public class BgListAllBean {

    private String commId;
    private double price;
    private String title;
    /**
     * Null until setItemList is called; the setter keeps the caller's list reference, so later
     * edits to that list show through getItemList.
     */
    private List<ItemBean> itemList;

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemBean> itemList) {
        this.itemList = itemList;
    }

    public static class ItemBean {

        private String value;
        /**
         * compare, isBetter and diff are primitive ints, so an unset one reads 0 and looks the
         * same as an explicit 0.
         */
        private int compare;
        private int isBetter;
        private int diff;
        private List<JiageBean> list;

        public int getCompare() {
            return compare;
        }

        public void setCompare(int compare) {
            this.compare = compare;
        }

        public int getIsBetter() {
            return isBetter;
        }

        public void setIsBetter(int isBetter) {
            this.isBetter = isBetter;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<JiageBean> getList() {
            return list;
        }

        public void setList(List<JiageBean> list) {
            this.list = list;
        }

        public static class JiageBean implements Serializable{

            private int isHighLight;
            private String value;

            public int getIsHighLight() {
                return isHighLight;
            }

            public void setIsHighLight(int isHighLight) {
                this.isHighLight = isHighLight;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
