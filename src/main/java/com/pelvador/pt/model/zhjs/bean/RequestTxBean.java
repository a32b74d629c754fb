/*
 * Carries every value of the listing form between screens as one Serializable object;
 * Information4Activity puts it into an Intent under "jsonData". All fields are Strings, ints or a
 * boolean, so default Java serialization handles the whole object. A new field of a
 * non-serializable type would fail when the Intent is written. Fields stay null, 0 or false until
 * the form sets them.
 */
package com.pelvador.pt.model.zhjs.bean;

import java.io.Serializable;

/**
 * The listing form of Information1Activity, handed to Information3Activity in an Intent and sent
 * with the screenshots by submitV5.
 */
public class RequestTxBean implements Serializable {

    /**
     * An int, while aid and most other values in this form are Strings.
     */
    private int typeId;
    /**
     * A String here, while ConsignmentTypeAdapter holds aid as an int and passes
     * String.valueOf(aid) to the form.
     */
    private String aid;
    private String topGroup;
    private String secondGroup;
    /**
     * Has a setter but no getter, so no code in this class reads it back; it still travels with
     * the serialized object.
     */
    private String thirdGroup;
    private String rbTitle;
    private String rbDesc;
    /**
     * Kept as text, unlike the double price of QueryPostDraftBean, so a draft's price has to be
     * turned into text to be stored here.
     */
    private String rbPrice;
    private String rbPros;
    private int postType;
    /**
     * This field and the next two are Strings, while QueryPostDraftBean returns accountFromType,
     * accountbinding and preventAddiction as ints.
     */
    private String accountFromType;
    private String accountbinding;
    private String preventAddiction;
    private String otherInfo_phone;
    private String otherInfo_qq;
    private String xzStartTime;
    private String xzEndTime;
    private String postPeriod;
    private String realName;
    private String idCardNum;
    /**
     * An int flag, the same type as txIdCard in the PostExtBean reply.
     */
    private int txIdCard;
    /**
     * Stays false until it is set.
     */
    private boolean checkbox;
    /**
     * yyyy-MM-dd.
     */
    private String modifyRealNameTime;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTopGroup() {
        return topGroup;
    }

    public void setTopGroup(String topGroup) {
        this.topGroup = topGroup;
    }

    public String getSecondGroup() {
        return secondGroup;
    }

    public void setSecondGroup(String secondGroup) {
        this.secondGroup = secondGroup;
    }

    public void setThirdGroup(String thirdGroup) {
        this.thirdGroup = thirdGroup;
    }

    public String getRbTitle() {
        return rbTitle;
    }

    public void setRbTitle(String rbTitle) {
        this.rbTitle = rbTitle;
    }

    public String getRbDesc() {
        return rbDesc;
    }

    public void setRbDesc(String rbDesc) {
        this.rbDesc = rbDesc;
    }

    public String getRbPrice() {
        return rbPrice;
    }

    public void setRbPrice(String rbPrice) {
        this.rbPrice = rbPrice;
    }

    public String getRbPros() {
        return rbPros;
    }

    public void setRbPros(String rbPros) {
        this.rbPros = rbPros;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getAccountFromType() {
        return accountFromType;
    }

    public void setAccountFromType(String accountFromType) {
        this.accountFromType = accountFromType;
    }

    public String getAccountbinding() {
        return accountbinding;
    }

    public void setAccountbinding(String accountbinding) {
        this.accountbinding = accountbinding;
    }

    public String getPreventAddiction() {
        return preventAddiction;
    }

    public void setPreventAddiction(String preventAddiction) {
        this.preventAddiction = preventAddiction;
    }

    public String getOtherInfo_phone() {
        return otherInfo_phone;
    }

    public void setOtherInfo_phone(String otherInfo_phone) {
        this.otherInfo_phone = otherInfo_phone;
    }

    public String getOtherInfo_qq() {
        return otherInfo_qq;
    }

    public void setOtherInfo_qq(String otherInfo_qq) {
        this.otherInfo_qq = otherInfo_qq;
    }

    public String getXzStartTime() {
        return xzStartTime;
    }

    public void setXzStartTime(String xzStartTime) {
        this.xzStartTime = xzStartTime;
    }

    public String getXzEndTime() {
        return xzEndTime;
    }

    public void setXzEndTime(String xzEndTime) {
        this.xzEndTime = xzEndTime;
    }

    public String getPostPeriod() {
        return postPeriod;
    }

    public void setPostPeriod(String postPeriod) {
        this.postPeriod = postPeriod;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public int getTxIdCard() {
        return txIdCard;
    }

    public void setTxIdCard(int txIdCard) {
        this.txIdCard = txIdCard;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }

    /**
     * A formatted date String, while Information2DetailBean holds the value of the same name as a
     * long of epoch milliseconds.
     */
    public String getModifyRealNameTime() {
        return modifyRealNameTime;
    }

    public void setModifyRealNameTime(String modifyRealNameTime) {
        this.modifyRealNameTime = modifyRealNameTime;
    }
}
