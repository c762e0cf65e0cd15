/*
 * Runs the phone-number plus SMS-code login screen on top of a presenter created by initPresenter.
 * Tapping the code button validates the number, asks the presenter to send a code and starts a
 * 60-second RxJava countdown on that button. The presenter answers through sendVerifyCodeSuccess
 * or sendVerifyCodeFailed, and the failure path cancels the countdown. A login tap needs the
 * agreement checkbox and isCheck to pass before the presenter's login call; loginSuccess then
 * stores the response in shared preferences and closes the screen. One text watcher on both fields
 * switches the login button's look and clickability, and onDestroy disposes the countdown.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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
import com.aldavik.searchsb86.util.SystemUtil;
import com.aldavik.searchsb86.util.Util;
import com.aldavik.searchsb86.util.VersionUtilKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BasePresenterActivity<LoginPage.Presenter> implements LoginPage.View {


    /**
     * Log tag used when the countdown stream reports an error.
     */
    private static final String TAG = "LoginActivity";
    /**
     * Length of the resend lock on the code button. The first tick shows this value, and the
     * button is re-enabled when the count reaches 0.
     */
    private static final long COUNTDOWN_SECONDS = 60;

    @BindView(R.id.yinsicheck)
    CheckBox yinsicheck;
    @BindView(R.id.tv_textbar_center)
    TextView tvTextbarCenter;
    @BindView(R.id.quick_phone)
    EditText quickPhone;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.login)
    TextView login;

    /**
     * Handle on the running countdown. startTextTimer uses it to refuse a second timer, and
     * cancelCountdown and the zero tick dispose it. It stays non-null after disposal, so callers
     * test isDisposed rather than null.
     */
    private Disposable countdown;
    public String str = new String();
    public String str1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        // Binding must come before initView because it fills the view fields initView uses.
        // Binding also installs click listeners, and Android's setOnClickListener makes a view
        // clickable. The setClickable(false) in initView only holds because it runs afterwards.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTextbarCenter.setText(getString(R.string.login_title));
        login.setClickable(false);
        // One watcher can serve both fields because its check reads both EditTexts directly
        // instead of using the changed text.
        TextWatcher watcher = getLoginEnableTextWatcher();
        verificationCode.addTextChangedListener(watcher);
        quickPhone.addTextChangedListener(watcher);
    }

    @Override
    protected String getUnderstandableName() {
        return "会员登录";
    }

    /**
     * The generated binding routes all five ids here; the back arrow simply finishes.
     */
    @OnClick({R.id.code_btn, R.id.tv_textbar_left, R.id.xieyi, R.id.login, R.id.tiaokuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_btn:
                // Emptiness is tested first so an empty field gets the enter-phone hint rather
                // than the format error. This path uses Util.isMobileNO, while the login path goes
                // through this class's own isMobileNO.
                if (!TextUtils.isEmpty(quickPhone.getText().toString().trim())) {
                    if (Util.isMobileNO(quickPhone.getText().toString().trim())) {
                        presenter.sendVerifyCode(quickPhone.getText().toString().trim());
                        // The button is locked before the timer starts. It is unlocked either by
                        // the zero tick or by sendVerifyCodeFailed.
                        codeBtn.setClickable(false);
                        startTextTimer();
                    } else {
                        Toast.makeText(LoginActivity.this, getString(R.string.regiest_phone_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.regiest_phone_hint), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_textbar_left:
                finish();
                break;
            case R.id.login:
                // The agreement checkbox is checked before field validation, so with it unchecked
                // no field error is shown.
                if (!yinsicheck.isChecked()) {
                    Toast.makeText(this, "您尚未同意用户协议与隐私条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isCheck shows its own toast when it fails, so nothing else happens here in that
                // case. The watcher enables the button on non-empty fields alone, so format and
                // presence are rechecked here.
                if (isCheck()) {
                    String mobile = quickPhone.getText().toString().trim();
                    presenter.login(mobile, verificationCode.getText().toString().trim(),
                            LoginParameterUtilKt.getDeviceToken(this),
                            LoginParameterUtilKt.getHannelId(this),
                            LoginParameterUtilKt.getChannelId(this),
                            LoginParameterUtilKt.getDevice(),
                            LoginParameterUtilKt.getDeviceId(this),
                            VersionUtilKt.getAppVersionName(this));
                    // The tracking value is a fixed label; the Android id and the mobile number
                    // are not sent. The event is sent as soon as the request is made, not after
                    // login succeeds.
                    Map<String, String> mapUm = new HashMap<>();
                    mapUm.put("sms_login", "验证码登录");
                    UMengHelper.onEvent(LoginActivity.this, "login", mapUm);
                }
                break;
            // Both legal links open the same in-app web page activity, each with its own id and
            // title passed as extras.
            case R.id.xieyi: {
                Intent intent = new Intent(LoginActivity.this, WebHtmlActivity.class);
                intent.putExtra("url", "https://m.app-site.example/xieyi?id=2520");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
            break;
            case R.id.tiaokuan: {
                Intent intent = new Intent(LoginActivity.this, WebHtmlActivity.class);
                intent.putExtra("url", "https://m.app-site.example/xieyi?id=2521");
                intent.putExtra("title", "隐私条款");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Validates in order: phone not empty, phone format, code not empty. The first failure shows
     * its toast and returns false, so at most one message appears per tap. The code is only
     * checked for presence, not length.
     */
    private boolean isCheck() {
        boolean isCheck = true;
        if (TextUtils.isEmpty(quickPhone.getText().toString().trim())) {
            isCheck = false;
            Toast.makeText(this, getString(R.string.regiest_phone_hint), Toast.LENGTH_SHORT).show();
            return isCheck;
        }
        if (!isMobileNO(quickPhone.getText().toString().trim())) {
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

    /**
     * Accepts only a non-empty, all-digit string that starts with 1 and is exactly 11 characters
     * long. For example, 12345678901 passes, 1234567890 fails on length and 22345678901 fails on
     * its first digit. A leading plus sign fails the digits-only test; outer spaces are already
     * removed by trim in the callers.
     */
    public static boolean isMobileNO(String mobileNums) {
        if (!TextUtils.isEmpty(mobileNums)
                && TextUtils.isDigitsOnly(mobileNums)
                && mobileNums.startsWith("1")
                && mobileNums.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public LoginPage.Presenter initPresenter() {
        // Passes this activity as the LoginPage.View the presenter works with.
        return new LoginPresenter(this);
    }

    @Override
    public void sendVerifyCodeSuccess(String msg) {
        // The countdown already started when the button was tapped, so success only shows the
        // message.
        showMsg(msg);
    }

    @Override
    public void sendVerifyCodeFailed() {
        // Disposing must happen before re-enabling, because startTextTimer returns early while a
        // timer is undisposed. Without this, a retry tap would start no new countdown while the
        // old one kept rewriting the button.
        cancelCountdown();
        codeBtn.setClickable(true);
        codeBtn.setText(getString(R.string.get_v_code));
    }

    @Override
    public void loginSuccess(LonginTokenResponse response) {
        // Stores the whole response as JSON and the username separately in the same preferences
        // file. getResult must be non-null, or this throws before the toast and finish.
        CommonUtil.putSharedPreferences(LoginActivity.this, "searchSB86", "loginIfo", new Gson().toJson(response));
        CommonUtil.putSharedPreferences(LoginActivity.this, "searchSB86", "username", response.getResult().getUsername());
        Toast.makeText(LoginActivity.this, getString(R.string.response_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public String getIP() {
        // LoginPage.View callback that returns the device IP address from SystemUtil.
        return SystemUtil.getIpAddr(this);
    }

    @Override
    public String getVersion() {
        // LoginPage.View callback that returns the version string from Util.GetVersion.
        return Util.GetVersion(this);
    }

    private TextWatcher getLoginEnableTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only emptiness is tested here. For example, a one-digit phone plus any code
                // makes the button clickable, and real validation waits for isCheck on tap. The
                // red frame with white text marks the enabled state; the plain frame with the
                // login_btn_text colour marks the disabled one.
                if (!TextUtils.isEmpty(verificationCode.getText().toString().trim()) &&
                        !TextUtils.isEmpty(quickPhone.getText().toString().trim())) {
                    login.setClickable(true);
                    login.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    login.setBackground(ContextCompat.getDrawable(LoginActivity.this,
                            R.drawable.login_btn_red_frame));
                } else {
                    login.setClickable(false);
                    login.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.login_btn_text));
                    login.setBackground(ContextCompat.getDrawable(LoginActivity.this,
                            R.drawable.login_btn_frame));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    private void startTextTimer() {
        // Returns early while a timer is live, so at most one countdown drives the button at a
        // time.
        if (countdown != null && !countdown.isDisposed())
            return;
        // Emits the remaining seconds once per second, down to 0
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long elapsedSeconds) throws Exception {
                        // interval emits 0, 1, 2 and so on, starting one second after
                        // subscription. The button therefore reads 60 after the first second, then
                        // 59, and reaches 0 after 61 seconds.
                        return COUNTDOWN_SECONDS - elapsedSeconds;
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs before the first tick, so countdown is set before onNext can
                // dispose through it.
                countdown = d;
            }

            @Override
            public void onNext(Long secondsLeft) {
                // The zero tick ends the stream by disposing it; without this the interval would
                // go on to show negative numbers.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it no longer posts updates to codeBtn after the screen is gone.
        cancelCountdown();
    }
}
