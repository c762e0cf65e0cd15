package com.aldavik.searchsb86.bean;

/**
 * 获取接口token的返回 {code, message}
 */
public class TokenResponse extends BaseResponse {
}
