/*
 * Builds the home screen: a banner ViewPager with dot indicators, and a grid menu. initView fills
 * both from SharedPreferences first, then HomePresenter delivers data through setBanner and
 * setGrid. Lists passed with cache false are saved back as JSON, so the next launch can show them
 * before the presenter answers. Banner and grid clicks follow the same routing: they need stored
 * login info, then either switch main tabs through the CallBack, launch the activity class named
 * by the link, or open WebActivity when that throws. A 5-second RxJava timer advances the banner;
 * it is disposed on pause and restarted on resume.
 */
package com.aldavik.searchsb86.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldavik.searchsb86.CallBack;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.activity.LoginWithWelcomeActivity;
import com.aldavik.searchsb86.activity.SearchActivity;
import com.aldavik.searchsb86.activity.WebActivity;
import com.aldavik.searchsb86.adapter.BannerAdapter;
import com.aldavik.searchsb86.adapter.IndicatorAdapter;
import com.aldavik.searchsb86.adapter.MainPageGridMenuAdapter;
import com.aldavik.searchsb86.bean.ADItem;
import com.aldavik.searchsb86.bean.BusinessTypeResponse;
import com.aldavik.searchsb86.mvp.HomePage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterFragment;
import com.aldavik.searchsb86.mvp.presenter.HomePresenter;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.util.UrlUtil;
import com.aldavik.searchsb86.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomePageFragment extends BasePresenterFragment<HomePage.Presenter> implements HomePage.View {
    private static final String TAG = "HomePageFragment";
    /**
     * Created lazily by whichever cache read or write runs first, so every JSON path checks for
     * null before use.
     */
    private Gson gson;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.vp_banner_hint)
    LinearLayout vpBannerHint;
    Unbinder unbinder;

    /**
     * Set by the host so framework-page links can switch tabs instead of starting an activity;
     * while it is null, such clicks do nothing.
     */
    private CallBack onPageChangeListener;

    /**
     * Holds the running timer subscription; startAutoPlay treats a live, undisposed value as
     * "already playing".
     */
    private Disposable autoPlay;

    public HomePageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Views must be bound before initView touches them, and initView shows cached content
        // before presenter.getData() requests fresh data.
        unbinder = ButterKnife.bind(this, view);
        initView();
        presenter.getData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setOnPageChangeListener(CallBack onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Joins version name and stored phone, each followed by an underscore, with placeholder text
     * for empty values; e.g. version 2.1 and no phone gives "2.1_号码未知_".
     */
    private String getUmengValue() {
        String version = DeviceUtil.getVersionName(context);
        if (TextUtils.isEmpty(version)) {
            version = "版本未知";
        }
        version += "_";
        String mobilePhone = SharedPreferencesUtil.getMobilePhone(context);
        if (TextUtils.isEmpty(mobilePhone)) {
            mobilePhone = "号码未知";
        }
        mobilePhone += "_";
        return version + mobilePhone;
    }

    private void initView() {
        vpBanner.setPageMargin(CommonUtil.dpTpPx(3, context));
        //轮播图indicator
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(rvIndicator.getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(mLayoutManager);
        rvIndicator.setAdapter(new IndicatorAdapter(new ArrayList<>()));

        //状态栏透明和间距处理申明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            // The spacer view is sized to the status bar height so content starts below the
            // transparent status bar.
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }

        // Keeps the banner at a 678:348 aspect ratio after 18dp margins on each side; e.g. width
        // 1080px at density 3 gives (1080-108)*348/678 = 498 px after integer division.
        int bannerHeight = (getScreenWidth() - CommonUtil.dpTpPx(18 * 2, context)) * 348 / 678;
        ViewGroup.LayoutParams params = vpBanner.getLayoutParams();
        params.height = bannerHeight;
        vpBanner.setLayoutParams(params);

        // 读取缓存
        List<ADItem> ads = getDefaultMenu();
        if (ads != null && !ads.isEmpty()) {
            setGrid(ads, true);
        }
        List<ADItem> banners = getBannerCache();
        if (banners != null && !banners.isEmpty()) {
            setBanner(banners, true);
        }
    }

    @Override
    public void setBanner(final List<ADItem> banner, boolean cache) {
        // An empty or null list leaves the old adapter, timer and cache untouched.
        if (banner == null || banner.isEmpty()) return;
        if (gson == null) gson = new Gson();
        // Only fresh data is persisted; cached data passed back in is not rewritten.
        if (!cache) SharedPreferencesUtil.putSharedPreferences(getActivity(), "HomePageFragment", "banner", gson.toJson(banner));
        final BannerAdapter bannerAdapter = new BannerAdapter(context, banner);
        bannerAdapter.setOnItemClickListener((position, adItem) -> {
            Map<String, String> map = new HashMap<>();
            map.put("banner", "banner_" + adItem.getLink());
            UMengHelper.onEvent(context, "home_page_btn", map);
            // A missing "loginIfo" preference sends the user to the welcome login screen instead
            // of following the link.
            if (TextUtils.isEmpty(CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo"))) {
                LoginWithWelcomeActivity.actionStart(getActivity());
                return;
            }
            String url = adItem.getLink();
            // An empty link or a bare "/" makes the click do nothing beyond the analytics event.
            if (!TextUtils.isEmpty(url) && !"/".equals(url.trim())) {
                try {
                    if (url.contains("com.aldavik.searchsb86.activity.FrameworkPageActivity")) {
                        Map<String, String> params = UrlUtil.getParams(url);
                        String page = params.get("page");
                        // A non-numeric page value throws NumberFormatException here, which lands
                        // in the catch and opens the link in WebActivity.
                        int page_ind = TextUtils.isEmpty(page) ? 1 : Integer.valueOf(page);
                        // Page indices outside 0..3 fall back to 1; e.g. page=7 sends "1" to the
                        // listener.
                        if (page_ind > 3 || page_ind < 0) {
                            page_ind = 1;
                        }
                        if (onPageChangeListener != null) {
                            onPageChangeListener.sendMessage("page", String.valueOf(page_ind));
                        }
                    } else {
                        Intent intent = new Intent();
                        // The link's path is used as an activity class name, and every query
                        // parameter becomes a string extra.
                        intent.setClassName(context, UrlUtil.getURI(url));
                        Map<String, String> params = UrlUtil.getParams(url);
                        Log.e("test_mvp", new Gson().toJson(params));
                        for (String key : params.keySet()) {
                            intent.putExtra(key, params.get(key));
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", adItem.getAtitle());
                    startActivity(intent);
                }
            }
        });
        vpBanner.setAdapter(bannerAdapter);
        // Starts far into the page range so the user can swipe backwards; with 4 banners the pager
        // opens at item 1000, and 1000 % 4 = 0 selects the first dot.
        vpBanner.setCurrentItem(banner.size() * 250);
        bannerAdapter.notifyDataSetChanged();

        List<Boolean> indicatorSelected = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            // Only the first dot starts selected, matching the starting item computed above.
            indicatorSelected.add(i == 0);
        }
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(indicatorSelected);

        rvIndicator.setAdapter(indicatorAdapter);

        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the pager position back to a banner index; e.g. item 1003 with 4 banners
                // selects dot 3.
                int position = i % banner.size();

                ((IndicatorAdapter) rvIndicator.getAdapter()).setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts the timer only after the adapter is set, because startAutoPlay returns early
        // while the pager has no adapter or no items.
        startAutoPlay();
    }

    @Override
    public void setGrid(List<ADItem> grid, boolean cache) {
        if (grid == null || grid.isEmpty()) return;
        if (gson == null) gson = new Gson();
        if (!cache) SharedPreferencesUtil.putSharedPreferences(getActivity(), "HomePageFragment", "grid", gson.toJson(grid));
        MainPageGridMenuAdapter adapter = new MainPageGridMenuAdapter(context, grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read from the grid's own adapter, so it always matches the row that was
            // tapped.
            ADItem adItem = (ADItem) parent.getAdapter().getItem(position);
            Map<String, String> map = new HashMap<>();
            map.put("首页菜单", "menu_" + adItem.getAtitle());
            UMengHelper.onEvent(context, "home_page_btn", map);
            if (TextUtils.isEmpty(CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo"))) {
                LoginWithWelcomeActivity.actionStart(getActivity());
                return;
            }
            // Items with an empty title are ignored after the analytics event and login check.
            if (TextUtils.isEmpty(adItem.getAtitle())) {
                return;
            }
            String loginIfo = CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo");
            // If UrlUtil.needLogin flags the item and no login info is stored, the plain login
            // screen opens instead of the target.
            if (UrlUtil.needLogin(adItem) && TextUtils.isEmpty(loginIfo)) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            String url = adItem.getLink();
            if (!TextUtils.isEmpty(url) && !"/".equals(url.trim())) {
                try {
                    Log.e("url", adItem.getLink());
                    // Uses the same routing as banner clicks, including the 0..3 page clamp and
                    // the WebActivity fallback on any exception.
                    if (url.contains("com.aldavik.searchsb86.activity.FrameworkPageActivity")) {
                        Map<String, String> params = UrlUtil.getParams(url);
                        String page = params.get("page");
                        int page_ind = TextUtils.isEmpty(page) ? 1 : Integer.valueOf(page);
                        if (page_ind > 3 || page_ind < 0) {
                            page_ind = 1;
                        }
                        if (onPageChangeListener != null) {
                            onPageChangeListener.sendMessage("page", String.valueOf(page_ind));
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClassName(context, UrlUtil.getURI(url));
                        Map<String, String> params = UrlUtil.getParams(url);
                        Log.e("test_mvp", new Gson().toJson(params));
                        for (String key : params.keySet()) {
                            intent.putExtra(key, params.get(key));
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", adItem.getLink());
                    intent.putExtra("title", adItem.getAtitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void saveBizType(BusinessTypeResponse data) {
        if (gson == null) gson = new Gson();
        SharedPreferencesUtil.putSharedPreferences(getActivity(), "BizUtil", "businessTypeResponse", gson.toJson(data));
        Log.i("configuration", "bizType");
    }

    @Override
    public HomePage.Presenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the timer's onNext checks
        // vpBanner for null.
        unbinder.unbind();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Stopping the timer keeps the pager from advancing while the fragment is paused.
        stopAutoPlay();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The guard in startAutoPlay keeps this from creating a second timer if one is still
        // running.
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Prevents two parallel timers that would each advance the pager.
        if (autoPlay != null && !autoPlay.isDisposed()) return;

        if (vpBanner.getAdapter() == null || vpBanner.getAdapter().getCount() == 0) return;

        // The first tick comes 5 seconds after subscribing and then every 5 seconds; ticks are
        // delivered on the main thread because they change views.
        Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is captured on subscribe so stopAutoPlay can cancel it.
                        autoPlay = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks can still arrive after the view is unbound, so a null pager ends
                        // the tick without changing anything.
                        if (vpBanner == null) {
                            Log.e(TAG, "vpBanner已经被销毁");
                            return;
                        }
                        int i = vpBanner.getCurrentItem();
                        // On the adapter's last item the pager wraps to item 0; otherwise it moves
                        // one page forward with animation.
                        if (i == vpBanner.getAdapter().getCount() - 1) {
                            vpBanner.setCurrentItem(0, true);
                        } else {
                            vpBanner.setCurrentItem(i + 1, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the failure; the timer stops and is not restarted until the next
                        // resume or setBanner call.
                        Log.e(e.getClass().getSimpleName(), e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void stopAutoPlay() {
        // Disposing leaves the field non-null but disposed, which startAutoPlay accepts as
        // permission to start again.
        if (autoPlay != null && !autoPlay.isDisposed())
            autoPlay.dispose();
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected String getUnderstandableName() {
        return "首页";
    }

    /**
     * Returns the cached grid JSON when present; otherwise builds one item per string in
     * R.array.default_menu, pairing each with the icon at the same index.
     */
    private List<ADItem> getDefaultMenu() {
        List<ADItem> result = new ArrayList<>();
        String cache = SharedPreferencesUtil.getSharedPreferences(context, "HomePageFragment", "grid");
        if (!TextUtils.isEmpty(cache)) {
            if (gson == null) gson = new Gson();
            // TypeToken keeps the generic List<ADItem> type so Gson builds ADItem objects rather
            // than maps.
            Type type = new TypeToken<List<ADItem>>() {
            }.getType();
            List<ADItem> menus = gson.fromJson(cache, type);
            result.addAll(menus);
            return result;
        }
        String[] titles = getResources().getStringArray(R.array.default_menu);
        int[] resIds = new int[]{R.drawable.icon_buy_tm, R.drawable.icon_gem_tm, R.drawable.icon_register_tm,
                R.drawable.icon_time_limited_preferential, R.drawable.icon_publish_tm};
        for (int i = 0; i < titles.length; i++) {
            ADItem adItem = new ADItem();
            adItem.setAtitle(titles[i]);
            adItem.setAid(String.valueOf(i));
            adItem.setPic("");
            adItem.setResImgId(resIds[i]);
            Map<String, String> map = new HashMap<>();
            // Items 1, 3 and 4 get a "contents" remark of "mustLogin|true"; the others get an
            // empty value.
            switch (i) {
                case 1:
                case 3:
                case 4:
                    map.put("contents", "mustLogin|true");
                    break;
                default:
                    map.put("contents", "");
                    break;
            }
            switch (i) {
                case 0:
                    // This link names the framework page with page=1, so a tap switches tabs
                    // through onPageChangeListener instead of starting an activity.
                    adItem.setLink("com.aldavik.searchsb86.activity.FrameworkPageActivity?page=1");
                    break;
                case 1:
                    adItem.setLink("com.aldavik.searchsb86.activity.GemTMActivity");
                    break;
                case 2:
                    adItem.setLink("com.aldavik.searchsb86.activity.TMApplyActivity");
                    break;
                case 3:
                    adItem.setLink("http://app1.trademark-site.example?from_app=app_android");
                    break;
                case 4:
                    adItem.setLink("com.aldavik.searchsb86.activity.TMReleaseActivity");
            }
            adItem.setRemarks(map);
            adItem.setHits("0");
            result.add(adItem);
        }
        return result;
    }

    /**
     * Returns an empty list when nothing is cached, which initView treats as "no banner yet".
     */
    private List<ADItem> getBannerCache() {
        List<ADItem> result = new ArrayList<>();
        String cache = SharedPreferencesUtil.getSharedPreferences(context, "HomePageFragment", "banner");
        if (!TextUtils.isEmpty(cache)) {
            if (gson == null) gson = new Gson();
            Type type = new TypeToken<List<ADItem>>() {
            }.getType();
            List<ADItem> menus = gson.fromJson(cache, type);
            result.addAll(menus);
        }
        return result;
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        // Bound to btn_search; opens the search screen without any login check.
        startActivity(new Intent(context, SearchActivity.class));
    }
}
