/*
 * Holds a count, a list of TrademarkListResult.Trademark entries, a big class id and a map from
 * Integer keys to title strings. Every field is a plain value with getter and setter. The list and
 * map stay null until set, while the two ints start at 0.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;
import java.util.Map;

/**
 * 商标 Ads 返回专用
 */
public class TMAdsResult
{
	/**
	 * An int here, unlike TrademarkListResult, whose count is a String. Values moved between the
	 * two need conversion.
	 */
	private int count;
	private List<TrademarkListResult.Trademark> data;
	private int big_classid;//大类

    /**
     * Keyed by Integer, so lookups must use boxed int keys. Looking up a String form such as "5"
     * finds nothing.
     */
    private Map<Integer, String> class_title;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getBig_classid() {
		return big_classid;
	}

	public void setBig_classid(int big_classid) {
		this.big_classid = big_classid;
	}

	public Map<Integer, String> getClass_title() {
		return class_title;
	}

	public void setClass_title(Map<Integer, String> class_title) {
		this.class_title = class_title;
	}

	public List<TrademarkListResult.Trademark> getData()
	{
		return data;
	}
	
	public void setData(List<TrademarkListResult.Trademark> data)
	{
		this.data = data;
	}
	
}
