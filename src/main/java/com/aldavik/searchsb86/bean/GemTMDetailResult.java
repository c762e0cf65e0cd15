/*
 * Wraps a single GemTMDetail under info and serves as the detail counterpart of the list entries
 * in GemTMResult: GemTMDetail has the same twenty-four fields as GemTMResult.GemTMItem, only in a
 * different order. All of them are strings except index_imgs, which nests one Index_imgs object
 * holding an img string and an int sort. Every accessor is a plain get or set with no validation.
 * Neither class implements TradeMarkItem, so these records have no isSale flag.
 */
package com.aldavik.searchsb86.bean;

public class GemTMDetailResult {

    /**
     * Null until set, so calling getInfo().getSbname() on an empty result throws
     * NullPointerException.
     */
    private GemTMDetail info;

    public GemTMDetail getInfo() {
        return info;
    }

    public void setInfo(GemTMDetail info) {
        this.info = info;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing GemTMDetailResult
     * instance, as in result.new GemTMDetail().
     */
    public class GemTMDetail {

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
         * sbprice is kept as text; any numeric use needs parsing by the caller, which fails on
         * null or non-numeric values.
         */
        private String sbprice;
        private String sbkey;
        /**
         * Time-like fields up_at, sbadddate, end_at, start_at and create_at are plain strings with
         * no format check or conversion.
         */
        private String up_at;
        private String sbadddate;
        private String sbbetween;
        /**
         * A single object rather than a list; it stays null when absent, so reading
         * getIndex_imgs().getImg() needs a null check first.
         */
        private Index_imgs index_imgs;
        private String pid;
        private String end_at;
        private String paths;
        private String status;
        private String start_at;
        private String create_at;
        private String eid;
        private String details;
        private String moral;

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
         * Getter names keep the underscore of their fields, such as getUp_at rather than getUpAt,
         * so code that looks the property up by name must use that spelling.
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

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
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
    }
    /**
     * A separate type from GemTMResult.Index_imgs despite having the same two fields, so an
     * instance of one cannot be assigned to the other.
     */
    public class Index_imgs {

        private String img;
        /**
         * Primitive int, so an unset sort reads as 0 and cannot be told apart from an explicit 0.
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
