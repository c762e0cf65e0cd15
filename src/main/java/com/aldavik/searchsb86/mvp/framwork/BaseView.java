/*
 * View contract shared by the pages: error handling, loading dialog control, and the token and
 * auth key presenters read.
 */
package com.aldavik.searchsb86.mvp.framwork;

public interface BaseView {
    void handleException(Throwable e);

    /*登录成功后执行的回调*/
    void saveLoginInfo(String token, String authKey);

    void showLoadingDialog();

    String getToken();

    String getAuthKey();

    void dismissLoadingDialog();
}
