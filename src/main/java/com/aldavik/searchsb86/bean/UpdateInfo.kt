/*
 * Holds status, name, version number, type, text, force flag and package of one update.
 */
package com.aldavik.searchsb86.bean

class UpdateInfo(
    val status: Int,
    val name: String,
    val versions: Int,
    val type: String,
    val content: String,
    val force_update: Int,
    val stall_package: String
)
