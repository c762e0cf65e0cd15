/*
 * Last step of cancellation. It lists preset reasons as a single-choice list and builds the
 * message from the chosen reason, or from the text box when the fifth entry is chosen. It sends
 * that message with the account and device model to the unregister call. On status 0 it deletes
 * the stored login entries and shows a completion dialog that exits through MyApplication and
 * opens the framework page.
 */
package com.aldavik.searchsb86.activity.cancel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.adapter.CancelAccountAdapter;
import com.aldavik.searchsb86.bean.CancelAccountItemInfo;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.fragment.CancelCompleteDialogFragment;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.util.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 注销原因提交页
 */
public class CancelAccountSubmitActivity extends BasePresenterActivity<BasePresenter> implements BaseView {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.tvOk)
    TextView submit;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the single choice. Its checkId is the list index that is read on submit.
     */
    private CancelAccountAdapter mAdapter;
    private List<CancelAccountItemInfo> list;
    /**
     * Account from the intent extra, sent with the unregister request.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account_submit);
        ButterKnife.bind(this);
        // initView must run first, because initData hands the list to the adapter that initView
        // creates.
        initView();
        initData();
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    private void initView() {
        account = getIntent().getStringExtra("account");
        title.setText(R.string.cancel_account);
        back.setOnClickListener(v -> finish());
        submit.setOnClickListener(v -> cancelAccount());
        mAdapter = new CancelAccountAdapter();
        // Tapping a row moves the selection to that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.check(position));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        list = new ArrayList<>();
        String[] reasons = getResources().getStringArray(R.array.cancel_account_reason);
        for (int i = 0; i < reasons.length; i++) {
            // Each item's id is its array index, so the third reason gets id 2. Only index 0 is
            // built with the extra true argument.
            if (i == 0) {
                list.add(new CancelAccountItemInfo(i, reasons[i], true));
            } else {
                list.add(new CancelAccountItemInfo(i, reasons[i]));
            }
        }
        mAdapter.setNewData(list);
    }


    private void cancelAccount() {
        // checkId indexes the adapter data directly, so it has to stay between 0 and the list size
        // minus 1.
        CancelAccountItemInfo info = mAdapter.getData().get(mAdapter.checkId);
        String message;
        // The fifth option takes the free-text reason typed by the user
        if(mAdapter.checkId==4){
            message = etReason.getText().toString().trim();
        }else {
            message=info.name;
        }
        unregister(message);
    }

    private void unregister(String message) {
        // The device model is sent as BRAND-MODEL, so brand "acme" and model "X1" give "acme-X1".
        String model = Build.BRAND + "-" + Build.MODEL;
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views and show dialogs.
        ItalWebApi2Service.Factory.createService().unregister(account, message, "android", model, "blue", 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ItalBaseResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ItalBaseResponse response) {
                // Only status 0 clears the login state. Any other status leaves it in place and
                // shows nothing.
                if (response.getStatus() == 0) {
                    // The three stored entries are removed before the dialog appears, so they are
                    // gone even if the dialog is never confirmed.
                    CommonUtil.removeSharedPreferences(CancelAccountSubmitActivity.this, "searchSB86", "loginIfo");
                    CommonUtil.removeSharedPreferences(CancelAccountSubmitActivity.this, "searchSB86", "authKey");
                    CommonUtil.removeSharedPreferences(CancelAccountSubmitActivity.this, "searchSB86", "authToken");
                    showDialog();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures only show their message, and the user can tap submit again.
                showMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showDialog() {
        // On confirming, MyApplication.exit runs first and then this activity starts the framework
        // page.
        CancelCompleteDialogFragment fragment=new CancelCompleteDialogFragment((dialog, which) -> {
            MyApplication.exit();
            Intent intent=new Intent(CancelAccountSubmitActivity.this,FrameworkPageActivity.class);
            startActivity(intent);
        });
        fragment.show(getSupportFragmentManager(),"CancelComplete");
    }
}
