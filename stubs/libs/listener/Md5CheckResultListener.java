// Stand-in for UpdateAppUtils (listener): told whether the downloaded apk passed the MD5 check.
package listener;

public interface Md5CheckResultListener {

    void onResult(boolean result);
}
