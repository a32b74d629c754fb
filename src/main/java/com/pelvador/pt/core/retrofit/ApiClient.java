/*
 * Builds one shared Retrofit on first use. Each named domain is registered with
 * RetrofitUrlManager, whose OkHttp interceptor swaps the host of any request that carries the
 * matching Domain-Name header. Requests without that header go to API_SERVER_URL_DEFAULT.
 * BasePresenter creates its ApiService from this instance.
 */
package com.pelvador.pt.core.retrofit;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit of the older line: each ApiService call picks its host by its Domain-Name header.
 */
public class ApiClient {

    /**
     * Assigned once under the class lock; every later call returns the same instance.
     */
    private static Retrofit mRetrofit;

    public static Retrofit retrofit() {
        // Double-checked: the unlocked test skips the lock once the instance is built. The locked
        // test stops two threads that both saw null from each building one.
        if (mRetrofit == null) {
            synchronized (ApiClient.class) {
                if (mRetrofit == null) {
                    // Registration happens on the first retrofit() call. A domain must be in the
                    // manager before a request names it in its header.
                    RetrofitUrlManager.getInstance().putDomain(ApiService.AUTHOR_DOMAIN_NAME, ApiService.API_SERVER_URL_AUTHOR);
                    RetrofitUrlManager.getInstance().putDomain(ApiService.CONSIGNMENT, ApiService.APICONSIGNMENT);
                    RetrofitUrlManager.getInstance().putDomain(ApiService.TEST_DOMAIN_NAME, ApiService.API_SERVER_URL_TEST);
                    RetrofitUrlManager.getInstance().putDomain(ApiService.XLYQQ_DOMAIN_NAME, ApiService.API_SERVER_URL_XLYQQ);
                    RetrofitUrlManager.getInstance().putDomain(ApiService.XUNBAOURL, ApiService.APIXUNBAOURL);
                    RetrofitUrlManager.getInstance().putDomain(ApiService.ZHONGCAO_DOMAIN_NAME, ApiService.API_SERVERURL_ZHONGCAO);

                    // with() adds RetrofitUrlManager's interceptor to the builder. The 30-second
                    // read and connect timeouts apply to every host.
                    OkHttpClient okHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                            .readTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .build();

                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(ApiService.API_SERVER_URL_DEFAULT)
                            .client(okHttpClient)
                            //返回 String 的接口
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return mRetrofit;
    }
}
