/*
 * Drives a splash countdown: start calls timeTask, which ticks once a second on the io scheduler
 * and delivers each tick to the view on the main thread.
 */
package com.aldavik.searchsb86.mvp.presenter;

import com.aldavik.searchsb86.mvp.SplashPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SpalshPresenter extends BasePresenterImpl<SplashPage.View> implements SplashPage.Presenter {

    @Override
    public void start() {
        super.start();
        timeTask();
    }

    public SpalshPresenter(SplashPage.View view) {
        super(view);
    }

    @Override
    public void timeTask() {

        // The first tick comes after one second, so ticks 0 to 3 show 3, 2, 1 and 0. The interval
        // never completes by itself: later ticks give -1, -2 and so on until its disposable,
        // handed to addDisposable, is disposed.
        Observable.interval(1,1,TimeUnit.SECONDS )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long tick) {
                        view.setTime((int)(3-tick));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
