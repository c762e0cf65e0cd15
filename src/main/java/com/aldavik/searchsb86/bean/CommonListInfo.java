package com.aldavik.searchsb86.bean;

import java.util.List;

/**
 * 列表结果 {info:[...]}
 */
public class CommonListInfo<T> {
    private List<T> info;

    public List<T> getInfo() {
        return info;
    }
}
