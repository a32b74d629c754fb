/*
 * Adds two things to the screen template: Rx requests whose subscriptions are cancelled when the
 * screen is destroyed, and a way to open a screen on a fresh task.
 */
package com.pelvador.pt.base;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen base of the older line: the live line's template plus requests that end with the screen.
 */
public abstract class BaseActivity extends com.pelvador.pt.model.base.BaseActivity {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Subscribes on an io thread and delivers to the observer on the main thread. doOnSubscribe
     * puts each Disposable into the set, so onDestroy can cancel it.
     */
    public <T> void addSubscription(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mCompositeDisposable::add)
                .subscribe(observer);
    }

    /**
     * 打开页面并清空之前的页面
     */
    public void startActivityClearTask(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // NEW_TASK together with CLEAR_TASK removes every screen of the current task before cls
        // opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still running, so their observers never reach a destroyed screen.
        // clear() leaves the set usable, unlike dispose().
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
