/*
 * Pairs a status code and message with the update result body.
 */
package com.aldavik.searchsb86.bean

data class UpdateResult(
    val status: Int,
    val msg: String,
    val result: UpdateResultInfo
)
