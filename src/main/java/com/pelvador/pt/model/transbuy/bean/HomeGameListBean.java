/*
 * Holds a list of recommended goods under a code; each row is read-only, with an image, title,
 * zone, description, certifications, price and view count.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of commsRecommend: recommended accounts of a game. Prices are in fen.
 */
public class HomeGameListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String commImg;
        private String title;
        private String zoneName;
        private String desc;
        private List<String> certification;
        /**
         * The price is an int count of fen, so 1999 shows as 19.99 yuan; dividing by 100 in int
         * math would drop the fraction and give 19.
         */
        private int price;
        private int pageView;
        private String commId;

        public String getCommImg() {
            return commImg;
        }

        public String getTitle() {
            return title;
        }

        public String getZoneName() {
            return zoneName;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getCertification() {
            return certification;
        }

        public int getPrice() {
            return price;
        }

        public int getPageView() {
            return pageView;
        }

        public String getCommId() {
            return commId;
        }
    }
}
