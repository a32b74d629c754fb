package com.pelvador.pt.modules.order.buyer.bean;

/**
 * Reply of purchase.gsp?method=detail for the price editor: images and description as JSON text.
 */
public class UpdateDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imagePath;
        private String commDesc;

        public String getImagePath() {
            return imagePath;
        }

        public String getCommDesc() {
            return commDesc;
        }
    }
}
