// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): the framework client; links with a scheme
// the WebView cannot load are opened in another app, or dropped when interceptUnkownUrl() was chosen.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        String scheme = url.getScheme();
        if (scheme == null || scheme.matches("https?|file|about|data|blob|javascript")) {
            return false;
        }
        if (!interceptUnknownUrl) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, url));
            } catch (ActivityNotFoundException e) {
                LogUtils.e("AgentWeb", "没有应用可以打开 " + url);
            }
        }
        return true;
    }
}
