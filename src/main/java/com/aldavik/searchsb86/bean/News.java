/*
 * Holds one record as eight String fields, exposed through plain getters and setters with no
 * validation. Every field starts as null. conorder is kept as a String, so any ordering a caller
 * builds on it compares text, not numbers, unless the caller parses it.
 */
package com.aldavik.searchsb86.bean;

public class News
{

	private String cid;//文章Cid
	private String contitle;//文章标题 
	private String content;//文章内容 
	private String classid;//文章大类 
	private String conflag;//标记 
	private String conorder;//文章顺序
	/**
	 * zsjm_id and classname have no inline note. Like the other fields, they stay null until their
	 * setters run.
	 */
	private String zsjm_id;
	private String classname;
	
	public String getCid()
	{
		return cid;
	}
	public void setCid(String cid)
	{
		this.cid = cid;
	}
	public String getContitle()
	{
		return contitle;
	}
	public void setContitle(String contitle)
	{
		this.contitle = contitle;
	}
	public String getContent()
	{
		return content;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public String getClassid()
	{
		return classid;
	}
	public void setClassid(String classid)
	{
		this.classid = classid;
	}
	public String getConflag()
	{
		return conflag;
	}
	public void setConflag(String conflag)
	{
		this.conflag = conflag;
	}
	public String getConorder()
	{
		return conorder;
	}
	public void setConorder(String conorder)
	{
		this.conorder = conorder;
	}
	public String getZsjm_id()
	{
		return zsjm_id;
	}
	public void setZsjm_id(String zsjm_id)
	{
		this.zsjm_id = zsjm_id;
	}
	public String getClassname()
	{
		return classname;
	}
	public void setClassname(String classname)
	{
		this.classname = classname;
	}
	
}
