/*
 * Login screen contract: sendVerifyCode is answered by sendVerifyCodeSuccess or
 * sendVerifyCodeFailed, and login by loginSuccess with a LonginTokenResponse.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

public interface LoginPage {
    interface View extends BaseView {

        void loginSuccess(LonginTokenResponse response);

        void sendVerifyCodeSuccess(String verifyCode);

        void sendVerifyCodeFailed();

        /**
         * The presenter can ask the view for its IP and version strings.
         */
        String getIP();

        String getVersion();
    }

    interface Presenter extends BasePresenter {
        void login(String phone, String verifyCode, String deviceToken, String hannelId, String channelId, String device, String deviceId, String version);

        void sendVerifyCode(String phoneNum);
    }


}
