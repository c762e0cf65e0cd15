/*
 * Shows a web page whose URL and title come from the launching Intent's "url" and "title" extras,
 * in an AgentWeb view with default clients. onCreate reads the extras before initView uses them.
 * The back key and the left title icon both close the screen instead of going back through page
 * history, and onDestroy releases the AgentWeb.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;

public class WebHtmlActivity extends
        BasePresenterActivity<BasePresenter> implements BaseView {

    protected AgentWeb mAgentWeb;
    @BindView(R.id.tv_textbar_left)
    ImageView leftView;
    @BindView(R.id.tv_textbar_center)
    TextView title;
    @BindView(R.id.web_linear)
    LinearLayout webLinear;
    private String url, titlestr;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_web);
        ButterKnife.bind(this);
        // Extras are used as given; no default is applied when either one is absent.
        url = getIntent().getStringExtra("url");
        titlestr = getIntent().getStringExtra("title");
        initView();
    }


    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up this static call turns on remote debugging for every WebView in the
            // app process, not just this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        title.setText(titlestr);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webLinear, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(new WebChromeClient())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press (repeat count 0) finishes the screen, and returning true
        // consumes it so the web view never steps back in its history; repeats from a held key go
        // to super.
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_textbar_left)
    public void onClick(View view) {
        // The switch has a single case, so only the left icon's id acts.
        switch (view.getId()) {
            case R.id.tv_textbar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @Override
    public String getUnderstandableName() {
        return "H5";
    }

    @Override
    public boolean isContainFragment() {
        // No fragments are hosted here, only the web view.
        return false;
    }
}
