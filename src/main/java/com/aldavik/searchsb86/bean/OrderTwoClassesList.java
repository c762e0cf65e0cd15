/*
 * Pairs a map from string keys to lists of OrderListResult.Data with a separate list of strings.
 * The class does not check that parentList entries match dataSet keys, so keeping them in step is
 * the caller's job.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;
import java.util.Map;

public class OrderTwoClassesList
{
	private Map<String, List<OrderListResult.Data>> dataSet;
	private List<String> parentList;

	/**
	 * Stores both references as passed, without copying, so later changes to the caller's map or
	 * list show through the getters.
	 */
	public OrderTwoClassesList(Map<String, List<OrderListResult.Data>> dataSet, List<String> parentList) {
		this.dataSet = dataSet;
		this.parentList = parentList;
	}

	public Map<String, List<OrderListResult.Data>> getDataSet() {
		return this.dataSet;
	}

	public void setDataSet(Map<String, List<OrderListResult.Data>> dataSet) {
		this.dataSet = dataSet;
	}

	public List<String> getParentList() {
		return this.parentList;
	}

	public void setParentList(List<String> parentList) {
		this.parentList = parentList;
	}
}
