/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method stands for one
 * request, and its annotations set the verb, the path and how parameters are encoded. Every method
 * sends a Domain-Name header whose value is one of the key constants below, while the URL
 * constants hold candidate base hosts. The header carries only a key, so which server a request
 * reaches depends on how that key is resolved at runtime. All methods return an RxJava Observable
 * except toRefreshToken, which returns a Call that can be run with execute or enqueue.
 */
package com.pelvador.pt.core.retrofit;

import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.modules.confirmorder.bean.CompareCommPicBean;
import com.pelvador.pt.modules.confirmorder.bean.QuerenBean;
import com.pelvador.pt.modules.consignment.bean.ConsignmentContentBean;
import com.pelvador.pt.modules.consignment.bean.ConsignmentTabListBean;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.model.zhjs.bean.InformationDetailBean;
import com.pelvador.pt.modules.consignment.bean.InformationFirstBean;
import com.pelvador.pt.modules.consignment.bean.SubmitBean;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.modules.consignment.bean.UploadImageBean;
import com.pelvador.pt.modules.evaluation.bean.EvaluationListBean;
import com.pelvador.pt.modules.game.bean.GameChannelListBean;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;
import com.pelvador.pt.model.details.bean.GameIconBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.modules.game.bean.GameServiceListBean;
import com.pelvador.pt.modules.game.bean.GameTitleBean;
import com.pelvador.pt.modules.game.bean.ListTagBean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.PerlOrderBean;
import com.pelvador.pt.modules.nowbuy.bean.PurChaseBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;
import com.pelvador.pt.modules.order.buyer.bean.UpdateDetailBean;
import com.pelvador.pt.modules.order.pay.bean.IsActivationPayBean;
import com.pelvador.pt.modules.order.pay.bean.PayListBean;
import com.pelvador.pt.modules.order.pay.bean.PayUrlBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit's create builds a proxy for this interface. Calling a method that returns an Observable
 * only builds the request; the HTTP call happens on subscribe, and again on each later subscribe.
 * Most form posts take a Map, so field names and required values are chosen by the callers and are
 * not checked here.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so every URL and key here is a
     * compile-time constant. This base is host-only, so a relative path such as "purchase.do"
     * resolves directly under the host root, because there is no path segment to keep.
     */
    String API_SERVER_URL = "http://www.weather.com.cn";
    //这个是测试的服务器地址
    String API_SERVER_URL1 = "http://203.0.113.89:8080/";

    //共用的服务器
    String API_CHAR_LIST = "http://chat.site-two.example/";
    /**
     * Holds the same string as API_CHAR_LIST, so the two constants name one host. If that host
     * changes, change both together or they will drift apart.
     */
    String API_SERVER_URL_XLYQQ = "http://chat.site-two.example/";
    /**
     * Like most bases here, it ends with "/", so a relative path is appended after the host
     * instead of replacing part of it.
     */
    String API_SERVER_URL_CONVERT = "http://short.site-one.example/";
    /**
     * Matches AUTHOR_DOMAIN_NAME by name. That key is sent by the login, code, password, register,
     * token refresh, purchase and auto-login requests below.
     */
    String API_SERVER_URL_AUTHOR = "http://login.site-four.example/";//公司的服务器
    String API_SERVER_URL_TEST = "http://test.site-one.example/";
    /**
     * Host-only like API_SERVER_URL, so relative paths resolve from the host root.
     */
    String API_SERVER_URL_DEFAULT = "http://www.baidu.com";
    /**
     * Matches IMAGE_DOMAIN_NAME by name.
     */
    String API_SERVER_URL_IMAGE = "http://pictures.site-one.example/";
    //中草的服务器
    String API_SERVERURL_ZHONGCAO = "http://update.site-one.example/";
    /**
     * The same host as API_SERVERURL_ZHONGCAO but over https. The two are kept apart by the
     * separate keys ZHONGCAO_DOMAIN_NAME and ZHONGCAO_DOMAIN_NAME_S.
     */
    String API_SERVERURL_ZHONGCAO_S = "https://update.site-one.example/";
    //陪玩列表标签服务器地址
    String API_FISH_POND_TAG = "http://tags.site-three.example";
    //寻宝官网服务器地址
    String API_SERVERURL_XILEHUI = "http://portal.site-one.example/";
    //预约专用服务器
    String APICONSIGNMENT = "http://www.shop-host.example/";
    //现在购买专用链接
    String APIXUNBAOURL = "https://pay.site-one.example/";


    /***************************************各个模块域名********************************************/
    String LI_YONG_KEY = "LI_YONG";
    /**
     * The trailing "/" matters because this base has a path segment. A relative path such as
     * "XlyghAppLoginServlet" then resolves under the xlygh segment. Without the slash, URL
     * resolution would replace xlygh with the relative path. The key paired with it is
     * LI_YONG_KEY, whose value is the text LI_YONG and not this URL.
     */
    String LI_YONG = "http://10.4.72.99:8080/xlygh/";
    /**
     * Keys are plain String constants because annotation values must be compile-time constants.
     * "Domain-Name: " + AUTHOR_DOMAIN_NAME therefore folds into the single literal "Domain-Name:
     * author" when compiled.
     */
    String AUTHOR_DOMAIN_NAME = "author";//登录和注册域名
    /**
     * Matches API_SERVER_URL_CONVERT by name.
     */
    String CONVERT_DOMAIN_NAME = "convert";//短链接域名
    /**
     * Its value "test" is what downloadFile and requestUploadFrientCircle place in their
     * Domain-Name header.
     */
    String TEST_DOMAIN_NAME = "test";
    String REAL_DOMAIN_NAME = "real";
    /**
     * Sent only by getGameIcon, whose path also carries its own method query.
     */
    String XLYQQ_DOMAIN_NAME = "xlyqq";
    /**
     * Matches API_SERVER_URL_IMAGE by name.
     */
    String IMAGE_DOMAIN_NAME = "image";
    /**
     * Sent only by getEvaluation, which posts to a versioned forum path.
     */
    String ZHONGCAO_DOMAIN_NAME = "zhongcao";
    /**
     * Differs from ZHONGCAO_DOMAIN_NAME only by the "_S" suffix. Because the two header values
     * differ, they can select different hosts.
     */
    String ZHONGCAO_DOMAIN_NAME_S = "zhongcao_S";
    String MAIN_DOMAIN_NAME = "main";
    /**
     * Matches API_CHAR_LIST by name. Its value is lower case with an underscore.
     */
    String CHAT_LIST = "chat_list";
    /**
     * Sent only by isActivationPay. The header carries the lower-case value, never the constant's
     * name.
     */
    String XUNBAOURL = "xunbaourl";
    /**
     * Unlike most keys, its value repeats its upper-case name. Callers resolving keys must use
     * this exact text.
     */
    String FISH_POND_TAG = "FISH_POND_TAG";
    /**
     * The header would carry the value "xilehui", not the constant's name.
     */
    String CI_LE_HUI = "xilehui";

    /**
     * Sent by most requests in this interface, including the catalogue, posting, game, order,
     * kaiWanBa, payment, image-upload, price and stock calls. Moving that host affects all of them
     * at once.
     */
    String CONSIGNMENT = "consignment";//预约专用

    /**
     * getToken posts to the same servlet path as the phone, WeChat, QQ, code, password,
     * set-password, register and refresh calls below. The server can only tell these requests
     * apart by the fields the caller puts in the map. setNewPassword is the exception: it fixes
     * method=setPasswd in its path. commLoginService sends method as a GET query instead of a form
     * field.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> getToken(@FieldMap Map<String, Object> options);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> phoneLogin(@FieldMap Map<String, Object> options);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> wechatLogin(@FieldMap Map<String, Object> options);

    /**
     * qq登录
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> qqLogin(@FieldMap Map<String, Object> options);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> getCode(@FieldMap Map<String, Object> options);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> passwordLogin(@FieldMap Map<String, Object> options);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> setPassword(@FieldMap Map<String, Object> options);

    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet?method=setPasswd")
    Observable<ResultInfo> setNewPassword(@FieldMap Map<String, Object> options);

    /**
     * 注册
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Observable<ResultInfo> regist(@FieldMap Map<String, Object> options);

    /**
     * 获取商品信息
     *
     * @return
     */
    @GET("purchase.do")
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    Observable<PurChaseBean> purchase(@Query("method") String caDate, @Query("isPhone") boolean yesNo, @Query("commId") int commId);

    /**
     * 自动登录
     */
    @GET("XlyghAppLoginServlet")
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    Observable<Object> commLoginService(@Query("method") String caDate);

    /**
     * 刷新token
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + AUTHOR_DOMAIN_NAME})
    @POST("XlyghAppLoginServlet")
    Call<ResultInfo> toRefreshToken(@FieldMap Map<String, Object> options);

    /**
     * 获取充值和绑定代理的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + XUNBAOURL})
    @POST("mobile/account/userset.do?method=indexJSON")
    Observable<IsActivationPayBean> isActivationPay(@FieldMap Map<String, Object> options);

    /***********************************下面是中草接口*****************************/

    /**
     * 获取攻略
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + ZHONGCAO_DOMAIN_NAME})
    @POST("forum/recommend/topic/index/list/v2")
    Observable<EvaluationListBean> getEvaluation(@FieldMap Map<String, Object> options);

    /**
     * 获取游戏图标的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + XLYQQ_DOMAIN_NAME})
    @POST("wechatbackend/forumTagAction.do?method=getAllTagInfos")
    Observable<GameIconBean> getGameIcon(@FieldMap Map<String, Object> options);

    /**
     * 发送验证码的接口
     *
     * @return
     */
    @GET("authCode.do?method=sendAuthCode")
    @Headers({"Domain-Name: " + CONSIGNMENT})
    Observable<ResponseBody> sendCode(@QueryMap Map<String, Object> options);

    /**
     * 获取游戏名称的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gv.do?method=listCommType")
    Observable<GameChannelListBean> getChannelList(@FieldMap Map<String, Object> options);

    /**
     * 获取通过手机号登录的方法接口
     *
     * @param options
     * @return
     */
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("authCode.do")
    Observable<Object> sendTheVerificationCode(@QueryMap Map<String, Object> options);

    /**
     * 推荐商品和推荐游戏的接口
     *
     * @param options
     * @return
     */

    @GET("purchase.gsp?method=gamesNew")
    @Headers({"Domain-Name: " + CONSIGNMENT})
    Observable<ConsignmentContentBean> getConsignmentContent(@QueryMap Map<String, Object> options);

    /**
     * 获取分类的接口
     *
     * @return
     */
    @GET("type.gsp?method=contentV2")
    @Headers({"Domain-Name: " + CONSIGNMENT})
    Observable<ConsignmentTypeBean> getConsignType(@QueryMap Map<String, Object> options);

    /**
     * 游戏分类的标签接口
     *
     * @return
     */
    @GET("purchase.gsp?method=gamingCompanyList")
    @Headers({"Domain-Name: " + CONSIGNMENT})
    Observable<ConsignmentTabListBean> getConsignmentTab();

    /**
     * 四大商品的图片上传接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("h5ImageUpload")
    Observable<UploadImageBean> uploadImage(@FieldMap Map<String, Object> options);

    /**
     * 点击分类提交的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("type.do?method=next&isPhone=true")
    Observable<InformationFirstBean> informationFirst(@FieldMap Map<String, Object> options);

    /**
     * 获取详细信息的填写项的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("post.do?method=template")
    Observable<List<InformationDetailBean>> getInformationDetail(@FieldMap Map<String, Object> options);

    /**
     * 成功上振的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("post.do?method=submit&isPhone=true")
    Observable<SubmitBean> commentInformation(@FieldMap Map<String, Object> options);

    /***********************************************以下是游戏模块接口*************************************************/
    /**
     * 获取筛选数据的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gv.do?method=listSelection")
    Observable<GameFilterListBean> getFilter(@FieldMap Map<String, Object> options);

    /**
     * 获取游戏列表的列表的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gv.do?method=listComm")
    Observable<GameListBean> getGameList(@FieldMap Map<String, Object> options);

    /**
     * 获取详情页里面的游戏名称
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gameComm.do?method=listAccountType")
    Observable<GameTitleBean> getGameTitle(@FieldMap Map<String, Object> options);

    /**
     * 查看列表项的详细信息
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gv.do?method=commDetail")
    Observable<GameDetailBean> getGameDetail(@FieldMap Map<String, Object> options);

    /**
     * 详情页里面的标签
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gv.do?method=listTag")
    Observable<ListTagBean> getListTag(@FieldMap Map<String, Object> options);

    /**
     * 游戏分享链接获取
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/xp.do?d=genShortUrl")
    Observable<ShareUrlBean> getShareUrl(@FieldMap Map<String, Object> options);

    /**
     * 获取商品详情数据的接口
     *
     * @param options
     * @return
     */
    @GET("purchase.gsp?method=detail")
    @Headers({"Domain-Name: " + CONSIGNMENT})
    Observable<UpdateDetailBean> updateDetail(@QueryMap Map<String, Object> options);

    /****************************下面是现在购买******************************************/
    /**
     * 确认下单数据获取的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do?method=confirmOrder")
    Observable<QuerenBean> getConfirmOrder(@FieldMap Map<String, Object> options);

    /**
     * 轮询查询比比是否有接单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("perl.do?method=order")
    Observable<PerlOrderBean> getPerlOrder(@FieldMap Map<String, Object> options);

    /**
     * 取消下单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do?method=close")
    Observable<ResponseBody> cancelOrder(@FieldMap Map<String, Object> options);

    /**
     * 抢单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("receRole.fo?method=submit&isPhone=true")
    Observable<ReceRoleSubmitBean> getReceRoleSubmit(@FieldMap Map<String, Object> options);

    /**
     * 抽佣改价的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do?method=compareCommPic")
    Observable<CompareCommPicBean> getCompareCommPic(@FieldMap Map<String, Object> options);

    /**
     * 取消锁单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do?method=continueTrade")
    Observable<Object> getContinueTrade(@FieldMap Map<String, Object> options);

    /**
     * 点击时间轴上的线路的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do")
    Observable<ResponseBody> getBuyerOrderList(@FieldMap Map<String, Object> options);

    /**
     * 订单查询界面的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("seller.do")
    Observable<ResponseBody> getSellerOrderList(@FieldMap Map<String, Object> options);

    /**
     * 商家改单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do?method=receive")
    Observable<String> getReceive(@FieldMap Map<String, Object> options);

    /**
     * 买家取消订单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("buyer.do?method=cancelOrderByBuyer")
    Observable<String> cancelOrderBuy(@FieldMap Map<String, Object> options);

    /**
     * 拒单的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("seller.do?method=abolish")
    Observable<ResponseBody> abolish(@FieldMap Map<String, Object> options);


    /****************************以下是开玩吧的接口***********************************/
    /**
     * 开玩吧快速提交抢单接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("kaiWanBa.fo?method=submit4KaiWanBaV2&isPhone=true")
    Observable<ReceRoleSubmitBean> getKaiWanBaSubmit(@FieldMap Map<String, Object> options);

    /**
     * 开玩吧获取 角色名制定数据
     *
     * @param channelId
     * @return
     */
    @GET("kaiWanBa.gsp?method=getKaiWanBaGuaranteeListV2")
    @Headers({"Domain-Name: " + CONSIGNMENT})
    Observable<GuaranteeBean> getGuaranteeBean(@Query("channelId") String channelId);

    /**
     * 开玩吧抢单
     *
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("kaiWanBa.do?method=receRole4KaiWanBa&fromType=tanxinzhu&appType=tanxinzhu&isAPP=true")
    Observable<NowBuySelfBean> nowBuySelf(@Field("token") String token, @Field("commId") String commId, @Field("platform") String platform);

    /**
     * 通过区和服查询游戏区服列表数据的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("scriptmanager/gv.do?method=listGameServer")
    Observable<GameServiceListBean> getServiceList(@FieldMap Map<String, Object> options);

    /**
     * 获取交易记录列表
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("attic.do?method=listPayment")
    Observable<PayListBean> getPayList(@FieldMap Map<String, Object> options);

    /**
     * 获取微信支付链接
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("prePay.do")
    Observable<PayUrlBean> getPayUrl(@FieldMap Map<String, Object> options);

    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("h5ImageUpload2")
    Observable<UploadImageBean> newUploadImage(@Part MultipartBody.Part file, @QueryMap Map<String, Object> options);

    /**
     * 修改价格
     *
     * @return
     */
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @GET("seller.do?method=modifyPrice")
    Observable<SuccessBean> updatePrice(@QueryMap Map<String, Object> options);

    /**
     * 修改库存的接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("seller.do?method=modifyKucun")
    Observable<ResponseBody> modifyKucun(@FieldMap Map<String, Object> options);

    /**
     * Pairs with modifyKucun above. It uses the same host and form encoding and differs only in
     * the method value in the path. Both return a raw ResponseBody, which the caller must read and
     * close itself because no converter parses it.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + CONSIGNMENT})
    @POST("seller.do?method=canModifyKucun")
    Observable<ResponseBody> canModifyKucun(@FieldMap Map<String, Object> options);

    /**
     * 下载文件
     *
     * @param url 下载url
     */
    @Streaming
    @Headers({"Domain-Name: " + TEST_DOMAIN_NAME})
    @GET
    Observable<ResponseBody> downloadFile(@Url String url); // 注解 表明下载


    @Headers({"Domain-Name: " + TEST_DOMAIN_NAME})
    @Multipart
    @POST("wechatbusiness/xlyghapp/chats/resources/upload")
    Observable<BaseHttpBean<List<UpFriendCircleBean>>> requestUploadFrientCircle(@Part List<MultipartBody.Part> parts,
                                                                                 @Query("msgType") int msgType);

}
