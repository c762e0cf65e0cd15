package com.aldavik.searchsb86.util;

public class Encrypt {

    /**
     * The "free" field of the public search requests: the current Unix time in seconds, e.g.
     * "1700000000".
     */
    public static String getFree() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
