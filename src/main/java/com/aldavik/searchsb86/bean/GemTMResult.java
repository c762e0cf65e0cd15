/*
 * Holds a page of list results: a count kept as a string, and info, a list of GemTMItem records.
 * Each GemTMItem has the same twenty-four fields as GemTMDetailResult.GemTMDetail, all strings
 * except one nested Index_imgs, with plain getters and setters and no checks. Index_imgs here is
 * its own class with an img string and an int sort, distinct from the one in GemTMDetailResult, so
 * values move between the two only by copying field by field.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;

public class GemTMResult {

    /**
     * A string that is not derived from info, so it can differ from info.size(); comparing the two
     * or using it for paging needs parsing first.
     */
    private String count;
    /**
     * Null until set; getInfo returns this same list, so callers must null-check it before
     * iterating, and any edit made through it changes this object.
     */
    private List<GemTMItem> info;

    public List<GemTMItem> getInfo() {
        return info;
    }

    public void setInfo(List<GemTMItem> info) {
        this.info = info;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing GemTMResult, as in
     * result.new GemTMItem().
     */
    public class GemTMItem {

        private String sbid;
        private String sbitem;
        private String sbname;
        private String sbbigclassid;
        private String sbclassid;
        private String sbgroupidarr;
        private String sbtypeid;
        private String sborder;
        private String sbstyle1;
        /**
         * sbprice is text, and callers convert it themselves; null or non-numeric text makes that
         * conversion fail.
         */
        private String sbprice;
        private String sbkey;
        /**
         * up_at, sbadddate, end_at, start_at and create_at are stored as raw strings with no date
         * parsing.
         */
        private String up_at;
        private String sbadddate;
        private String sbbetween;
        /**
         * One nested object, not a list; it is null when absent, so getIndex_imgs().getImg() needs
         * a null check first.
         */
        private Index_imgs index_imgs;
        private String pid;
        private String end_at;
        private String paths;
        private String status;
        private String start_at;
        private String create_at;
        /**
         * details and moral are plain strings that are stored as given, with no trimming, parsing
         * or length limit.
         */
        private String details;
        private String moral;
        private String eid;

        public String getSbid() {
            return sbid;
        }

        public void setSbid(String sbid) {
            this.sbid = sbid;
        }

        public String getSbitem() {
            return sbitem;
        }

        public void setSbitem(String sbitem) {
            this.sbitem = sbitem;
        }

        public String getSbname() {
            return sbname;
        }

        public void setSbname(String sbname) {
            this.sbname = sbname;
        }

        public String getSbbigclassid() {
            return sbbigclassid;
        }

        public void setSbbigclassid(String sbbigclassid) {
            this.sbbigclassid = sbbigclassid;
        }

        public String getSbclassid() {
            return sbclassid;
        }

        public void setSbclassid(String sbclassid) {
            this.sbclassid = sbclassid;
        }

        public String getSbgroupidarr() {
            return sbgroupidarr;
        }

        public void setSbgroupidarr(String sbgroupidarr) {
            this.sbgroupidarr = sbgroupidarr;
        }

        public String getSbtypeid() {
            return sbtypeid;
        }

        public void setSbtypeid(String sbtypeid) {
            this.sbtypeid = sbtypeid;
        }

        public String getSborder() {
            return sborder;
        }

        public void setSborder(String sborder) {
            this.sborder = sborder;
        }

        public String getSbstyle1() {
            return sbstyle1;
        }

        public void setSbstyle1(String sbstyle1) {
            this.sbstyle1 = sbstyle1;
        }

        public String getSbprice() {
            return sbprice;
        }

        public void setSbprice(String sbprice) {
            this.sbprice = sbprice;
        }

        public String getSbkey() {
            return sbkey;
        }

        public void setSbkey(String sbkey) {
            this.sbkey = sbkey;
        }

        /**
         * The getter keeps the field's underscore, getUp_at, so property lookups by name must use
         * that exact spelling.
         */
        public String getUp_at() {
            return up_at;
        }

        public void setUp_at(String up_at) {
            this.up_at = up_at;
        }

        public String getSbadddate() {
            return sbadddate;
        }

        public void setSbadddate(String sbadddate) {
            this.sbadddate = sbadddate;
        }

        public String getSbbetween() {
            return sbbetween;
        }

        public void setSbbetween(String sbbetween) {
            this.sbbetween = sbbetween;
        }

        public Index_imgs getIndex_imgs() {
            return index_imgs;
        }

        public void setIndex_imgs(Index_imgs index_imgs) {
            this.index_imgs = index_imgs;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public String getPaths() {
            return paths;
        }

        public void setPaths(String paths) {
            this.paths = paths;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getMoral() {
            return moral;
        }

        public void setMoral(String moral) {
            this.moral = moral;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }
    }

    /**
     * Same two fields as GemTMDetailResult.Index_imgs but a different type, so one cannot stand in
     * for the other without copying.
     */
    public class Index_imgs {

        private String img;
        /**
         * int, so an absent sort reads as 0.
         */
        private int sort;

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }
    }
}
