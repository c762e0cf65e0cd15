package com.aldavik.searchsb86.bean;

/**
 * 通用返回结构 {status, msg, result}，status为0表示成功
 */
public class ItalBaseResponse<T> {
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
