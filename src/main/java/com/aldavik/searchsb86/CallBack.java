package com.aldavik.searchsb86;

/**
 * Callback that hands a name and a value from one component to another.
 */
public interface CallBack {
    public abstract void sendMessage(String name,String value);
}
