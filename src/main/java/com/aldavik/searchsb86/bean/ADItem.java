package com.aldavik.searchsb86.bean;

import java.util.Map;

/**
 * 广告/菜单项。resImgId为本地图片，pic为空时使用；remarks的contents带附加参数，如"mustLogin|true"
 */
public class ADItem implements Cloneable {
    private String aid;
    private String atitle;
    private String pic;
    private String link;
    private String hits;
    private Map<String, String> remarks;
    private int resImgId;

    public String getAtitle() {
        return atitle;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public Map<String, String> getRemarks() {
        return remarks;
    }

    public void setRemarks(Map<String, String> remarks) {
        this.remarks = remarks;
    }

    public int getResImgId() {
        return resImgId;
    }

    public void setResImgId(int resImgId) {
        this.resImgId = resImgId;
    }

    /**
     * 浅拷贝，remarks与原对象共用
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
