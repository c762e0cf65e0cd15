/*
 * Collects device and distribution identifiers as strings: a stored token, the Android ID,
 * brand-model text, and two channel labels derived from DeviceUtil.getChannel.
 */
package com.aldavik.searchsb86.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

fun getDeviceToken(context: Context): String {
    return CommonUtil.getSharedPreferences(context, "deviceToken", "deviceToken")
}

/**
 * 获取Android ID
 */
fun getAndroidId(context: Context): String {
    return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun getDevice(): String {
    return Build.BRAND + "-" + Build.MODEL
}

@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String = Settings.System.getString(
    context.contentResolver,
    Settings.Secure.ANDROID_ID
)

/**
 * Maps each recognized channel string to a fixed numeric code; any unmatched value, empty string
 * included, yields 295.
 */
fun getHannelId(context: Context): String {
    //Mhannel为空 走默认渠道值
    return when (DeviceUtil.getChannel(context)) {
        "tengxun" -> "315" //应用宝
        "huawei" -> "308" //华为
        "xiaomi" -> "307" //小米
        "oppo" -> "312" //oppo
        "vivo" -> "313" //vivo
        "meizu" -> "320" //魅族
        else -> "295" //默认渠道
    }
}

//获取服务端配置渠道的 渠道标识
fun getChannelId(context: Context): String {
    // Prefixes the raw channel, so channel abc gives blue_android_abc.
    return "blue_android_" + DeviceUtil.getChannel(context)
}
