package com.aldavik.searchsb86.bean;

/**
 * 只带提示信息的返回 {status, msg}
 */
public class UniversalResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
