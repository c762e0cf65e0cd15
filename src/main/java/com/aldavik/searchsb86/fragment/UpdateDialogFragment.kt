/*
 * Shows an update prompt as a dialog 85% of the screen wide, with the update text, the package
 * size and, unless the update is forced, close and decline buttons. Tapping update hands a fixed
 * APK address to a browser chooser. A second path asks for the install-packages permission on
 * Android O and later and downloads the APK through DownloadManager. While bytes arrive it swaps
 * the buttons for a progress bar, and on completion it opens the system installer and ends the
 * process. dismiss cancels any download before closing, so each way of closing stops it.
 */
package com.aldavik.searchsb86.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.just.agentweb.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.permissionx.guolindev.PermissionX
import com.aldavik.searchsb86.R
import com.aldavik.searchsb86.util.SystemBarUtils
import com.aldavik.searchsb86.util.download.DownloadCallback
import com.aldavik.searchsb86.util.download.DownloadManager

import java.io.File

/**
 * The no-argument constructor lets the system rebuild the fragment, which then reads its values
 * back from the arguments.
 */
class UpdateDialogFragment() : AppCompatDialogFragment() {

    // The values travel in the arguments, so that a dialog that the system makes again keeps them.
    constructor(content: String, packageSize: String, isForce: Boolean) : this() {
        arguments = Bundle().apply {
            putString("content", content)
            putString("packageSize", packageSize)
            putBoolean("isForce", isForce)
        }
    }


    /**
     * 更新内容
     */
    val content: String get() = requireArguments().getString("content")!!

    /**
     * 安装包大小
     */
    val packageSize: String get() = requireArguments().getString("packageSize")!!

    /**
     * 是否强制更新
     */
    val isForce: Boolean get() = requireArguments().getBoolean("isForce")

    // 更新地址
    val updateUrl = "https://downloads.example/app/apk/sb-blue.apk"

    // 更新文件名：（apk文件）
    val updateFileName = "sb-blue.apk"

    var currentLength = 0f
    /**
     * Total size reported by fetchStart and used by fetchProgress as the divisor; download resets
     * it to 0 before each start.
     */
    var contentLength: Long = 0L

    /**
     * Set in onAttach and used as the context for the toasts.
     */
    lateinit var mContext: Context
    /**
     * These views are bound in initView; changeView and the progress callback use them, so neither
     * may run before onViewCreated.
     */
    lateinit var tvPercent: TextView
    lateinit var progressBar: ProgressBar
    lateinit var clUpdate: ConstraintLayout
    lateinit var llProgress: LinearLayout

    /**
     * Created in initData; dismiss calls cancelDownload on it, so it must be set before any
     * dismiss.
     */
    lateinit var downloadManager: DownloadManager

    companion object {
        /**
         * isForce defaults to false, which gives a dialog the user may close.
         */
        fun newInstance(
            content: String,
            packageSize: String,
            isForce: Boolean = false
        ): UpdateDialogFragment {
            return UpdateDialogFragment(content, packageSize, isForce)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is given the window's content view as parent so its layout params
        // resolve, but it is not attached there; onCreateView returns it instead.
        val window: Window? = dialog!!.window
        val parent: ViewGroup = window!!.findViewById(Window.ID_ANDROID_CONTENT)
        val view: View = inflater.inflate(R.layout.fragment_update, parent, false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 85% of the screen: on a 1080 px wide screen (1080 * 0.85).toInt() gives 918 px,
        // and the height follows the content.
        window.setLayout(
            (SystemBarUtils.getScreenWidth(view.context) * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView binds the views before initData creates the download manager.
        initView(view)
        initData()
    }

    fun initView(view: View) {

        // A forced update can't be closed by back press or by touching outside; changeView keeps
        // it that way.
        isCancelable = !isForce

        //关闭更新提示弹窗
        view.findViewById<ImageView>(R.id.ivClose).apply {
            // On a forced update the close icon is hidden, like the decline button, so update is
            // the only action left.
            visibility = if (isForce) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener {
                dismiss()
            }
        }
        //立即更新
        view.findViewById<TextView>(R.id.tvUpdate).setOnClickListener {
            openBrowser()
        }
        //残忍拒绝
        view.findViewById<TextView>(R.id.tvNoBrowser).apply {
            visibility = if (isForce) View.GONE else View.VISIBLE
            setOnClickListener {
                dismiss()
            }
        }
        //设置弹窗内容
        view.findViewById<TextView>(R.id.tvContent).text = content.replace("\\n", "\n")
        //安装包大小
        view.findViewById<TextView>(R.id.tvSize).text = getString(R.string.package_size, packageSize)

        // clUpdate is visible whenever llProgress, which holds the bar and the percent text, is
        // hidden, and the other way round.
        progressBar = view.findViewById(R.id.progressBar)
        tvPercent = view.findViewById(R.id.tvPercent)
        clUpdate = view.findViewById(R.id.clUpdate)
        llProgress = view.findViewById(R.id.llProgress)
    }

    fun initData() {

        downloadManager = DownloadManager()
    }

    /**
     * 通知用户打开浏览器进行下载安装
     * */
    private fun openBrowser() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val contentUrl = Uri.parse(updateUrl)
        intent.data = contentUrl
        // resolveActivity gives null when no installed app handles the URL, and then a toast is
        // shown instead of the chooser.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            Log.d("componentName", "componentName = ${intent.resolveActivity(requireContext().packageManager)!!.className}")
            requireContext().startActivity(Intent.createChooser(intent, "请选择浏览器进行下载安装！"))
        } else {
            Toast.makeText(mContext, "请下载浏览器", Toast.LENGTH_SHORT).show()
        }
    }

    private fun download() {
        // Both counters restart so that a repeated download doesn't reuse the previous total.
        currentLength = 0f
        contentLength = 0L
        // The APK is saved in the root of the app's external files directory; the !! throws if
        // external storage is unavailable.
        val downloadPath = requireContext().getExternalFilesDir("")!!.absolutePath

        downloadManager.startDownload(
            url = updateUrl,
            parentFile = downloadPath,
            filename = updateFileName,
            callback = object : DownloadCallback {
                override fun taskStart(task: DownloadTask) {
                }

                override fun fetchStart(task: DownloadTask, contentLength: Long) {
                    // The parameter shadows the field, so the total is stored through the outer
                    // reference; the view then switches to progress.
                    this@UpdateDialogFragment.contentLength = contentLength
                    changeView(true)
                }

                override fun fetchProgress(task: DownloadTask, currentOffset: Long) {
                    // Percent of bytes received: 2,500,000 of 10,000,000 gives 0.25 * 100, so 25;
                    // toInt truncates, so 99.9% shows as 99.
                    val currentProgress = (currentOffset.toFloat() / contentLength * 100).toInt()
                    Log.i("LogInterceptor", "【当前进度】$currentProgress%")
                    progressBar.progress = currentProgress
                    tvPercent.text = "$currentProgress%"
                }

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    dismiss()
                    // A completed task and a same-task-busy result both go on to the installer
                    // with task.file; any other end cause is only logged, together with its
                    // exception when there is one.
                    when (cause) {
                        EndCause.COMPLETED -> {
                            Log.i("LogInterceptor", "下载完成")
                            changeView(false)
                            startInstallActivity(task.file)
                        }
                        // 用户请求相同任务的下载，该任务已经在运行
                        EndCause.SAME_TASK_BUSY -> {
                            Log.i("LogInterceptor", "下载完成")
                            changeView(false)
                            startInstallActivity(task.file)
                        }
                        else -> {
                            LogUtils.e("LogInterceptor", "下载任务执行结果$cause")
                            realCause?.run { LogUtils.e("LogInterceptor", "下载任务执行出错原因$realCause") }
                        }
                    }
                }
            }
        )
    }


    fun startInstallActivity(apkFile: File?) {
        val install = Intent(Intent.ACTION_VIEW)
        install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider 是一种特殊的内容提供者，通过创建一个 content://Uri 以代替 file:///Uri，以便允许您的应用程序信任该 Uri 也被包含在安装程序。
            install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                apkFile!!
            )
            install.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            install.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        requireContext().startActivity(install)
        // The process is ended right after the installer is started.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    fun changeView(showProgress: Boolean) {
        // changeView(true) hides clUpdate and shows llProgress, and false does the reverse.
        clUpdate.visibility = if (showProgress) View.GONE else View.VISIBLE
        llProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        // An optional update can't be closed while progress is showing and can be again
        // afterwards; a forced one stays non-cancelable throughout.
        if (!isForce) {
            isCancelable = !showProgress
        }
    }

    fun show(manager: FragmentManager) {
        // Not again over the one that the system made again with its screen.
        if (!isAdded && manager.findFragmentByTag("Update") == null) {
            super.show(manager, "Update")
        }
    }

    override fun dismiss() {
        // Cancelling here means that each close, from the close icon, the decline button or the
        // end of a task, stops the download first.
        downloadManager.cancelDownload()
        super.dismiss()
    }

    private fun checkPermissions() {
        // REQUEST_INSTALL_PACKAGES is requested only on Android O and later; earlier versions go
        // straight to the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // PermissionX shows the explanation before asking; the download starts only when every
            // permission is granted, otherwise a toast says it is required.
            PermissionX.init(requireActivity())
                .permissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .explainReasonBeforeRequest()
                .setDialogTintColor(
                    requireContext().resources.getColor(R.color.colorPrimary),
                    requireContext().resources.getColor(R.color.colorPrimary)
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "此功能需您同意应用内安装其他应用权限",
                        "确定",
                        "取消"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        download()
                    } else {
                        Toast.makeText(mContext, "您必须授权所需权限才可正常使用此功能", Toast.LENGTH_SHORT).show()
                    }
                }
        } else {
            download()
        }
    }
}
