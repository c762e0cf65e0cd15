// Stand-in for the Umeng WeChat callback activity (com.umeng.weixin.callback): WeChat share and sign-in
// results are not handled, so the activity closes as soon as it is opened.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
