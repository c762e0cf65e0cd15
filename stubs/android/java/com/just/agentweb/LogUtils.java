// Stand-in for AgentWeb's LogUtils (com.just.agentweb): error logging through android.util.Log.
package com.just.agentweb;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
