package com.aldavik.searchsb86.bean;

import java.util.List;

/**
 * 在售商标查询 {status, msg, result:{info:[{id, sbname, sbid, sbbigclassid, sbpic}]}}
 */
public class OnSaleTM {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Info> info;

        public List<Info> getInfo() {
            return info;
        }
    }

    public static class Info implements TradeMarkItem {
        private String sbname;
        private String sbid;
        private String sbbigclassid;
        private String sbpic;
        private String applicantCn;
        private String statusname;
        /**
         * 本地标记，不来自接口
         */
        private boolean sale;

        @Override
        public boolean isSale() {
            return sale;
        }

        @Override
        public void setSale(boolean sale) {
            this.sale = sale;
        }

        @Override
        public String getSbname() {
            return sbname;
        }

        @Override
        public String getSbbigclassid() {
            return sbbigclassid;
        }

        @Override
        public String getSbpic() {
            return sbpic;
        }

        @Override
        public String getApplicantCn() {
            return applicantCn;
        }

        @Override
        public String getStatusname() {
            return statusname;
        }

        @Override
        public String getSbid() {
            return sbid;
        }
    }
}
