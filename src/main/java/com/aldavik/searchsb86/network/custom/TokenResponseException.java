package com.aldavik.searchsb86.network.custom;

/**
 * 接口返回token失效类的错误码时抛出，与ResponseException区分开
 */
public class TokenResponseException extends RuntimeException {
    private final int code;

    public TokenResponseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
