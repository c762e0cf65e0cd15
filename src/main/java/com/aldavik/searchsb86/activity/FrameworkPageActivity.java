/*
 * Hosts four bottom-tab pages (home, purchase, online consultation, user centre) in one container
 * and switches between them by hiding and showing fragments. selectModel is the single path for a
 * tab change. It hides every created fragment, creates the chosen one on first use or shows it
 * again, commits, then recolours the tab bar and records the choice in mCurrent. Tab clicks, the
 * home fragment's page-change callback and a successful login result all lead there. The activity
 * also passes key events and activity results to the consultation page, exits on a second back
 * press within two seconds, and shows an update dialog when the presenter reports a newer version.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.UpdateInfo;
import com.aldavik.searchsb86.fragment.UpdateDialogFragment;
import com.aldavik.searchsb86.fragment.main.HomePageFragment;
import com.aldavik.searchsb86.fragment.main.OnlineConsultationFragment;
import com.aldavik.searchsb86.fragment.main.PurchaseTMFragment;
import com.aldavik.searchsb86.fragment.main.UserCenterFragment;
import com.aldavik.searchsb86.mvp.MainFrameworkPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.MainFrameworkPresenter;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;
import com.aldavik.searchsb86.util.VersionUtilKt;
import com.aldavik.searchsb86.view.UpdateDialog;

import java.util.Timer;
import java.util.TimerTask;

public class FrameworkPageActivity extends BasePresenterActivity<MainFrameworkPresenter> implements MainFrameworkPage.View {
    @BindView(R.id.iv_home_page)
    ImageView ivHomePage;
    @BindView(R.id.tv_home_page)
    TextView tvHomePage;
    @BindView(R.id.iv_purchase_tm)
    ImageView ivPurchaseTm;
    @BindView(R.id.tv_purchase_tm)
    TextView tvPurchaseTm;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_user_center)
    ImageView ivUserCenter;
    @BindView(R.id.tv_user_center)
    TextView tvUserCenter;
    private HomePageFragment homePageFragment;
    private PurchaseTMFragment purchaseTMFragment;
    private OnlineConsultationFragment onlineConsultationFragment;
    private UserCenterFragment userCenterFragment;

    /**
     * Index of the shown tab, 0 to 3; it starts at -1, so no tab counts as selected until initView
     * picks tab 0.
     */
    private int mCurrent = -1;

    /**
     * Tag under which the consultation fragment is added; onActivityResult finds it by this tag,
     * and no other fragment here is added with a tag.
     */
    private String TAG_OC = "OnlineConsultationFragment";
    /**
     * True during the two seconds after a first back press; a second press while it is set exits
     * the app.
     */
    private boolean isExit;
    /**
     * Request code checked in onActivityResult; a matching RESULT_OK opens the consultation tab.
     */
    private static final int CODE_LOGIN = 10086;
    private String versionsInfo;
    private UpdateDialog updateDialog;
    private UpdateDialogFragment updateDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framework);
        ButterKnife.bind(this);
        // initView uses the bound tab views, so it must follow ButterKnife.bind, and
        // presenter.start runs only once the first page is in place.
        initView();
        presenter.start();
    }

    private void initView() {
        // Below Lollipop the window keeps its default status bar. From Lollipop on, content is
        // laid out behind a transparent status bar with dark icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
        }
        // Shows the home page on launch and sets mCurrent to 0.
        selectModel(0, false);
    }

    @Override
    public MainFrameworkPresenter initPresenter() {
        return new MainFrameworkPresenter(this);
    }

    /**
     * position is the tab index 0 to 3, and isUpdate is not read here. Fragments are created on
     * first use and then kept, so a later switch hides and shows them instead of recreating them.
     */
    private void selectModel(int position, boolean isUpdate) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides are queued first, so after the commit only the chosen fragment is visible. For
        // example, going from tab 3 to 0 hides the user centre and shows home in one commit.
        hideFragment(fragmentTransaction);
        Fragment target;
        switch (position) {
            case 0:
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    // Lets the home page switch tabs itself; this calls selectModel directly, so
                    // it skips onClick's already-current check.
                    homePageFragment.setOnPageChangeListener((name, index) -> {
                        selectModel(Integer.valueOf(index), false);
                    });
                    target = homePageFragment;
                    fragmentTransaction.add(R.id.content, target);
                } else {
                    target = homePageFragment;
                    fragmentTransaction.show(target);
                }
                break;
            case 1:
                // The purchase tab needs a stored login entry. Without one, the login screen
                // starts and the method returns before commit, so the queued hides never apply and
                // the current tab stays shown and highlighted.
                if (TextUtils.isEmpty(CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo"))) {
                    LoginWithWelcomeActivity.actionStart(this);
                    return;
                }
                if (purchaseTMFragment == null) {
                    purchaseTMFragment = new PurchaseTMFragment();
                    target = purchaseTMFragment;
                    fragmentTransaction.add(R.id.content, target);
                } else {
                    target = purchaseTMFragment;
                    fragmentTransaction.show(target);
                }
                break;
            case 2:
                if (onlineConsultationFragment == null) {
                    onlineConsultationFragment = new OnlineConsultationFragment();
                    target = onlineConsultationFragment;
                    // Added with TAG_OC so onActivityResult can find it by tag.
                    fragmentTransaction.add(R.id.content, target, TAG_OC);
                } else {
                    target = onlineConsultationFragment;
                    fragmentTransaction.show(target);
                }

                break;
            case 3:
                if (userCenterFragment == null) {
                    userCenterFragment = new UserCenterFragment();
                    target = userCenterFragment;
                    fragmentTransaction.add(R.id.content, target);
                } else {
                    target = userCenterFragment;
                    fragmentTransaction.show(target);
                }
                break;
        }
        // For a position outside 0 to 3, the commit only hides pages, leaving the container empty
        // while setIconAndTabColor falls back to highlighting home.
        fragmentTransaction.commit();
        setIconAndTabColor(position);
    }

    /**隐藏所有的Fragment
     * @param fragmentTransaction Fragment事务
     * */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homePageFragment != null) {
            fragmentTransaction.hide(homePageFragment);
        }
        if (purchaseTMFragment != null) {
            fragmentTransaction.hide(purchaseTMFragment);
        }
        if (onlineConsultationFragment != null) {
            fragmentTransaction.hide(onlineConsultationFragment);
        }
        if (userCenterFragment != null) {
            fragmentTransaction.hide(userCenterFragment);
        }
    }

    @OnClick({R.id.btn_home_page, R.id.btn_purchase_tm, R.id.btn_online_consultation, R.id.btn_user_center})
    public void onClick(View view) {
        // Each button is ignored when its tab is already current, so a repeat tap starts no
        // transaction.
        switch (view.getId()) {
            case R.id.btn_home_page:
                if (mCurrent != 0) {
                    selectModel(0, false);
                }
                break;
            case R.id.btn_purchase_tm:
                if (mCurrent != 1) {
                    selectModel(1, false);
                }
                break;
            case R.id.btn_online_consultation:
                if (mCurrent != 2) {
                    selectModel(2, false);
                }
                break;
            case R.id.btn_user_center:
                if (mCurrent != 3) {
                    selectModel(3, false);
                }
                break;
        }
    }

    /**
     * 在主页面选项点击时，切换到和底部tab选中颜色一致
     */
    private void setIconAndTabColor(int position) {
        // All four tabs are first reset to grey with unselected icons, and only the chosen one is
        // then set to its selected icon and deep blue, so no earlier highlight lingers.
        mCurrent = position;
        ivHomePage.setImageResource(R.mipmap.icon_home_page_unselected);
        ivPurchaseTm.setImageResource(R.mipmap.icon_purchase_tm_unselected);
        ivOnline.setImageResource(R.mipmap.icon_online_consultation_unselected);
        ivUserCenter.setImageResource(R.mipmap.icon_user_center_unselected);
        tvHomePage.setTextColor(ContextCompat.getColor(this, R.color.tab_gray));
        tvPurchaseTm.setTextColor(ContextCompat.getColor(this, R.color.tab_gray));
        tvOnline.setTextColor(ContextCompat.getColor(this, R.color.tab_gray));
        tvUserCenter.setTextColor(ContextCompat.getColor(this, R.color.tab_gray));
        switch (position) {
            case 0:
                ivHomePage.setImageResource(R.mipmap.icon_home_page_selected);
                tvHomePage.setTextColor(ContextCompat.getColor(this, R.color.deep_blue));

                break;
            case 1:
                ivPurchaseTm.setImageResource(R.mipmap.icon_purchase_tm_selected);
                tvPurchaseTm.setTextColor(ContextCompat.getColor(this, R.color.deep_blue));

                break;
            case 2:
                ivOnline.setImageResource(R.mipmap.icon_online_consultation_selected);
                tvOnline.setTextColor(ContextCompat.getColor(this, R.color.deep_blue));
                break;
            case 3:
                ivUserCenter.setImageResource(R.mipmap.icon_user_center_selected);
                tvUserCenter.setTextColor(ContextCompat.getColor(this, R.color.deep_blue));
                break;
            default:
                ivHomePage.setImageResource(R.mipmap.icon_home_page_selected);
                tvHomePage.setTextColor(ContextCompat.getColor(this, R.color.deep_blue));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the consultation page is visible, its agentWeb gets the key first; if it handles
        // the key the event is consumed, otherwise normal handling applies.
        if (onlineConsultationFragment != null && onlineConsultationFragment.isVisible()){
            if ((onlineConsultationFragment).agentWeb != null && (onlineConsultationFragment).agentWeb.handleKeyEvent(keyCode, event)) {

                return true;

            }else{

                return super.onKeyDown(keyCode, event);

            }

        }else{

            return super.onKeyDown(keyCode, event);

        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; it always goes through the two-press exit.
        exitBy2Click();
    }

    /**
     * 双击返回退出app
     */
    private void exitBy2Click() {
        // Example: a press at 0 s shows the toast and arms the timer. A press at 1.5 s calls
        // MyApplication.exit, while a press at 2.5 s finds the flag reset and shows the toast
        // again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A new Timer is created for each first press; its task clears the flag on the timer's
            // own thread after 2000 ms.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);// 2秒后重置退出标记
        } else {
            MyApplication.exit();
        }
    }

    @Override
    protected String getUnderstandableName() {
        return "主页框架";
    }

    @Override
    protected boolean isContainFragment() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result delivered to this activity on to the consultation fragment, but only
        // once that fragment has been created.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_OC);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // A successful login result opens the consultation tab.
        if (requestCode == CODE_LOGIN && resultCode == RESULT_OK) {
            selectModel(2, true);
        }
    }

    @Override
    public void onVersionGot(UpdateInfo data) {
        // Acts only when the reported version number exceeds the installed version code and status
        // equals 2. The dialog's third argument is true only when force_update is 1.
        if (data.getVersions() > VersionUtilKt.getAppVersionCode(context)) {
            if (data.getStatus() == 2) {
                UpdateDialogFragment.Companion.newInstance(data.getContent(), data.getStall_package(), data.getForce_update() == 1)
                        .show(getSupportFragmentManager());
            }
        }
    }
}
