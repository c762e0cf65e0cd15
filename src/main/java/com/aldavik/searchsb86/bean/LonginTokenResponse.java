/*
 * Holds the reply to a login call: an int status, a message, and a nested Result with one user's
 * profile strings plus a token. The outer object only stores and returns these values and does no
 * checking or conversion. Result is a non-static inner class, so every instance is tied to an
 * enclosing LonginTokenResponse and has to be created through one, as in response.new Result().
 * Callers reach the profile through getResult() and then the Result getters. Nothing here links
 * the outer status to whether result has been set.
 */
package com.aldavik.searchsb86.bean;

/**  
 * 用于登录返回用户信息和token
 */
public class LonginTokenResponse 
{
	
    /**
     * Starts at 0 and changes only through setStatus. This class gives no status value any meaning
     * of its own.
     */
    private int status = 0;
	
	/**
	 * Defaults to an empty string rather than null, so getMsg() returns "" until setMsg runs.
	 * After that it returns whatever was passed, including null.
	 */
	private String msg = "";
	
	/**
	 * Has no initialiser, so getResult() returns null until setResult is called. A caller must
	 * check it before reading any profile field.
	 */
	private Result result;

	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public int getStatus()
	{
		return this.status;
	}
	
	public void setMsg(String msg)
	{
		this.msg = msg;
	}
	
	public String getMsg()
	{
		return this.msg;
	}
	
	public void setResult(Result result)
	{
		this.result = result;
	}
	
	public Result getResult()
	{
		return this.result;
	}
	
	/**
	 * Every String field in Result starts as "" except face. So the getters return "" for values
	 * that were never set, while getFace() returns null.
	 */
	public class Result
	{
		private String uid = "";
        
        private String username = "";
        
        private String groupid = "";
        
        private String usercontact = "";
        
        private String usersex = "";
        
        private String userprovince = "";
        
        private String usercity = "";
        
        private String userdistrict = "";
        
        private String useraddr = "";
        
        private String usertel = "";
        
        private String usermob = "";
        
        private String useremail = "";
        
        private String userpost = "";
        
        private String userqq = "";
        
        private String level = "";
        
        private String grade = "";
        
        private String issj = "";

        /**
         * Kept exactly as given to setToken. No format, length or expiry check is made here.
         */
        private String token = "";
        
    	/**
    	 * The only Result field without an initialiser, so it stays null rather than "" until
    	 * setFace runs.
    	 */
    	private String face;
    	
    	/**
    	 * address and useraddr are separate fields with their own accessors. Setting one leaves
    	 * the other unchanged.
    	 */
    	private String address = "";
    	
    	private String weixin = "";
    	
    	private String usercompany = "";
    	
    	/**
    	 * The two underscored fields keep their underscores in the accessor names, getYun_uid and
    	 * getYun_status, unlike the other fields.
    	 */
    	private String yun_uid = "";

        private String yun_status = "";

        public String getYun_status() {
            return yun_status;
        }

        /**
         * Like every setter in Result, this stores its argument as is. Passing null replaces the
         * "" default, and the matching getter then returns null.
         */
        public void setYun_status(String yun_status)
        {
        	this.yun_status = yun_status;
        }
        
        public String getUserdistrict() {
            return userdistrict;
        }

        public void setUserdistrict(String userdistrict)
        {
        	this.userdistrict = userdistrict;
        }
        
        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin)
        {
        	this.weixin = weixin;
        }
        
        public String getUsercompany() {
            return usercompany;
        }

        public void setUsercompany(String usercompany)
        {
        	this.usercompany = usercompany;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid)
        {
        	this.uid = uid;
        }
        
        public String getFace()
        {
        	return face;
        }
        
        public void setFace(String face)
        {
        	this.face = face;
        }
        
        public String getAddress()
        {
        	return address;
        }
        
        public void setAddress(String address)
        {
        	this.address = address;
        }

        public void setUsername(String username)
        {
        	this.username = username;
        }
        
        public String getUsername()
        {
        	return username;
        }
        
        public void setGroupid(String groupid)
        {
        	this.groupid = groupid;
        }
        
        public String getGroupid()
        {
        	return groupid;
        }

        public void setUsercontact(String usercontact)
        {
        	this.usercontact = usercontact;
        }
        
        public String getUsercontact()
        {
        	return usercontact;
        }
        
        public void setUsersex(String usersex)
        {
        	this.usersex = usersex;
        }
        
        public String getUsersex()
        {
        	return usersex;
        }
        
        public void setUserprovince(String userprovince)
        {
        	this.userprovince = userprovince;
        }
        
        public String getUserprovince()
        {
        	return userprovince;
        }
        
        public void setUsercity(String usercity)
        {
        	this.usercity = usercity;
        }
        
        public String getUsercity()
        {
        	return usercity;
        }
        
        public void setUseraddr(String useraddr)
        {
        	this.useraddr = useraddr;
        }
        
        public String getUseraddr()
        {
        	return useraddr;
        }
        
        public void setUsertel(String usertel)
        {
        	this.usertel = usertel;
        }
        
        public String getUsertel()
        {
        	return usertel;
        }
        
        public void setUsermob(String usermob)
        {
        	this.usermob = usermob;
        }
        
        public String getUsermob()
        {
        	return usermob;
        }
        
        public void setUseremail(String useremail)
        {
        	this.useremail = useremail;
        }
        
        public String getUseremail()
        {
        	return useremail;
        }
        
        public void setUserpost(String userpost)
        {
        	this.userpost = userpost;
        }
        
        public String getUserpost()
        {
        	return userpost;
        }
        
        public void setUserqq(String userqq)
        {
        	this.userqq = userqq;
        }
        
        public String getUserqq()
        {
        	return userqq;
        }
        
        public void setLevel(String level)
        {
        	this.level = level;
        }
        
        public String getLevel()
        {
        	return level;
        }
        
        public void setGrade(String grade)
        {
        	this.grade = grade;
        }
        
        public String getGrade()
        {
        	return grade;
        }
        
        public void setIssj(String issj)
        {
        	this.issj = issj;
        }
        
        public String getIssj()
        {
        	return issj;
        }
        
        public void setToken(String token)
        {
        	this.token = token;
        }
        
        public String getToken()
        {
        	return token;
        }

		/**
		 * Declared apart from the other accessors, but it works the same way: it returns the field
		 * unchanged.
		 */
		public String getYun_uid() {
			return yun_uid;
		}

		public void setYun_uid(String yun_uid) {
			this.yun_uid = yun_uid;
		}
	}
}
