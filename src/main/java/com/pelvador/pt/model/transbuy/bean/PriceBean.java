/*
 * One price band whose bounds are fixed by the constructor; after that, only the select flag can
 * change.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * One price band of the price filter.
 */
public class PriceBean {

    /**
     * Kept as strings, so an empty or non-numeric bound is stored exactly as given.
     */
    private String minPrice;
    private String maxPrice;
    private boolean select;

    public PriceBean(String minPrice, String maxPrice, boolean select) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.select = select;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
