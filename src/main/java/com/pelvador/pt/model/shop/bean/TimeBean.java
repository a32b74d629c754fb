/*
 * Holds one pickable range: start and end strings, a separate timeStr and a select flag, each set
 * on its own. Setting startTime or endTime does not update timeStr.
 */
package com.pelvador.pt.model.shop.bean;

/**
 * A date range of the range pickers, built locally; startTime and endTime are yyyy-MM-dd.
 */
public class TimeBean {

    /**
     * Because yyyy-MM-dd is zero-padded and fixed-width, these strings sort in date order under
     * String.compareTo.
     */
    private String startTime;
    private String endTime;
    private String timeStr;
    private boolean select;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
