package com.aldavik.searchsb86.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 申请人查询 {status, msg, result:{results:[{applicantCn, idCardNo, allTmCount}]}}
 */
public class Proposer {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<ProposerItem> results;

        public List<ProposerItem> getResults() {
            return results;
        }
    }

    public static class ProposerItem implements Serializable {
        private String applicantCn;
        /**
         * 为空表示企业申请人
         */
        private String idCardNo;
        /**
         * 商标总数，文本
         */
        private String allTmCount;

        public String getApplicantCn() {
            return applicantCn;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getAllTmCount() {
            return allTmCount;
        }
    }
}
