/*
 * Holds one game-company tab in DataBean: companyId identifies the company and name is its label;
 * the outer class declares no fields.
 */
package com.pelvador.pt.model.transsale.bean;

/**
 * Game-company tab of the consignment game list.
 */
public class EndGameTabListBean {

    public static class DataBean {

        private int companyId;
        private String name;

        public int getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }
    }
}
