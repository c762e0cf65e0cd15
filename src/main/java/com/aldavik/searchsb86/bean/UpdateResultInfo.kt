/*
 * Wraps the single UpdateInfo that an update result carries.
 */
package com.aldavik.searchsb86.bean

data class UpdateResultInfo(
    val info: UpdateInfo
)
