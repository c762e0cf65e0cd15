/*
 * Carries five string values, sbname, sbid, tel, businessId and action, each behind its own getter
 * and setter with no checks, defaults or derived values, so any field never set reads back as
 * null.
 */
package com.aldavik.searchsb86.bean;

public class CommitTel {
    private String sbname;
    private String sbid;
    private String tel;
    private String businessId;
    private String action;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSbname() {
        return sbname;
    }

    public void setSbname(String sbname) {
        this.sbname = sbname;
    }

    public String getSbid() {
        return sbid;
    }

    public void setSbid(String sbid) {
        this.sbid = sbid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
