/*
 * Holds the data for one splash page: image and indicator kept as Integer objects, so either can
 * be null, plus a content string and a visibility flag, each reached through a plain getter and
 * setter.
 */
package com.pelvador.pt.model.home.bean;

public class SplashBean {
    private Integer image;

    private Integer indicator;

    private String content;

    private boolean isVis;

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public Integer getIndicator() {
        return indicator;
    }

    public void setIndicator(Integer indicator) {
        this.indicator = indicator;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isVis() {
        return isVis;
    }

    public void setVis(boolean vis) {
        isVis = vis;
    }
}
