package com.pelvador.pt.modules.confirmorder.bean;

/**
 * Reply of compareCommPic (buyer.do): the listing the screenshots belong to.
 */
public class CompareCommPicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShowBean show;

        public ShowBean getShow() {
            return show;
        }

        public static class ShowBean {

            private Integer aid;

            public Integer getAid() {
                return aid;
            }
        }
    }
}
