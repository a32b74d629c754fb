/*
 * Keeps one shared registry of RxJava disposables grouped under string keys, so a caller can
 * dispose a whole group at once. getInstance creates the single instance lazily. add starts a new
 * CompositeDisposable the first time a key is seen and reuses it after that. clear disposes one
 * group and drops its key, and clearAll disposes every group and empties the map.
 */
package com.pelvador.pt.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RxManager {
    private Map<String, CompositeDisposable> mDisposableMap = new HashMap<>();
    private WeakReference<Map<String, CompositeDisposable>> mWeakReference;
    private RxManager() {
        mWeakReference = new WeakReference<>(mDisposableMap);
        mDisposableMap = mWeakReference.get();
    }
    /**
     * Volatile makes sure a thread that reads a non-null value here sees a fully built instance.
     */
    private static volatile RxManager mRxManager;
    /**
     * 双重检测锁
     */
    public static RxManager getInstance() {
        if (mRxManager == null) {
            synchronized (RxManager.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one was waiting.
                if (mRxManager == null) {
                    mRxManager = new RxManager();
                }
            }
        }
        return mRxManager;
    }

    /**
     * 按key保存订阅事件
     *
     * @param key
     * @param disposable
     */
    public void add(String key, Disposable disposable) {
        // Adding under a key that already exists puts the disposable into that key's existing
        // composite, so everything added under one key is disposed together.
        if (mDisposableMap.keySet().contains(key)) { //如果集合中包括key，添加订阅事件
            mDisposableMap.get(key).add(disposable);
        } else {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(disposable);
            mDisposableMap.put(key, compositeDisposable);
        }
    }

    public void clear(String key) {
        // An unknown key does nothing. A known key has its composite cleared, which disposes its
        // members, and then the entry is removed.
        if (mDisposableMap.keySet().contains(key)) {
            mDisposableMap.get(key).clear();
            mDisposableMap.remove(key);
        }
    }

    /**
     * 清除所有的观察者
     */
    public void clearAll() {
        for (String key : mDisposableMap.keySet()) {
            mDisposableMap.get(key).clear();
        }
        mDisposableMap.clear();
    }
}
