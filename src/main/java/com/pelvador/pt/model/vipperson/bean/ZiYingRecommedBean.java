/*
 * Maps the recommendation reply: code, then a list in data with one entry per listing carrying its
 * id, name, game, two image paths and two prices.
 */
package com.pelvador.pt.model.vipperson.bean;

import java.util.List;

/**
 * Reply of getZiYingRecommend (purchase.do): self-operated listings recommended to members.
 */
public class ZiYingRecommedBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The listing id is a String, so compare it with equals, not ==.
         */
        private String commId;
        private String name;
        private String gameName;
        private String imagePath;
        private String coverPath;
        /**
         * Both prices are doubles with no unit stated here, so round before display to avoid long
         * binary fractions such as 9.8999999.
         */
        private double oriPrice;
        private double price;

        public String getCommId() {
            return commId;
        }

        public String getName() {
            return name;
        }

        public String getGameName() {
            return gameName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public double getOriPrice() {
            return oriPrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
