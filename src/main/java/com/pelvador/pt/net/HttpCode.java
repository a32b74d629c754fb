/*
 * Result code strings checked by the network layer and reported through RxObserver's error
 * callback.
 */
package com.pelvador.pt.net;

public interface HttpCode {

    String SUCCESS_AY = "200";

    //访问服务器成功代码
    String SUCCESS = "0";

    //登录失效
    String LOGIN_FAILED = "21103";

    //json解析失败
    String JSON_PARSE_FAILED = "996";

    //网络异常
    String NETWORK_DISCONNECT = "999";
}
