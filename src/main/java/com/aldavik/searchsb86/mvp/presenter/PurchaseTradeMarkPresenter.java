/*
 * Drives the trademark purchase page: a hot trademark grid, a row of category titles, and category
 * or keyword searches with optional advert entries. start triggers initData, which zips the hot
 * trademark search with the category title request. It builds the title row with a fixed first
 * entry and shows a one-entry fallback row if either request fails. getTrendData pages through
 * keyword results. getClassAndAdsData pages through category results, putting adverts in front of
 * the first page when isHaveAds is set. Each pipeline maps responses into a small holder on an io
 * thread, then the main-thread observer chooses between replacing and appending. When a later page
 * comes back empty, it reports the previous page number so the view keeps its last loaded page.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.text.TextUtils;

import com.aldavik.searchsb86.bean.ClsName;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.TMAdsResult;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.mvp.PurchaseTrademarkPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述 购买商标 P实现类
 */

public class PurchaseTradeMarkPresenter extends BasePresenterImpl<PurchaseTrademarkPage.View>
        implements PurchaseTrademarkPage.Presenter {
    /**
     * Created lazily through getService(); every request reads it through that method.
     */
    private ItalWebApi2Service service;

    public PurchaseTradeMarkPresenter(PurchaseTrademarkPage.View view) {
        super(view);
    }

    @Override
    public void start() {
        // The base start runs first; every call to start then reloads both the hot trademarks and
        // the category titles.
        super.start();
        initData();
    }

    /**
     * 请求热门商标与分类标题
     */
    private void initData() {
        // First page of the hot list with no keyword or category and "c" as the last search
        // argument.
        Observable<ItalBaseResponse<TrademarkListResult>> trendTM = getService().search
                (null, null, 1, PurchaseTrademarkPage.PAGE_SIZE, 1, "c"); //请求热门的商标数据
        Observable<ItalBaseResponse<TMAdsResult>> categoryTitle = getService().trademarkCategory(129,
                null, 1, 1); //请求分类标题，与广告栏
        // zipWith waits for both replies; if either request fails, nothing is built and the
        // observer's onError shows the fallback title row instead.
        Observable<TrendTMAndCategory> map = trendTM.
                zipWith(categoryTitle, new BiFunction<ItalBaseResponse<TrademarkListResult>, ItalBaseResponse<TMAdsResult>, TrendTMAndCategory>() {
            @Override
            public TrendTMAndCategory apply(ItalBaseResponse<TrademarkListResult> trademarkListResult, ItalBaseResponse<TMAdsResult> tmAdsResult) throws Exception {
                TrendTMAndCategory data = new TrendTMAndCategory();
                TrademarkListResult trendResult = trademarkListResult.getResult();
                // A null info list becomes an empty list, so onNext can call isEmpty without a
                // null check.
                List<TrademarkListResult.Trademark> trendList =
                        trendResult.getInfo() == null ? new ArrayList<TrademarkListResult.Trademark>() :
                                trendResult.getInfo();
                data.setData(trendList);
                // count is kept as the String the search result returns and is passed to the view
                // as is.
                data.setCount(trademarkListResult.getResult().getCount());

                TMAdsResult categoryTitleResult = tmAdsResult.getResult();
                // A null title map becomes an empty map, leaving only the default entry in the
                // row.
                Map<Integer, String> clsMap = categoryTitleResult.getClass_title() == null ? new
                        HashMap<Integer, String>() : categoryTitleResult.getClass_title();
                List<ClsName> list = new ArrayList<>();
                //添加第一个默认分类标题
                ClsName clsName = new ClsName();
                // The default entry with id 0 is always first and is the only one marked chosen;
                // every entry from the map starts unchosen.
                clsName.setCategoryId(0);
                clsName.setName("热门商标");
                clsName.setIsChose(true);
                list.add(clsName);
                //其它分类标题
                for (Integer key : clsMap.keySet()) {
                    ClsName clsName1 = new ClsName();
                    clsName1.setCategoryId(key);
                    clsName1.setIsChose(false);
                    clsName1.setName(handleCategoryName(clsMap.get(key), String.valueOf(key)));
                    list.add(clsName1);
                }
                data.setCategory(list);
                return data;
            }
        });
        map.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TrendTMAndCategory>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                view.showLoadingDialog();
            }

            @Override
            public void onNext(TrendTMAndCategory tmAndCategory) {
                //热门商标
                List<TrademarkListResult.Trademark> data = tmAndCategory.getData();
                // An empty hot list still reaches setTrendData and setCategoryList after the -6
                // message, so the titles appear even when no trademarks were returned.
                if (data.isEmpty()) {
                    view.handleException(new ResponseException(-6,
                            "暂无数据"));
                }
                view.setTrendData(data,tmAndCategory.getCount());
                //分类标题
                view.setCategoryList(tmAndCategory.getCategory());
            }

            @Override
            public void onError(Throwable e) {
                // Because the titles never arrived, a single chosen entry with id 0 and the text
                // "热门商标分类推荐" is given to the view so the title row is not left blank.
                view.dismissLoadingDialog();
                view.handleException(e);
                view.completeUpdate();
                List<ClsName> list = new ArrayList<>();
                //添加第一个默认分类标题
                ClsName clsName = new ClsName();
                clsName.setCategoryId(0);
                clsName.setName("热门商标分类推荐");
                clsName.setIsChose(true);
                list.add(clsName);
                view.setCategoryList(list);
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();
                view.completeUpdate();
            }
        });

    }

    @Override
    public void getTrendData(String key, final int page, final boolean isCategory) {
        // key is the search text and page is sent as the requested page, with no category and "c"
        // as the last argument, the same as the hot list request.
        Observable<ItalBaseResponse<TrademarkListResult>> observable = getService().search
                (key, null, page, PurchaseTrademarkPage.PAGE_SIZE, 1, "c");
        observable.map(new Function<ItalBaseResponse<TrademarkListResult>, TrendTMAndCategory>() {
            @Override
            public TrendTMAndCategory apply(ItalBaseResponse<TrademarkListResult> trademarkListResult) throws Exception {
                List<TrademarkListResult.Trademark> trendList = trademarkListResult.getResult()
                        .getInfo();
                TrendTMAndCategory data = new TrendTMAndCategory();
                // A null info list becomes an empty list here too, which onNext relies on.
                data.setData(trendList == null ? new ArrayList<TrademarkListResult.Trademark>() : trendList);
                data.setCount(trademarkListResult.getResult().getCount());
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrendTMAndCategory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Only category loads show the dialog; the dismiss calls below run
                        // regardless.
                        if (isCategory) {
                            view.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(TrendTMAndCategory trendTMAndCategory) {
                        List<TrademarkListResult.Trademark> data = trendTMAndCategory.getData();
                        // For an empty result on a later page, the view gets the previous page
                        // number: page 3 empty calls addTrendData with an empty list and 2, so its
                        // page counter stays at the last page that had data. An empty first page
                        // replaces the grid with the empty list. In both cases a -6 "暂无数据" message
                        // follows.
                        if (data.isEmpty()) {
                            if (page <= 1) {
                                view.setTrendData(data,trendTMAndCategory.getCount());
                            } else {
                                view.addTrendData(data, page - 1);
                            }
                            view.handleException(new ResponseException(-6, "暂无数据"));
                        } else {
                            if (page <= 1) {
                                view.setTrendData(data,trendTMAndCategory.getCount());
                            } else {
                                view.addTrendData(data, page);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.handleException(e);
                        view.completeUpdate();
                        // The grid is cleared only when a first-page category load fails; a failed
                        // keyword search or later page leaves the shown items in place.
                        if (page == 1 && isCategory) {
                            view.clearGrid();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.completeUpdate();

                    }
                });
    }

    /**
     * isHaveAds picks between two pipelines, and both end in a TMListAndPage whose page field is
     * the page number the view should record. With adverts, the first page merges adverts and
     * results; without them, every page is a plain search.
     */
    @Override
    public void getClassAndAdsData(String searchContentStr, Integer categoryId, final int page, boolean
            isCategory, final boolean isHaveAds) {
        if(isHaveAds) {
            Observable<TMListAndPage> map;
            // Page 1 or lower loads adverts and results together, and both requests use page 1
            // whatever page was passed.
            if (page <= 1) {
                Observable<ItalBaseResponse<TMAdsResult>> ads =
                        getService().trademarkADs(129, categoryId, 1, PurchaseTrademarkPage.ADS_PAGE_SIZE);
                Observable<ItalBaseResponse<TrademarkListResult>> trademark =
                        getService().
                                search(searchContentStr, categoryId, 1, PurchaseTrademarkPage.PAGE_SIZE, 1, null);
                 map = ads.zipWith(trademark, new BiFunction<ItalBaseResponse<TMAdsResult>, ItalBaseResponse<TrademarkListResult>, TMListAndPage>() {
                    @Override
                    public TMListAndPage apply(ItalBaseResponse<TMAdsResult> adsResult, ItalBaseResponse<TrademarkListResult> trademarkResult) throws Exception {
                        // Adverts come first, then search results: 2 adverts and 20 results give a
                        // 22-item list. The count comes only from the search result, so adverts
                        // are not counted in it.
                        TMListAndPage data = new TMListAndPage();
                        List<TrademarkListResult.Trademark> list = new ArrayList<>();
                        if (adsResult.getResult().getData() != null) {
                            list.addAll(adsResult.getResult().getData());
                        }

                        if (trademarkResult.getResult().getInfo() != null) {
                            list.addAll(trademarkResult.getResult().getInfo());
                        }
                        // The first page is always reported as 1, even when both lists are empty.
                        data.setPage(1);
                        data.setCount(trademarkResult.getResult().getCount());
                        data.setData(list);
                        return data;
                    }
                });
            } else {
                // Later pages with adverts enabled fetch search results only; adverts are not
                // repeated after the first page.
                map = getService().search(searchContentStr, categoryId, page, PurchaseTrademarkPage.PAGE_SIZE, 1, null)
                        .flatMap(new Function<ItalBaseResponse<TrademarkListResult>,
                                ObservableSource<TMListAndPage>>() {
                            @Override
                            public ObservableSource<TMListAndPage> apply(final
                                                   ItalBaseResponse<TrademarkListResult> data) throws
                                    Exception {
                                // Observable.create emits exactly one TMListAndPage and then
                                // completes, so the observer gets a single onNext followed by
                                // onComplete.
                                return Observable.create(new ObservableOnSubscribe<TMListAndPage>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<TMListAndPage> e) throws
                                            Exception {
                                        TMListAndPage data2 = new TMListAndPage();
                                        List<TrademarkListResult.Trademark> list = data.getResult()
                                                .getInfo();
                                        // The info list is passed on as returned, so data may be
                                        // null here, unlike in the first-page merge.
                                        data2.setData(list);
                                        //没有数据时说明已是最后一页，页数退回上一页，
                                        // 保持原来的页数，用户上拉视图就不会重复请求
                                        if (list == null || list.isEmpty()) {
                                            data2.setPage(page - 1);
                                        } else {
                                            data2.setPage(page);
                                        }
                                        data2.setCount(data.getResult().getCount());
                                        e.onNext(data2);
                                        e.onComplete();
                                    }
                                });

                            }
                        });

            }
            // Both branches of this pipeline share one observer; conversion runs on io and
            // callbacks on the main thread.
            map.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TMListAndPage>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                            if (isCategory) {
                                view.showLoadingDialog();  //加载视图
                            }
                        }

                        @Override
                        public void onNext(TMListAndPage tMListAndPage) {
                            List<TrademarkListResult.Trademark> dataAll = tMListAndPage.getData();
                            int pageAll = tMListAndPage.getPage();
                            // Only a page of exactly 1 replaces the grid; any other value,
                            // including 0, appends. The last argument true tells
                            // setClassAndAdsData that adverts are present.
                            if (page == 1) {   ////加载第一页数据时，网格先清空，在设置数据
                                //塞入搜索结果
                                view.setClassAndAdsData(dataAll, pageAll, tMListAndPage.getCount(),
                                        true);
                            } else {
                                view.addClassAndAdsData(dataAll, pageAll);     //网格显示更多数据
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.dismissLoadingDialog();  //隐藏进度条
                            view.completeUpdate();    //隐藏下拉状态
                            view.handleException(e);  //异常处理
                            if (page == 1 && isCategory) {
                                view.clearGrid();
                            }
                        }

                        @Override
                        public void onComplete() {
                            view.dismissLoadingDialog();
                            view.completeUpdate();
                        }
                    });
        }else {
            // Without adverts every page, including the first, is a single search request.
            Observable<TMListAndPage> observable1 = getService().search(searchContentStr, categoryId, page, PurchaseTrademarkPage.PAGE_SIZE, 1, null)
                    .flatMap(new Function<ItalBaseResponse<TrademarkListResult>, ObservableSource<TMListAndPage>>() {
                        @Override
                        public ObservableSource<TMListAndPage> apply(final ItalBaseResponse<TrademarkListResult> data) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<TMListAndPage>() {
                                @Override
                                public void subscribe(ObservableEmitter<TMListAndPage> e) throws Exception {
                                    TMListAndPage data2 = new TMListAndPage();
                                    List<TrademarkListResult.Trademark> list = data.getResult().getInfo();
                                    data2.setData(list);
                                    // Page 5 with no results reports 4. Page 1 with no results
                                    // would report 0, but the check below then forces it back to
                                    // 1, so the first page is always reported as 1.
                                    if (list == null || list.isEmpty()) {
                                        data2.setPage(page - 1);
                                    } else {
                                        data2.setPage(page);
                                    }
                                    if (page <= 1) {
                                        data2.setPage(1);
                                    }
                                    data2.setCount(data.getResult().getCount());
                                    e.onNext(data2);
                                    e.onComplete();
                                }
                            });
                        }
                    });
            observable1.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TMListAndPage>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                            if (isCategory) {
                                view.showLoadingDialog();  //加载视图
                            }
                        }

                        @Override
                        public void onNext(TMListAndPage tMListAndPage) {
                            List<TrademarkListResult.Trademark> dataAll = tMListAndPage.getData();
                            int pageAll = tMListAndPage.getPage();
                            // As in the advert branch, only page 1 replaces the grid; the last
                            // argument false marks the data as having no adverts.
                            if (page == 1) {   ////加载第一页数据时，网格先清空，在设置数据
                                //塞入搜索结果
                                view.setClassAndAdsData(dataAll, pageAll, tMListAndPage.getCount(), false);
                            } else {
                                view.addClassAndAdsData(dataAll, pageAll);     //网格显示更多数据
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.dismissLoadingDialog();  //隐藏进度条
                            view.completeUpdate();    //隐藏下拉状态
                            view.handleException(e);  //异常处理
                            // Clears the grid only for a failed first-page category load, which
                            // matches the advert branch.
                            if (page == 1 && isCategory) {
                                view.clearGrid();
                            }

                        }

                        @Override
                        public void onComplete() {
                            view.dismissLoadingDialog();
                            view.completeUpdate();
                        }
                    });
        }

    }

    /**
     * Called while each pipeline is being built, on the caller's thread, before subscribeOn moves
     * work to io; the first call creates the service and later calls reuse it.
     */
    private ItalWebApi2Service getService() {
        if (null == service) {
            service = ItalWebApi2Service.Factory.createService();
        }
        return service;
    }

    /**
     * 处理分类标题格式
     *
     * @param title    未处理的分类标题
     * @param category 标题为空时使用的分类号
     * @return 去掉空格和“第”字后的标题
     */
    private String handleCategoryName(String title, String category) {
        // A null or empty title falls back to the category number as text; otherwise all spaces
        // and every "第" are removed, so "第 3 类" becomes "3类".
        if (TextUtils.isEmpty(title)) {
            return category;
        }
        title = title.replace(" ", "");
        title = title.replace("第", "");
        return title;
    }

    // -------------------网络数据成组对象------------------
    //分类加载时要搜索热门商标和推荐语
    private class TrendTMAndCategory {
        /**
         * Holds the zipped result of the initial load; count is the search result's String count.
         */
        private String count;
        private List<TrademarkListResult.Trademark> data; //热门商标
        private List<ClsName> category; //标题

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<TrademarkListResult.Trademark> getData() {
            return data;
        }

        public void setData(List<TrademarkListResult.Trademark> data) {
            this.data = data;
        }

        public List<ClsName> getCategory() {
            return category;
        }

        public void setCategory(List<ClsName> category) {
            this.category = category;
        }
    }

    /**
     * Carries one page of grid items to the view along with the search count and the page number
     * the view should keep. page starts at -1, but every pipeline in this presenter sets it before
     * emitting.
     */
    private class TMListAndPage {
        private String count;
        private List<TrademarkListResult.Trademark> data;
        private int page = -1;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<TrademarkListResult.Trademark> getData() {
            return data;
        }

        public void setData(List<TrademarkListResult.Trademark> data) {
            this.data = data;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
