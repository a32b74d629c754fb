package com.pelvador.pt.model.zhjs.bean;

import java.util.List;

/**
 * One screenshot type with its uploaded image URLs, sent as JSON in the imgList field of submitV5.
 */
public class ImgBean {

    private String name;
    private List<String> list;

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
