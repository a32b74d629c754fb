package com.pelvador.pt.model.zhjs.bean;

import java.util.List;

/**
 * Reply of postExtV2 (post.do): the screenshot types the category asks for. imageList collects the
 * uploaded URLs of each type.
 */
public class TxBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ImgTypeListBean> imgTypeList;

        public List<ImgTypeListBean> getImgTypeList() {
            return imgTypeList;
        }

        public static class ImgTypeListBean {

            private String name;
            private List<String> imageList;

            public String getName() {
                return name;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }
        }
    }
}
