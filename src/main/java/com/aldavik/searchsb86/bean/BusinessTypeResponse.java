package com.aldavik.searchsb86.bean;

import java.util.Map;

/**
 * 业务类型 {code, msg, data:{业务id: 业务名}}
 */
public class BusinessTypeResponse {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
