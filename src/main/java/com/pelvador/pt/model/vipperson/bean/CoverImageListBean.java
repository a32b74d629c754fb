/*
 * Maps both list replies onto one shape: code and msg, then data.infos. Each InfosBean has the
 * fields of both row kinds, so a row from one request leaves the other kind's fields at their
 * defaults: null strings, 0 times and 0 amounts. A reader must know which request produced the
 * list before choosing which fields to show.
 */
package com.pelvador.pt.model.vipperson.bean;

import java.util.List;

/**
 * Reply of coverImageList and cashList (consignInfoAction.do). Covers fill imgPath, gameName,
 * createTime and status; recycling rows fill coverPath, postTime and the two amounts in cents.
 */
public class CoverImageListBean {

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

    public static class DataBean {

        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean {

            private String imgPath;
            private String gameName;
            /**
             * Milliseconds since the epoch.
             */
            private long createTime;
            /**
             * 1 generating, 2 done.
             */
            private int status;
            private String coverPath;
            /**
             * Milliseconds since the epoch.
             */
            private long postTime;
            /**
             * In cents but held as a double, so 1500.0 is shown as 15.00 after dividing by 100;
             * rounding to two places keeps fractions from the division out of the display.
             */
            private double purchasePrice;
            /**
             * Also in cents, so the same division by 100 applies.
             */
            private double vipRefereeCashPrice;

            public String getImgPath() {
                return imgPath;
            }

            public String getGameName() {
                return gameName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public long getPostTime() {
                return postTime;
            }

            public double getPurchasePrice() {
                return purchasePrice;
            }

            public double getVipRefereeCashPrice() {
                return vipRefereeCashPrice;
            }
        }
    }
}
