/*
 * Provides a transformer that unwraps API envelopes inside an Observable chain. Each BaseHttpBean
 * is flat-mapped by its result code into either a single Optional of its data, an empty stream, or
 * an ApiException error. createHttpData wraps one value as an Observable that emits it and then
 * completes.
 */
package com.pelvador.pt.net;

import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 功    能：把回调都transform一下，
 * 负责把BaseHttpBean<T>转换成Optional<T>
 */

public class RxTransformer {
    public static <T> ObservableTransformer<BaseHttpBean<T>, Optional<T>> handle_result() {
        return new ObservableTransformer<BaseHttpBean<T>, Optional<T>>() {
            @Override
            public ObservableSource<Optional<T>> apply(Observable<BaseHttpBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseHttpBean<T>, ObservableSource<Optional<T>>>() {
                    @Override
                    public ObservableSource<Optional<T>> apply(BaseHttpBean<T> tBaseHttpBean) throws Exception {
                        // Codes "0" and "200" both count as success, unlike RxFunction, which
                        // accepts only "0"; ec is turned into a string by concatenation, so a
                        // numeric 200 matches "200".
                        if ("0".equals(("" + tBaseHttpBean.getEc())) || "200".equals(("" + tBaseHttpBean.getEc()))) {
                            return createHttpData(tBaseHttpBean.transform());
                        } else if ("21103".equals(("" + tBaseHttpBean.getEc()))) {
                            // The login-failed code yields an empty Observable: the subscriber
                            // gets onComplete with no onNext or onError, so RxObserver's toast and
                            // login redirect do not run on this path.
                            return Observable.empty();
                        } else {
                            // Any other code, such as ec 996, reaches RxObserver.onError as
                            // ApiException("996", em).
                            return Observable.error(new ApiException(("" + tBaseHttpBean.getEc()), tBaseHttpBean.getEm()));
                        }
                    }
                });
            }
        };
    }

    public static <T> Observable<Optional<T>> createHttpData(final Optional<T> t) {

        return Observable.create(new ObservableOnSubscribe<Optional<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Optional<T>> observableEmitter) throws Exception {
                // An exception thrown while emitting is sent to onError instead of escaping
                // subscribe.
                try {
                    observableEmitter.onNext(t);
                    observableEmitter.onComplete();
                } catch (Exception e) {
                    observableEmitter.onError(e);
                }
            }
        });
    }
}
