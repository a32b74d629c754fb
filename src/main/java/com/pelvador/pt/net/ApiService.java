/*
 * Declares the HTTP endpoints of the app's trading, chat, forum, shop and account services as a
 * Retrofit interface, so that Retrofit.create can turn each abstract method into a request. Each
 * endpoint annotation holds an absolute URL, so the Retrofit instance's base URL is not used for
 * these calls. Callers put request parameters in a Map: for @FormUrlEncoded POSTs it becomes the
 * form body, and for GETs it is appended to the query string after any parameters already in the
 * URL. The configured converter then parses the response body into the declared bean type. The
 * only state the interface holds is its two string constants.
 */
package com.pelvador.pt.net;

import com.pelvador.pt.model.chat.bean.ChatInfoBean;
import com.pelvador.pt.model.chat.bean.GetNewMsgModel;
import com.pelvador.pt.model.chat.bean.ISKfBean;
import com.pelvador.pt.model.chat.bean.NumBean;
import com.pelvador.pt.model.chat.bean.SendMessageModel;
import com.pelvador.pt.model.chat.bean.ShopConfigBean;
import com.pelvador.pt.model.chat.bean.StaffChatListBean;
import com.pelvador.pt.model.chat.bean.StaffListBean;
import com.pelvador.pt.model.chat.bean.StaffOnlineStautsBean;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.model.details.bean.EvaluateCardBean;
import com.pelvador.pt.model.details.bean.GameBoosterGoodsDetailBean;
import com.pelvador.pt.model.details.bean.GameBuyListBean;
import com.pelvador.pt.model.details.bean.GameIconBean;
import com.pelvador.pt.model.details.bean.GjTabListBean;
import com.pelvador.pt.model.details.bean.OrderNumBean;
import com.pelvador.pt.model.details.bean.OrderServiceUserIdBean;
import com.pelvador.pt.model.details.bean.TidBean;
import com.pelvador.pt.model.details.bean.YmplBean;
import com.pelvador.pt.model.dynamic.bean.CheckNickNameAvatarBean;
import com.pelvador.pt.model.dynamic.bean.DynamicDetailBean;
import com.pelvador.pt.model.dynamic.bean.DynamicPinlungListBean;
import com.pelvador.pt.model.dynamic.bean.ForumTopicPageNamesBean;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.model.home.bean.AppConfigInfo;
import com.pelvador.pt.model.home.bean.HomeBannerBean;
import com.pelvador.pt.model.home.bean.HomeTopListBean;
import com.pelvador.pt.model.home.bean.List4HomeBean;
import com.pelvador.pt.model.home.bean.MainFouList;
import com.pelvador.pt.model.home.bean.PbListBean;
import com.pelvador.pt.model.home.bean.PopData;
import com.pelvador.pt.model.home.bean.UpdateInfo;
import com.pelvador.pt.model.msg.bean.AllGameLikeListBean;
import com.pelvador.pt.model.msg.bean.FishPondMsgBean;
import com.pelvador.pt.model.msg.bean.GFMsgListBean;
import com.pelvador.pt.model.msg.bean.MainMyBean;
import com.pelvador.pt.model.msg.bean.MessageNumBean;
import com.pelvador.pt.model.msg.bean.RecommendGameLikeListBean;
import com.pelvador.pt.model.msg.bean.SellMsgListBean;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.model.msg.bean.SystemNotifyBean;
import com.pelvador.pt.model.personcenter.bean.CollectListBean;
import com.pelvador.pt.model.personcenter.bean.FileUplaodBean;
import com.pelvador.pt.model.personcenter.bean.SettingBean;
import com.pelvador.pt.model.personcenter.fragment.bean.IsLoginBean;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.model.personcenter.fragment.bean.UserCenterBean;
import com.pelvador.pt.model.personcenter.fragment.bean.XBMyShopInfoBean;
import com.pelvador.pt.model.shop.bean.AllOrderBean;
import com.pelvador.pt.model.shop.bean.HistoryRecordBean;
import com.pelvador.pt.model.shop.bean.KfListBean;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.shop.bean.PkBgBean;
import com.pelvador.pt.model.shop.bean.PkEditListBean;
import com.pelvador.pt.model.shop.bean.QzBean;
import com.pelvador.pt.model.shop.bean.ShopDataBean;
import com.pelvador.pt.model.shop.bean.ShopListBean;
import com.pelvador.pt.model.shop.bean.TcDialgoBean;
import com.pelvador.pt.model.shop.bean.TgzxListBean;
import com.pelvador.pt.model.shop.bean.TopBean;
import com.pelvador.pt.model.shop.bean.XzListBean;
import com.pelvador.pt.model.shop.bean.ZyOderBean;
import com.pelvador.pt.model.transbuy.bean.CommodityListBean;
import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transbuy.bean.GameCommsBean;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameEvaluateListBean;
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.model.transbuy.bean.GetJiabaoBean;
import com.pelvador.pt.model.transbuy.bean.GetLuckDrawTurnBean;
import com.pelvador.pt.model.transbuy.bean.GouListBean;
import com.pelvador.pt.model.transbuy.bean.HomeGameListBean;
import com.pelvador.pt.model.transbuy.bean.HomeTabBean;
import com.pelvador.pt.model.transbuy.bean.ListCommTypeV2Bean;
import com.pelvador.pt.model.transbuy.bean.ListKeywordBean;
import com.pelvador.pt.model.transbuy.bean.ListSearchParamkeywordBean;
import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;
import com.pelvador.pt.model.transbuy.bean.LookAccountV2Bean;
import com.pelvador.pt.model.transbuy.bean.SFGameConfigBean;
import com.pelvador.pt.model.transbuy.bean.SearchConfigBean;
import com.pelvador.pt.model.transbuy.bean.SearchFartherBean;
import com.pelvador.pt.model.transbuy.bean.SecondGroupV2Bean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.model.transbuy.bean.ShopCommDetialBean;
import com.pelvador.pt.model.transbuy.bean.ShopCommList3Bean;
import com.pelvador.pt.model.transbuy.bean.ShopGameListBean;
import com.pelvador.pt.model.transbuy.bean.TopicGroupActionBeanNew;
import com.pelvador.pt.model.transbuy.bean.ZLLoginBean;
import com.pelvador.pt.model.transbuy.bean.ZoneListBean;
import com.pelvador.pt.model.transsale.bean.BindPhoneAndIdentityCertlBean;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.model.vip.bean.BindCommIdRecordBean;
import com.pelvador.pt.model.vip.bean.CommerceWxBean;
import com.pelvador.pt.model.vip.bean.GetAlertBean;
import com.pelvador.pt.model.vip.bean.GroupsBean;
import com.pelvador.pt.model.vip.bean.HyPayListBean;
import com.pelvador.pt.model.vip.bean.JhBean;
import com.pelvador.pt.model.vip.bean.LastCodeBean;
import com.pelvador.pt.model.vip.bean.PllStallsListBean;
import com.pelvador.pt.model.vipperson.bean.CovGamesBean;
import com.pelvador.pt.model.vipperson.bean.CoverImageCountBean;
import com.pelvador.pt.model.vipperson.bean.CoverImageListBean;
import com.pelvador.pt.model.vipperson.bean.SystemCovGamesBean;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.model.vipperson.bean.ZiYingRecommedBean;
import com.pelvador.pt.model.wallet.bean.BanlanceYeBean;
import com.pelvador.pt.model.zhgz.bean.FindByOtherIdBean;
import com.pelvador.pt.model.zhjs.bean.AccountDetailBean;
import com.pelvador.pt.model.zhjs.bean.AddZoneBean;
import com.pelvador.pt.model.zhjs.bean.BZJBean;
import com.pelvador.pt.model.zhjs.bean.Information2DetailBean;
import com.pelvador.pt.modules.consignment.bean.InformationFirstBean;
import com.pelvador.pt.model.zhjs.bean.PostExtBean;
import com.pelvador.pt.model.zhjs.bean.QueryPostDraftBean;
import com.pelvador.pt.model.zhjs.bean.RankCheckBean;
import com.pelvador.pt.model.zhjs.bean.SXListBean;
import com.pelvador.pt.model.zhjs.bean.SubmitBean;
import com.pelvador.pt.model.zhjs.bean.TxBean;
import com.pelvador.pt.net.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final compile-time constants, so they can also
     * appear in annotation values. The trailing slash lets a relative path be appended directly to
     * this root.
     */
    String url_sy_xunbao178 = "http://www.trade-main.example/";
    /**
     * Like the constant above, this is a constant string with a trailing slash, so appending a
     * path such as "spiders/..." produces a well-formed URL. The endpoint annotations below write
     * out their URLs in full rather than building them from this constant.
     */
    String url_https_mp_xunbao88 = "https://mp.market-hub.example/";

    // 获取收藏列表
    @FormUrlEncoded
    @POST("https://mp.market-hub.example/spiders/taobao/collect_list")
    Observable<CollectListBean> getCollectList(@FieldMap Map<String, Object> params);

    // 获取应用配置
    @GET("http://www.trade-main.example/appConfig.gsp?method=appConfig")
    Observable<AppConfigInfo> getAppConfig();

    // 获取验证码
    @FormUrlEncoded
    @POST("http://auth2.login-center.example/XlyghAppLoginServlet")
    Observable<ResultInfo> getCode(@FieldMap Map<String, Object> params);


    // 获取用户类型弹窗数据
    @FormUrlEncoded
    @POST("http://www.trade-main.example/perl.do?method=userType")
    Observable<PopData> getPopData(@FieldMap Map<String, Object> params);

    // 首页动态列表
    @FormUrlEncoded
    @POST("http://mp.market-hub-cn.example/forum/recommend/topic/index/list/v333")
    Observable<HomeTopicIndexNewList> geTopicIndexListNewV333(@FieldMap Map<String, Object> params);


    /**
     * The URL already carries method=gamesV2, and Retrofit appends each map entry after it. For
     * example, a map holding page=1 produces a query of method=gamesV2&page=1. If the map also
     * holds a "method" key, the query contains that key twice. getConsignmentContentTXZV2 sends a
     * GET to this same URL but parses the response into ConsignmentContentBean, whereas this
     * method parses it into EndGameConsignmentBean. Only the declared return type decides which
     * bean the converter fills.
     */
    @GET("http://shop.game-mall.example/purchase.gsp?method=gamesV2")
    Observable<EndGameConsignmentBean> gamesV2(@QueryMap Map<String, Object> params);


    /**
     * 获取游戏icon
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/forumTagAction.do?method=getAllTagInfos")
    Observable<GameIconBean> getGameIcon(@FieldMap Map<String, Object> params);

    /**
     * 获取游戏圈列表
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/gameCommunityAction.do?method=getGameDisplayRecordsV2")
    Observable<List4HomeBean> getGameDisplayRecordsV2(@FieldMap Map<String, Object> params);

    /**
     * 游戏圈游戏分区列表
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/gameCommunityAction.do?method=getGameDisplayRecords")
    Observable<PbListBean> requestPbList(@FieldMap Map<String, Object> params);

    /**
     * 获取游戏圈id
     */
    @GET("https://mp.market-hub-cn.example/wechatbackend/gameCommunityAction.do")
    Observable<TidBean> getBbdtTid(@QueryMap Map<String, Object> params);

    /**
     * 游戏圈游戏评论
     */
    @GET("https://mp.market-hub-cn.example/wechatbackend/gameCommunityAction.do")
    Observable<YmplBean> requestYmpl(@QueryMap Map<String, Object> params);

    /**
     * 检查更新
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/appAction.do?method=checkAndDownApp&fromType=tanxinzhu")
    Observable<UpdateInfo> appUpdate(@FieldMap Map<String, Object> params);

    /**
     * 获取聊天信息
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/chatManagerAction.do?method=getChatInfo")
    Observable<ChatInfoBean> getChatInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取聊天列表
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example//wechatbackend/msgAction.do?method=getChatLists")
    Observable<BaseHttpBean<List<MainMyBean>>> getMessageList(@FieldMap Map<String, Object> params);

    /**
     * 获取动态详情
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/forum/recommend/topic/get")
    Observable<DynamicDetailBean> getDynamicDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取动态详情评论数据
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/forum/topic/comment/detail")
    Observable<DynamicPinlungListBean> getDynamicPinlungList(@FieldMap Map<String, Object> params);

    /**
     * 获取渠道
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.do")
    Observable<TxBean> getJspz(@FieldMap Map<String, Object> params);

    /**
     * 获取个人中心数据
     */
    @GET("http://www.trade-main.example/buyer.do?method=userCenterForPhoneV2")
    Observable<UserCenterBean> userCenterForPhoneV2(@QueryMap Map<String, Object> params);


    /**
     * 获取设置页面信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/perl.do?method=verificationPhoneAndPayV2")
    Observable<SettingBean> getSetting(@FieldMap Map<String, Object> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("http://auth.login-center.example/login.gsp?method=cancel")
    Observable<BaseHttpBean> logoutAccount(@FieldMap Map<String, Object> params);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("http://auth2.login-center.example/XlyghAppLoginServlet")
    Observable<ResultInfo> passwordLogin(@FieldMap Map<String, Object> params);

    /**
     * 新设置密码
     */
    @FormUrlEncoded
    @POST("http://auth2.login-center.example/XlyghAppLoginServlet")
    Observable<ResultInfo> setPassword(@FieldMap Map<String, Object> params);

    /**
     * 提交发布信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.do?method=submitV5&isPhone=true")
    Observable<SubmitBean> commentInformationV2(@FieldMap Map<String, Object> params);

    /**
     * 查询发布配置
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.do?method=queryPostConfig")
    Observable<Information2DetailBean> getInformation2Detail(@FieldMap Map<String, Object> params);

    /**
     * 检查昵称头像是否存在
     */
    @FormUrlEncoded
    @POST("http://shop.game-mall.example/perl.do?method=checkNickNameAvatar")
    Observable<CheckNickNameAvatarBean> checkNickNameAvatar(@FieldMap Map<String, Object> params);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/miniprogram/userAction.do?method=deleteUserTopic")
    Observable<BaseHttpBean> deleteUserTopic(@FieldMap Map<String, Object> params);

    /**
     * 分类 - 提交分区接口
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/type.do?method=addZone")
    Observable<AddZoneBean> addZone(@FieldMap Map<String, Object> params);

    /**
     * 是否绑定手机号及实名认证
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/perl.do?method=bindPhoneAndIdentityCertV2")
    Observable<BindPhoneAndIdentityCertlBean> bindPhoneAndIdentityCert(@FieldMap Map<String, Object> params);

    /**
     * 获取分类内容
     */
    @GET("http://www.trade-main.example/type.gsp?method=contentJSON")
    Observable<ConsignmentTypeBean> getContentJSON(@QueryMap Map<String, Object> params);

    /**
     * 上传单个文件
     */
    @Multipart
    @POST("https://mp.market-hub-cn.example/wechatbusiness/xlyghapp/chats/resource/upload")
    Observable<FileUplaodBean> fileUpload(@Part MultipartBody.Part part, @QueryMap Map<String, Object> params);

    /**
     * 获取手机管理电话列表
     */
    @GET("http://www.trade-main.example/phoneAction.do")
    Observable<PhoneManagerListBean> getPhoneListManager(@QueryMap Map<String, Object> params);

    /**
     * 手机备读
     */
    @GET("http://www.trade-main.example/phoneAction.do")
    Observable<BaseResponse> phoneBd(@QueryMap Map<String, Object> params);

    /**
     * 生成短链接
     */
    @GET("http://backend.community-app.example/wechatbackend/xp.do?d=genShortUrl")
    Observable<ShareUrlBean> getShareUrl(@QueryMap Map<String, Object> params);


    /**
     * 根据用户id获取导师信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zulongmanager/teacherAction.do?method=getTeacherInfoByUserid")
    Observable<NumBean> requestNum(@FieldMap Map<String, Object> params);

    /**
     * 根据用户id获取导师信息
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/txzmanager/teacherAction.do?method=getTeacherInfoByUserid")
    Observable<NumBean> requestNumTxz(@FieldMap Map<String, Object> params);

    /**
     * 获取系统通知消息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appNotice.do?method=listSystemMsg")
    Observable<SystemNotifyBean> getSystemNotifiMsg(@FieldMap Map<String, Object> params);


    /**
     * 提交用户举报
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/pwAction.do?method=reportUser")
    Observable<BaseResponse> reportUser(@FieldMap Map<String, Object> params);


    /**
     * 绑定商品记录
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/phoneAction.do?method=bindCommRecord")
    Observable<BindCommIdRecordBean> bindCommRecord(@FieldMap Map<String, Object> params);

    /**
     * 获取VIP信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/txzVip.do?method=vipInfo")
    Observable<VipInfoTxzBean> getVipInfo(@FieldMap Map<String, Object> params);

    /**
     * 授权登录
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zuLongOAuth.do?method=login")
    Observable<ZLLoginBean> zulongLogin(@FieldMap Map<String, Object> param);

    /**
     * 获取历史备读信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/phoneAction.do")
    Observable<HistoryRecordBean> getHistoryRecord(@FieldMap Map<String, Object> params);

    /**
     * 激活
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/phoneAction.do?method=setActivateCountdown")
    Observable<JhBean> requestJh(@FieldMap Map<String, Object> params);

    /**
     * 获取最新验证码
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/phoneAction.do?method=getLastCode")
    Observable<LastCodeBean> getLastCode(@FieldMap Map<String, Object> params);

    /**
     * 获取档位列表
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/phoneAction.do?method=pollStallsList")
    Observable<PllStallsListBean> pollStallsList(@FieldMap Map<String, Object> params);

    /**
     * 发送授权验证码
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zuLongOAuth.do?method=sendZlAuthCode")
    Observable<BaseHttpBean> sendZlAuthCode(@FieldMap Map<String, Object> params);

    /**
     * 发送转让协议
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=transferProtocol")
    Observable<BaseHttpBean> transferProtocol(@FieldMap Map<String, Object> params);

    /**
     * 喜欢游戏
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appMsg.gsp?method=likeGame")
    Observable<BaseHttpBean> likeGame(@FieldMap Map<String, Object> mapForm);

    /**
     * 取消喜欢游戏
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appMsg.gsp?method=unLikeGame")
    Observable<BaseHttpBean> unLikeGame(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/txzVip.do?method=sendAuthCode4ApplyVipInfo")
    Observable<BaseHttpBean> sendAuthCode4ApplyVipInfo(@FieldMap Map<String, Object> mapForm);

    /**
     * 申请VIP
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/txzVip.do?method=applyVipInfo")
    Observable<BaseHttpBean> applyVipInfo(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取商务微信
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/txzVip.gsp?method=commerceWx")
    Observable<CommerceWxBean> getCommerceWx(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取聊天信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zulongmanager/msgAction.do?method=getMsgInfos")
    Observable<GetNewMsgModel> getNewMessageMap(@FieldMap Map<String, Object> mapForm);

    /**
     * 发送服务消息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zulongmanager/msgAction.do?method=sendService")
    Observable<GetNewMsgModel> requestZzfw(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取聊天信息
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/txzmanager/msgAction.do?method=getMsgInfos")
    Observable<GetNewMsgModel> getNewMessageMapXTZ(@FieldMap Map<String, Object> mapForm);

    /**
     * 发送服务消息
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/txzmanager/msgAction.do?method=sendService")
    Observable<GetNewMsgModel> requestZzfwTxz(@FieldMap Map<String, Object> mapForm);

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zulongmanager/msgAction.do?method=sendMsg")
    Observable<SendMessageModel> sendMessageMap(@FieldMap Map<String, Object> mapForm);

    /**
     * 自动回复信息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/zulongmanager/msgAction.do?method=sendAutoReplyMsg")
    Observable<SendMessageModel> sendAutoReplyMsg(@FieldMap Map<String, Object> mapForm);

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/txzmanager/msgAction.do?method=sendMsg")
    Observable<SendMessageModel> sendMessageMapTxz(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取首页横幅
     */
    @GET("http://www.trade-main.example/notice.gsp?method=mobileBanner")
    Observable<HomeBannerBean> getHomeBanner();

    /**
     * 获取置顶
     */
    @GET("http://www.trade-main.example/purchase.gsp?method=games4commsRecommendV2")
    Observable<HomeTopListBean> getHomeTopList();

    /**
     * 获取搜索配置
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/gameConfig.gsp?method=searchConfig")
    Observable<SearchConfigBean> getSearchConfig(@FieldMap Map<String, Object> mapForm);



    /**
     * 根据展示类型获取推荐商品列表
     */
    @GET("http://props.game-mall.example/gameProps.gsp?method=recommendTypeCommsTXZ&type=ganyan")
    Observable<MainFouList> requestFouList();

    /**
     * 获取排行商品列表
     */
    @GET("https://mp.market-hub-cn.example/spiders/dataoke/rank_search")
    Observable<GouListBean> requestGouMainList(@QueryMap Map<String, Object> map);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("http://props.game-mall.example/gamePropsOrder.do?method=submitOrder")
    Observable<OrderNumBean> submitGameOrder(@FieldMap Map<String, Object> params);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("http://props.game-mall.example/gameProps.do?method=commodityDetail")
    Observable<GameBoosterGoodsDetailBean> getGameBoosterGoodsDetail(@FieldMap Map<String, Object> params);

    /**
     * 检查商品是否下架
     */
    @GET("http://script.trade-main.example/scriptmanager/gv.do?method=checkCommDown")
    Observable<SuccessBean> getIsGoods(@QueryMap Map<String, Object> mapForm);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=commDetail")
    Observable<GameDetailBean> getGameDetail(@FieldMap Map<String, Object> mapForm);

    // 获取店铺游戏
    @FormUrlEncoded
    @POST("http://shop.game-mall.example/shop.gsp?method=oneShopGames")
    Observable<ShopGameListBean> getOneShopGames(@FieldMap Map<String, Object> mapForm);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("http://props.game-mall.example/favo.do?method=addV2")
    Observable<SuccessBean> addCollection(@FieldMap Map<String, Object> mapForm);

    /**
     * 删除收藏数据
     */
    @FormUrlEncoded
    @POST("http://props.game-mall.example/favo.do?method=removeV2")
    Observable<SuccessBean> removeCollection(@FieldMap Map<String, Object> mapForm);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example//wechatbackend/msgAction.do?method=deleteMsg")
    Observable<BaseResponse> deleteMessage(@FieldMap Map<String, Object> mapForm);

    /**
     * 置顶聊天
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example//wechatbackend/msgAction.do?method=topUserChat")
    Observable<BaseHttpBean> topUserChat(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取消息通知列表
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/XBAppNotice.do?method=lastMsgList")
    Observable<GFMsgListBean> getGFLastMsgList(@FieldMap Map<String, Object> mapForm);

    /**
     * 标已经读
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appNotice.do?method=clearRedDot")
    Observable<SuccessBean> clearRedDot(@FieldMap Map<String, Object> mapForm);

    /**
     * 我喜欢，喜欢数据接口
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appMsg.gsp?method=allGameLikeList")
    Observable<AllGameLikeListBean> allGameLikeList(@FieldMap Map<String, Object> mapForm);

    /**
     * 您可能喜欢数据接口
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appMsg.gsp?method=recommendGameLikeList")
    Observable<RecommendGameLikeListBean> recommendGameLikeList(@FieldMap Map<String, Object> mapForm);

    /**
     * 出售数据接口
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/appMsg.gsp?method=sellMsgList")
    Observable<SellMsgListBean> sellMsgList(@FieldMap Map<String, Object> mapForm);


    /**
     * 联系我们接口
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/contactAction.do")
    Observable<BaseHttpBean<Object>> contactAction(@Field("method") String luodi, @Field("userid") int idNo,
                                              @Field("fromType") String fromType);

    /**
     * 获取好友消息
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/msgAction.do?method=getMsgInfos")
    Call<FishPondMsgBean> getMsgInfosFromFriend(@FieldMap Map<String, Object> mapForm);


    /**
     * This method shares its return bean with gamesV2 above, but it sends method=gamesNew, so a
     * caller can switch between the two endpoints without changing how it handles the response.
     * getSFSYEndGameConsignmentList requests the same method value and parses into the same bean,
     * but its URL has a different path string. Query map entries are appended after
     * method=gamesNew, following the same null and duplicate-key rules as the other GET endpoints.
     */
    @GET("http://www.trade-main.example/purchase.gsp?method=gamesNew")
    Observable<EndGameConsignmentBean> getEndGameConsignmentList(@QueryMap Map<String, Object> mapForm);

    /*
    打开应用统计
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/stat.gsp?m=open")
    Observable<BaseHttpBean> toOpenApp(@FieldMap Map<String, Object> mapForm);

    /**
     * 自营订单
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/listSelfComm")
    Observable<ZyOderBean> getZyOrderList(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取筛选
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listSelection")
    Observable<GameFilterListBean> getFilter(@FieldMap Map<String, Object> mapForm);


    /**
     * 获取该区服下面的游戏列
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listComm")
    Observable<GameListBean> getGameList(@FieldMap Map<String, Object> mapForm);

    /**
     * 首页获取该区服下面的游戏列
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listComm")
    Observable<GameListBean> getGameListHome(@FieldMap Map<String, Object> mapForm);
    /**
     * 首页获取该区服下面的游戏列
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listComm")
    Observable<GameListNewBean> getGameListNew(@FieldMap Map<String, Object> mapForm);

    /**
     * 更新原因
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/updateReason")
    Observable<BaseResponse> requestGx(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取搜索参数关键词
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/listSearchParamKeyword")
    Observable<ListSearchParamkeywordBean> getListSearchParamKeyword(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取个人商品列表
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listPersonalComm")
    Observable<GameListNewBean> getListPersonalComm(@FieldMap Map<String, Object> mapForm);

    /**
     * 保存搜索参数关键词
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/saveSearchParamKeyword")
    Observable<BaseHttpBean> saveSearchParamKeyword(@FieldMap Map<String, Object> mapForm);

    /**
     * 报价
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=quotedPrice")
    Observable<BaseHttpBean> quotedPrice(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取PK数据
     */
    @GET("http://script.trade-main.example/scriptmanager/newcomm/listRecordRecentView")
    Observable<PkEditListBean> getPkList(@QueryMap Map<String, Object> mapForm);


    /**
     * 获取PK背景图
     */
    @GET("http://script.trade-main.example/scriptmanager/newcomm/startPk")
    Observable<PkBgBean>getPKbg(@QueryMap Map<String, Object> mapForm);

    /**
     * 更新审核状态
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/updateJudgeStatus")
    Observable<BaseResponse>shRequst(@FieldMap Map<String, Object> mapForm);
    /**
     * 判断是否为主账号
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/isMainer")
    Observable<TcDialgoBean>requiestQx(@FieldMap Map<String, Object> mapForm);
    /**
     * 删除
     */
    @GET("http://script.trade-main.example/scriptmanager/newcomm/deleteRecordRecentView")
    Observable<BaseResponse>deletePk(@QueryMap Map<String, Object> mapForm);
    /**
     * 获取二级分组
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/purchase.gsp?method=secondGroupV2")
    Observable<SecondGroupV2Bean> getSecondGroupV2(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取商品的标签数据
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listKeyword")
    Observable<ListKeywordBean> getListKeyword(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取封面图片列表
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/consignInfoAction.do?method=coverImageList")
    Observable<CoverImageListBean> getCoverImageList(@FieldMap Map<String, Object> mapForm);


    // 无担保获取数据接口
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=boolCommLink")
    Observable<GetJiabaoBean> getNoGuarantee(@FieldMap Map<String, Object> mapForm);


    // 绑定手机号
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=bindKphone")
    Observable<BaseHttpBean> bindKphone(@FieldMap Map<String, Object> mapForm);

    // 解绑
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=cancelBindKphone")
    Observable<BaseHttpBean> cancelBindKphone(@FieldMap Map<String, Object> mapForm);


    /**
     * 商品收藏
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=storeComm")
    Observable<BaseHttpBean> addToCommStore(@FieldMap Map<String, Object> mapForm);

    /**
     * 收藏商品列表
     */
    @FormUrlEncoded
    @POST("https://mp.trade-main.example/scriptmanager/gv.do?method=listStoreComm")
    Observable<GameListNewBean> getListStoreComm(@FieldMap Map<String, Object> mapForm);


    /**
     * 获取商品类型
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listCommTypeV2")
    Observable<ListCommTypeV2Bean> getListCommTypeV2(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取区服列表
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/typeV3.gsp?method=zoneList")
    Observable<ZoneListBean> getZoneList(@FieldMap Map<String, Object> mapForm);

    /**
     * 点击搜索参数关键词
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/newcomm/clickSearchParamKeyword")
    Observable<BaseHttpBean> clickSearchParamKeyword(@FieldMap Map<String, Object> mapForm);

    /**
     * 下架商品
     */
    @GET("http://script.trade-main.example/scriptmanager/gv.do?method=cancelBindKphone")
    Observable<BaseResponse> xjGoods(@QueryMap Map<String, Object> mapForm);


    /*
     * 获取评估卡详情
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/identify.do?method=VIPInfo")
    Observable<EvaluateCardBean> getEvaluateCardDetail(@FieldMap Map<String, Object> mapForm);


    /*
     * 获取自营推荐
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/purchase.do?method=getZiYingRecommend")
    Observable<ZiYingRecommedBean>getZiYingRecommend(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取区服
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/purchase.gsp?method=zonesV2")
    Observable<SecondGroupV2Bean> getZonesV2(@FieldMap Map<String, Object> mapForm);

    /*
     *获得最新游戏
     */
    @GET("http://www.trade-main.example//purchase.gsp?method=gamesNew")
    Observable<EndGameConsignmentBean> getSFSYEndGameConsignmentList(@QueryMap Map<String, Object> mapForm);

    /*
     * 分区
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/purchase.gsp?method=zonesV4")
    Observable<SecondGroupV2Bean> getZonesV4(@FieldMap Map<String, Object> mapForm);

    /*
     * 获取游戏标签配置
     */
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listGameTag")
    Observable<SFGameConfigBean> getSFGameConfig(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取标签列表
     */
    @GET("http://www.trade-main.example/identify.gsp")
    Observable<GjTabListBean> getGpTabList(@QueryMap Map<String, Object> mapForm);

    /**
     * 获取估价游戏列表
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/identify.gsp?method=games")
    Observable<GameEvaluateListBean> getSelectGameListSY(@FieldMap Map<String, Object> mapForm);

    /**
     * 查看账号
     */
    @FormUrlEncoded
    @POST("http://www.trade-main.example/identify.gsp?method=lookAccountV3")
    Observable<LookAccountV2Bean> lookAccountV3(@FieldMap Map<String, Object> mapForm);


    // 获取账号绑定列表
    @GET("http://www.trade-main.example/post.gsp?method=getAccountbindingList")
    Observable<AccountDetailBean> getAccountDetail(@QueryMap Map<String, Object> mapForm);

    // 查询发布草稿
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.do?method=queryPostDraft")
    Observable<QueryPostDraftBean> queryPostDraft(@FieldMap Map<String, Object> mapForm);


    // 保存发布草稿
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.do?method=savePostDraft")
    Observable<BaseHttpBean> savePostDraft(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取鱼塘群组信息
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/topicGroupAction.do?method=findGroupInfosByFishIdV2")
    Observable<GroupsBean> findGroupInfosByFishIdV2(@FieldMap Map<String, Object> mapForm);
    /**
     * 获取群组消息
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/topicGroupAction.do?method=getMsgInfos")
    Call<FishPondMsgBean> getTopicGroupMsg2(@FieldMap Map<String, Object> mapForm);

    /**
     * 抽奖信息
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/gameCommunityAction.do?method=getLuckDrawTurntableInfo")
    Observable<GetLuckDrawTurnBean> getLuckDrawTurntableInfo(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取论坛主题名称
     */
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/topicAction.do?method=getForumTopicPageNames")
    Observable<ForumTopicPageNamesBean> getForumTopicPageNames(@FieldMap Map<String, Object> mapForm);
    /**
     * 获取活动游戏信息
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/activityAction.do?method=getGameInfoById")
    Observable<TopicGroupActionBeanNew> getTopicGroupAction2(@FieldMap Map<String, Object> mapForm);

    /**
     * 获取余额
     */
    @FormUrlEncoded
    @POST("https://mp.trade-main.example/buyer.do")
    Observable<BanlanceYeBean> getBalanceYe(@FieldMap Map<String, Object> mapForm);

    /**
     * 段位检测
     */
    @GET("http://www.trade-main.example/rentAccount.gsp?method=rankCheck")
    Observable<RankCheckBean> getRankCheck(@QueryMap Map<String, Object> mapForm);

    /**
     * 购买方-购买意向接口
     */
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=submitPurchaseIntention")
    Observable<BaseHttpBean> submitPurchaseIntention(@FieldMap Map<String, Object> mapForm);

    /**
     * 首页-tab商品列表获取接口
     */
    @GET("http://www.trade-main.example/purchase.gsp?method=bottomRecommendGames")
    Observable<HomeTabBean> getNewHomeTab(@QueryMap Map<String, Object> mapForm);

    /**
     * 首页推荐商品列表
     */
    @GET("http://www.trade-main.example/purchase.gsp?method=commsRecommend")
    Observable<HomeGameListBean> getHomeGameList(@QueryMap Map<String, Object> mapForm);

    /**
     * 上传朋友圈接口
     */
    @Multipart
    @POST("https://mp.market-hub-cn.example/wechatbusiness/xlyghapp/chats/resources/upload")
    Observable<BaseHttpBean<List<UpFriendCircleBean>>> requestUploadFrientCircle(@Part List<MultipartBody.Part> file, @Query("msgType") int msgType);

    // 更新在线状态
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=updateOnlineStatus")
    Observable<BaseHttpBean> updateOnlineStatus(@FieldMap Map<String, Object> mapForm);

    // 加入购物车
    @FormUrlEncoded
    @POST("http://www.trade-main.example//shoppingCart.do?method=addCart")
    Observable<BaseResponse> addCart(@FieldMap Map<String, Object> mapForm);

    // 发表动态评论
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/forum/topic/comment/add/new")
    Observable<BaseResponse> addNewPinlung(@FieldMap Map<String, Object> mapForm);

    // 商品加入收藏
    @FormUrlEncoded
    @POST("http://www.trade-main.example/perl.do?method=addToCommFavorites")
    Observable<BaseHttpBean> addToCommFavorites(@FieldMap Map<String, Object> mapForm);

    // 审核删除评论
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/forum/topic/comment/auditDelete")
    Observable<BaseResponse> auditDelete(@FieldMap Map<String, Object> mapForm);

    // 商品取消收藏
    @FormUrlEncoded
    @POST("http://www.trade-main.example/perl.do?method=cancelCommFavorites")
    Observable<BaseHttpBean> cancelCommFavorites(@FieldMap Map<String, Object> mapForm);

    // 包赔认证
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=compensationAuthentication")
    Observable<BaseHttpBean> compensationAuthentication(@FieldMap Map<String, Object> mapForm);

    // 根据其他id查找
    @FormUrlEncoded
    @POST("http://www.trade-main.example/identify.do?method=findByOtherId")
    Observable<FindByOtherIdBean> findByOtherId(@FieldMap Map<String, Object> mapForm);

    // 获取提醒
    @FormUrlEncoded
    @POST("http://www.trade-main.example/trusteeship.gsp?method=getAlert")
    Observable<GetAlertBean> getAlert(@FieldMap Map<String, Object> mapForm);

    // 获取保证金价格
    @GET("http://www.trade-main.example/post.gsp?method=getBzjPrice")
    Observable<BZJBean> getBZJ(@QueryMap Map<String, Object> mapForm);

    // 获取提现列表
    @FormUrlEncoded
    @POST("http://www.trade-main.example/consignInfoAction.do?method=cashList")
    Observable<CoverImageListBean> getCashList(@FieldMap Map<String, Object> mapForm);

    // 获取商品列表
    @FormUrlEncoded
    @POST("http://props.game-mall.example/gameProps.gsp?method=commodityList")
    Observable<CommodityListBean> getCommodityList(@FieldMap Map<String, Object> mapForm);

    // 获取寄售类型
    @GET("http://www.trade-main.example/type.gsp?method=contentV2")
    Observable<ConsignmentTypeBean> getConsignType(@QueryMap Map<String, Object> mapForm);

    // 获取寄售游戏内容
    @GET("http://www.trade-main.example/purchase.gsp?method=gamesV2")
    Observable<ConsignmentContentBean> getConsignmentContentTXZV2(@QueryMap Map<String, Object> mapForm);

    // 获取封面游戏
    @FormUrlEncoded
    @POST("http://www.trade-main.example/consignInfoAction.do?method=covGames")
    Observable<CovGamesBean> getCovGames(@FieldMap Map<String, Object> mapForm);

    // 获取封面图片数量
    @FormUrlEncoded
    @POST("http://www.trade-main.example/consignInfoAction.do?method=coverImageCount")
    Observable<CoverImageCountBean> getCoverImageCount(@FieldMap Map<String, Object> mapForm);

    // 获取代练商品详情
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=commDetail")
    Observable<GameBoosterGoodsDetailBean> getGameBoosterGoodsDetailDailian(@FieldMap Map<String, Object> mapForm);

    // 获取游戏商品
    @FormUrlEncoded
    @POST("http://www.trade-main.example/purchase.gsp?method=comms")
    Observable<GameCommsBean> getGameComms(@FieldMap Map<String, Object> mapForm);

    // 获取游戏商品详情
    @FormUrlEncoded
    @POST("http://www.trade-main.example/purchase.gsp?method=detail")
    Observable<GameShopDetailBean> getGameShopDetail(@FieldMap Map<String, Object> mapForm);

    // 获取会员支付列表
    @FormUrlEncoded
    @POST("http://www.trade-main.example/trusteeship.do")
    Observable<HyPayListBean> getHyPayList(@FieldMap Map<String, Object> mapForm);

    // 首页公告列表
    @FormUrlEncoded
    @POST("http://www.trade-main.example/notice.gsp?method=list4Home")
    Observable<List4HomeBean> getList4Home(@FieldMap Map<String, Object> mapForm);

    // 获取筛选条件
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=listSelectionV2")
    Observable<ListSelectionV2Bean> getListSelectionV2(@FieldMap Map<String, Object> mapForm);

    // 获取未读消息数
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=countUnreadMsgNumV2")
    Observable<MessageNumBean> getMessageNum(@FieldMap Map<String, Object> mapForm);

    // 获取聊天信息
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/msgAction.do?method=getMsgInfos")
    Observable<GetNewMsgModel> getNewMessageMapZX(@FieldMap Map<String, Object> mapForm);

    // 获取在线状态
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=getOnlineStatus")
    Observable<StaffOnlineStautsBean> getOnlineStatus(@FieldMap Map<String, Object> mapForm);

    // 获取订单客服用户id
    @FormUrlEncoded
    @POST("http://backend.community-app.example/wechatbackend/msgAction.do?method=getOrderServiceUserId")
    Observable<OrderServiceUserIdBean> getOrderServiceUserId(@FieldMap Map<String, Object> mapForm);

    // 获取订单模板
    @FormUrlEncoded
    @POST("http://props.game-mall.example/gamePropsOrder.gsp?method=orderTemplate")
    Observable<GameBuyListBean> getOrderTemplate(@FieldMap Map<String, Object> mapForm);

    // 推广详情
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/third/shop/pdd/promotion/detail")
    Observable<QzBean> getQzBean(@FieldMap Map<String, Object> mapForm);

    // 获取交易手续费
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.gsp?method=getTradeFee")
    Observable<SXListBean> getSXList(@FieldMap Map<String, Object> mapForm);

    // 获取搜索配置
    @FormUrlEncoded
    @POST("http://www.trade-main.example/gameConfig.gsp?method=searchConfigV2")
    Observable<SearchFartherBean> getSearchConfigV2(@FieldMap Map<String, Object> mapForm);

    // 获取子店铺列表
    @GET("http://script.trade-main.example/scriptmanager/third/shop/child/list")
    Observable<ShopListBean> getShop(@QueryMap Map<String, Object> mapForm);

    // 获取店铺配置
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/gv.do?method=getShopConfig")
    Observable<ShopConfigBean> getShopConfig(@FieldMap Map<String, Object> mapForm);

    // 获取店铺详情
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/third/shop/detail")
    Observable<ShopDataBean> getShopData(@FieldMap Map<String, Object> mapForm);

    // 获取店铺商品列表
    @FormUrlEncoded
    @POST("http://shop.game-mall.example/shop.gsp?method=shopDetailCommList")
    Observable<ShopCommDetialBean> getShopDetailCommList(@FieldMap Map<String, Object> mapForm);

    // 获取店铺列表
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/third/shop/list")
    Observable<ShopListBean> getShopListData(@FieldMap Map<String, Object> mapForm);

    // 获取带三个商品的店铺列表
    @FormUrlEncoded
    @POST("http://shop.game-mall.example/shop.gsp?method=shopListWith3CommsAllGame")
    Observable<ShopCommList3Bean> getShopListWith3Comms(@FieldMap Map<String, Object> mapForm);

    // 获取客服聊天列表
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=getStaffChatLists")
    Observable<StaffChatListBean> getStaffChatLists(@FieldMap Map<String, Object> mapForm);

    // 获取客服列表
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=getStaffList")
    Observable<StaffListBean> getStaffList(@FieldMap Map<String, Object> mapForm);

    // 获取系统封面游戏
    @FormUrlEncoded
    @POST("http://www.trade-main.example/consignInfoAction.gsp?method=systemCovGames")
    Observable<SystemCovGamesBean> getSystemCovGames(@FieldMap Map<String, Object> mapForm);

    // 推广列表
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/third/shop/pdd/promotion/list")
    Observable<TgzxListBean> getTgList(@FieldMap Map<String, Object> mapForm);

    // 推广统计
    @GET("http://script.trade-main.example/scriptmanager/third/shop/pdd/promotion/statistic")
    Observable<TopBean> getTopBean(@QueryMap Map<String, Object> mapForm);

    // 我的店铺信息
    @FormUrlEncoded
    @POST("http://shop.game-mall.example/shop.do?method=myShopInfo")
    Observable<XBMyShopInfoBean> getXBMyShopInfo(@FieldMap Map<String, Object> mapForm);

    // 获取寄售信息
    @FormUrlEncoded
    @POST("http://www.trade-main.example/consignInfoAction.gsp")
    Observable<XzListBean> getXzData(@FieldMap Map<String, Object> mapForm);

    // 发布第一步
    @FormUrlEncoded
    @POST("http://www.trade-main.example/type.do?method=next&isPhone=true")
    Observable<InformationFirstBean> informationFirst(@FieldMap Map<String, Object> mapForm);

    // 是否为客服
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=isKf")
    Observable<ISKfBean> isKf(@FieldMap Map<String, Object> mapForm);

    // 是否登录
    @FormUrlEncoded
    @POST("http://www.trade-main.example/login.gsp?method=isLogin")
    Observable<IsLoginBean> isLogin(@FieldMap Map<String, Object> mapForm);

    // 发布扩展信息
    @FormUrlEncoded
    @POST("http://www.trade-main.example/post.gsp?method=postExt")
    Observable<PostExtBean> postExt(@FieldMap Map<String, Object> mapForm);

    // 获取客服列表
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/platformChat.do")
    Observable<KfListBean> requestKfList(@FieldMap Map<String, Object> mapForm);

    // 获取订单列表
    @FormUrlEncoded
    @POST("http://script.trade-main.example/scriptmanager/third/shop/order/list")
    Observable<AllOrderBean> requestOrderList(@FieldMap Map<String, Object> mapForm);

    // 发送导航消息
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=sendNavMsg")
    Observable<BaseHttpBean> requestZzfwZX(@FieldMap Map<String, Object> mapForm);

    // 发送聊天消息
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/msgAction.do?method=sendMsg")
    Observable<SendMessageModel> sendMessageMapZX(@FieldMap Map<String, Object> mapForm);

    // 发送已售信息
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=sendSelledInfo")
    Observable<BaseHttpBean> sendSelledInfo(@FieldMap Map<String, Object> mapForm);

    // 发送私信
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/msgAction.do?method=sendMsg")
    Observable<SendMessageModel> sendSiMessage(@FieldMap Map<String, Object> mapForm);

    // 更新动态
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/forum/topic/update")
    Observable<BaseResponse> setDynamicUpdate(@FieldMap Map<String, Object> mapForm);

    // 转接聊天
    @FormUrlEncoded
    @POST("https://mp.market-hub-cn.example/wechatbackend/staffMsg.do?method=transferChat")
    Observable<BaseHttpBean> transferChat(@FieldMap Map<String, Object> mapForm);

    // 更新昵称头像
    @FormUrlEncoded
    @POST("http://shop.game-mall.example/perl.do?method=updateNickNameAvatar")
    Observable<BaseHttpBean> updateNickNameAvatar(@FieldMap Map<String, Object> mapForm);

    // 更新头像
    @FormUrlEncoded
    @POST("http://www.trade-main.example/perl.do?method=updateAvatar")
    Observable<SuccessBean> uploadAvatar(@FieldMap Map<String, Object> mapForm);
}
