/*
 * Base Observer for API calls. On subscription it registers the Disposable in RxManager under the
 * caller's key and calls onStart; each item goes to onSuccess, and every failure is turned into a
 * code and message for onError(String, String). The whichRequest number given at construction is
 * passed back unchanged to onStart and onSuccess, so one subclass can tell several requests apart.
 * ApiException messages are also shown as a toast, and the login-failed code launches a login
 * activity in a cleared task.
 */
package com.pelvador.pt.net;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.pelvador.pt.net.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.EOFException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Base of all Observer
 */

public abstract class RxObserver<T> implements Observer<T> {

    private Context mContext;
    private RxManager mRxManager;
    private String mKey;
    private int mWhichRequest;
    private boolean mIsShowDialog;

    /**
     * Defaults to whichRequest 0 and no dialog.
     */
    public RxObserver(Context context, String key) {
        this(context, key, 0, false);
    }

    public RxObserver(Context context, String key, boolean isShowDialog) {
        this(context, key, 0, isShowDialog);
    }

    public RxObserver(Context context, String key, int whichRequest, boolean isShowDialog) {
        this.mContext = context;
        this.mKey = key;
        this.mWhichRequest = whichRequest;
        this.mIsShowDialog = isShowDialog;
        mRxManager = RxManager.getInstance();
    }

    /**
     * Registering before onStart means RxManager.clear(key), called from onStart or later, cancels
     * this request.
     */
    @Override
    public void onSubscribe(Disposable d) {
        //添加任务栈
        mRxManager.add(mKey, d);
        // 开始执行前_提供 子类 回调
        onStart(mWhichRequest);
    }

    //子类的区分
    public void onStart(int whichRequest) {
    }

    //子类实现的回调
    @Override
    public void onNext(T t) {
        onSuccess(mWhichRequest, t);
    }

    @Override
    public void onError(Throwable e) {
        // ConnectException and BindException are SocketException subclasses, so the
        // SocketException test already covers them; EOFException, SocketTimeoutException and
        // UnknownHostException are not, so they are listed on their own.
        if (e instanceof EOFException
                || e instanceof ConnectException
                || e instanceof SocketException
                || e instanceof BindException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {

            //网络连接类异常
            LogUtils.e( "网络异常");
            // Every network failure reports code "999" with the same fixed message; the
            // exception's own message is not passed on.
            onError(HttpCode.NETWORK_DISCONNECT, "网络异常");

        } else if (e instanceof ApiException) {

            ApiException exception = (ApiException) e;
            String code = exception.code;
            String message = exception.message;
            //子类实现该方法 获取错误消息与 错误代码
            onError(code, message);
            // The subclass callback runs before the toast and the login redirect, so its handling
            // still happens when the app then jumps to login.
            if (message != null) {
                ToastUtils.showLong(message);
            }
            // Only code "21103" redirects; other API codes end after the callback and the toast.
            if (HttpCode.LOGIN_FAILED.equals(code)) {
                //登录失效,跳转登录界面
                startLoginActivity();
            }
        } else if (e instanceof JsonSyntaxException) {

            //json解析异常提示
            LogUtils.w("json解析错误", e.getMessage());
            onError(HttpCode.JSON_PARSE_FAILED, e.getMessage());

        } else {

            LogUtils.e("未知错误", e.getMessage(), e);
            // Any other throwable reports the literal "未知错误" as its code, so subclasses cannot
            // assume the code is numeric.
            onError("未知错误", e.getMessage());
        }
    }

    //子类实现的成功与错误处理

    public abstract void onSuccess(int whichRequest, T data);

    public abstract void onError(String code, String errorMsg);

    private void startLoginActivity() {
        Intent intent = new Intent();
        intent.setAction("com.byxgame.fusioncocos.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK drops the existing
        // task so Back does not return to the screen whose session failed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onComplete() {

    }
}
