/*
 * Loads a web page in an AgentWeb view under a custom title bar, adding the stored login token to
 * the query when one exists. onCreate builds the URL from the "url" and "source" extras and the
 * authKey preference. initView then sizes the status bar spacer, sets the title from the "title"
 * extra and starts loading. The page clients inject scripts that hide header elements, and a
 * JavaScript object named "android" lets the page open MyCouponActivity. onDestroy destroys the
 * AgentWeb instance.
 */
package com.aldavik.searchsb86.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

public class WebActivity extends BasePresenterActivity<BasePresenter> implements BaseView {
    @BindView(R.id.tv_textbar_left)
    ImageView tvTextbarLeft;
    @BindView(R.id.tv_textbar_center)
    TextView tvTextbarCenter;
    @BindView(R.id.tv_textbar_right)
    TextView tvTextbarRight;
    @BindView(R.id.web_linear)
    LinearLayout webLinear;
    @BindView(R.id.v_status)
    View vStatus;

    /**
     * Written by JsInterface each time the page asks to open the coupon screen.
     */
    private Intent intent;
    protected AgentWeb mAgentWeb;

    /**
     * Set in onCreate and loaded once by initView, so it must be assigned before initView runs.
     */
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
        ButterKnife.bind(this);

        // With a "url" extra there are four cases. No token plus a "source" extra loads the URL
        // unchanged, and no token without "source" appends "?from=app". A token without "source"
        // appends "?from=app&token=" and the token, and a token plus "source" loads it unchanged.
        // For example url "a/b", no source and token "t1" gives "a/b?from=app&token=t1". Without a
        // "url" extra a fixed page is used.
        if (getIntent().getStringExtra("url") !=null){
            // A null or empty authKey both count as no token.
            if (CommonUtil.getSharedPreferences(MyApplication.getContextObject(),"searchSB86","authKey")==null
                    || CommonUtil.getSharedPreferences(MyApplication.getContextObject(),"searchSB86","authKey").equals("")){
                if (getIntent().getStringExtra("source") !=null){
                    url = getIntent().getStringExtra("url");
                } else {
                    url = getIntent().getStringExtra("url") + "?from=app";
                }
            } else {
                if (getIntent().getStringExtra("source") == null) {
                    url = getIntent().getStringExtra("url") + "?from=app&token=" + CommonUtil.getSharedPreferences(MyApplication.getContextObject(), "searchSB86", "authKey");
                } else {
                    url = getIntent().getStringExtra("url");
                }
            }
        } else {
            url = "http://mgrx.sbipr.cn:8019/activity/detaile/4?from=app";
        }
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);

            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }

        // Without a "title" extra the centre text keeps its layout value.
        if (getIntent().getStringExtra("title") != null) {
            tvTextbarCenter.setText(getIntent().getStringExtra("title"));
        }

        // Builds the web view to fill webLinear, attaches the two clients below, and starts
        // loading url immediately.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webLinear, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);

        // Exposes JsInterface to page scripts under the name "android", so the page calls
        // android.goMyCoupon().
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",new JsInterface(this));
    }

    /**
     * Initialised as a field, so it already exists when initView passes it to AgentWeb even though
     * it is declared further down.
     */
    private WebViewClient mWebViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            // After each finished load, injects a script hiding the first element with class
            // ad-header; querySelector returns only one element, so further matches stay visible.
            super.onPageFinished(view, url);
            // Hide the page's ad header once loaded
            view.loadUrl(
                    "javascript:" +
                            "function setTop(){" +
                             "document.querySelector('.ad-header').style.display=\"none\";" +
                             "}setTop();");
        }
    };

    /**
     * Runs on every progress update, so the script hiding the first element with class header is
     * injected many times during one load.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hide the page header while loading
            view.loadUrl(
                    "javascript:" +
                            "function setTop(){" +
                            "document.querySelector('.header').style.display=\"none\";" +
                            "}setTop();");
        }
    };

    @OnClick(R.id.tv_textbar_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that comes before initView has created the AgentWeb.
        if (mAgentWeb != null){
            mAgentWeb.destroy();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @Override
    protected String getUnderstandableName() {
        return "H5";
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void goMyCoupon(String str) {
            intent = new Intent(mContext, MyCouponActivity.class);
            startActivity(intent);
        }
        @JavascriptInterface
        public void goMyCoupon() {
            intent = new Intent(mContext, MyCouponActivity.class);
            startActivity(intent);
        }
    }
}
