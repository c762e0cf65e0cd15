/*
 * Holds a status code, a message and a nested Result whose info field carries a Data record. The
 * SerializedName annotations from Gson bind JSON keys to differently named fields. For example,
 * "status" fills code and "result" fills data, while msg matches its own name. Data, Result and
 * RemakrInfo are non-static inner classes and must be created through an outer instance.
 */
package com.aldavik.searchsb86.bean;

import com.google.gson.annotations.SerializedName;

public class SBVersionsResponse {
	
	/**
	 * The JSON key is "status" while the Java accessors are getCode/setCode. Renaming the field
	 * leaves the binding intact, but changing the annotation value breaks it.
	 */
	@SerializedName(value = "status")
	private int code ;
	
	private String msg;
	
	@SerializedName(value = "result")
	private  Result data;
	
	public void setCode(int code)
	{
		this.code = code;
	}
	
	public int getCode()
	{
		return code;
	}
	
	public void setMsg(String msg)
	{
		this.msg = msg;
	}
	
	public String getMsg()
	{
		return msg;
	}
	
	public void setData(Result data)
	{
		this.data = data;
	}
	
	public Result getData()
	{
		return data;
	}
	
	/**
	 * Has only getters, so these fields can be filled only through its initialisers or by
	 * reflection, as Gson does. Initial values are "0" for and_versions, "2" for is_must and ""
	 * for the two others.
	 */
	public class Data
	{
		@SerializedName(value = "remark")
		private RemakrInfo remakrInfo;
		
		@SerializedName(value="versions")
		private String and_versions = "0";
		
		@SerializedName(value="force_update")
		private String is_must = "2";
		
		@SerializedName(value="stall_package")
		private String and_version_size = "";
		
		@SerializedName(value="content")
		private String android_content = ""; 

		public RemakrInfo getRemakrInfo() {
			return remakrInfo;
		}

		/**
		 * Returns the same field as getAnd_versions, so both calls always give equal results.
		 */
		public String getAnd_new_version() {
			return and_versions;
		}

		public String getAnd_version_size() {
			return and_version_size;
		}

		public String getAnd_versions() {
			return and_versions;
		}

		public  String getIs_must() {
			return is_must;
		}

		public  String getAndroid_content() {
			return android_content;
		}
		
		
		public class RemakrInfo{
			private String shence_url;

			public String getShence_url() {
				return shence_url;
			}

		}

	}
	
	public class Result
	{
		private Data info;
		
		
		public void setInfo(Data info)
		{
			this.info = info;
		}


		public Data getInfo() {
			return info;
		}

	}
}
