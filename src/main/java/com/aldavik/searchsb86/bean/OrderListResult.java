/*
 * Holds a list of order summaries plus a time string. Each summary is a Data instance carrying
 * descriptive strings and its own list of Agency_work_log entries. Every field in every type here
 * has no initialiser, so getters return null until set, which differs from OrderDetail's ""
 * defaults. Data and Agency_work_log are non-static inner classes, so they must be created through
 * an OrderListResult instance.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;

/** 
 * 订单列表返回结构类
 */
public class OrderListResult
{
	/**
	 * Null until setData runs, and returned by reference, not copied.
	 */
	private List<Data> data;
	private String time;

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return this.time;
	}

	/**
	 * Repeats the fields of OrderDetail.Agency_work_log but is a distinct type, so values cannot
	 * be moved between the two without copying field by field.
	 */
	public class Agency_work_log {
		private String date;
		private String content;

		public void setDate(String date) {
			this.date = date;
		}

		public String getDate() {
			return this.date;
		}
		
		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return this.content;
		}
	}

    public void setData(List<Data> data) {
		this.data = data;
	}

	public List<Data> getData() {
		return this.data;
	}

	/**
	 * Has the same scalar fields as OrderDetail, but without new_process, agency_process or
	 * order_status, and with null defaults instead of "".
	 */
	public class Data
	{
		private String date;
		private List<Agency_work_log> agency_work_log;
		private String product_name;
		private String register_no;
		private String type;
		private String process_name;
		private String businesstype_id;
		private String add_time;

		public void setProcess_name(String processname) {
			this.process_name = processname;
		}

		public String getProcess_name() {
			return this.process_name;
		}
		
		public void setBusinesstype_id(String businesstype_id) {
			this.businesstype_id = businesstype_id;
		}

		public String getBusinesstype_id() {
			return this.businesstype_id;
		}

		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}

		public String getAdd_time() {
			return this.add_time;
		}

		public void setAgency_work_log(List<Agency_work_log> agency_work_log) {
			this.agency_work_log = agency_work_log;
		}

		public List<Agency_work_log> getAgency_work_log() {
			return this.agency_work_log;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getDate() {
			return this.date;
		}
		
		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}

		public String getProduct_name() {
			return this.product_name;
		}
		
		public void setRegister_no(String register_no) {
			this.register_no = register_no;
		}

		public String getRegister_no() {
			return this.register_no;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getType() {
			return this.type;
		}
	}
}
