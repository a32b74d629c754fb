/*
 * Gson-mapped holder for the WeChat pay parameters the server returns. Field names are the JSON
 * keys, so renaming a field breaks the mapping unless it gets a SerializedName. The getters supply
 * the values for the app's payment request; these must go out exactly as received, because the
 * server's sign is computed over them. flag and reloc have setters but no getters here.
 */
package com.pelvador.pt.wxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters, as the server signs them.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and SerializedName maps it to the
     * JSON key "package".
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String flag;
    private String reloc;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setReloc(String reloc) {
        this.reloc = reloc;
    }
}
