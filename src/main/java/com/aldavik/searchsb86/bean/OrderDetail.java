/*
 * Holds the detail of one order: descriptive strings, two lists of nested entries, a node number
 * and a nested map of statuses. The String fields start as "", while both lists and the map start
 * as null, so their getters need a null check before iteration. The two nested entry types are
 * non-static inner classes and can only be created through an OrderDetail instance (detail.new
 * New_process()). The class only stores and returns values.
 */
package com.aldavik.searchsb86.bean;

import java.util.List;
import java.util.Map;

public class OrderDetail
{
	private String date = "";
	/**
	 * Stays null until setAgency_work_log runs. The getter returns the same list reference it was
	 * given, so changes made through either reference are seen by both.
	 */
	private List<Agency_work_log> agency_work_log;
	private String product_name = "";
	private String register_no = "";
	private String type = "";
	private String process_name = "";
	private String businesstype_id = "";
	private String add_time = "";
	private List<New_process> new_process;
	/**
	 * Kept as a String with a "" default. Any numeric comparison of node numbers has to parse it
	 * first.
	 */
	private String agency_process = "";//进程节点号
	/**
	 * The outer key maps to an inner key-to-value map. Lookups on either level return null for a
	 * missing key, and the whole map is null until set.
	 */
	private Map<String, Map<String, String>> order_status;
	
	public String getAgency_process() {
		return agency_process;
	}

	public void setAgency_process(String agency_process) {
		this.agency_process = agency_process;
	}

	public List<New_process> getNew_process() {
		return new_process;
	}

	public void setNew_process(List<New_process> new_process) {
		this.new_process = new_process;
	}

	public Map<String, Map<String, String>> getOrder_status() {
		return order_status;
	}

	public void setOrder_status(Map<String, Map<String, String>> order_status) {
		this.order_status = order_status;
	}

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

	/**
	 * A separate type from OrderListResult.Agency_work_log, even though the fields match, so lists
	 * of one cannot be assigned to the other.
	 */
	public class Agency_work_log {
		private String date = "";
		private String content = "";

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

	/**
	 * id is an int defaulting to 0, while content and date default to "". An unset entry therefore
	 * reads as id 0 rather than null.
	 */
	public class New_process
	{
		private int id = 0;
		private String content = "";
		private String date = "";

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return this.id;
		}
		
		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return this.content;
		}
		
		public void setDate(String date) {
			this.date = date;
		}

		public String getDate() {
			return this.date;
		}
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
