package com.aldavik.searchsb86.util;

/**
 * Base64 for form fields: no line breaks, so the text can be sent as one value.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
