package com.aldavik.searchsb86.bean;

import java.util.List;

/**
 * 关键词活动/福利 {code, message, data:[{activity_url, activity_picture, title}]}
 */
public class KeyWActivityResponse extends BaseResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String activity_url;
        private String activity_picture;
        private String title;

        public String getActivity_url() {
            return activity_url;
        }

        public String getActivity_picture() {
            return activity_picture;
        }

        public String getTitle() {
            return title;
        }
    }
}
