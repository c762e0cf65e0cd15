// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): the framework client, driving the
// page-load indicator and declaring the old single-file chooser that screens override.
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    /** With no chooser of its own, the request is answered with no file so the page can ask again. */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }
}
