package com.aldavik.searchsb86.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商标详情 {status, msg, result:{tmName, regNo, intCls, tmImg, applicantCn, applicantEn, addressCn, addressEn,
 * appDate, privateDate, agent, goods:[{goodsName}], flow:[{flowDate, flowName}]}}
 */
public class BrandDetail implements Serializable {
    private Brand result;

    public Brand getResult() {
        return result;
    }

    public static class Brand implements Serializable {
        private String tmName;
        private String regNo;
        /**
         * 国际分类号，如"25"
         */
        private String intCls;
        private String tmImg;
        private String applicantCn;
        private String applicantEn;
        private String addressCn;
        private String addressEn;
        private String appDate;
        /**
         * 专用权期限，如"2015-01-01 至 2025-01-01"
         */
        private String privateDate;
        private String agent;
        private List<Goods> goods;
        private List<Flow> flow;

        public String getTmName() {
            return tmName;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getIntCls() {
            return intCls;
        }

        public String getTmImg() {
            return tmImg;
        }

        public String getApplicantCn() {
            return applicantCn;
        }

        public String getApplicantEn() {
            return applicantEn;
        }

        public String getAddressCn() {
            return addressCn;
        }

        public String getAddressEn() {
            return addressEn;
        }

        public String getAppDate() {
            return appDate;
        }

        public String getPrivateDate() {
            return privateDate;
        }

        public String getAgent() {
            return agent;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public List<Flow> getFlow() {
            return flow;
        }
    }

    public static class Goods implements Serializable {
        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }
    }

    public static class Flow implements Serializable {
        private String flowDate;
        private String flowName;

        public String getFlowDate() {
            return flowDate;
        }

        public String getFlowName() {
            return flowName;
        }
    }
}
