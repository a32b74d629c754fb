package com.pelvador.pt.core.retrofit;

/**
 * The older line's name for net.retrofit.ApiCallback.
 */
public abstract class ApiCallback<T> extends com.pelvador.pt.net.retrofit.ApiCallback<T> {
}
