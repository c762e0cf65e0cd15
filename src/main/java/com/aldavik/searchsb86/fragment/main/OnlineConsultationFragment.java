/*
 * Shows an online-chat web page inside an AgentWeb view in the content layout, with a title bar
 * and a status-bar spacer. The page URL carries a tag built from the install channel, app version
 * and stored phone. When the page asks for a file, MyChromeWebClient keeps the WebView's callback
 * and opens a single-image gallery picker. uploadImage then hands the picked URI, or null, back to
 * the page and clears the stored callback.
 */
package com.aldavik.searchsb86.fragment.main;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterFragment;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.GlideEngine;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;

import java.util.ArrayList;

public class OnlineConsultationFragment extends BasePresenterFragment<BasePresenter> implements BaseView{

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    LinearLayout content;
    Unbinder unbinder;
    /**
     * Created in initView and destroyed in onDestroyView before the views are unbound.
     */
    public AgentWeb agentWeb;
    @BindView(R.id.v_status)
    View vStatus;

    public OnlineConsultationFragment() {
    }

    /**
     * Created before initView because the AgentWeb builder attaches it as the chrome client.
     */
    private MyChromeWebClient chromeWebClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultation, container, false);
        unbinder = ButterKnife.bind(this, view);
        chromeWebClient = new MyChromeWebClient();
        initView();
        return view;
    }

    private void initView(){
	    //状态栏透明和间距处理申明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }
        tvTitle.setText("在线咨询");
        // The back button stays invisible but still takes up layout space, which keeps the title
        // position unchanged.
        btnBack.setVisibility(View.INVISIBLE);
        String channel = DeviceUtil.getChannel(context);
        String chat_params = getChatParams(channel);
        // The same chat tag is passed as the e, q and p query parameters.
        String url = "https://chat.trademark-site.example/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e="+chat_params+"&q="+chat_params+"&p="+chat_params;
        Log.d("OnlineConsultation", chat_params);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent( content,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .interceptUnkownUrl()
                .setWebChromeClient(chromeWebClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public BasePresenter initPresenter() {
        // An empty anonymous subclass satisfies the base fragment's presenter requirement; this
        // screen has no presenter logic.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != agentWeb) {
            // Destroying the web view first releases it before the bound fields are cleared.
            agentWeb.destroy();
        }
        unbinder.unbind();
    }

    /**
     * Builds "Android_sbzc_<channel>_<version>_zxzx", with "_<phone>" appended only when a phone
     * is stored; e.g. channel "abc", version 2.1 and no phone gives "Android_sbzc_abc_2.1_zxzx".
     */
    private String getChatParams(String channel) {
        String params = "Android" + "_" + "sbzc_" + channel;
        String versionName = DeviceUtil.getVersionName(context);
        if (TextUtils.isEmpty(versionName)) {
            versionName = "版本未知";
        }
        params += "_" + versionName;
        params += "_zxzx";
        String phone = SharedPreferencesUtil.getMobilePhone(context);
        if (!TextUtils.isEmpty(phone)) {
            params += "_" + phone;
        }
        return params;
    }
    
    /**
     * The picker allows one image and shows a camera entry; every outcome ends in uploadImage, so
     * the page's file request is always answered.
     */
    private void openAlbum() {
        //相册
	    PictureSelector.create(this)
			    .openGallery(SelectMimeType.ofImage())
			    .setImageEngine(GlideEngine.createGlideEngine())
			    .isDisplayCamera(true)
			    .setMaxSelectNum(1)
			    .forResult(new OnResultCallbackListener<LocalMedia>() {
				    @Override
				    public void onResult(ArrayList<LocalMedia> result) {
					    // An empty result is answered with null, the same way as a cancel.
					    if (!result.isEmpty()) {
						    for (int i = 0; i < result.size(); i++) {
							    // Only the first call reaches the page, because uploadImage clears
							    // the callback after delivering; with a maximum of one image this
							    // loop runs once.
							    uploadImage(Uri.parse(result.get(i).getPath()));
						    }
					    } else {
						    uploadImage(null);
					    }
				    }
				    
				    @Override
				    public void onCancel() {
					    uploadImage(null);
				    }
			    });
    }

    private void uploadImage(Uri uri) {
        // Calls are ignored when no callback is pending, for example after one was already
        // answered.
        if (chromeWebClient.mUploadCallbackAboveL != null) {
            if (uri != null) {
                chromeWebClient.mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            } else {
                // Passing null tells the WebView that no file was chosen, so the page can request
                // a file again.
                chromeWebClient.mUploadCallbackAboveL.onReceiveValue(null);
            }
            // Clearing the field makes each callback answer at most once.
            chromeWebClient.mUploadCallbackAboveL = null;
        }
    }

    public class MyChromeWebClient extends WebChromeClient {

        /**
         * Pending callback from the last onShowFileChooser call, answered and cleared by
         * uploadImage.
         */
        private ValueCallback<Uri[]> mUploadCallbackAboveL;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            openAlbum();
            // Returning true tells the WebView that this client will answer the callback.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older single-Uri entry point: it opens the album and then passes the request on to
            // the parent client.
            openAlbum();
            super.openFileChooser(uploadMsg, acceptType, capture);
        }
    }

    @Override
    protected String getUnderstandableName() {
        // Human-readable name returned to the base fragment for this screen.
        return "主页在线咨询";
    }
}
