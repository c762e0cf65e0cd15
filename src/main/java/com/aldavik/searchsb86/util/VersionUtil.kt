package com.aldavik.searchsb86.util

import android.content.Context
import android.os.Build
import android.text.TextUtils

//获取当前App的版本名称
fun getAppVersionName(context: Context): String {
    //当前应用的版本名称
    var versionName = ""
    // Any lookup failure is swallowed, so callers get an empty string rather than an exception.
    try {
        //Return a PackageInfo object containing information about the package.
        //  - packageName：The full name (i.e. "com.google.apps.contacts") of the application
        //  - flags：Additional option flags to modify the data returned.
        val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val name = packInfo.versionName

        // The "V" prefix is added only when a name exists, e.g. "1.2.0" becomes "V1.2.0"; a
        // missing name leaves the result empty.
        if (!TextUtils.isEmpty(name)) {
            versionName = "V$name"
        }

    } catch (e: Exception) {
    }
    return versionName
}


//获取当前App的版本号
fun getAppVersionCode(context: Context): Int {
    //当前应用的版本号
    var versionCode = 0
    // On failure the result stays 0, so 0 means the code could not be read.
    try {
        //Return a PackageInfo object containing information about the package.
        //  - packageName：The full name (i.e. "com.google.apps.contacts") of the application
        //  - flags：Additional option flags to modify the data returned.
        val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // From API 28 the long version code is read and cut to Int; older releases only expose the
        // int versionCode field.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packInfo.longVersionCode.toInt()
        } else {
            packInfo.versionCode
        }


    } catch (e: Exception) {
    }
    return versionCode
}
