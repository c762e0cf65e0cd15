/*
 * Holds one response of a trademark list query: a status and msg pair, then a Result whose results
 * list carries Item records. Item implements TradeMarkItem and Serializable. It adds getSbname,
 * getSbid, getSbpic, getSbbigclassid and getStatusname, which return its tmName, regNo, tmImg,
 * intCls and currentStatus fields, so callers can read these records under the same accessor names
 * that Brands.Item uses. Both nested types are non-static inner classes, so building one in code
 * needs an enclosing BrandList instance. No field has a preset value except isSale.
 */
package com.aldavik.searchsb86.bean;

import java.io.Serializable;
import java.util.List;

public class BrandList {
    private String status;
    private String msg;

    private Result result;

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

    public Result getResult() {

        return result;
    }

    public void setResult(Result result) {

        this.result = result;
    }

    /**
     * Holds the record list together with counters and ids, all as strings.
     */
    public class Result {

        private String msg;

        /**
         * allRecords and remainCount are strings, so any arithmetic on them needs parsing by the
         * caller, and that parsing fails on null or non-numeric text.
         */
        private String allRecords;

        /**
         * Stays null when never set, so callers must check it before iterating.
         */
        private List<Item> results;

        private String remainCount;

        private List<String> facets;

        private String logId;

        private String ret;

        public void setAllRecords(String allRecords) {

            this.allRecords = allRecords;
        }

        public String getAllRecords() {

            return this.allRecords;
        }

        public void setFacets(List<String> facets) {

            this.facets = facets;
        }

        public List<String> getFacets() {

            return this.facets;
        }

        public void setLogId(String logId) {

            this.logId = logId;
        }

        public String getLogId() {

            return this.logId;
        }

        public void setMsg(String msg) {

            this.msg = msg;
        }

        public String getMsg() {

            return this.msg;
        }

        public void setRemainCount(String remainCount) {

            this.remainCount = remainCount;
        }

        public String getRemainCount() {

            return this.remainCount;
        }

        public void setResults(List<Item> results) {

            this.results = results;
        }

        public List<Item> getResults() {

            return this.results;
        }

        public void setRet(String ret) {

            this.ret = ret;
        }

        public String getRet() {

            return this.ret;
        }

    }


    /**
     * Its field names differ from the sb-style names of Brands.Item; the alias getters below
     * bridge that gap without adding fields.
     */
    public class Item implements Serializable, TradeMarkItem {

        private String agent;

        private String announcementDate;

        private String announcementIssue;

        private String appDate;

        private String applicantCn;

        private String currentStatus;

        private String intCls;

        private String regDate;

        private String regIssue;

        private String regNo;

        private String tmImg;

        private String tmName;

        /**
         * Client-side flag that starts false on every new Item; nothing here derives it from the
         * other fields, and only setSale or a direct write to this public field changes it.
         */
        public boolean isSale = false;

        public void setAgent(String agent) {

            this.agent = agent;
        }

        public String getAgent() {

            return this.agent;
        }

        public void setAnnouncementDate(String announcementDate) {

            this.announcementDate = announcementDate;
        }

        public String getAnnouncementDate() {

            return this.announcementDate;
        }

        public void setAnnouncementIssue(String announcementIssue) {

            this.announcementIssue = announcementIssue;
        }

        public String getAnnouncementIssue() {

            return this.announcementIssue;
        }

        public void setAppDate(String appDate) {

            this.appDate = appDate;
        }

        public String getAppDate() {

            return this.appDate;
        }

        public void setApplicantCn(String applicantCn) {

            this.applicantCn = applicantCn;
        }

        /**
         * Alias reading tmName, the same field that getTmName returns, so both getters always
         * agree.
         */
        public String getSbname() {
            return tmName;
        }

        /**
         * Reads regNo, the same field as getRegNo.
         */
        public String getSbid() {
            return regNo;
        }

        /**
         * Reads tmImg, the same field as getTmImg; this is the image value an image list would
         * pass to its loader.
         */
        public String getSbpic() {
            return tmImg;
        }

        /**
         * Reads intCls, the same field as getIntCls.
         */
        public String getSbbigclassid() {
            return intCls;
        }

        /**
         * Reads currentStatus, the same field as getCurrentStatus.
         */
        public String getStatusname() {
            return currentStatus;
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

        public void setCurrentStatus(String currentStatus) {

            this.currentStatus = currentStatus;
        }

        public String getCurrentStatus() {

            return this.currentStatus;
        }

        public void setIntCls(String intCls) {

            this.intCls = intCls;
        }

        public String getIntCls() {

            return this.intCls;
        }

        public void setRegDate(String regDate) {

            this.regDate = regDate;
        }

        public String getRegDate() {

            return this.regDate;
        }

        public void setRegIssue(String regIssue) {

            this.regIssue = regIssue;
        }

        public String getRegIssue() {

            return this.regIssue;
        }

        public void setRegNo(String regNo) {

            this.regNo = regNo;
        }

        public String getRegNo() {

            return this.regNo;
        }

        public void setTmImg(String tmImg) {

            this.tmImg = tmImg;
        }

        public String getTmImg() {

            return this.tmImg;
        }

        public void setTmName(String tmName) {

            this.tmName = tmName;
        }

        public String getTmName() {

            return this.tmName;
        }

    }

}
