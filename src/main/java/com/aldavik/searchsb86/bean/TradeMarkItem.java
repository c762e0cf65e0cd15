/*
 * Declares a settable sale flag plus six read-only String getters. An implementer must supply
 * getSbbigclassid as a String, so TrademarkListResult.Trademark, which returns int there, could
 * not implement it unchanged.
 */
package com.aldavik.searchsb86.bean;

public interface TradeMarkItem {
	
	public boolean isSale();
	
   public	void setSale(boolean sale);
	
	
	/*商标名*/
	public String getSbname();
	/*大类id*/
	public String getSbbigclassid();
	/*图片地址*/
	public String getSbpic();
	/*申请人*/
	public String getApplicantCn();
	/*状态 ， 例如：商标形式审查*/
	public String getStatusname();
	/*商标id*/
	public String getSbid();
}
