/*
 * Acts as the launch screen. On first run it shows a non-cancelable agreement dialog, and the
 * countdown starts only once the user accepts, which saves a flag in the "setting" preferences.
 * Later launches start the countdown at once. Each tick updates the skip label. At zero, or when
 * the label is tapped, skipActivity stops the timer, starts analytics on a new thread, and opens
 * the login screen or FrameworkPageActivity depending on stored login info. timerDisposable is
 * shared by the timer, skipActivity and onDestroy so that any of them can stop the interval.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.SPUtils;
import com.aldavik.searchsb86.util.Util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    TextView tvSkip;
    private AlertDialog agreementDialog;
    private Disposable timerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(view -> {
            skipActivity();
        });
        boolean isAgree = (boolean) SPUtils.get(this, "setting", "isAgreeAgreement", false);
        if (isAgree) {
            startCountdown();
        } else {
            showAgreement();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left during the countdown opens no other screen later.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public void setTime(int time) {
        tvSkip.setText("跳过(" + time + ")");
        if (time == 0) {
            skipActivity();
        }
    }


    void skipActivity() {
        // Disposing matters when skip is tapped mid-countdown; otherwise a later tick reaching 0
        // would call skipActivity again and start the next screen a second time.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        initUM();
        String loginIfo = CommonUtil.getSharedPreferences(this, "searchSB86", "loginIfo");
        Intent intent;
        // An empty or missing login string goes to the login welcome screen, and any stored value
        // goes straight to the framework page.
        if (TextUtils.isEmpty(loginIfo)) {
            LoginWithWelcomeActivity.actionStart(this, true, 0);
        } else {
            intent = new Intent(this, FrameworkPageActivity.class);
            this.startActivity(intent);
        }
        finish();
    }


    private void showAgreement() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_agreement, null);
        // Accepting starts the countdown, closes the dialog and saves the flag so later launches
        // skip it. Declining finishes the activity and saves nothing.
        view.findViewById(R.id.btn_positive).setOnClickListener(v -> {
            startCountdown();
            agreementDialog.dismiss();
            SPUtils.put(this, "setting", "isAgreeAgreement", true);
        });
        view.findViewById(R.id.btn_negative).setOnClickListener(v -> finish());
        TextView textview = view.findViewById(R.id.content);
        SpannableStringBuilder content = new SpannableStringBuilder();

        content.append(getString(R.string.welcome_agreement));


        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, WebHtmlActivity.class);
                intent.putExtra("url", "https://m.brand-portal.example/xieyi?id=2520");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#27a7dd"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, WebHtmlActivity.class);
                intent.putExtra("url", "https://m.brand-portal.example/xieyi?id=2521");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#27a7dd"));
                ds.setUnderlineText(false);
            }
        };

        // These spans cover fixed character ranges of the welcome_agreement string, 46 to 54 and
        // 55 to 61. If that text is reworded, the offsets must move with it, and a string shorter
        // than 61 characters makes setSpan throw.
        content.setSpan(userAgreementSpan, 46, 54, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(privacyPolicySpan, 55, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans react to taps; without it the text only
        // shows in link color.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(content);
        builder.setView(view);
        agreementDialog = builder.create();
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    public void timeTask() {
        // Emits 0, 1, 2 and so on, starting one second after subscribing and then every second, on
        // the main thread. onNext maps tick 0 to setTime(1) and tick 1 to setTime(0), so the
        // screen moves on about two seconds after the countdown starts.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        setTime(1 - tick.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startCountdown() {
        timeTask();
    }

    public void initUM() {
        // Analytics setup and the "start" event run on a new thread, off the main thread that is
        // opening the next screen. user_info joins the Android id and the stored username with an
        // underscore.
        new Thread(() -> {
            UMengHelper.initUM(getApplicationContext());
            String userId = CommonUtil.getSharedPreferences(this, "searchSB86", "username");
            Map<String, Object> map = new HashMap<>();
            map.put("local", "");
            map.put("user_info", Util.getAndroidId(this) + "_" + userId);
            UMengHelper.onEvent(this, "start", map);
        }).start();
    }
}
