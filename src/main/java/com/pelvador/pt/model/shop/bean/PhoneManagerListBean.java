/*
 * Models a reply nested three levels deep: DataBean holds phone items, each ItemsBean holds
 * channel groups (InfosBeanX), and each group holds slot rows (InfosBean). Every list getter
 * returns the stored field unchanged, so any level may be null and callers must check. Setters
 * exist only on the group's status and on the slot fields. That lets a screen update rows in place
 * after an action, without a new request.
 */
package com.pelvador.pt.model.shop.bean;

import java.util.List;

/**
 * Reply of phoneStatistic (phoneAction.do): phone cards, each with its channels and slots.
 */
public class PhoneManagerListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Message text returned next to the items, not tied to any one phone.
         */
        private String activationMsg;
        private List<ItemsBean> items;

        public String getActivationMsg() {
            return activationMsg;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String phone;
            /**
             * Latest verification code received on the phone.
             */
            private String code;
            /**
             * Milliseconds since the epoch; 0 when no code was received.
             */
            private long sendCodeTime;
            /**
             * Channel groups of this phone; getInfos() returns null when the reply omits them.
             */
            private List<InfosBeanX> infos;

            public String getPhone() {
                return phone;
            }

            public String getCode() {
                return code;
            }

            /**
             * Check for 0 first: 0 means no code has arrived, any other value is a time in
             * milliseconds.
             */
            public long getSendCodeTime() {
                return sendCodeTime;
            }

            public List<InfosBeanX> getInfos() {
                return infos;
            }

            public static class InfosBeanX {

                private String channel;
                private String serialDesc;
                /**
                 * Group status with a setter; its values are not interpreted anywhere in this
                 * class.
                 */
                private int status;
                /**
                 * Slot rows of this channel; the same name infos is used one level up, but there
                 * it holds InfosBeanX groups.
                 */
                private List<InfosBean> infos;

                public String getChannel() {
                    return channel;
                }

                public String getSerialDesc() {
                    return serialDesc;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<InfosBean> getInfos() {
                    return infos;
                }

                public static class InfosBean {

                    private String id;
                    /**
                     * commId and account have setters, so a slot can be rewritten in place once it
                     * is bound.
                     */
                    private String commId;
                    private String account;
                    private String bindPhone;
                    /**
                     * 1 bound, 0 free.
                     */
                    private int status;
                    /**
                     * 1 to bind, 2 waiting for sale, 3 on sale, 4 expired.
                     */
                    private int productStatus;
                    /**
                     * Has a setter but no getter, so only activateCountdownDesc can be read back
                     * from a slot.
                     */
                    private long activateCountdown;
                    private String activateCountdownDesc;

                    public String getId() {
                        return id;
                    }

                    public String getCommId() {
                        return commId;
                    }

                    public void setCommId(String commId) {
                        this.commId = commId;
                    }

                    public String getAccount() {
                        return account;
                    }

                    public void setAccount(String account) {
                        this.account = account;
                    }

                    public String getBindPhone() {
                        return bindPhone;
                    }

                    public int getStatus() {
                        return status;
                    }

                    /**
                     * Changes only this object; nothing in this class keeps status and
                     * productStatus in step.
                     */
                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getProductStatus() {
                        return productStatus;
                    }

                    public void setProductStatus(int productStatus) {
                        this.productStatus = productStatus;
                    }

                    public void setActivateCountdown(long activateCountdown) {
                        this.activateCountdown = activateCountdown;
                    }

                    public String getActivateCountdownDesc() {
                        return activateCountdownDesc;
                    }

                    public void setActivateCountdownDesc(String activateCountdownDesc) {
                        this.activateCountdownDesc = activateCountdownDesc;
                    }
                }
            }
        }
    }
}
