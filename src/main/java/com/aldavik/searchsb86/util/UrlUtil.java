package com.aldavik.searchsb86.util;

import android.text.TextUtils;

import com.aldavik.searchsb86.bean.ADItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告链接和备注解析。应用内链接形如 "com.aldavik.searchsb86.activity.FrameworkPageActivity?page=1"。
 * 备注 contents 是 "key|value" 对，用换行、逗号或分号分隔，例如 "mustLogin|true" 或 "商标注册|300;商标续展|500"。
 */
public class UrlUtil {

    //问号后的参数，例如 "page=1&from=app" 得到 {page=1, from=app}
    public static Map<String, String> getParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        int index = url.indexOf('?');
        if (index < 0) return params;
        for (String pair : url.substring(index + 1).split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    /**
     * The class name before '?'. A web link (one with a scheme such as http://) has none and
     * throws, so callers fall back to opening it in WebActivity.
     */
    public static String getURI(String url) {
        if (url.contains("://")) {
            throw new IllegalArgumentException("not an activity link: " + url);
        }
        int index = url.indexOf('?');
        return (index < 0 ? url : url.substring(0, index)).trim();
    }

    //备注中有 "mustLogin|true" 时需要登录
    public static boolean needLogin(ADItem adItem) {
        if (adItem == null || adItem.getRemarks() == null) return false;
        return "true".equals(handleRemark(adItem.getRemarks().get("contents")).get("mustLogin"));
    }

    public static Map<String, String> handleRemark(String contents) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(contents)) return map;
        for (String item : contents.split("[\\r\\n,;，；]+")) {
            int index = item.indexOf('|');
            if (index <= 0) continue;
            map.put(item.substring(0, index).trim(), item.substring(index + 1).trim());
        }
        return map;
    }

    //价格只留数字，去掉货币符号和"元"，例如 "¥300元" 变为 "300"，界面再加 "¥"
    public static void handlePrice(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                entry.setValue(entry.getValue().replaceAll("[¥￥元\\s]", ""));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
