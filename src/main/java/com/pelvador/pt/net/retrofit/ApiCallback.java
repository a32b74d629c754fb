/*
 * Adapts an RxJava Observer to three callbacks. Each item goes to onSuccess; an error is turned
 * into a Chinese message by getErrorMessage, passed to onFailure and followed by onFinish; normal
 * completion calls only onFinish.
 */
package com.pelvador.pt.net.retrofit;

import com.google.gson.JsonParseException;
import com.pelvador.pt.net.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Request callback: onSuccess gets the parsed body, onFailure a readable message, and onFinish
 * runs after either, or after a completion without a body.
 */
public abstract class ApiCallback<T> implements Observer<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(getErrorMessage(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        // A stream with no items reaches here directly, so only onFinish runs.
        onFinish();
    }

    /**
     * The timeout, connect and host checks come before IOException, since all three are
     * IOException subclasses and would otherwise get the generic text.
     */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof HttpException) {
            // For example, a 502 reply reads 服务器异常(502)，请稍后重试.
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof ApiException && ((ApiException) e).message != null) {
            return ((ApiException) e).message;
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }
}
