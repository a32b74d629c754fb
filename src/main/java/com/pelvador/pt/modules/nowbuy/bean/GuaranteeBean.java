package com.pelvador.pt.modules.nowbuy.bean;

import java.util.List;

/**
 * Reply of getKaiWanBaGuaranteeListV2 (kaiWanBa.gsp): the guarantee services by grade 1 to 3. ename
 * doubles as the chosen mark and is tested with isEmpty(), cname is compared with equals(), so both
 * default to "".
 */
public class GuaranteeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int grade;
        private String cname = "";
        private String ename = "";

        public int getGrade() {
            return grade;
        }

        public String getCname() {
            return cname;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }
    }
}
