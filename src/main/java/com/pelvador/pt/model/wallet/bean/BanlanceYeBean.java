/*
 * Holds the parsed reply of the wallet balance request: a numeric status code, a message, and a
 * nested payload with the balance, a pending amount and several page addresses.
 * BanlanceWithdrawalActivity accepts the payload only on code 200. It then shows the balance and
 * opens the stored addresses in a web page when the matching button is pressed.
 */
package com.pelvador.pt.model.wallet.bean;

import java.io.Serializable;

/**
 * Both this class and the nested payload implement Serializable, so whole replies can be put into
 * an Intent or Bundle as extras.
 */
public class BanlanceYeBean implements Serializable {

    /**
     * Status of the request; any value other than 200 makes the withdrawal screen ignore the
     * payload.
     */
    private int code;
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        /**
         * The amounts are doubles and the screen turns them into text by string concatenation, so
         * 12.5 shows as "12.5" and 10 as "10.0".
         */
        private double balance;
        private String chargeUrl;
        private String drawCashAliPayUrl;
        private String drawCashBankUrl;
        private String drawCashUrl;
        private double pending;
        private String prizeListUrl;
        private String settingUrl;

        public String getDrawCashBankUrl() {
            return drawCashBankUrl;
        }

        public void setDrawCashBankUrl(String drawCashBankUrl) {
            this.drawCashBankUrl = drawCashBankUrl;
        }

        public String getSettingUrl() {
            return settingUrl;
        }

        public void setSettingUrl(String settingUrl) {
            this.settingUrl = settingUrl;
        }

        public String getDrawCashAliPayUrl() {
            return drawCashAliPayUrl;
        }

        public void setDrawCashAliPayUrl(String drawCashAliPayUrl) {
            this.drawCashAliPayUrl = drawCashAliPayUrl;
        }

        public double getPending() {
            return pending;
        }

        public void setPending(double pending) {
            this.pending = pending;
        }

        public String getChargeUrl() {
            return chargeUrl;
        }

        public void setChargeUrl(String chargeUrl) {
            this.chargeUrl = chargeUrl;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getPrizeListUrl() {
            return prizeListUrl;
        }

        public void setPrizeListUrl(String prizeListUrl) {
            this.prizeListUrl = prizeListUrl;
        }

        public String getDrawCashUrl() {
            return drawCashUrl;
        }

        public void setDrawCashUrl(String drawCashUrl) {
            this.drawCashUrl = drawCashUrl;
        }
    }
}
