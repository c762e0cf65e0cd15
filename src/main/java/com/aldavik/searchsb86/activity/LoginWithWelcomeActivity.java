/*
 * Runs a welcome-screen variant of the phone plus SMS-code login that a visitor button can also
 * skip. It shares the plain login screen's flow: the code button validates the number, calls the
 * presenter and starts a 60-second countdown, and sendVerifyCodeFailed cancels it. Login needs the
 * agreement checkbox and isCheck to pass before the presenter's login call. The extras read in
 * onCreate decide how the screen exits. When fromSplash is true, both loginSuccess and the visitor
 * button open FrameworkPageActivity before finishing with RESULT_OK, and hide removes the visitor
 * button.
 */
package com.aldavik.searchsb86.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.aldavik.searchsb86.mvp.LoginPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.LoginPresenter;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.ExceptionUtil;
import com.aldavik.searchsb86.util.LoginParameterUtilKt;
import com.aldavik.searchsb86.util.SystemBarUtils;
import com.aldavik.searchsb86.util.SystemUtil;
import com.aldavik.searchsb86.util.Util;
import com.aldavik.searchsb86.util.VersionUtilKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginWithWelcomeActivity extends BasePresenterActivity<LoginPage.Presenter> implements LoginPage.View {

    private static final String TAG = "LoginWithWelcome";
    /**
     * First number shown on the code button. The button is unlocked when the count reaches 0, 61
     * seconds after the tap.
     */
    private static final long COUNTDOWN_SECONDS = 60L;

    @BindView(R.id.yinsicheck)
    CheckBox yinsicheck;
    @BindView(R.id.quick_phone)
    EditText quickPhone;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.tourist_visit)
    TextView touristVisit;

    /**
     * Live countdown handle. It is kept after disposal, so the checks use isDisposed instead of
     * null.
     */
    private Disposable countdown;
    /**
     * Set from the fromSplash extra; when true, this screen opens FrameworkPageActivity itself
     * whenever it exits.
     */
    private boolean mFromSplash;
    /**
     * Set from the hide extra; when true, the visitor button is hidden so login cannot be skipped.
     */
    private boolean hide;


    /**
     * Starts the screen for a result, so the caller receives RESULT_OK after a login or a visitor
     * skip. The hide extra is not set and reads as false, so the visitor button stays visible.
     */
    public static void actionStart(Activity activity, boolean fromSplash, int request) {
        Intent intent = new Intent(activity, LoginWithWelcomeActivity.class);
        intent.putExtra("fromSplash", fromSplash);
        activity.startActivityForResult(intent, request);
    }
    /**
     * Starts the screen with the visitor button hidden and without a request code. The RESULT_OK
     * set on finishing is therefore not delivered to the caller.
     */
    public static void actionStart(Activity activity){
        Intent intent = new Intent(activity, LoginWithWelcomeActivity.class);
        intent.putExtra("fromSplash", false);
        intent.putExtra("hide", true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.translucentStatusBar(this);
        setContentView(R.layout.actvivty_welcome_login);
        ButterKnife.bind(this);
        // Both extras read as false when absent.
        mFromSplash = getIntent().getBooleanExtra("fromSplash", false);
        hide = getIntent().getBooleanExtra("hide",false);
        if (hide){
            touristVisit.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getUnderstandableName() {
        return "欢迎登录";
    }

    @Override
    public void sendVerifyCodeSuccess(String msg) {
        // The countdown began on the tap, so success only shows the message.
        showMsg(msg);
    }

    @Override
    public void sendVerifyCodeFailed() {
        // Dispose before unlocking, because startTextTimer refuses to start while an undisposed
        // timer exists.
        cancelCountdown();
        codeBtn.setClickable(true);
        codeBtn.setText(getString(R.string.get_v_code));
    }

    @Override
    public void loginSuccess(LonginTokenResponse response) {
        // Saves the response JSON and the username under the same file and keys as LoginActivity.
        // getResult must be non-null, or this throws before finishing.
        CommonUtil.putSharedPreferences(this, "searchSB86", "loginIfo", new Gson().toJson(response));
        CommonUtil.putSharedPreferences(this, "searchSB86", "username", response.getResult().getUsername());
        Toast.makeText(this, getString(R.string.response_success), Toast.LENGTH_SHORT).show();
        if (mFromSplash) {
            startActivity(new Intent(context, FrameworkPageActivity.class));
        }
        // RESULT_OK is set on both the login exit and the visitor exit, so the result code alone
        // does not tell them apart.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getIP() {
        return SystemUtil.getIpAddr(this);
    }

    @Override
    public String getVersion() {
        return Util.GetVersion(this);
    }

    @Override
    public LoginPage.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.code_btn, R.id.tourist_visit, R.id.xieyi, R.id.login, R.id.tiaokuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                if (!TextUtils.isEmpty(quickPhone.getText().toString().trim())) {
                    // The emptiness check runs first so that an empty field and a malformed number
                    // show different hints.
                    if (Util.isMobileNO(quickPhone.getText().toString().trim())) {
                        presenter.sendVerifyCode(quickPhone.getText().toString().trim());
                        // Lock the button before the timer starts; the zero tick or
                        // sendVerifyCodeFailed unlocks it.
                        codeBtn.setClickable(false);
                        startTextTimer();
                    } else {
                        Toast.makeText(this, getString(R.string.regiest_phone_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.regiest_phone_hint), Toast.LENGTH_SHORT).show();
                }
                break;
            // Skipping login takes the same exit as loginSuccess, without saving anything.
            case R.id.tourist_visit:
                if (mFromSplash) {
                    startActivity(new Intent(context, FrameworkPageActivity.class));
                }
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.login:
                // With the agreement unchecked, isCheck never runs and shows none of its toasts.
                if (!yinsicheck.isChecked()) {
                    Toast.makeText(this, "您尚未同意用户协议与隐私条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isCheck shows its own toast when it fails, so nothing else happens here in that
                // case.
                if (isCheck()) {
                    String mobile = quickPhone.getText().toString().trim();
                    presenter.login(mobile, verificationCode.getText().toString().trim(),
                            LoginParameterUtilKt.getDeviceToken(this),
                            LoginParameterUtilKt.getHannelId(this),
                            LoginParameterUtilKt.getChannelId(this),
                            LoginParameterUtilKt.getDevice(),
                            LoginParameterUtilKt.getDeviceId(this),
                            VersionUtilKt.getAppVersionName(this));
                    Map<String, String> mapUm = new HashMap<>();
                    mapUm.put("sms_login", "验证码登录");
                    // The analytics event carries only a fixed label. It is sent when the request
                    // is made, not after a successful login.
                    UMengHelper.onEvent(this, "login", mapUm);
                }
                break;
            // Both legal links open the same web page activity, each with its own id and title.
            case R.id.xieyi: {
                Intent intent = new Intent(this, WebHtmlActivity.class);
                intent.putExtra("url", "https://m.app-site.example/xieyi?id=2520");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
            break;
            case R.id.tiaokuan: {
                Intent intent = new Intent(this, WebHtmlActivity.class);
                intent.putExtra("url", "https://m.app-site.example/xieyi?id=2521");
                intent.putExtra("title", "隐私条款");
                startActivity(intent);
            }
            break;
        }
    }

    private void startTextTimer() {
        // Returns early while a timer is live, so at most one countdown drives the button.
        if (countdown != null && !countdown.isDisposed()) {
            return;
        }
        // Emits the remaining seconds once per second, down to 0
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(elapsedSeconds -> COUNTDOWN_SECONDS - elapsedSeconds)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Set before any tick, so onNext can always dispose through it.
                        countdown = d;
                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        // Disposing at zero stops the stream before it would show negative
                        // numbers.
                        if (secondsLeft == 0) {
                            countdown.dispose();
                            codeBtn.setClickable(true);
                            codeBtn.setText(getString(R.string.get_v_code));
                        } else {
                            codeBtn.setText(String.valueOf(secondsLeft));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, ExceptionUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void cancelCountdown() {
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
    }

    /**
     * Checks phone presence, then phone format, then code presence. It returns false at the first
     * failure after showing its toast, so one message appears per tap. For example, an empty phone
     * shows only the phone hint even when the code is also empty.
     */
    private boolean isCheck() {
        boolean isCheck = true;
        if (TextUtils.isEmpty(quickPhone.getText().toString().trim())) {
            isCheck = false;
            Toast.makeText(this, getString(R.string.regiest_phone_hint), Toast.LENGTH_SHORT).show();
            return isCheck;
        }
        if (!Util.isMobileNO(quickPhone.getText().toString().trim())) {
            isCheck = false;
            Toast.makeText(this, getString(R.string.regiest_phone_error), Toast.LENGTH_SHORT).show();
            return isCheck;
        }
        if (TextUtils.isEmpty(verificationCode.getText().toString().trim())) {
            isCheck = false;
            Toast.makeText(this, getString(R.string.login_v_code_hint), Toast.LENGTH_SHORT).show();
            return isCheck;
        }
        return isCheck;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it cannot update codeBtn after the screen is destroyed.
        cancelCountdown();
    }
}
