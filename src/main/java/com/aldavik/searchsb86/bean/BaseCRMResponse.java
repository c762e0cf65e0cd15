package com.aldavik.searchsb86.bean;

/**
 * CRM返回结构 {code, msg}，code在转换器中已校验为200
 */
public class BaseCRMResponse {
}
