package com.aldavik.searchsb86.bean;

/**
 * 登录返回 {code, message, data:{token, authKey}}
 */
public class LoginResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;
        /**
         * 请求头authKey使用的值
         */
        private String authKey;

        public String getToken() {
            return token;
        }

        public String getAuthKey() {
            return authKey;
        }
    }
}
