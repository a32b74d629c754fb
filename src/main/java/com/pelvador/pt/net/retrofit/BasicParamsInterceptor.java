/*
 * Rebuilds each outgoing request with every header registered through Builder, in insertion order,
 * then passes it down the OkHttp chain.
 */
package com.pelvador.pt.net.retrofit;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same headers to every request.
 */
public class BasicParamsInterceptor implements Interceptor {

    private Map<String, String> headerParams = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header() replaces any header of the same name already on the request rather than
            // adding a second one.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {

        private BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addHeaderParam(String key, String value) {
            // A repeated key keeps one entry holding the last value. build() returns this same
            // instance, so calls made after build still change it.
            interceptor.headerParams.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
