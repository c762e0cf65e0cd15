/*
 * Shows an app-update prompt built from a JSON version response parsed in the constructor, which
 * fills in the new version's notes, size and number and scales the card from the screen width. The
 * update button checks the active network and, when it is connected, hands the download URL to a
 * browser chooser. The install button asks the system to open the APK expected at apkPath. When
 * the response's is_must field is "1", cancel is hidden and Back exits the app. The Volley queue
 * starts and stops with the dialog's onStart and onStop.
 */
package com.aldavik.searchsb86.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.FileInfo;
import com.aldavik.searchsb86.bean.SBVersionsResponse;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.NetworkHelper;
import com.aldavik.searchsb86.util.Util;

import java.io.File;

public class UpdateDialog extends Dialog implements View.OnClickListener{

    /**
     * Static, so every instance shares the Activity passed to the most recent constructor.
     */
    private static Activity context;
    /**
     * Evaluated once at class load: the external storage root if it is mounted, otherwise a fixed
     * fallback path.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String path = SAVE_PIC_PATH + "/aldavik";
    private String title;

    private ProgressBar myProgress;
    private TextView progressTv;
    private TextView updateContent;
    private TextView newVersionSize;
    private TextView newVersion;
    private TextView submit;
    private TextView cancel;
    private TextView install;
    private View versionInfo;

    private Intent intent;
    private String apkPath;
    private String apkUrl;
    private FileInfo fileInfo;
    private DefaultDialog defaultDialog;
    private LoadingDialog loadingDialog;
    private RequestQueue mRequestQueue;
    private View progressView;
    private SBVersionsResponse versionsResponse;

    private int width;
    private int height;

    /**
     * The constructor reads data.info without null checks, so the JSON must contain that object.
     */
    public UpdateDialog(Activity context, int themeResId, String data) {
        super(context, themeResId);
        this.context = context;
        Gson gson = new Gson();
        versionsResponse = gson.fromJson(data, SBVersionsResponse.class);
        // The server text may hold literal backslash-n pairs, which initView turns into line
        // breaks.
        title = versionsResponse.getData().getInfo().getAndroid_content();
        setContentView(R.layout.update_dialog);
        setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The width is in pixels; initView derives the card size from it, so it must be set before
        // initView runs.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        mRequestQueue = Volley.newRequestQueue(context);
        apkUrl = "https://api.example/appapi/apk/app-release-blue-"+DeviceUtil.getChannel(context)+".apk";
        // This assignment replaces the one above, so this URL is the one that fileInfo and
        // startUpdate receive.
        apkUrl = "https://downloads.example/app/apk/app-blue.apk";
        // The install button looks for the downloaded package at this path.
        apkPath = DeviceUtil.getApkPath(context) +"shangbiaoblue.apk";
        fileInfo = new FileInfo(0, apkUrl, "shangbiaoblue.apk", 0, 0);
        // Runs after title, versionsResponse and width are set, because initView reads all three.
        initView();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed so that it does nothing while the dialog shows.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }else if (keyCode == KeyEvent.KEYCODE_BACK){
                    // For a mandatory update, Back exits the whole app and is consumed; otherwise
                    // false lets the default Back handling run.
                    if (versionsResponse.getData().getInfo().getIs_must() != null && versionsResponse.getData().getInfo().getIs_must().equals("1")) {
                        MyApplication.exit();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mRequestQueue.start();
    }

    // The queue's threads stop while the dialog is not shown.
    @Override
    protected void onStop() {
        super.onStop();
        mRequestQueue.stop();
    }

    private void initView() {
        dialog_view = findViewById(R.id.dialog_view);
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel);
        myProgress = findViewById(R.id.my_progress);
        progressTv = findViewById(R.id.progress);
        newVersion = findViewById(R.id.new_version);
        newVersionSize = findViewById(R.id.new_version_size);
        updateContent = findViewById(R.id.update_content);
        versionInfo = findViewById(R.id.version_info);
        install = findViewById(R.id.install);
        progressView = findViewById(R.id.progress_view);
        btnView = findViewById(R.id.btn_view);

        ViewGroup.LayoutParams layoutParams = dialog_view.getLayoutParams();
        // Example: width 1080 and a 60dp margin of 180px give 900px, so the height is 900*774/536
        // = 1299 after integer division, keeping a 536:774 aspect.
        layoutParams.width = width-Util.dip2px(context, 60);
        layoutParams.height = ((width-Util.dip2px(context, 60))*774/536);
        dialog_view.setLayoutParams(layoutParams);
        // Pushes the version info down to 294/774 of the card height: 1299*294/774 = 493px in the
        // example above.
        int top = (((width-Util.dip2px(context, 60))*774/536)*294/774);
        versionInfo.setPadding(0,top,0,0);

        updateContent.setText(title.replace("\\n","\n"));
        newVersionSize.setText(String.format("新版本大小：%s",versionsResponse.getData().getInfo().getAnd_version_size()));
        newVersion.setText(String.format("最新版本：%s",versionsResponse.getData().getInfo().getAnd_new_version()));
        submit.setText(R.string.do_update);
        if (versionsResponse.getData().getInfo().getIs_must() != null && versionsResponse.getData().getInfo().getIs_must().equals("1")) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // for mandatory updates.
            cancel.setVisibility(View.INVISIBLE);
        }else {
            cancel.setVisibility(View.VISIBLE);
        }
        cancel.setText(R.string.no_update);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        install.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no action.
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.install:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // It depends on a file already existing at apkPath. From Android 7 on a file URI may
                // not leave the app, so the file goes through the FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath)), "application/vnd.android.package-archive");
                } else
                    intent.setDataAndType(Uri.parse("file://"+ apkPath), "application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK and the explicit MIME type let the system route the file
                // to its package installer.
                context.startActivity(intent);
                break;
            case R.id.submit:
                Log.e("NetworkHelper----", NetworkHelper.getConnectedType(context) + "");
                // Mobile and Wi-Fi each re-check that their link is actually connected before
                // starting; any other type, including no network, only shows a toast.
                switch (NetworkHelper.getConnectedType(context)) {
                    case ConnectivityManager.TYPE_MOBILE:
                        if (NetworkHelper.isMobileConnected(context)) {
                            startUpdate();
                        } else
                            Toast.makeText(context,context.getString(R.string.mobile_network_unavailable),Toast.LENGTH_SHORT).show();
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        if (NetworkHelper.isWifiConnected(context)) {
                            startUpdate();
                        } else
                            Toast.makeText(context,context.getString(R.string.wifi_network_unavailable),Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context,context.getString(R.string.network_unavailable),Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }
    private View dialog_view;
    private View btnView;
    /**
     * The download is not done in-app; it is handed to a browser through openBrowser.
     */
    private void startUpdate() {
        Log.e("update_url",apkUrl);
        openBrowser(context, apkUrl);
    }

    private void openAppMarket() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 打开系统浏览器
     */
    private void openBrowser(Context context, String urlStr) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(urlStr);
        intent.setData(uri);

        // A null result means no installed app can open the URL, so the chooser is skipped and a
        // toast asks for a browser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            Log.d("componentName", "componentName = " + componentName.getClassName());
            // The chooser lets the user pick which browser downloads the file.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器进行下载安装！"));
        }else {
            Toast.makeText(context,"请下载浏览器",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirm handler for the mobile-data hint: it starts the update, then closes the hint dialog
     * if one was created.
     */
    View.OnClickListener yesOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startUpdate();
            if (defaultDialog != null){
                defaultDialog.dismiss();
            }
        }
    };
    private void mobileNetworkHint() {
        // The hint dialog is kept in defaultDialog so that yesOnclick can dismiss it after
        // starting the update.
        defaultDialog = new DefaultDialog(context, R.style.add_dialog, context.getString(R.string.mobile_network_hint), yesOnclick, context.getString(R.string.ok), "");
        defaultDialog.show();
    }
}
