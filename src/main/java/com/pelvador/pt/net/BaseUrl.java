/*
 * Base address given to Retrofit, and the header name MoreBaseUrlInterceptor looks for.
 */
package com.pelvador.pt.net;

public interface BaseUrl {

    //基地址
    String BASE_URL = "http://api.example";

    //自定义基地址的请求头键
    String HEADER_URL_KEY = "";


}
