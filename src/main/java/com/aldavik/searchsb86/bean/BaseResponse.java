package com.aldavik.searchsb86.bean;

/**
 * 返回结构 {code, message}，code在转换器中已校验为成功码
 */
public class BaseResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
