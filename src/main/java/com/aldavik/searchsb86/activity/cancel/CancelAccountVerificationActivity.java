/*
 * Verification step of cancellation. A tap on the code label requests a verification code and
 * locks the label behind a 60-second countdown. Submit sends the typed code to verifyAccount and,
 * when the status is 0, moves on to the submit page with the same account. One CountDownTimer is
 * created lazily and reused for every send. A failed send stops the timer and restores the label,
 * and onDestroy cancels it so no tick touches the views after the page is gone.
 */
package com.aldavik.searchsb86.activity.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.util.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 注销账号的验证码验证页
 */
public class CancelAccountVerificationActivity extends BasePresenterActivity<BasePresenter> implements BaseView {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.tvVCode)
    TextView vCode;
    @BindView(R.id.tvPhone)
    TextView phone;
    @BindView(R.id.etVCode)
    TextView etVCode;
    @BindView(R.id.tvOk)
    TextView submit;
    /**
     * Comes from the incoming intent. It is used for the token, both requests and the next page.
     */
    private String account;
    /**
     * Created on the first send and kept for later sends, so null means no code has been requested
     * yet.
     */
    private CountDownTimer mTimer;

    /**
     * Countdown length in milliseconds, with one tick per second: 60000 / 1000 gives about 60
     * label updates.
     */
    public static final int COUNT_DOWN_FUTURE = 60000;
    public static final int COUNT_DOWN_INTERVAL = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account_verification);
        ButterKnife.bind(this);
        account = getIntent().getStringExtra("account");
        phone.setText(getString(R.string.current_account, account));
        title.setText(R.string.cancel_account);
        back.setOnClickListener(v -> finish());
        vCode.setOnClickListener(v -> sendVCode());
        submit.setOnClickListener(v -> verifyAccount());
    }

    private void sendVCode() {
        // The countdown starts before the request; a failed send ends it so that the code can be
        // asked for again.
        startCountDown();
        // The token is the MD5 of the token string formatted with the account, and it is sent
        // along with the account.
        String token = Util.getMD5Str(getString(R.string.token, account));
        ItalWebApi2Service.Factory.createService().sendVCode(account, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ItalBaseResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ItalBaseResponse response) {
                if (response.getStatus() == 0) {
                    showMsg("发送成功");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                showMsg(e.getMessage());
                // cancel does not call onFinish, so it is called by hand to make the label
                // clickable again and show the retry text.
                mTimer.cancel();
                mTimer.onFinish();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void startCountDown() {
        // Blocks repeat taps until onFinish runs. The lock is set before the timer starts.
        vCode.setClickable(false);
        if (mTimer == null) {
            mTimer = new CountDownTimer(COUNT_DOWN_FUTURE, COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated, so 59,400 ms left shows "59s".
                    vCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    vCode.setClickable(true);
                    vCode.setText("再次发送验证码");
                }
            };
        }
        mTimer.start();
    }

    private void verifyAccount() {
        String code = etVCode.getText().toString().trim();
        // Only input that is empty after trimming is rejected here, and any other code goes to the
        // server.
        if (code.isEmpty()) {
            showMsg("请输入验证码");
            return;
        }
        ItalWebApi2Service.Factory.createService().verifyAccount(account, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ItalBaseResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ItalBaseResponse response) {
                // Only status 0 moves on. No finish is called, so this page stays in the back
                // stack behind the next one.
                if (response.getStatus() == 0) {
                    Intent intent = new Intent(CancelAccountVerificationActivity.this, CancelAccountSubmitActivity.class);
                    intent.putExtra("account", account);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // A bare presenter, since the requests here go straight to the service.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }
}
