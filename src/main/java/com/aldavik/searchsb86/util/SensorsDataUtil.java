/*
 * Static helpers that send analytics events through the shared SensorsDataAPI instance. Each
 * tracking method packs its arguments into a new JSONObject under fixed keys and tracks it under
 * an event name equal to the method's own name. anonymousId only reads the SDK's current anonymous
 * id. No method returns a status, so callers cannot tell whether an event was built or sent.
 */
package com.aldavik.searchsb86.util;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataUtil {


    /**
     * Builds no event; it returns whatever anonymous id the shared instance currently holds.
     */
    public static String anonymousId() {

        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }


    /**
     * @param login_method  登录方式
     * @param is_success  //是否成功
     * @param fail_reason  失败原因
     */

    public static void Login(String login_method, boolean is_success, String fail_reason)
    {

        // If a put throws, the exception is only printed and track is never reached, so that event
        // is silently dropped.
        try {
            JSONObject properties = new JSONObject();
            properties.put("login_method", login_method);
            properties.put("is_success", is_success);
            // With Android's JSONObject, putting a null value removes the key, so a null
            // fail_reason leaves that property out of the event.
            properties.put("fail_reason", fail_reason);
            SensorsDataAPI.sharedInstance().track("Login", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param is_success  //是否成功
     * @param fail_reason  失败原因
     */
    public static void Register(boolean is_success,String fail_reason)
    {
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_success", is_success);
            properties.put("fail_reason", fail_reason);
            SensorsDataAPI.sharedInstance().track("Register", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param page_name  页面名称
     * @param is_success  //是否成功
     * @param fail_reason  失败原因
     * @param businesstype_id  业务类型ID
     */
    public static void SubmitInformation(String page_name,boolean is_success,String fail_reason, String businesstype_id)
    {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", page_name);
            properties.put("is_success", is_success);
            properties.put("fail_reason", fail_reason);
            // The id is sent as the string passed in, with no conversion to a number.
            properties.put("businesstype_id", businesstype_id);
            SensorsDataAPI.sharedInstance().track("SubmitInformation", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * @param page_name  页面名称
     * @param source_module  来源模块
     *
     */
    public static void IMClick(String page_name,String source_module)
    {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", page_name);
            properties.put("source_module", source_module);
            SensorsDataAPI.sharedInstance().track("IMClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * @param searchkey  搜索内容
     *
     */
    public static void TradeMarkSearch(String searchkey)
    {
        try {
            // Writes the raw search text to logcat under the tag TradeMarkSearch before the event
            // is built.
            Log.d("TradeMarkSearch",searchkey);
            JSONObject properties = new JSONObject();
            properties.put("searchkey", searchkey);
            SensorsDataAPI.sharedInstance().track("TradeMarkSearch", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
