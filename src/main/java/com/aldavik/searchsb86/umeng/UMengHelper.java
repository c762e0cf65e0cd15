/*
 * Static wrapper over the Umeng analytics SDK. preInit is the early step and initUM the full
 * setup; both pass the same channel from DeviceUtil.getChannel. The EVENT_ constants are event ids
 * to pass to onEvent.
 */
package com.aldavik.searchsb86.umeng;

import android.content.Context;

import com.aldavik.searchsb86.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;
import java.util.Map;

public class UMengHelper {

    public static final String EVENT_USER = "user";             // 用户点击事件
    public static final String EVENT_LOGIN = "login";               // 登录按钮点击事件
    public static final String EVENT_START = "start";               // 启动页事件
    public static final String EVENT_BUY_TM = "buy_tm";                  // 购买商标
    public static final String EVENT_TM_REG = "tm_reg";                  // 商标注册
    public static final String EVENT_TM_DETAIL = "tm_detail";                  // 商标详情
    public static final String EVENT_HOME_SEARCH = "home_search";          // 首页点击查商标
    public static final String EVENT_HOME_SEARCH_LIST = "home_search_list";
    public static final String EVENT_HOME_SEARCH_DETAI = "home_search_detail";
    public static final String EVENT_HOME_CUSTOMER = "home_customer";         // 首页点击专属客户经理
    public static final String EVENT_HOME_PAGE_BTN = "home_page_btn";           // 首页轮播图事件

    /**
     * 预初始化友盟sdk
     */
    public static void preInit(Context context) {
        // Uses the same channel lookup as initUM, so the pre-init and the full init report one
        // channel.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", DeviceUtil.getChannel(context));
    }

    public static void initUM(Context context) {
        // Logging is switched off before init, so SDK output is disabled from the first call.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", DeviceUtil.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode makes the SDK record page views itself, with no manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 页面离开时，需要调用onKillProcess(Context)方法：保存数据
     *
     * @param context
     */
    public static void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /**
     * @param context
     * @return true 为主进程 false 为其它进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    public static void onEvent(Context context, String event_id, Map<String, ?> map) {
        // The copy turns the wildcard map into the HashMap of objects that onEventObject accepts.
        // A null map throws in the HashMap constructor.
        MobclickAgent.onEventObject(context, event_id, new HashMap<>(map));
    }

}
