package com.aldavik.searchsb86.bean;

/**
 * 筛选项，以JSON {id, name, selected, include} 发送，include为包含的大类
 */
public class Selectedable {
    private int id;
    private String name;
    private boolean selected;
    private int[] include;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setInclude(int[] include) {
        this.include = include;
    }
}
