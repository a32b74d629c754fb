/*
 * Builds the app's HTTP stack as a lazily created singleton that sets itself up from the
 * application instance. init builds two clients. The first is a static OkHttpClient with logging,
 * a 10 MB disk cache, a cache-policy interceptor, a base-address interceptor and a header
 * interceptor. The second comes from RetrofitUrlManager, adds fixed header parameters and backs
 * the Retrofit instance. The cache interceptor reads mIsUseCache and mMaxCacheTime on every call,
 * so the setters change later requests without rebuilding anything. getRetrofit returns the
 * Retrofit built by the last init call.
 */
package com.pelvador.pt.net;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.net.retrofit.BasicParamsInterceptor;
import com.pelvador.pt.utils.FileUtils;
import com.pelvador.pt.utils.LogUtils;
import com.pelvador.pt.utils.SpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求配置
 */
public class HttpManager {

    //单例对象
    private volatile static HttpManager mInstance;
    //上下文
    private Context mContext;
    //Client
    private static OkHttpClient mOkHttpClient;
    //Retrofit
    private static Retrofit mRetrofit;
    //网络缓存名
    private static final String HTTP_CACHE_NAME = "HttpCache";
    //网络缓存大小
    private static final int HTTP_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    //CacheInterceptor 缓存处理拦截器
    private CacheInterceptor cacheInterceptor;
    //最大缓存时间
    private int mMaxCacheTime = 0;
    //是否使用缓存
    private boolean mIsUseCache = true;
    //请求头中token的键
    public static final String TOKEN = "token";
    //连接超时时间
    private static final int DEFAULT_CONNECT_TIME_OUT = 200;
    //读数据超时时间
    private static final int DEFAULT_READ_TIME_OUT = 15;
    //写数据超时时间
    private static final int DEFAULT_WRITE_TIME_OUT = 40;

    public int getMaxCacheTime() {
        return mMaxCacheTime;
    }

    /**
     * Seconds written into the max-age of responses received while online, read by
     * CacheInterceptor on each request; the default 0 makes stored responses stale at once, while
     * 60 yields "public,max-age=60".
     */
    public void setMaxCacheTime(int mMaxCacheTime) {
        this.mMaxCacheTime = mMaxCacheTime;
    }

    public boolean isUseCache() {
        return mIsUseCache;
    }

    /**
     * True while offline forces FORCE_CACHE; false while online forces FORCE_NETWORK; the other
     * two combinations leave the request's own cache control in place.
     */
    public void setUseCache(boolean mIsUseCache) {
        this.mIsUseCache = mIsUseCache;
    }

    /**
     * 单例获取本类的方法
     */
    public static HttpManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second null check stops two threads that both passed the first
        // check from each building one.
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 构造方法
     */
    private HttpManager() {
        // Depends on MyApplication.instance already being set, so getInstance must not be called
        // before the application object exists.
        init(MyApplication.instance);
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Each call rebuilds both static objects; a Retrofit reference fetched earlier keeps its
        // old configuration.
        this.mContext = context;
        initOkHttpClient(context);
        initRetrofit(context);

    }

    /**
     * 初始化 OkHttpClient
     * 配置日志、缓存和拦截器
     */
    private void initOkHttpClient(Context context) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志显示级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //添加拦截器
        builder.addInterceptor(loggingInterceptor);
        //创建缓存目录
        File cacheFile = new File(FileUtils.getCacheDir(context), HTTP_CACHE_NAME);
        //设置缓存目录和大小
        Cache cache = new Cache(cacheFile, HTTP_CACHE_MAX_SIZE);
        // Responses are stored in a HttpCache folder under FileUtils.getCacheDir, capped at 10 *
        // 1024 * 1024 = 10485760 bytes.
        builder.cache(cache);
        //缓存拦截器
        cacheInterceptor = new CacheInterceptor();
        //添加拦截器
        builder.interceptors().add(cacheInterceptor);
        // The same instance is registered twice. As an application interceptor it rewrites the
        // request's cache control before the cache is consulted. As a network interceptor it
        // rewrites Cache-Control on server responses before they are written to the cache.
        builder.networkInterceptors().add(cacheInterceptor);
        // 更多基地址拦截器
        builder.interceptors().add(new MoreBaseUrlInterceptor());
        // 设置请求头拦截器
        builder.addInterceptor(new HeaderInterceptor());
        //设置超时
        builder.connectTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS);
        // Timeouts are in seconds: 200 to connect, set just above, then 15 to read and 40 to
        // write.
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS);

        //错误重连
        builder.retryOnConnectionFailure(true);
        //创建OkHttpClient
        mOkHttpClient = builder.build();
    }

    /**
     * Adds the stored token plus fixed JSON and client headers to every request that passes
     * through mOkHttpClient.
     */
    public class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read from SharedPreferences on every request, so a token saved later is used without
            // rebuilding the client.
            String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
            //创建请求
            Request request = chain.request();
            // header() replaces any value already present under the same name rather than adding a
            // second one.
            Request.Builder builder = request.newBuilder()
                    .header(TOKEN, token)
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .header("client", "android")
                    .header("fromType", "tanxinzhu")
                    .header("isAPP", "true");
            // Method and body are carried over unchanged; only the headers differ from the
            // incoming request.
            request = builder.method(request.method(), request.body()).build();
            return chain.proceed(request);
        }
    }


    /**
     * 配置 更多基地址 拦截器
     */
    public class MoreBaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            //创建请求实例
            Request request = chain.request();
            //获取Http请求Url
            HttpUrl oldHttpUrl = request.url();
            //创建 请求构造者
            Request.Builder builder = request.newBuilder();

            // A request picks a different host by carrying this header; OkHttp returns an empty
            // list when the header is absent.
            List<String> headerValues = request.headers(BaseUrl.HEADER_URL_KEY);

            if (null != headerValues && headerValues.size() > 0) {

                // Removed so the selector header itself is not sent to the server.
                builder.removeHeader(BaseUrl.HEADER_URL_KEY);
                // Only the first value is read when the header was added more than once.
                String headerValue = headerValues.get(0);
                //新的基地址
                HttpUrl newBaseUrl = null;

                //用新基地址替换旧URL的协议、主机和端口
                HttpUrl newFullUrl = oldHttpUrl
                        .newBuilder()
                        .scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())
                        .port(newBaseUrl.port())
                        .build();

                //创建新的请求体
                return chain.proceed(builder.url(newFullUrl).build());
            } else {
                // Without the header the request continues untouched.
                return chain.proceed(request);
            }

        }
    }

    /**
     * 配置Retrofit
     */
    private void initRetrofit(Context context) {
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Header parameters added to every Retrofit request; appVersion has its dots stripped, so
        // "1.0.9" is sent as "109".
        BasicParamsInterceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .addHeaderParam("isApp", "true")
                .addHeaderParam("deviceId", MyApplication.deviceId + "")
                .addHeaderParam("appType", "and")
                .addHeaderParam("appVersion", "1.0.9".replace(".", ""))
                .build();

        // A fresh builder, so the logging, disk cache, token and cache-policy interceptors from
        // initOkHttpClient are not part of the client Retrofit uses.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        //初始化_基地址拦截器
        OkHttpClient okhttpClient = RetrofitUrlManager.getInstance().with(httpClientBuilder)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(basicParamsInterceptor)
                .build();

        //创建Retrofit
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.BASE_URL)
                .client(okhttpClient)
                //添加Json转换器
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okhttpClient)
                //Call回调在主线程(与Android上Retrofit的默认一致)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    /**
     * 缓存拦截器
     * 断网时强制使用缓存，联网时按设置缓存
     */
    public class CacheInterceptor implements Interceptor {

        /**
         * Offline with caching on, the request is forced to the cache; online with caching off, it
         * is forced to the network; otherwise its own cache control stands.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            if (!NetworkUtils.isConnected() && mIsUseCache) {
                //强制使用缓存
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                // 断网拦截请求
                LogUtils.d("网络不可用请求拦截");

            }

            else if (NetworkUtils.isConnected() && !mIsUseCache) {
                //每次强制刷新网络
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }

            Response response = chain.proceed(request);

            if (NetworkUtils.isConnected()) {

                response = response.newBuilder()
                        .header("Cache-Control", "public,max-age=" + mMaxCacheTime)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60 * 60 * 24 = 86400 seconds, which is one day.
                String hasMaxStale = "has maxStale=" + 60 * 60 * 24;
                LogUtils.d(hasMaxStale);
                int maxStales = 60 * 60 * 24;
                // Offline, the response is marked as servable from cache for up to one day past
                // its expiry.
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStales)
                        .removeHeader("Pragma")

                        .build();
            }
            return response;
        }
    }

    /**
     * 获取 retrofit
     */
    public Retrofit getRetrofit() {
        // Returns the Retrofit from the last init; callers create their service interfaces from
        // it.
        return mRetrofit;
    }

}
