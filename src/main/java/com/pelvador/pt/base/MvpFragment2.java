/*
 * Fragment base that creates its presenter in onCreate and runs Rx requests that end with the
 * fragment. onCreate comes before onCreateView, so mPresenter already exists when initView() runs
 * from onViewCreated. onDestroy cancels the fragment's own requests and then the presenter's
 * through detachView().
 */
package com.pelvador.pt.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvador.pt.model.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fragment with a presenter: createPresenter() runs before the view is made.
 */
public abstract class MvpFragment2<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null presenter is allowed; onDestroy skips detachView() in that case.
        mPresenter = createPresenter();
    }

    public <T> void addSubscription(Observable<T> observable, Observer<T> observer) {
        // Uses the same io-to-main scheduling as BasePresenter.addSubscription, but tracks
        // subscriptions in this fragment's own set.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mCompositeDisposable::add)
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
