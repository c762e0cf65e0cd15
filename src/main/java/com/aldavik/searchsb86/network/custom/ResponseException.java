package com.aldavik.searchsb86.network.custom;

/**
 * 接口返回非成功码时抛出，message为接口的提示信息
 */
public class ResponseException extends RuntimeException {
    private final int code;

    public ResponseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
