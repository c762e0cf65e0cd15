package com.aldavik.searchsb86.bean;

public class OrderStatus {

	/**
	 * Both fields start as null; the class only stores and returns the values.
	 */
	private String content;
	private String hisStatic;
	
	public String getHisStatic() {
		return hisStatic;
	}
	public void setHisStatic(String hisStatic) {
		this.hisStatic = hisStatic;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

}
