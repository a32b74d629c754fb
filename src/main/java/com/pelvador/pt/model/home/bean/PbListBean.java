/*
 * Only the innermost ListBean has fields. The outer classes are empty nests, so a record is named
 * PbListBean.DataBean.DataObjBean.ListBean. None of these classes holds a list of records.
 */
package com.pelvador.pt.model.home.bean;

/**
 * Display records shown in the ad banner; prices are in fen.
 */
public class PbListBean {

    public static class DataBean {

        public static class DataObjBean {

            public static class ListBean {

                private String commImg;
                private String title;
                private String desc;
                private String zoneName;
                /**
                 * A double in fen: divide by 100 for yuan. For example, 1999.0 becomes 19.99.
                 */
                private double price;
                private String bgImgUrl;

                public String getCommImg() {
                    return commImg;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getZoneName() {
                    return zoneName;
                }

                public double getPrice() {
                    return price;
                }

                public String getBgImgUrl() {
                    return bgImgUrl;
                }
            }
        }
    }
}
