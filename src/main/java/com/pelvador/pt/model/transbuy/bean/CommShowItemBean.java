/*
 * Holds one goods entry as read-only fields. It reuses GameCommsBean's AuctionInfoBean, so both
 * replies share one auction type.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * The goods shown inside a topic row (typeInfo.extraObj.commShowItem). postTime is epoch
 * milliseconds.
 */
public class CommShowItemBean {

    private List<String> label;
    private GameCommsBean.DataBean.ListBean.AuctionInfoBean auctionInfo;
    /**
     * pageView is an int here but a String in GameCommsBean.ListBean, so code handling both must
     * convert one side.
     */
    private int pageView;
    private String firstImage;
    private int showPeriod;
    private String commId;
    private String name;
    private String price;
    private String qname;
    private String zoneName;
    /**
     * A postTime of 1000 means one second after the epoch. java.util.Date takes the value as is,
     * while an API in seconds needs postTime / 1000.
     */
    private long postTime;

    public List<String> getLabel() {
        return label;
    }

    public GameCommsBean.DataBean.ListBean.AuctionInfoBean getAuctionInfo() {
        return auctionInfo;
    }

    public int getPageView() {
        return pageView;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public int getShowPeriod() {
        return showPeriod;
    }

    public String getCommId() {
        return commId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQname() {
        return qname;
    }

    public String getZoneName() {
        return zoneName;
    }

    public long getPostTime() {
        return postTime;
    }
}
