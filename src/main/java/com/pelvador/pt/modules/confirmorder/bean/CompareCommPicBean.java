package com.pelvador.pt.modules.confirmorder.bean;

import java.util.List;

/**
 * Reply of compareCommPic (buyer.do): the listing the screenshots belong to, the screenshots of
 * the account now (current*) and those taken at consignment (comm*), each image list paired by
 * position with its name list.
 */
public class CompareCommPicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShowBean show;
        private List<String> currentImgList;
        private List<String> currentImgNameList;
        private List<String> commImgList;
        private List<String> commImgNameList;

        public ShowBean getShow() {
            return show;
        }

        public List<String> getCurrentImgList() {
            return currentImgList;
        }

        public List<String> getCurrentImgNameList() {
            return currentImgNameList;
        }

        public List<String> getCommImgList() {
            return commImgList;
        }

        public List<String> getCommImgNameList() {
            return commImgNameList;
        }

        public static class ShowBean {

            private Integer aid;

            public Integer getAid() {
                return aid;
            }
        }
    }
}
