package com.pelvador.pt.base;

import com.pelvador.pt.core.retrofit.ApiClient;
import com.pelvador.pt.core.retrofit.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view and the ApiService, and runs requests on io with results
 * on the main thread. detachView() cancels the requests still running.
 */
public class BasePresenter<V> {

    protected V mView;
    protected ApiService apiService;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        attachView(view);
        apiService = ApiClient.retrofit().create(ApiService.class);
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        mCompositeDisposable.clear();
    }

    public <T> void addSubscription(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mCompositeDisposable::add)
                .subscribe(observer);
    }
}
