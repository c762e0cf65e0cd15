/*
 * Holds a list of Trademark entries and a count. Count is a String here, so a caller needs to
 * parse it before doing arithmetic. Trademark is a non-static inner class with twenty-eight
 * fields, mixing Strings and ints, each with a plain getter and setter and no checks. Since
 * Trademark is an inner class, every instance is bound to a TrademarkListResult and must be
 * created as result.new Trademark(). TMAdsResult reuses this same Trademark type in its own list.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;

/**
 * 商标列表返回结构类
 */
public class TrademarkListResult
{
	private List<Trademark> info;
	/**
	 * A String, so Integer.parseInt on it throws for null or non-numeric text. TMAdsResult holds
	 * its count as an int instead.
	 */
	private String count;

	public List<Trademark> getInfo()
	{
		return info;
	}
	
	public void setInfo(List<Trademark> info)
	{
		this.info = info;
	}
	
	public String getCount()
	{
		return count;
	}
	
	public void setCount(String count)
	{
		this.count = count;
	}
	
	/**
	 * The int fields default to 0 and the String fields to null. A missing price or date reads as
	 * 0, not as absent.
	 */
	public class Trademark
	{
		private String id;
		private String sbid;
		private String sbitem;
		private String sbname;
		private String sbpic;
		/**
		 * sbtypeid and sbbigclassid are ints here. TMReleaseItem and TradeMarkItem keep
		 * sbbigclassid as a String.
		 */
		private int sbtypeid;
		private int sbbigclassid;
		private String sbclassid;
		private String sbgroupidarr;
		private String sbstyle1;
		/**
		 * sbstyle2 is a String in this class but an int in TMReleaseItem, so the two cannot share
		 * code that assumes one type.
		 */
		private String sbstyle2;
		private int sbstyle3;
		private String sbstyle4;
		private int sbstyle5;
		private int sbstates;
		private int sbdeposit;
		/**
		 * sbprice, sblowprice and sbspecialsprice are plain ints with no unit or rounding applied
		 * here. Adding several large values can overflow int.
		 */
		private int sbprice;
		private int sblowprice;
		private int sbspecialsprice;
		private String sbbetween;
		private int sbhits;
		private int sbflag;
		private String sbshow;
		private int sbrecommend;
		/**
		 * Held as an int, unlike TMReleaseItem, which keeps sbadddate as a String. Any date
		 * conversion is left to callers.
		 */
		private int sbadddate;
		/**
		 * sbkey is an int here but a String in TMReleaseItem.
		 */
		private int sbkey;
		private String sbfg;
		private int siteid;

		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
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
		public String getSbpic() {
			return sbpic;
		}
		public void setSbpic(String sbpic) {
			this.sbpic = sbpic;
		}
		public int getSbtypeid() {
			return sbtypeid;
		}
		public void setSbtypeid(int sbtypeid) {
			this.sbtypeid = sbtypeid;
		}
		public int getSbbigclassid() {
			return sbbigclassid;
		}
		public void setSbbigclassid(int sbbigclassid) {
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
		public String getSbstyle1() {
			return sbstyle1;
		}
		
		public void setSbstyle1(String sbstyle1) {
			this.sbstyle1 = sbstyle1;
		}
		
		public String getSbstyle2() {
			return sbstyle2;
		}
		
		public void setSbstyle2(String sbstyle2) {
			this.sbstyle2 = sbstyle2;
		}

		public int getSbstyle3() {
			return sbstyle3;
		}

		public void setSbstyle3(int sbstyle3) {
			this.sbstyle3 = sbstyle3;
		}

		public String getSbstyle4() {
			return sbstyle4;
		}

		public void setSbstyle4(String sbstyle4) {
			this.sbstyle4 = sbstyle4;
		}

		public int getSbstyle5() {
			return sbstyle5;
		}

		public void setSbstyle5(int sbstyle5) {
			this.sbstyle5 = sbstyle5;
		}

		public int getSbstates() {
			return sbstates;
		}

		public void setSbstates(int sbstates) {
			this.sbstates = sbstates;
		}

		public int getSbdeposit() {
			return sbdeposit;
		}

		public void setSbdeposit(int sbdeposit) {
			this.sbdeposit = sbdeposit;
		}

		public int getSbprice() {
			return sbprice;
		}

		public void setSbprice(int sbprice) {
			this.sbprice = sbprice;
		}

		public int getSblowprice() {
			return sblowprice;
		}

		public void setSblowprice(int sblowprice) {
			this.sblowprice = sblowprice;
		}

		public int getSbspecialsprice() {
			return sbspecialsprice;
		}

		public void setSbspecialsprice(int sbspecialsprice) {
			this.sbspecialsprice = sbspecialsprice;
		}

		public String getSbbetween() {
			return sbbetween;
		}

		public void setSbbetween(String sbbetween) {
			this.sbbetween = sbbetween;
		}

		public int getSbhits() {
			return sbhits;
		}

		public void setSbhits(int sbhits) {
			this.sbhits = sbhits;
		}

		public int getSbflag() {
			return sbflag;
		}

		public void setSbflag(int sbflag) {
			this.sbflag = sbflag;
		}

		public String getSbshow() {
			return sbshow;
		}

		public void setSbshow(String sbshow) {
			this.sbshow = sbshow;
		}

		public int getSbrecommend() {
			return sbrecommend;
		}

		public void setSbrecommend(int sbrecommend) {
			this.sbrecommend = sbrecommend;
		}

		public int getSbadddate() {
			return sbadddate;
		}

		public void setSbadddate(int sbadddate) {
			this.sbadddate = sbadddate;
		}

		public int getSbkey() {
			return sbkey;
		}

		public void setSbkey(int sbkey) {
			this.sbkey = sbkey;
		}

		public String getSbfg() {
			return sbfg;
		}

		public void setSbfg(String sbfg) {
			this.sbfg = sbfg;
		}

		public int getSiteid() {
			return siteid;
		}

		public void setSiteid(int siteid) {
			this.siteid = siteid;
		}
		
	}
}
