/*
 * Holds one entry of a list as seventeen fields with plain accessors. Fourteen are Strings and
 * three (sbstyle2, sbstyle3, sbstates) are ints that default to 0, while the Strings default to
 * null. It has getSbname, getSbbigclassid, getSbpic and getSbid like TradeMarkItem, but does not
 * declare that interface, so it cannot be passed where a TradeMarkItem is expected.
 */
package com.aldavik.searchsb86.bean;

/**
 * 商标已发布列表接口数据结构
 */
public class TMReleaseItem {

	/**
	 * Every String field starts as null, so a caller formatting these values should expect null
	 * for any field never set.
	 */
	private String  sbname ;

    private String mongoid;

    private String sbid;

    private String sbpic;

    private String sbgroupidarr;

    private String sbbigclassid;

    private String sbclassid;

    /**
     * A String here, while TrademarkListResult.Trademark keeps sblowprice as an int. Copying
     * between them requires parsing, which fails on non-numeric text.
     */
    private String sblowprice;

    private String sbpic2;

    private String sbholders;

    private String sbstyle1;

    /**
     * An int here but a String in TrademarkListResult.Trademark. Code shared between the two types
     * cannot treat this field uniformly.
     */
    private int sbstyle2;

    private int sbstyle3;

    private String sbkey;

    private String sbbetween;

    /**
     * An int that reads as 0 when unset, so an unset value cannot be told apart from a real 0.
     */
    private int sbstates;

    /**
     * Kept as a String, whereas TrademarkListResult.Trademark keeps sbadddate as an int.
     */
    private String sbadddate;
    
    public String getSbid() {
        return sbid;
    }

    public void setSbid(String sbid){
        this.sbid = sbid;
    }

    public String getMongoid() {
        return this.mongoid;
    }

    public void setMongoid(String mongoid) {
        this.mongoid = mongoid;
    }

    public String getSbname() {
        return this.sbname;
    }

    public void setSbname(String sbname) {
        this.sbname = sbname;
    }

    public String getSbbigclassid() {
        return this.sbbigclassid;
    }

    public void setSbbigclassid(String sbbigclassid) {
        this.sbbigclassid = sbbigclassid;
    }

    public String getSbclassid() {
        return this.sbclassid;
    }

    public void setSbclassid(String sbclassid) {
        this.sbclassid = sbclassid;
    }

    public String getSbgroupidarr() {
        return this.sbgroupidarr;
    }

    public void setSbgroupidarr(String sbgroupidarr) {
        this.sbgroupidarr = sbgroupidarr;
    }

    public String getSbpic() {
        return this.sbpic;
    }

    public void setSbpic(String sbpic) {
        this.sbpic = sbpic;
    }

    public String getSbpic2() {
		return sbpic2;
	}

	public void setSbpic2(String sbpic2) {
		this.sbpic2 = sbpic2;
	}

	public String getSbstyle1() {
        return this.sbstyle1;
    }

    public void setSbstyle1(String sbstyle1)
    {
        this.sbstyle1 = sbstyle1;
    }

    public int getSbstyle2() {
        return this.sbstyle2;
    }

    public void setSbstyle2(int sbstyle2) {
        this.sbstyle2 = sbstyle2;
    }

    public int getSbstyle3() {
        return this.sbstyle3;
    }

    public void setSbstyle3(int sbstyle3) {
        this.sbstyle3 = sbstyle3;
    }

    public String getSbbetween() {
        return this.sbbetween;
    }

    public void setSbbetween(String sbbetween) {
        this.sbbetween = sbbetween;
    }

    public String getSblowprice() {
        return this.sblowprice;
    }

    public void setSblowprice(String sblowprice) {
        this.sblowprice = sblowprice;
    }

    public String getSbholders() {
        return this.sbholders;
    }

    public void setSbholders(String sbholders) {
        this.sbholders = sbholders;
    }

    public String getSbkey() {
        return this.sbkey;
    }

    public void setSbkey(String sbkey) {
        this.sbkey = sbkey;
    }

    public int getSbstates() {
        return this.sbstates;
    }

    public void setSbstates(int sbstates) {
        this.sbstates = sbstates;
    }

    public String getSbadddate() {
        return this.sbadddate;
    }

    public void setSbadddate(String sbadddate) {
        this.sbadddate = sbadddate;
    }
	
}
