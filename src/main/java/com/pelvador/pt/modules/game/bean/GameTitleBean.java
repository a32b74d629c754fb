package com.pelvador.pt.modules.game.bean;

import java.util.List;

/**
 * Reply of listAccountType (gameComm.do): the account-type tabs of a game, each with its preset
 * search. The presets are read with length() and equals() without a null check, so they default to
 * "".
 */
public class GameTitleBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String accountType;
        private ParamBean param;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public ParamBean getParam() {
            return param;
        }

        public static class ParamBean {

            private String keyword = "";
            private String searchParam = "";
            private String startPrice = "";
            private String endPrice = "";

            public String getKeyword() {
                return keyword;
            }

            public String getSearchParam() {
                return searchParam;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public String getEndPrice() {
                return endPrice;
            }
        }
    }
}
