package com.aldavik.searchsb86.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史，按搜索类型(brand_name、brand_number、proposer)分别保存，最新的在前，最多 10 条
 */
public class HistoryUtils {

    private static final String FILE = "search_history";
    private static final int MAX = 10;

    public static String[] query(Context context, String key) {
        String json = prefs(context).getString(key, "");
        if (TextUtils.isEmpty(json)) return new String[0];
        return new Gson().fromJson(json, String[].class);
    }

    //已有的记录移到最前面
    public static void save(String text, Context context, String key) {
        List<String> list = new ArrayList<>(Arrays.asList(query(context, key)));
        list.remove(text);
        list.add(0, text);
        while (list.size() > MAX) list.remove(list.size() - 1);
        store(context, key, list);
    }

    public static void delete(Context context, String key, int position) {
        List<String> list = new ArrayList<>(Arrays.asList(query(context, key)));
        if (position < 0 || position >= list.size()) return;
        list.remove(position);
        store(context, key, list);
    }

    private static void store(Context context, String key, List<String> list) {
        prefs(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
