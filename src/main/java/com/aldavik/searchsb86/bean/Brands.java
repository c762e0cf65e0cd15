/*
 * Holds a response whose result is a flat list of Item records next to status and msg, without the
 * nested Result wrapper that BrandList uses. Item implements TradeMarkItem with a mutable isSale
 * flag and carries nineteen string fields, each with a plain getter and setter. Its sbname, sbid,
 * sbpic, sbbigclassid, statusname and applicantCn accessors match the alias getters of
 * BrandList.Item, so both record types can be read the same way. Unlike BrandList.Item, this Item
 * does not implement Serializable.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;

public class Brands {
    private String status;
    private String msg;
    /**
     * Null until set; getResult returns this same list, so edits made through it change the
     * response.
     */
    private List<Item> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Item> getResult() {
        return result;
    }

    public void setResult(List<Item> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so code that builds one needs an enclosing Brands instance, as in
     * brands.new Item().
     */
    public class Item implements TradeMarkItem {
        private String id;
        private String sbname;
        private String sbkey;
        private String sbid;
        private String sbpic;
        private String sbbigclassid;
        /**
         * statuscode and statusname are separate strings, and nothing here keeps them consistent
         * with each other.
         */
        private String statuscode;
        private String statusname;
        private String applicantCn;
        private String regIssue;
        private String color;
        /**
         * Date-like fields such as privateDate, appDate, uptime and datetime are plain strings
         * with no parsing or format check.
         */
        private String privateDate;
        private String appDate;
        private String uptime;
        private String datetime;
        private String gonggaos;
        private String addressCn;
        private String addressEn;
        private String agent;

        /**
         * Starts false on every new Item; the public field and setSale both write it, and isSale
         * reads it.
         */
        public boolean isSale = false;

        public String getSbname() {
            return sbname;
        }

        public void setSbname(String sbname) {
            this.sbname = sbname;
        }

        public String getSbkey() {
            return sbkey;
        }

        public void setSbkey(String sbkey) {
            this.sbkey = sbkey;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getSbid() {
            return sbid;
        }

        public void setSbid(String sbid) {
            this.sbid = sbid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSbpic() {
            return sbpic;
        }

        public void setSbpic(String sbpic) {
            this.sbpic = sbpic;
        }

        public String getSbbigclassid() {
            return sbbigclassid;
        }

        public void setSbbigclassid(String sbbigclassid) {
            this.sbbigclassid = sbbigclassid;
        }

        public String getStatuscode() {
            return statuscode;
        }

        public void setStatuscode(String statuscode) {
            this.statuscode = statuscode;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getApplicantCn() {
            return applicantCn;
        }

        @Override
        public boolean isSale() {
            return isSale;
        }

        @Override
        public void setSale(boolean sale) {
            isSale = sale;
        }

        public void setApplicantCn(String applicantCn) {
            this.applicantCn = applicantCn;
        }

        public String getRegIssue() {
            return regIssue;
        }

        public void setRegIssue(String regIssue) {
            this.regIssue = regIssue;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getGonggaos() {
            return gonggaos;
        }

        public void setGonggaos(String gonggaos) {
            this.gonggaos = gonggaos;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPrivateDate() {
            return privateDate;
        }

        public void setPrivateDate(String privateDate) {
            this.privateDate = privateDate;
        }

        public String getAppDate() {
            return appDate;
        }

        public void setAppDate(String appDate) {
            this.appDate = appDate;
        }

        public String getAddressCn() {
            return addressCn;
        }

        public void setAddressCn(String addressCn) {
            this.addressCn = addressCn;
        }

        public String getAddressEn() {
            return addressEn;
        }

        public void setAddressEn(String addressEn) {
            this.addressEn = addressEn;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }
    }
}
