package com.aldavik.searchsb86.bean;

/**
 * 注销账号的原因选项
 */
public class CancelAccountItemInfo {
    public int id;
    public String name;
    public boolean check;

    public CancelAccountItemInfo(int id, String name) {
        this(id, name, false);
    }

    public CancelAccountItemInfo(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }
}
