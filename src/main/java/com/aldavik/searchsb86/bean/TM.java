package com.aldavik.searchsb86.bean;

import java.io.Serializable;

/**
 * 传给商标详情页的商标信息
 */
public class TM implements Serializable {
    private String id;
    private String tmName;
    private String regNo;
    private String intCls;
    private String currentStatus;
    private boolean onsale;
    /**
     * 是否为本站在售商标
     */
    private boolean inOurDB;
    private String proposer;
    private String picUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTmName() {
        return tmName;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getIntCls() {
        return intCls;
    }

    public void setIntCls(String intCls) {
        this.intCls = intCls;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setOnsale(boolean onsale) {
        this.onsale = onsale;
    }

    public boolean isInOurDB() {
        return inOurDB;
    }

    public void setInOurDB(boolean inOurDB) {
        this.inOurDB = inOurDB;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
