/*
 * Shows the account being cancelled and starts the cancellation flow. Confirming opens the
 * verification page and passes on the same "account" extra this page received, while back simply
 * closes the page.
 */
package com.aldavik.searchsb86.activity.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;

/**
 * @description 注销账号页
 */
public class CancelAccountActivity extends BasePresenterActivity<BasePresenter> implements BaseView {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.tvPhone)
    TextView phone;
    @BindView(R.id.tvOk)
    TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        // Binding has to follow setContentView, because the views are looked up in the window
        // content that was just set.
        ButterKnife.bind(this);
        // This is null when the caller sent no extra. The value is formatted into the phone text
        // and forwarded unchanged.
        String account = getIntent().getStringExtra("account");
        phone.setText(getString(R.string.cancel_account_phone, account));
        title.setText(R.string.cancel_account);
        back.setOnClickListener(v -> finish());
        submit.setOnClickListener(v -> {
            Intent intent=new Intent(CancelAccountActivity.this, CancelAccountVerificationActivity.class);
            intent.putExtra("account",account);
            startActivity(intent);
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // A presenter with no behaviour of its own, since this page makes no network calls.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }
}
