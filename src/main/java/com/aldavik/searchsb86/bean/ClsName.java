package com.aldavik.searchsb86.bean;

/**
 * 购买商标页的分类标题，categoryId为0是热门商标，-1是搜索结果
 */
public class ClsName {
    private int categoryId;
    private String name;
    private boolean isChose;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setIsChose(boolean isChose) {
        this.isChose = isChose;
    }
}
