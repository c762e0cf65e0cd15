/*
 * Listener that DownloadManager feeds okdownload events: task start, total length, current byte
 * offset, and end cause plus any underlying exception.
 */
package com.aldavik.searchsb86.util.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause

interface DownloadCallback {
    //当下载任务从完成到正式开启前时的回调
    fun taskStart(task: DownloadTask)

    //当下载任务进行连接和检测本地缓存操作前的回调
    fun fetchStart(task: DownloadTask, contentLength: Long)

    //当下载任务在下载中的回调
    fun fetchProgress(task: DownloadTask, currentOffset: Long)

    //当下载任务结束的回调
    fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?)

}
