/*
 * Turns stored codes into display values. Business type names come from a JSON response cached in
 * shared preferences. Fixed rules map business ids to order types. An index selects a trademark
 * class from a string array, and patent codes get Chinese labels.
 */
package com.aldavik.searchsb86.util;

import android.content.Context;

import com.google.gson.Gson;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.BusinessTypeResponse;

public class BizUtil {

    /**
     * Loaded lazily on first use and kept for the process. If the stored JSON is absent and Gson
     * yields null, loading is tried again on the next call.
     */
    private static BusinessTypeResponse businessTypeResponse;

    public static String getBusType(Context context, String bus_type) {
        try {
            Gson gson = new Gson();

            if (businessTypeResponse == null) {
                businessTypeResponse = gson.fromJson(SharedPreferencesUtil.getSharedPreferences(context, "BizUtil",
                        "businessTypeResponse"), BusinessTypeResponse.class);
            }

            if (businessTypeResponse != null) {
                // Any exception while parsing or looking up falls through to returning the raw
                // bus_type unchanged.
                return businessTypeResponse.getData().get(bus_type);
            }
        } catch (Exception e) {
        }

        return bus_type;
    }

    public static String getOrderType(String businessId) {
        // For example "13" gives "3", "36" gives "2", and "1" gives "1". A null businessId throws
        // NullPointerException.
        if (businessId.equals("2") ||
                businessId.equals("13") ||
                businessId.equals("16") ||
                businessId.equals("35")) {
            return "3";
        } else if (businessId.equals("3") ||
                businessId.equals("14") ||
                businessId.equals("36")) {
            return "2";
        } else {
            return "1";
        }
    }

    public static String getTmCls(Context context, String tmCls) {
        String[] classes = context.getResources().getStringArray(R.array.search_class);
        if (tmCls == null || tmCls.equals("")) {
            return "";
        } else {
            if (CommonUtil.isNumber(tmCls)) {
                // The number is used as a direct array index, so "25" returns classes[25]. A value
                // past the array's end throws ArrayIndexOutOfBoundsException.
                return classes[Integer.parseInt(tmCls)];
            } else {
                return tmCls;
            }
        }
    }

    public static String getPatentType(String patentType) {
        // Any code other than "1", "2" or "3" gets the unknown label. A null code throws
        // NullPointerException.
        if (patentType.equals("1")) {
            return "发明专利";
        } else if (patentType.equals("2")) {
            return "实用新型";
        } else if (patentType.equals("3")) {
            return "外观专利";
        } else {
            return "不明";
        }
    }
}
