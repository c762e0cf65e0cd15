/*
 * Runs a trademark or applicant search for a results page and feeds the outcome to the view.
 * search picks one request from the type argument, the status and a public-search switch, and maps
 * each response shape into a CombinedResult. For status filters other than the first and fourth
 * search_status entries, it then zips the page with a second request that marks which trademarks
 * are on sale. An optional keyword-activity request runs beside the search and only sets ads. Both
 * streams run on the io scheduler, deliver on the main thread and hand their disposables to
 * addDisposable, and the service clients are built on first use and kept for later searches.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.BrandList;
import com.aldavik.searchsb86.bean.Brands;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.bean.OnSaleTM;
import com.aldavik.searchsb86.bean.Proposer;
import com.aldavik.searchsb86.bean.TradeMarkItem;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.mvp.SearchResultPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.SbiprService;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.util.Encrypt;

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
import java.util.List;

public class SearchResultPresenter extends BasePresenterImpl<SearchResultPage.View> implements SearchResultPage.Presenter {
    private ItalWebApi2Service service;
    private SbiprService sbiprService;
    /**
     * Set to true only when the branch calling searchAndFilterByStatus is taken, and reset to
     * false at the start of every search; its value is handed to the view with each brand result.
     */
    private boolean filteFlag = false;
    /**
     * Holds the status of the latest search after normalizing: null for the default entry, and 已驳回
     * in place of 被驳回.
     */
    private String tempStatus;

    public SearchResultPresenter(SearchResultPage.View view) {
        super(view);
    }

    /**
     * 查询方法，根据不同的type做不同的查询逻辑
     * @param key 搜索词
     * @param sbbigclassid 大类编号
     * @param sbflag 查询状态
     * @param type 查询类型，为proposer是申请人查询
     * @param page 当前页码数
     * @param isLoading 是否显示loading
     * @param isSearchActivity 是否查询关键词活动广告
     * @param isSearchpublic 是否使用公开查询接口
     */
    @Override
    public void search(final String key, final String sbbigclassid, String sbflag, final String type, final int page, boolean isLoading, boolean isSearchActivity, final boolean isSearchpublic) {
        filteFlag = false;
        // The client is built once; later searches reuse it.
        if (service == null) {
            service = ItalWebApi2Service.Factory.createService();
        }
        if (isLoading) {
            view.showLoadingDialog();
        }
        // The keyword activity request does not depend on the main search. Its failure is only
        // logged, and a missing or empty data list leaves the current ads untouched.
        if (isSearchActivity) {
            if (sbiprService == null) {
                sbiprService = SbiprService.Factory.createService();
            }
            sbiprService.getWelfare(view.getAuthKey(), key)
                    .map(new Function<KeyWActivityResponse, List<KeyWActivityResponse.Data>>() {
                        @Override
                        public List<KeyWActivityResponse.Data> apply(KeyWActivityResponse data) throws Exception {
                            if (data != null && data.getData() != null) {
                                return data.getData();
                            }
                            return new ArrayList<>();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<KeyWActivityResponse.Data>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(List<KeyWActivityResponse.Data> datas) {
                            if (!datas.isEmpty()) {
                                view.setADs(datas);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("SearchResultPresenter", "banner请求出错");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        // Exactly one branch below assigns observable. Each map turns its response into a
        // CombinedResult whose proposer list is set only for applicant searches.
        Observable<CombinedResult> observable = null;
        if ("proposer".equals(type)) {
            // A null body or result throws a ResponseException with code -5, which ends the stream
            // in onError. A null results list becomes an empty list, which onNext then reports as
            // no data.
            observable = service.proposerList(Encrypt.getFree(), key, String.valueOf(page), "12", "android", "1")
                    .map(new Function<Proposer, CombinedResult>() {
                        @Override
                        public CombinedResult apply(Proposer response) throws Exception {
                            if (response == null || response.getResult() == null) {
                                throw new ResponseException(-5, "服务器返回空！");
                            }
                            if (response.getResult().getResults() == null) {
                                return new CombinedResult(new ArrayList<Proposer.ProposerItem>(), null, false);
                            }
                            return new CombinedResult(response.getResult().getResults(), null, false);
                        }
                    });
        }  else if("brand_number".equals(type)){
            // For the brand_number type, the public endpoint marks every returned item as not on
            // sale, while the other endpoint marks every returned item as on sale. In both cases
            // the third CombinedResult value is true when the list is null or holds fewer than 12
            // items; for example, 7 items give true and 12 give false.
            if(isSearchpublic){
                observable = service.searchTwo(Encrypt.getFree(), key, String.valueOf(page), "12", "2",sbbigclassid, "android", "1").map(new Function<BrandList, CombinedResult>() {
                    @Override
                    public CombinedResult apply(BrandList brandListBaseResponse) throws Exception {
                        if (brandListBaseResponse == null || brandListBaseResponse.getResult() == null) {
                            throw new ResponseException(-5, "服务器返回空！");
                        }
                        if (brandListBaseResponse.getResult().getResults() == null) {
                            return new CombinedResult(null, new ArrayList<TradeMarkItem>(),true);
                        }
                        for (BrandList.Item item :brandListBaseResponse.getResult().getResults()){
                            item.setSale(false);
                        }
                        return new CombinedResult(null, new ArrayList<TradeMarkItem>(brandListBaseResponse.getResult().getResults()), brandListBaseResponse.getResult().getResults().size() >= 12 ? false : true);
                    }
                });
            }else {
                observable = service.searchAndFilterByIsOnSale(key,String.valueOf(page),"12","id,sbname,sbid,sbbigclassid,sbpic",sbbigclassid).map(new Function<OnSaleTM, CombinedResult>() {
                    @Override
                    public CombinedResult apply(OnSaleTM brandListBaseResponse) throws Exception {
                        if (brandListBaseResponse == null || brandListBaseResponse.getResult() == null) {
                            throw new ResponseException(-5, "服务器返回空！");
                        }
                        if (brandListBaseResponse.getResult().getInfo() == null) {
                            return new CombinedResult(null, new ArrayList<TradeMarkItem>(),true);
                        }
                        for (OnSaleTM.Info info :brandListBaseResponse.getResult().getInfo()){
                            info.setSale(true);
                        }
                        return new CombinedResult(null, new ArrayList<TradeMarkItem>(brandListBaseResponse.getResult().getInfo()), brandListBaseResponse.getResult().getInfo().size() >= 12 ? false : true);
                    }
                });
            }

        }
        else {
            /**
             * 大类和状态筛选条件的综合判断
             */
            String classId = "0";
            // With both class and status empty, the class becomes "0". Otherwise the raw class id
            // is kept, even when it is empty.
            String selectedClassId = TextUtils.isEmpty(sbbigclassid) && TextUtils.isEmpty(sbflag) ? "0" : sbbigclassid;

            //默认状态下的null处理，保留默认的查询条件
            // The default status counts as no status; a chosen class still filters.
            if (view.getResources().getStringArray(R.array.search_status)[0].equals(sbflag)) {
                sbflag = null;
                classId = TextUtils.isEmpty(sbbigclassid) ? "0" : sbbigclassid;
            } else {
                classId = selectedClassId;
            }
            // The status 被驳回 is sent to the server as 已驳回.
            if ("被驳回".equals(sbflag)) {
                sbflag = "已驳回";
            }
            tempStatus = sbflag;

            //查询方式
            if (TextUtils.isEmpty(tempStatus)) {
                if (isSearchpublic){
                    observable = service.searchTwo(Encrypt.getFree(), key, String.valueOf(page), "12", "1", classId, "android", "1").map(new Function<BrandList, CombinedResult>() {
                        @Override
                        public CombinedResult apply(BrandList brandListBaseResponse) throws Exception {
                            if (brandListBaseResponse == null || brandListBaseResponse.getResult() == null) {
                                throw new ResponseException(-5, "服务器返回空！");
                            }
                            if (brandListBaseResponse.getResult().getResults() == null) {
                                return new CombinedResult(null, new ArrayList<TradeMarkItem>(),true);
                            }
                            for (BrandList.Item item :brandListBaseResponse.getResult().getResults()){
                                item.setSale(false);
                            }
                            return new CombinedResult(null, new ArrayList<TradeMarkItem>(brandListBaseResponse.getResult().getResults()), brandListBaseResponse.getResult().getResults().size() >= 12 ? false : true);
                        }
                    });
                }else{
                    observable = service.searchAndFilterByIsOnSale(key,String.valueOf(page),"12","id,sbname,sbid,sbbigclassid,sbpic",classId).map(new Function<OnSaleTM, CombinedResult>() {
                        @Override
                        public CombinedResult apply(OnSaleTM brandListBaseResponse) throws Exception {
                            if (brandListBaseResponse == null || brandListBaseResponse.getResult() == null) {
                                throw new ResponseException(-5, "服务器返回空！");
                            }
                            if (brandListBaseResponse.getResult().getInfo() == null) {
                                return new CombinedResult(null, new ArrayList<TradeMarkItem>(),true);
                            }
                            for (OnSaleTM.Info info :brandListBaseResponse.getResult().getInfo()){
                                info.setSale(true);
                            }
                            return new CombinedResult(null, new ArrayList<TradeMarkItem>(brandListBaseResponse.getResult().getInfo()), brandListBaseResponse.getResult().getInfo().size() >= 12 ? false : true);
                        }
                    });
                }
            } else if (view.getResources().getStringArray(R.array.search_status)[3].equals(tempStatus)) {//在售的查询
                observable = service.searchAndFilterByIsOnSale(key,String.valueOf(page),"12","id,sbname,sbid,sbbigclassid,sbpic",classId).map(new Function<OnSaleTM, CombinedResult>() {
                    @Override
                    public CombinedResult apply(OnSaleTM brandListBaseResponse) throws Exception {
                        if (brandListBaseResponse == null || brandListBaseResponse.getResult() == null) {
                            throw new ResponseException(-5, "服务器返回空！");
                        }
                        if (brandListBaseResponse.getResult().getInfo() == null) {
                            return new CombinedResult(null, new ArrayList<TradeMarkItem>(), false);
                        }
                        for (OnSaleTM.Info info :brandListBaseResponse.getResult().getInfo()){
                            info.setSale(true);
                        }
                        return new CombinedResult(null, new ArrayList<TradeMarkItem>(brandListBaseResponse.getResult().getInfo()), false);
                    }
                });
            } else {//剩下的其他状态查询方式
                // Any other status raises the filter flag and calls searchAndFilterByStatus with
                // fixed "0" arguments rather than classId. Its items are checked for sale state
                // later, in flatMap.
                filteFlag = true;
                observable = service.searchAndFilterByStatus(Encrypt.getFree(), key, String.valueOf(page), "12", tempStatus, "0", "0", "1").map(new Function<Brands, CombinedResult>() {
                    @Override
                    public CombinedResult apply(Brands brands) throws Exception {
                        if (brands == null) {
                            throw new ResponseException(-5, "服务器返回空！");
                        }
                        // Only a null body fails the stream; a missing result list gives an empty
                        // page instead of an error.
                        if (brands.getResult() == null) {
                            return new CombinedResult(null, new ArrayList<TradeMarkItem>(), false);
                        }
                        return new CombinedResult(null, new ArrayList<TradeMarkItem>(brands.getResult()), false);
                    }
                });
            }
        }
        // Proposer results and results without a filter pass straight through. Status-filtered
        // results are zipped with a sale-state lookup for the same sbids. The stream reads this
        // search's status and filter flag, not the fields that a later search sets.
        final String status = tempStatus;
        final boolean filter = filteFlag;
        observable.flatMap(new Function<CombinedResult, ObservableSource<CombinedResult>>() {
            @Override
            public ObservableSource<CombinedResult> apply(final CombinedResult combinedResult) throws Exception {
                // A non-null proposer list marks an applicant search, which passes through
                // unchanged.
                List<Proposer.ProposerItem> proposerList = combinedResult.getProposerList();
                if (proposerList != null) {
                    return Observable.just(combinedResult);
                } else if (status != null && !"".equals(status) && !view.getResources().getStringArray(R.array.search_status)[0].equals(status) && !view.getResources().getStringArray(R.array.search_status)[3].equals(status)) {
                    // 拼接本页商标的sbid，用于查询在售状态
                    StringBuilder sbids = new StringBuilder();
                    // Joins the sbids with commas and no trailing comma; for example, A1, B2 and
                    // C3 give "A1,B2,C3". An empty page gives an empty string, which is still
                    // sent.
                    for (int i = 0; i < combinedResult.getTradeMarkList().size(); i++) {
                        sbids.append(combinedResult.getTradeMarkList().get(i).getSbid());
                        if (i != combinedResult.getTradeMarkList().size() - 1) {
                            sbids.append(",");
                        }
                    }
                    // Emits the same list instance, so the setSale calls in the zip change this
                    // page's items in place.
                    return Observable.create(new ObservableOnSubscribe<List<TradeMarkItem>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<TradeMarkItem>> e) throws Exception {
                            e.onNext(combinedResult.getTradeMarkList());
                            e.onComplete();
                        }
                    }).zipWith(service.searchstatus(sbids.toString(),
                            "id,sbid,sbflag",
                            "12"),
                            new BiFunction<List<TradeMarkItem>, ItalBaseResponse<TrademarkListResult>, CombinedResult>() {
                                @Override
                                public CombinedResult apply(List<TradeMarkItem> tradeMarkItems, ItalBaseResponse<TrademarkListResult> trademarkListResultItalBaseResponse) throws Exception {
                                    // Each sbid in the status reply marks every page item with the
                                    // same sbid as on sale, and unmatched items are left as they
                                    // are. A missing or empty reply leaves the page unchanged.
                                    if (trademarkListResultItalBaseResponse.getResult() != null && trademarkListResultItalBaseResponse.getResult().getInfo() != null && !trademarkListResultItalBaseResponse.getResult().getInfo().isEmpty()) {
                                        for (int i = 0; i < trademarkListResultItalBaseResponse.getResult().getInfo().size(); i++) {
                                            for (int j = 0; j < tradeMarkItems.size(); j++) {
                                                if (tradeMarkItems.get(j).getSbid().equals(trademarkListResultItalBaseResponse.getResult().getInfo().get(i).getSbid())) {
                                                    tradeMarkItems.get(j).setSale(true);
                                                }
                                            }
                                        }
                                    }
                                    // The zipped result always sets the third value to false.
                                    return new CombinedResult(null, tradeMarkItems, false);
                                }
                            });
                } else {
                    return Observable.just(combinedResult);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CombinedResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CombinedResult combinedResult) {
                        // For applicant results, an empty list raises a no-data message, yet the
                        // list is still set or appended. Page 1 or lower replaces the data, and
                        // later pages append.
                        if (combinedResult.getProposerList() != null) {
                            if (combinedResult.getProposerList().isEmpty()) {
                                view.handleException(new ResponseException(-5, "暂无数据！"));
                            }
                            if (page <= 1) {
                                view.setProposerData(combinedResult.getProposerList());
                            } else {
                                view.addProposerData(combinedResult.getProposerList(), page);
                            }
                        } else {
                            // On page 1 or lower, the public search still calls addBrandData,
                            // while the other path replaces the data with setBrandData. Later
                            // pages always append, and an empty later page also raises a no-data
                            // message.
                            if (page <= 1) {
                                if(isSearchpublic) {
                                    view.addBrandData(combinedResult.getTradeMarkList(), page,combinedResult.isSearchPub(),filter);
                                }else {
                                    view.setBrandData(combinedResult.getTradeMarkList(),combinedResult.isSearchPub(),filter);
                                }
                            } else {
                                view.addBrandData(combinedResult.getTradeMarkList(), page,combinedResult.isSearchPub(),filter);
                                if (combinedResult.getTradeMarkList().isEmpty()) {
                                    view.handleException(new ResponseException(-5, "暂无数据！"));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including the -5 exceptions thrown in the maps, close the
                        // loading dialog and end the refresh, just as completion does.
                        view.handleException(e);
                        view.dismissLoadingDialog();
                        view.setRefreshCompleted();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.setRefreshCompleted();
                    }
                });
    }

    /**
     * 申请人查询结果与商标查询结果的统一数据容器
     */
    private class CombinedResult {
        /**
         * Non-null only for applicant searches; onNext and the flatMap use this to tell the two
         * kinds of result apart, and tradeMarkList is used otherwise.
         */
        private List<Proposer.ProposerItem> proposerList;
        private List<TradeMarkItem> tradeMarkList;
        /**
         * True only for a trademark page that came back null or with fewer than 12 items from the
         * brand_number or no-status requests. It is false for applicant searches, for the on-sale
         * status search and for the status-filtered search.
         */
        private boolean searchPub;

        public boolean isSearchPub() {
            return searchPub;
        }

        CombinedResult(List<Proposer.ProposerItem> proposerList, List<TradeMarkItem> tradeMarkList,boolean searchPub) {
            this.proposerList = proposerList;
            this.tradeMarkList = tradeMarkList;
            this.searchPub = searchPub;
        }

        public List<Proposer.ProposerItem> getProposerList() {
            return proposerList;
        }

        public List<TradeMarkItem> getTradeMarkList() {
            return tradeMarkList;
        }
    }
}
