/*
 * Lazily creates one ApiService from HttpManager's Retrofit and returns the same instance on every
 * later call.
 */
package com.pelvador.pt.net;

/**
 * The live line's ApiService, made once on HttpManager's Retrofit.
 */
public class Api {

    private static ApiService mApiService;

    public static ApiService getApiService() {
        if (mApiService == null) {
            synchronized (Api.class) {
                // Checked again under the lock so that two first calls cannot both create it.
                if (mApiService == null) {
                    mApiService = HttpManager.getInstance().getRetrofit().create(ApiService.class);
                }
            }
        }
        return mApiService;
    }
}
