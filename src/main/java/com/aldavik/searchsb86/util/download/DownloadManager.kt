/*
 * Relays speed-aware okdownload callbacks to a DownloadCallback, dropping the speed arguments. The
 * field holds the latest started task, so cancelDownload stops only that one and does nothing
 * before any start.
 */
package com.aldavik.searchsb86.util.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed

class DownloadManager {
    private var task: DownloadTask? = null
    fun startDownload(url: String, parentFile: String, filename: String, callback: DownloadCallback) {
        // Uses one connection, spaces progress callbacks at least 30 ms apart, and downloads again
        // even if the file was already completed.
        task = DownloadTask.Builder(url, parentFile, filename)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(false)

            .build()

        task!!.enqueue4WithSpeed(
            onTaskStart = {
                callback.taskStart(it)
            },
            onInfoReadyWithSpeed = { task, info, _, _ ->
                callback.fetchStart(task, info.totalLength)
            },
            onProgressWithSpeed = { task, currentOffset, _ ->
                callback.fetchProgress(task, currentOffset)
            },

            onTaskEndWithSpeed = { task, cause, realCause, _ ->
                callback.taskEnd(task, cause, realCause)
            }
        )
    }


    fun cancelDownload() {
        task?.cancel()
    }
}
