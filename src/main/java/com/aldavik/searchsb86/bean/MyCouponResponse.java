package com.aldavik.searchsb86.bean;

import java.util.List;

/**
 * 我的优惠券 {code, message, data:[...]}
 */
public class MyCouponResponse extends BaseResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String url;
        /**
         * 0为可用
         */
        private int coupon_status;
        private String coupon_picture;
        private String title;
        private String description;
        /**
         * 到期时间戳，0为长期有效
         */
        private long end_time;
        /**
         * 兑换码
         */
        private String code;

        public String getUrl() {
            return url;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public String getCoupon_picture() {
            return coupon_picture;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getCode() {
            return code;
        }
    }
}
