/*
 * Opens an online chat page inside an AgentWeb view and lets that page choose an image from the
 * gallery. actionStart launches the screen with TMName and func as extras and reports an event
 * through UMengHelper. onCreate reads those extras, and initView builds the chat url from
 * getChatParams and loads it. When the page asks for a file, MyChromeWebClient stores the callback
 * and calls openAlbum, whose result or cancel goes to uploadImage, which answers the stored
 * callback and then clears it. Key presses go to AgentWeb first, and onDestroy releases it.
 */
package com.aldavik.searchsb86.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.GlideEngine;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description : 在线咨询
 */
public class OnlineConsultationActivity extends BasePresenterActivity<BasePresenter> implements BaseView {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    LinearLayout content;

    private MyChromeWebClient chromeWebClient;
    private AgentWeb mAgentWeb;
    private String TMName;
    private String func;

    public static void actionStart(Context context, String TMName, String func, String appId, String secret) {
        Intent intent = new Intent(context, OnlineConsultationActivity.class);
        intent.putExtra("TMName", TMName);
        intent.putExtra("func", func);
        context.startActivity(intent);
        //友盟统计
        Map<String, Object> map = new HashMap<>();
        map.put("customer", "咨询");
        UMengHelper.onEvent(context, "home_customer", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
        ButterKnife.bind(this);
        TMName = getIntent().getStringExtra("TMName");
        func = getIntent().getStringExtra("func");
        // Created before initView so it can be handed to AgentWeb. uploadImage later reads and
        // clears the callback this client stores.
        chromeWebClient = new MyChromeWebClient();
        initView();
    }

    private void initView() {
        // On Lollipop and later the layout extends under a transparent status bar with dark icons,
        // so vStatus is resized to the status bar height to keep the title below the bar. Older
        // versions skip all of this and leave vStatus as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(OnlineConsultationActivity.this);
            StatusbarColorUtils.setStatusBarDarkIcon(OnlineConsultationActivity.this, true);//设置状态栏黑色字体
            ViewGroup.LayoutParams lp = vStatus.getLayoutParams();
            lp.height = getStatusBarHeight();//获取状态栏的高度
            vStatus.setLayoutParams(lp);
        }
        tvTitle.setText("在线咨询");
        String channel = DeviceUtil.getChannel(this);
        String chatParams = getChatParams(TMName, channel, func);
        // The same chat string is passed three times, as the e, q and p query values.
        String url = "https://support.example/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=" + chatParams + "&q=" + chatParams + "&p=" + chatParams;
        Log.d("OnlineConsultation", chatParams);
        Toast.makeText(this, url, Toast.LENGTH_LONG);
        // AgentWeb is placed inside content, fills it in both directions, uses chromeWebClient for
        // chooser requests, and loads the url once ready.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()
                .setWebChromeClient(chromeWebClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen loads no data through a presenter, so an anonymous BasePresenterImpl with no
        // overrides fills the role the base activity requires.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    /**
     * Joins parts with underscores: an optional TMName, then Android_sbzc_ and the channel, the
     * version name (or 版本未知 when empty), func, and the stored mobile phone if there is one. For
     * example, TMName A, channel c1, version 2.0, func f and no phone give
     * A_Android_sbzc_c1_2.0_f, and an empty TMName gives Android_sbzc_c1_2.0_f. A null func is
     * appended as the text null.
     */
    private String getChatParams(String TMName, String channel, String func) {
        String chatParams = "Android_sbzc_" + channel + "_";
        if (!TextUtils.isEmpty(TMName)) {
            chatParams = TMName + "_" + chatParams;
        }
        String versionName = DeviceUtil.getVersionName(context);
        if (TextUtils.isEmpty(versionName)) {
            versionName = "版本未知";
        }
        chatParams += versionName + "_";
        chatParams += func;

        String mobilePhone = SharedPreferencesUtil.getMobilePhone(context);
        if (!TextUtils.isEmpty(mobilePhone)) {
            chatParams += "_" + mobilePhone;
        }
        return chatParams;
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAgentWeb is only assigned at the end of initView, so this check guards a destroy that
        // happens before it is set.
        if (mAgentWeb!=null){
            mAgentWeb.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, for example by moving back in the page's history, the
        // activity's default handling is skipped. Only keys AgentWeb leaves unused reach super.
        if (!mAgentWeb.handleKeyEvent(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * Opens the gallery for at most one image, with a camera entry. Each chosen item goes to
     * uploadImage by its path, while an empty result or a cancel sends null so the page's pending
     * chooser still gets an answer.
     */
    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {//开始上传
                            // The first uploadImage call clears the stored callback, so only the
                            // first item in the result reaches the page.
                            for (int i = 0; i < result.size(); i++) {
                                uploadImage(Uri.parse(result.get(i).getPath()));
                            }
                        }else{
                            uploadImage( null);
                        }
                    }

                    @Override
                    public void onCancel() {
                        uploadImage(null);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadImage(Uri uri) {
        // Answers the page at most once per request because the callback is nulled after use, so
        // later calls do nothing until onShowFileChooser stores a new one. Passing null tells
        // WebView that no file was chosen.
        if (chromeWebClient.mUploadCallbackAboveL != null) {
            if (uri != null) {
                chromeWebClient.mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            } else {
                chromeWebClient.mUploadCallbackAboveL.onReceiveValue(null);
            }
            chromeWebClient.mUploadCallbackAboveL = null;
        }
    }

    @Override
    protected String getUnderstandableName() {
        return "在线咨询";
    }

    /**
     * Holds the file-chooser callback between the page's request and the album result. uploadImage
     * reads and clears mUploadCallbackAboveL.
     */
    public class MyChromeWebClient extends WebChromeClient {
        /*android 5.0+*/
        private ValueCallback<Uri[]> mUploadCallbackAboveL;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            /*进入相册*/
            openAlbum();
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            /*进入相册*/
            openAlbum();
            super.openFileChooser(valueCallback, acceptType, capture);
        }


    }
}
