// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): rewrites the scheme, host and port of requests by Domain-Name header and by the global domain.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request with a "Domain-Name" header goes to the domain registered under that name, and the
 * header is dropped. A global domain, when there is one, takes every request. The global domain is
 * the one given to setGlobalDomain, or else the system property "pt.server", read per request.
 * Only scheme, host and port change; path and query stay.
 */
public class RetrofitUrlManager {

    private static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static final String GLOBAL_DOMAIN_PROPERTY = "pt.server";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the rewriting interceptor to the builder and returns the builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    private Request processRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        HttpUrl target = null;
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME_HEADER);
            target = domains.get(domainName);
        }
        HttpUrl global = globalDomain;
        if (global == null) {
            String property = System.getProperty(GLOBAL_DOMAIN_PROPERTY);
            if (property != null && !property.isEmpty()) {
                global = HttpUrl.get(property);
            }
        }
        HttpUrl url = request.url();
        if (global != null) {
            target = global;
            // the stand-in server reads a path that starts with "//" as a host: fold repeated slashes
            url = url.newBuilder().encodedPath(url.encodedPath().replaceAll("/{2,}", "/")).build();
        }
        if (target != null) {
            builder.url(url.newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build());
        }
        return builder.build();
    }
}
