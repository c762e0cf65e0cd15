package com.aldavik.searchsb86.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class ResUtils {

    /**
     * Item index of arrayRes names an integer-array, whose values are returned; e.g. entry 0 of
     * industry_category_mapping gives that industry's class numbers.
     */
    public static int[] getResIdArray(Context context, int index, int arrayRes) {
        Resources res = context.getResources();
        TypedArray array = res.obtainTypedArray(arrayRes);
        int id = array.getResourceId(index, 0);
        array.recycle();
        return id == 0 ? new int[0] : res.getIntArray(id);
    }
}
