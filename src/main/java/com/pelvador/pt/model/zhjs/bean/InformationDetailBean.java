package com.pelvador.pt.model.zhjs.bean;

import java.util.List;

/**
 * One listing attribute of a consignment category (name, rules, choices) with the value the seller
 * entered. Serves both the older consignment screen and the account-consignment one. The screens
 * compare cname, ename, rules and required without a null check, so they default to "".
 */
public class InformationDetailBean {

    private String cname = "";
    private String ename = "";
    private String value;
    /**
     * "noText", "number:min-max", "text:min-max" or "onlyText".
     */
    private String rules = "";
    /**
     * "0" optional, otherwise required.
     */
    private String required = "";
    private List<RangesBean> ranges;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    public static class RangesBean {

        private String rname;
        private String rvalue;
        private Object subs;

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getRvalue() {
            return rvalue;
        }

        public void setRvalue(String rvalue) {
            this.rvalue = rvalue;
        }

        public Object getSubs() {
            return subs;
        }

        public void setSubs(Object subs) {
            this.subs = subs;
        }
    }
}
