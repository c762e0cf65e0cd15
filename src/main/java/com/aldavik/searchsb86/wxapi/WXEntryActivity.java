/*
 * Adds nothing of its own; all behavior comes from WXCallbackActivity.
 */
package com.aldavik.searchsb86.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity  extends  WXCallbackActivity {
}
