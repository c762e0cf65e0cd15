package com.aldavik.searchsb86.bean;

import java.util.List;

/**
 * 广告位结果 {data:[ADItem]}
 */
public class ADResult {
    private List<ADItem> data;

    public List<ADItem> getData() {
        return data;
    }
}
