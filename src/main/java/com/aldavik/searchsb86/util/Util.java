package com.aldavik.searchsb86.util;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    //当前时间 "yyyy-MM-dd HH:mm:ss"
    public static String getNowdetailDate() {
        return ChannelUtils.getCurrentDateTime();
    }

    //32 位小写十六进制 MD5
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    //CRM 统计接口的 token：密钥加当天日期的 MD5
    public static String getCRMTjToken() {
        return getMD5Str("CRM_KEY_PLACEHOLDER" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    //当前时间戳，单位秒
    public static String dateToStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    //中国大陆手机号：1 开头，第二位 3-9，共 11 位
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static String GetVersion(Context context) {
        return DeviceUtil.getVersionName(context);
    }

    public static String getAndroidId(Context context) {
        return LoginParameterUtilKt.getAndroidId(context);
    }

    public static int dip2px(Context context, float dpValue) {
        return CommonUtil.dpTpPx(dpValue, context);
    }
}
