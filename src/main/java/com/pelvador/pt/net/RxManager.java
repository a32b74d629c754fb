/*
 * App-wide registry that groups RxJava subscriptions by a string key, so a caller can cancel all
 * of its requests at once. RxObserver adds each Disposable under its key. clear disposes and drops
 * one group, and clearAll disposes every group and empties the map.
 */
package com.pelvador.pt.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RxManager {
    private static volatile RxManager mRxManager;
    //单个key—>多个Disposable监听器
    private Map<String, CompositeDisposable> mDisposableMap = new HashMap<>();
    //mDisposableMap的弱引用
    private WeakReference<Map<String, CompositeDisposable>> mWeakReference;

    private RxManager() {
        mWeakReference = new WeakReference<>(mDisposableMap);
        mDisposableMap = mWeakReference.get();
    }

    /**
     * 单例模式
     */
    public static RxManager getInstance() {
        if (mRxManager == null) {
            synchronized (RxManager.class) {
                if (mRxManager == null) {
                    mRxManager = new RxManager();
                }
            }
        }
        return mRxManager;
    }

    /**
     * 添加Disposable到CompositeDisposable中
     */
    public void add(String key, Disposable disposable) {
        // The first Disposable for a key creates its CompositeDisposable and later ones join it,
        // so a repeated key adds to the group rather than replacing it.
        if (mDisposableMap.keySet().contains(key)) {
            mDisposableMap.get(key).add(disposable);
        } else {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(disposable);
            mDisposableMap.put(key, compositeDisposable);
        }
    }

    /**
     * 根据key清除并移除对应的CompositeDisposable
     */
    public void clear(String key) {
        if (mDisposableMap.keySet().contains(key)) {
            // CompositeDisposable.clear disposes every member, and removing the entry means the
            // next add for this key starts a fresh group; an unknown key does nothing.
            mDisposableMap.get(key).clear();
            mDisposableMap.remove(key);
        }
    }

    /**
     * 清除所有
     */
    public void clearAll() {
        Set<String> keys = mDisposableMap.keySet();
        for (String key : keys) {
            mDisposableMap.get(key).clear();
        }
        // The map is emptied only after the loop, so the key set is not changed while it is being
        // iterated.
        mDisposableMap.clear();
    }

}
