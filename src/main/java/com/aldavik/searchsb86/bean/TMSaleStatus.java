package com.aldavik.searchsb86.bean;

/**
 * 商标在售状态
 */
public class TMSaleStatus {

    public static class Status {
        private String sbid;

        public String getSbid() {
            return sbid;
        }
    }
}
