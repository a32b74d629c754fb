/*
 * Binds one RecyclerView list whose rows are either game listings (types -1 to 6) or community
 * posts (types 98 to 100), choosing among eleven registered layouts by each item's type and
 * filling the inflated views from the same GameListNewBean.DataBean. The owner sets shared state
 * through setters: the game name, a click gate, search keywords and VIP status. Bind code and
 * click listeners read that state when they run. Most taps open a detail Activity directly. Some
 * post taps first call getGameDetail or getTopicGroupAction, which send an RxJava request with a
 * stored token and open a screen on the main thread once the response arrives.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.details.GameBoosterGoodsDetailActivity;
import com.pelvador.pt.model.details.GameBoosterGoodsDetailDailianActivity;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.details.ZuhaoShopDetialActivity;
import com.pelvador.pt.model.transbuy.bean.CommShowItemBean;
import com.pelvador.pt.model.transbuy.bean.GameCommsBean;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.model.transbuy.bean.TopicGroupActionBeanNew;
import com.pelvador.pt.model.transbuy.ui.DianPuAllGameDetailActivity;
import com.pelvador.pt.model.transbuy.ui.GameShopDetailActivity;
import com.pelvador.pt.model.vipperson.ui.EnterVipActivity;
import com.pelvador.pt.model.vipperson.ui.JiHuoVipActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.UiLiveUtils;
import com.pelvador.pt.weight.RoundBackgroundColorSpan1;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.flowlayout.FlowLayout;
import com.pelvador.pt.weight.flowlayout.TagAdapter;
import com.pelvador.pt.weight.flowlayout.TagFlowLayout;
import com.pelvador.pt.weight.quickAdapter.BaseMultiItemQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.utils.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An item's getItemType must equal one of the keys registered in the constructor. The base adapter
 * inflates the matching layout and convert then fills it. Listeners are attached again on most
 * binds, so the listeners a recycled holder carries are replaced by ones that capture the item it
 * now shows.
 */
public class GameListNewAdapter extends BaseMultiItemQuickAdapter<GameListNewBean.DataBean, BaseViewHolder> {

    /**
     * Search keywords that colour matches in the titles of type -1 and type 1–5 rows. The first
     * key also decides where in the title matching starts. When the list is null or empty, no
     * search highlighting is applied.
     */
    private List<String> searchKeyList;
    /**
     * Base address placed in front of each type 100 row's first image path before Glide loads it.
     */
    private String url = "http://www.app.example/";
    /**
     * Shared by every row and set through setGameName. Type 98 and 99 rows use their own item's
     * game name instead.
     */
    private String gameName = "";
    private String keySearch = "";
    /**
     * Checked at tap time by the card listeners of type -1, 0 and 1–5 rows; while false, those
     * cards ignore taps. Type 6 cards and type 0 image taps do not read it.
     */
    private boolean isClick = true;
    /**
     * View-type keys passed to addItemType in the constructor and compared in convert. They must
     * match the values items return from getItemType.
     */
    private final int TYEP_ALL = -1;
    private final int TYEP_0 = 0;
    private final int TYEP_1 = 1;
    private final int TYEP_2 = 2;
    private final int TYEP_3 = 3;
    private final int TYEP_4 = 4;
    private final int TYEP_5 = 5;
    private final int TYEP_6 = 6;
    /**
     * Types 98, 99 and 100 are post rows. They take their data from getTypeInfo rather than from
     * the listing fields used by types -1 to 6.
     */
    private final int type98 = 98;
    //动态
    private final int type99 = 99;
    private final int type100 = 100;
    /**
     * Together with vipStatus, decides whether an image tap in a type 0 row opens a VIP screen
     * instead of the detail screen.
     */
    private boolean needVip = false;
    /**
     * Read only by the type 0 image click listener. With needVip set, 0 opens EnterVipActivity and
     * 1 opens JiHuoVipActivity. Any other value lets the tap through to the detail screen. The
     * value is read when tapped, so a later setVipStatus also affects rows already on screen.
     */
    private int vipStatus = 0;
    private String str_xgxx;

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    public void setStr_xgxx(String str_xgxx) {
        this.str_xgxx = str_xgxx;
    }

    /**
     * The reference is stored without copying, so later changes the caller makes to the list show
     * up on the next bind of type -1 and type 1–5 titles.
     */
    public void setSearchKeyList(List<String> searchKeyList) {
        this.searchKeyList = searchKeyList;
    }

    /**
     * Starts with an empty list and maps every type key to a layout. Types 1 to 5 share
     * adapter_game_list_type1to4 and are all filled by fillViewType1to4.
     */
    public GameListNewAdapter() {
        super(new ArrayList<>());
        addItemType(TYEP_ALL, R.layout.adapter_game_list);
        addItemType(TYEP_0, R.layout.adapter_game_list_new);
        addItemType(TYEP_1, R.layout.adapter_game_list_type1to4);
        addItemType(TYEP_2, R.layout.adapter_game_list_type1to4);
        addItemType(TYEP_3, R.layout.adapter_game_list_type1to4);
        addItemType(TYEP_4, R.layout.adapter_game_list_type1to4);
        addItemType(TYEP_5, R.layout.adapter_game_list_type1to4);
        addItemType(TYEP_6, R.layout.adapter_zuhao_shop_list);
        addItemType(type98, R.layout.adapter_game_comms_type_2);
        addItemType(type99, R.layout.adapter_game_comms_type_3);
        addItemType(type100, R.layout.adapter_game_comms_list_gangyan);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListNewBean.DataBean item) {
        // A type with no branch below gets an inflated but unfilled view.
        int itemType = item.getItemType();
        if (itemType == TYEP_ALL) {
            fillViewAll(helper, item);
        } else if (itemType == TYEP_0) {
            fillView0(helper, item);
        } else if (itemType == TYEP_1) {
            fillViewType1to4(helper, item);
        } else if (itemType == TYEP_2) {
            fillViewType1to4(helper, item);
        } else if (itemType == TYEP_3) {
            fillViewType1to4(helper, item);
        } else if (itemType == TYEP_4) {
            fillViewType1to4(helper, item);
        } else if (itemType == TYEP_5) {
            fillViewType1to4(helper, item);
        } else if (itemType == TYEP_6) {
            fillViewType6(helper, item);
        } else if (itemType == type98) {
            fillTypeGameView(helper, item);
        } else if (itemType == type99) {
            fillTypeDynamicView(helper, item);
        } else if (itemType == type100) {
            fillType100View(helper, item);
        }
    }

    /**
     * Fills a rental listing card: title, hourly price, preview images, badge, minimum rental
     * hours, deposit note, condition chips and the platform, account and server lines. Two click
     * targets both open ZuhaoShopDetialActivity. This card does not consult isClick.
     */
    private void fillViewType6(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        CardView cardView = holder.getView(R.id.cardView);
        RecyclerView recyclerImg = holder.getView(R.id.recycler_img);
        ImageView ivGuanfang = holder.getView(R.id.iv_guanfang);
        TextView tvZuyong = holder.getView(R.id.tv_zuyong);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tv_zuhao_price = holder.getView(R.id.tv_zuhao_price);
        TextView tv_qizu_time = holder.getView(R.id.tv_qizu_time);
        TextView tv_yajing_state = holder.getView(R.id.tv_yajing_state);
        LinearLayout ll_list = holder.getView(R.id.ll_list);
        RecyclerView recycle_list = holder.getView(R.id.recycle_list);
        TextView tv_game_os = holder.getView(R.id.tv_game_os);
        TextView tv_game_client = holder.getView(R.id.tv_game_client);
        TextView tv_game_server = holder.getView(R.id.tv_game_server);
        String title = dataBean.getTitle();
        double price = dataBean.getPrice();
        // Prefixing with "" turns a null title into the text null instead of passing null to
        // setText.
        tvTitle.setText("" + title);

        // Price arrives in hundredths: 1250 becomes 12.5 before MonkeyUtils.format. The number is
        // drawn at 20dp in red, between a 15dp red currency sign and a 15dp black per-hour suffix.
        // The true flag on AbsoluteSizeSpan makes the sizes dp rather than pixels.
        Spanny spanny = new Spanny();
        spanny.append("￥", new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(Color.parseColor("#ff0000")));
        spanny.append("" + MonkeyUtils.format(price / 100.0), new AbsoluteSizeSpan(20, true), new ForegroundColorSpan(Color.parseColor("#ff0000")));
        spanny.append("/时", new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(Color.parseColor("#000000")));
        tv_zuhao_price.setText(spanny);

        List<String> images = new ArrayList<>();
        int showImgCnt = dataBean.getShowImgCnt();
        List<String> pigImgList = dataBean.getPigImgList();
        // Picks the preview images. When showImgCnt is from 1 up to the list size, the first
        // showImgCnt images are used; otherwise only the first image is used. For example,
        // showImgCnt 3 with 5 images gives 3 images, while 0 or 6 gives image 0 alone. The grid
        // gets max(showImgCnt, 1) columns, so 6 with 5 images puts one image in a 6-column grid. A
        // null or empty list leaves the RecyclerView untouched.
        if (pigImgList != null && pigImgList.size() > 0) {
            if (showImgCnt <= 0 || showImgCnt > pigImgList.size()) {
                images.add(pigImgList.get(0));
            } else {
                for (int i = 0; i < showImgCnt; i++) {
                    images.add(pigImgList.get(i));
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(showImgCnt, 1));
            GamePicImgAdapter gamePicImgAdapter = new GamePicImgAdapter(images);
            recyclerImg.setLayoutManager(gridLayoutManager);
            recyclerImg.setAdapter(gamePicImgAdapter);
        }

        // isChaoZhi equal to 1 shows the badge. Any other value hides it, which also clears a
        // badge a recycled holder showed.
        if (dataBean.getIsChaoZhi() == 1) {
            ivGuanfang.setVisibility(View.VISIBLE);
        } else {
            ivGuanfang.setVisibility(View.GONE);
        }

        // shortLease is shown as a whole number followed by the rental-hours suffix; for example,
        // 2 gives a text starting with 2.
        int shortLease = dataBean.getShortLease();
        double foregift = dataBean.getForegift();
        tv_qizu_time.setText(shortLease + "小时起租");
        // The deposit note appears only when foregift is exactly 0.0. Any other amount, including
        // negative ones, hides it.
        if (foregift == 0) {
            tv_yajing_state.setVisibility(View.VISIBLE);
        } else {
            tv_yajing_state.setVisibility(View.GONE);
        }

        // Condition chips go in a horizontal list backed by a new SyUserInfoNoBGAdapter on each
        // bind, with its flag set to true. A null or empty list hides the whole ll_list container.
        if (dataBean.getConditionDescs() != null && dataBean.getConditionDescs().size() > 0) {
            List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> showRoleDFs = dataBean.getConditionDescs();
            SyUserInfoNoBGAdapter syUserInfoNoBGAdapter = new SyUserInfoNoBGAdapter(showRoleDFs, true);
            recycle_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recycle_list.setAdapter(syUserInfoNoBGAdapter);

            ll_list.setVisibility(View.VISIBLE);
        } else {
            ll_list.setVisibility(View.GONE);
        }

        // These three values are concatenated after their labels, so a null value appears as the
        // text null.
        String gameOS = dataBean.getGameOS();
        String gameClient = dataBean.getGameClient();
        String gameServer = dataBean.getGameServer();
        tv_game_os.setText("游戏平台：  " + gameOS);
        tv_game_client.setText("游戏账号：  " + gameClient + "账号");
        tv_game_server.setText("游戏区服：  " + gameServer);

        // gameName is read when tapped, so the value last set through setGameName is used, not the
        // one current at bind time. The item's int type is passed as its decimal string.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZuhaoShopDetialActivity.start(mContext, gameName, dataBean.getCommId(), String.valueOf(dataBean.getType()));
            }
        });

        tvZuyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZuhaoShopDetialActivity.start(mContext, gameName, dataBean.getCommId(), String.valueOf(dataBean.getType()));
            }
        });
    }

    private Drawable drawable;

    /**
     * Fills a type 98 post card from getTypeInfo. All three tags are hidden first, so a holder
     * rebound to an item without typeInfo shows none. With typeInfo, tag 1 shows the description,
     * tag 2 shows "#" plus the item's own game name, and tag 3 stays hidden.
     */
    private void fillTypeGameView(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        CardView card_car = holder.getView(R.id.card_car);
        ImageView iv_img_bg = holder.getView(R.id.iv_img_bg);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_tag_1 = holder.getView(R.id.tv_tag_1);
        TextView tv_tag_2 = holder.getView(R.id.tv_tag_2);
        TextView tv_tag_3 = holder.getView(R.id.tv_tag_3);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_liulan_count = holder.getView(R.id.tv_liulan_count);
        TextView tv_pinlun_count = holder.getView(R.id.tv_pinlun_count);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);

        tv_tag_1.setVisibility(View.GONE);
        tv_tag_2.setVisibility(View.GONE);
        tv_tag_3.setVisibility(View.GONE);

        GameCommsBean.DataBean.ListBean.TypeInfoBean typeInfo = dataBean.getTypeInfo();
        if (typeInfo != null) {
            tv_tag_1.setVisibility(View.VISIBLE);
            tv_tag_2.setVisibility(View.VISIBLE);
            String content = typeInfo.getContent();
            long createTime = typeInfo.getCreateTime();
            String imgUrl = typeInfo.getImgUrl();
            String desc = typeInfo.getDesc();
            // Kept local, so the adapter-wide gameName is left as it is.
            String gameName = typeInfo.getGameName();
            int viewNum = typeInfo.getViewNum();
            int replyNum = typeInfo.getReplyNum();
            int favNum = typeInfo.getFavNum();
            List<String> contentHighlights = typeInfo.getContentHighlights();
            // Each non-empty highlight found in content is coloured orange at its first occurrence
            // only. For example, content "abc abc" with highlight "bc" colours characters 1 and 2.
            // Matching is case-sensitive, and overlapping highlights each add their own span.
            if (contentHighlights != null && contentHighlights.size() > 0) {
                SpannableString spannableString = new SpannableString(content);
                for (int i = 0; i < contentHighlights.size(); i++) {
                    String s = contentHighlights.get(i);
                    if (!TextUtils.isEmpty(s) && content.contains(s)) {
                        int co = content.indexOf(s);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6c00")), co, co + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                tv_title.setText(spannableString);
            } else {
                tv_title.setText("" + content);
            }
            // Glide binds the load to mContext's lifecycle. Loading into iv_img_bg replaces any
            // earlier request on that view, so a recycled holder does not keep loading the
            // previous image.
            Glide.with(mContext).load(imgUrl).into(iv_img_bg);
            tv_liulan_count.setText("" + viewNum);
            tv_pinlun_count.setText("" + replyNum);
            tv_like_count.setText("" + favNum);
            // createTime is passed as a long to TimeUtils.getMDHM, which decides the shown format.
            tv_time.setText("" + TimeUtils.getMDHM(createTime));
            tv_tag_1.setText("" + desc);
            tv_tag_2.setText("#" + gameName);

            // The listener is attached only when typeInfo exists. typeDesc is read at tap time,
            // not at bind time.
            card_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String typeDesc = typeInfo.getTypeDesc();
                    if ("gameLuckDraw".equals(typeDesc)) {
                        // lottery items have no action here
                    } else if ("littleGame".equals(typeDesc)) {//游戏小玩法
                        GameCommsBean.DataBean.ListBean.TypeInfoBean.ExtraObjBean extraObj = typeInfo.getExtraObj();
                        if (extraObj != null) {
                            long groupId = extraObj.getGroupId();
                            getTopicGroupAction(groupId, gameName);
                        }
                    } else if ("commTopic".equals(typeDesc)) {//游戏话题
                        GameCommsBean.DataBean.ListBean.TypeInfoBean.ExtraObjBean extraObj = typeInfo.getExtraObj();
                        if (extraObj != null) {
                            extraObj.getTid();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills a type 99 post card much like fillTypeGameView. Here all three tags are shown, tag 3
     * carries a fixed label, and taps are handled on tags 2 and 3 rather than on the card.
     * gameType, commId and the local gameName are captured at bind time for the listeners.
     */
    private void fillTypeDynamicView(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        CardView card_car = holder.getView(R.id.card_car);
        ImageView iv_img_bg = holder.getView(R.id.iv_img_bg);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_tag_1 = holder.getView(R.id.tv_tag_1);
        TextView tv_tag_2 = holder.getView(R.id.tv_tag_2);
        TextView tv_tag_3 = holder.getView(R.id.tv_tag_3);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_liulan_count = holder.getView(R.id.tv_liulan_count);
        TextView tv_pinlun_count = holder.getView(R.id.tv_pinlun_count);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);

        GameCommsBean.DataBean.ListBean.TypeInfoBean typeInfo = dataBean.getTypeInfo();

        tv_tag_1.setVisibility(View.GONE);
        tv_tag_2.setVisibility(View.GONE);
        tv_tag_3.setVisibility(View.GONE);

        if (typeInfo != null) {
            tv_tag_1.setVisibility(View.VISIBLE);
            tv_tag_2.setVisibility(View.VISIBLE);
            tv_tag_3.setVisibility(View.VISIBLE);
            String content = typeInfo.getContent();
            long createTime = typeInfo.getCreateTime();
            String imgUrl = typeInfo.getImgUrl();
            String desc = typeInfo.getDesc();
            // Kept local, just as in fillTypeGameView.
            String gameName = typeInfo.getGameName();
            int viewNum = typeInfo.getViewNum();
            int replyNum = typeInfo.getReplyNum();
            int favNum = typeInfo.getFavNum();

            List<String> contentHighlights = typeInfo.getContentHighlights();
            if (contentHighlights != null && contentHighlights.size() > 0) {
                SpannableString spannableString = new SpannableString(content);
                for (int i = 0; i < contentHighlights.size(); i++) {
                    String s = contentHighlights.get(i);
                    if (!TextUtils.isEmpty(s) && content.contains(s)) {
                        int co = content.indexOf(s);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6c00")), co, co + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                tv_title.setText(spannableString);
            } else {
                tv_title.setText("" + content);
            }
            Glide.with(mContext).load(imgUrl).into(iv_img_bg);
            tv_liulan_count.setText("" + viewNum);
            tv_pinlun_count.setText("" + replyNum);
            tv_like_count.setText("" + favNum);
            tv_time.setText("" + TimeUtils.getMDHM(createTime));
            tv_tag_1.setText("" + desc);
            tv_tag_2.setText("#" + gameName);
            tv_tag_3.setText("#商品详情");

            // Tag listeners are attached only when extraObj exists, and they use the values read
            // here.
            GameCommsBean.DataBean.ListBean.TypeInfoBean.ExtraObjBean extraObj = typeInfo.getExtraObj();
            if (extraObj != null) {
                int gameType = extraObj.getGameType();
                String commId = extraObj.getCommId();
                extraObj.getGameId();
                extraObj.getTid();

                // With gameType 1, tapping the game tag opens that game through GoHomeUtils.
                // mContext is cast to Activity, so this adapter must be created with an Activity
                // context or the tap throws ClassCastException.
                tv_tag_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (extraObj.getGameType() == 0) {

                        } else if (gameType == 1) {

                            GoHomeUtils.getGame((Activity) mContext, gameName);
                        }
                    }
                });

                // With gameType 1, tapping the detail tag calls getGameDetail. That method looks
                // the commodity up first and picks the screen to open from the response code.
                tv_tag_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gameType == 0) {

                        } else if (gameType == 1) {

                            getGameDetail((Activity) mContext, commId, gameName);
                        }
                    }
                });

                card_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * Fills the default type -1 listing card. The steps are the identify icon, badge, search-match
     * row, shop row, view count, evaluation text, images, a title with seller prefix and search
     * highlights, tags, condition chips, price, update time, guarantee line, card click and
     * first-row margin.
     */
    private void fillViewAll(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        TextView tv_look_num = holder.getView(R.id.tv_look_num);
        TextView title = holder.getView(R.id.game_title);
        TextView price = holder.getView(R.id.game_price);
        TextView game_time = holder.getView(R.id.game_time);
        TextView game_detail = holder.getView(R.id.game_detail);
        RecyclerView recyclerView = holder.getView(R.id.recycler_img);
        TagFlowLayout tfl_tags = holder.getView(R.id.tfl_tags);
        CardView card_car = holder.getView(R.id.cardView);
        ImageView iv_guanfang = holder.getView(R.id.iv_guanfang);
        TextView tv_ry_desc = holder.getView(R.id.tv_ry_desc);
        RelativeLayout rl_shop_view = holder.getView(R.id.rl_shop_view);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_go_shop = holder.getView(R.id.tv_go_shop);
        RecyclerView recycle_list = holder.getView(R.id.recycle_list);
        LinearLayout ll_list = holder.getView(R.id.ll_list);
        LinearLayout ll_xgxx = holder.getView(R.id.ll_xgxx);
        TextView tv_xgxx = holder.getView(R.id.tv_xgxx);
        ImageView iv_right_icon = holder.getView(R.id.iv_right_icon);


        // identifyDescType 0 shows pgz_icon and values 1 to 4 show ypg_icon. Other values keep
        // whatever drawable the view already had.
        int identifyDescType = dataBean.getIdentifyDescType();
        switch (identifyDescType) {
            case 0:
                iv_right_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pgz_icon));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                iv_right_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ypg_icon));
                break;
        }

        if (dataBean.getIsChaoZhi() == 1) {
            iv_guanfang.setVisibility(View.VISIBLE);
        } else {
            iv_guanfang.setVisibility(View.GONE);
        }

        // The row is shown only when containSearchKey is non-empty, and that text is displayed as
        // it is.
        if (!TextUtils.isEmpty(dataBean.getContainSearchKey())) {
            ll_xgxx.setVisibility(View.VISIBLE);
            tv_xgxx.setText(dataBean.getContainSearchKey());
        } else {
            ll_xgxx.setVisibility(View.GONE);
        }

        // A non-empty shopId shows the shop row. Long.parseLong runs on the tap, so shopId must be
        // a decimal number or the tap throws NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getShopId())) {
            rl_shop_view.setVisibility(View.VISIBLE);
            tv_shop_name.setText("" + dataBean.getShopName());
            tv_go_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DianPuAllGameDetailActivity.start(mContext, Long.parseLong(dataBean.getShopId()));
                }
            });
        } else {
            rl_shop_view.setVisibility(View.GONE);
        }

        // A view count of 0 or less hides the counter. A positive count is shown as the number
        // followed by a suffix.
        if (dataBean.getPageView() > 0) {
            tv_look_num.setVisibility(View.VISIBLE);
            tv_look_num.setText(dataBean.getPageView() + "浏览");
        } else {
            tv_look_num.setVisibility(View.GONE);
        }

        // An empty evaluation sets the text to empty instead of hiding the view, so a recycled
        // holder never shows the previous item's text.
        if (!TextUtils.isEmpty(dataBean.getIdentifyEvaluate())) {
            tv_ry_desc.setText(dataBean.getIdentifyEvaluate());
        } else {
            tv_ry_desc.setText("");
        }

        //图片
        List<String> images = new ArrayList<>();
        // Image choice and grid column count follow the same rule as in fillViewType6.
        int showImgCnt = dataBean.getShowImgCnt();
        List<String> pigImgList = dataBean.getPigImgList();
        if (pigImgList != null && pigImgList.size() > 0) {
            if (showImgCnt <= 0 || showImgCnt > pigImgList.size()) {
                images.add(pigImgList.get(0));
            } else {
                for (int i = 0; i < showImgCnt; i++) {
                    images.add(pigImgList.get(i));
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(showImgCnt, 1));
            GamePicImgAdapter gamePicImgAdapter = new GamePicImgAdapter(images);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gamePicImgAdapter);
        }
        // The title is lower-cased before display. When commSellerTypeStr1 and commSellerTypeColor
        // are both non-empty, the prefix and a space go in front of it. The prefix gets a rounded
        // background in that colour with white text, so commSellerTypeColor must be a string
        // Color.parseColor accepts, such as "#3366ff". A null title leaves the view unchanged.
        if (dataBean.getTitle() != null) {
            String s1 = dataBean.getTitle();
            String commSellerTypeStr1 = dataBean.getCommSellerTypeStr1();
            String commSellerTypeColor = dataBean.getCommSellerTypeColor();

            SpannableString spannableString = null;
            if (!TextUtils.isEmpty(commSellerTypeStr1) && !TextUtils.isEmpty(commSellerTypeColor)) {
                spannableString = new SpannableString(commSellerTypeStr1 + " " + s1.toLowerCase());
                int solidColor = Color.parseColor(commSellerTypeColor);
                int textColor = Color.parseColor("#ffffff");
                RoundBackgroundColorSpan1 roundBackgroundColorSpan = new RoundBackgroundColorSpan1(solidColor, textColor, 5, true);
                spannableString.setSpan(roundBackgroundColorSpan, 0, commSellerTypeStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(s1.toLowerCase());
            }

            // Highlights search keys. title1 is the title from the first key's match onward, or
            // the whole title when it is not found. Each key's first match in title1 is mapped
            // back into the spannable by counting from its end, because the spannable ends with
            // the lower-cased title. Example: prefix "AB", title "Foo Bar", keys ["bar"]. The text
            // is "AB foo bar" (10 chars), title1 is "Bar", and co = 10 - 3 + 0 = 7, so characters
            // 7 to 9 are coloured. A key found only before the first key's match is not coloured.
            if (searchKeyList != null && searchKeyList.size() > 0) {
                int index = s1.toLowerCase().indexOf(searchKeyList.get(0).toLowerCase());
                String title1;
                if (index != -1) {
                    title1 = s1.substring(index);
                } else {
                    title1 = s1;
                }
                for (int i = 0; i < searchKeyList.size(); i++) {
                    String key = searchKeyList.get(i);
                    if (!TextUtils.isEmpty(key) && title1.toLowerCase().contains(key.toLowerCase())) {
                        // The mapping relies on toLowerCase keeping the title's length, so that
                        // title1 lines up with the tail of the spannable.
                        int co = spannableString.length() - title1.length() + title1.toLowerCase().indexOf(key.toLowerCase());
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff891a")), co, co + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            if (spannableString != null) {
                title.setText(spannableString);
            }
        }

        //标签
        List<String> commTagList = dataBean.getCommTagList();
        // A new TagAdapter is made on each bind and inflates adapter_comm_list_tag once for every
        // tag string. A null or empty list hides the flow layout.
        if (commTagList != null && commTagList.size() > 0) {
            tfl_tags.setVisibility(View.VISIBLE);
            tfl_tags.setAdapter(new TagAdapter<String>(commTagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View inflate = mLayoutInflater.inflate(R.layout.adapter_comm_list_tag, null);
                    TextView viewById = inflate.findViewById(R.id.tv_tag);
                    viewById.setText(s);
                    return inflate;
                }
            });
        } else {
            tfl_tags.setVisibility(View.GONE);
        }

        //条件
        if (dataBean.getConditionDescs() != null && dataBean.getConditionDescs().size() > 0) {
            // Same condition-chip handling as in fillViewType6, with the SyUserInfoNoBGAdapter
            // flag set to true.
            List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> showRoleDFs = dataBean.getConditionDescs();
            SyUserInfoNoBGAdapter syUserInfoNoBGAdapter = new SyUserInfoNoBGAdapter(showRoleDFs, true);
            recycle_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recycle_list.setAdapter(syUserInfoNoBGAdapter);

            ll_list.setVisibility(View.VISIBLE);
        } else {
            ll_list.setVisibility(View.GONE);
        }

        // A null priceDesc or updateTime leaves that view's text unchanged.
        if (dataBean.getPriceDesc() != null) {
            price.setText(dataBean.getPriceDesc());
        }
        if (dataBean.getUpdateTime() != null) {
            game_time.setText("更新时间：" + dataBean.getUpdateTime());
        }
        // Each guarantee string is followed by one space, so ["a", "b"] gives "a b " after the
        // label. A null or empty list hides the line.
        if (dataBean.getAccountGuarantee() != null && dataBean.getAccountGuarantee().size() > 0) {
            StringBuffer info = new StringBuffer();
            for (String s : dataBean.getAccountGuarantee()) {
                info.append(s + " ");
            }
            game_detail.setVisibility(View.VISIBLE);
            game_detail.setText("安全信息：" + info.toString());
        } else {
            game_detail.setVisibility(View.GONE);
        }
        // At tap time the last argument is "1" when shopId is non-empty and "0" otherwise.
        // gameName and isClick are also read at tap time.
        card_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    if (!TextUtils.isEmpty(dataBean.getShopId())) {
                        GameDetailActivity.startActivity(mContext, dataBean.getCommId(), String.valueOf(dataBean.getType()), gameName, "1");
                    } else {
                        GameDetailActivity.startActivity(mContext, dataBean.getCommId(), String.valueOf(dataBean.getType()), gameName, "0");
                    }
                }
            }
        });
        // The first adapter position gets a 10dp top margin and every other position resets it to
        // 0. Holders move between positions, so without the reset a reused first-row holder would
        // keep the gap. The cast requires the card's layout params to be
        // RelativeLayout.LayoutParams.
        if (holder.getAdapterPosition() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) card_car.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2px(mContext, 10);
        } else {
            ((RelativeLayout.LayoutParams) card_car.getLayoutParams()).topMargin = 0;
        }
    }

    /**
     * Fills a compact type 0 card: preview images that can be VIP-gated, a title with red
     * highlights, an OS and client line with seller prefix, price, update time, card click and
     * first-row margin.
     */
    private void fillView0(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        TextView price = holder.getView(R.id.game_price);
        TextView game_time = holder.getView(R.id.game_time);
        TextView tv_game_os_client = holder.getView(R.id.tv_game_os_client);
        TextView tv_content = holder.getView(R.id.tv_content);
        RecyclerView recyclerView = holder.getView(R.id.recycler_img);
        CardView card_car = holder.getView(R.id.cardView);
        //图片
        List<String> images = new ArrayList<>();
        int showImgCnt = dataBean.getShowImgCnt();
        // A showImgCnt of 0 is raised to 1 so it can serve directly as the grid's column count.
        // For example, 0 with 4 images gives one image in a one-column grid.
        if (showImgCnt == 0) {
            showImgCnt = 1;
        }
        List<String> pigImgList = dataBean.getPigImgList();
        if (pigImgList != null && pigImgList.size() > 0) {
            if (showImgCnt <= 0 || showImgCnt > pigImgList.size()) {
                images.add(pigImgList.get(0));
            } else {
                for (int i = 0; i < showImgCnt; i++) {
                    images.add(pigImgList.get(i));
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, showImgCnt);
            GamePicImgAdapter gamePicImgAdapter = new GamePicImgAdapter(images);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gamePicImgAdapter);

            // Image taps skip isClick but check VIP. With needVip set, vipStatus 0 or 1 opens the
            // matching VIP screen and returns. Otherwise the detail screen opens with the same
            // shop flag the card uses.
            gamePicImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (needVip && (vipStatus == 0 || vipStatus == 1)) {
                        if (vipStatus == 0) {
                            EnterVipActivity.start(mContext);
                            return;
                        } else if (vipStatus == 1) {
                            JiHuoVipActivity.start(mContext, false);
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(dataBean.getShopId())) {
                        GameDetailActivity.startActivity(mContext, dataBean.getCommId(), String.valueOf(dataBean.getType()), gameName, "1");
                    } else {
                        GameDetailActivity.startActivity(mContext, dataBean.getCommId(), String.valueOf(dataBean.getType()), gameName, "0");
                    }
                }
            });
        }
        // An empty title leaves tv_content unchanged. Each highlight key colours its first
        // exact-case occurrence red, unlike the case-insensitive search matching in fillViewAll.
        String title = dataBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            List<String> highlightKeyList = dataBean.getHighlightKeyList();
            if (highlightKeyList != null && highlightKeyList.size() > 0) {
                SpannableString spannableString = new SpannableString(title);
                for (int i = 0; i < highlightKeyList.size(); i++) {
                    String s = highlightKeyList.get(i);
                    if (!TextUtils.isEmpty(s) && title.contains(s)) {
                        int co = title.indexOf(s);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), co, co + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                tv_content.setText(spannableString);
            } else {
                tv_content.setText("" + title);
            }
        }

        String gameOS = dataBean.getGameOS();
        String gameClient = dataBean.getGameClient();
        // The line joins gameOS and gameClient with no separator, so "A" and "B" give "AB". The
        // seller prefix goes in front when both prefix fields are set. A null gameOS leaves the
        // line unchanged, while a null gameClient shows as null.
        if (gameOS != null) {
            String commSellerTypeStr1 = dataBean.getCommSellerTypeStr1();
            String commSellerTypeColor = dataBean.getCommSellerTypeColor();
            SpannableString spannableString = null;
            if (!TextUtils.isEmpty(commSellerTypeStr1) && !TextUtils.isEmpty(commSellerTypeColor)) {
                spannableString = new SpannableString(commSellerTypeStr1 + " " + gameOS + gameClient);
                int solidColor = Color.parseColor(commSellerTypeColor);
                int textColor = Color.parseColor("#ffffff");
                RoundBackgroundColorSpan1 roundBackgroundColorSpan = new RoundBackgroundColorSpan1(solidColor, textColor, 5, true);
                spannableString.setSpan(roundBackgroundColorSpan, 0, commSellerTypeStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(gameOS + gameClient);
            }
            if (spannableString != null) {
                tv_game_os_client.setText(spannableString);
            }
        }
        if (dataBean.getPriceDesc() != null) {
            price.setText(dataBean.getPriceDesc());
        }
        if (dataBean.getUpdateTime() != null) {
            game_time.setText("更新时间：" + dataBean.getUpdateTime());
        }
        // Card taps follow isClick and do not check VIP, unlike the image taps above.
        card_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    if (!TextUtils.isEmpty(dataBean.getShopId())) {
                        GameDetailActivity.startActivity(mContext, dataBean.getCommId(), String.valueOf(dataBean.getType()), gameName, "1");
                    } else {
                        GameDetailActivity.startActivity(mContext, dataBean.getCommId(), String.valueOf(dataBean.getType()), gameName, "0");
                    }
                }
            }
        });
        if (holder.getAdapterPosition() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) card_car.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2px(mContext, 10);
        } else {
            ((RelativeLayout.LayoutParams) card_car.getLayoutParams()).topMargin = 0;
        }
    }

    /**
     * Fills cards for types 1 to 5: search-match row, badge, shop row, a tag label from
     * commPropertyType, view count, description, price, images, a title cut and coloured by search
     * keys, a card click that depends on the property type, and the first-row margin.
     */
    private void fillViewType1to4(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        TextView tv_look_num = holder.getView(R.id.tv_look_num);
        TextView title = holder.getView(R.id.game_title);
        RecyclerView recyclerView = holder.getView(R.id.recycler_img);
        TextView tvTag = holder.getView(R.id.tv_tag);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvPrice = holder.getView(R.id.tv_price);
        CardView card_car = holder.getView(R.id.cardView);
        ImageView iv_guanfang = holder.getView(R.id.iv_guanfang);
        RelativeLayout rl_shop_view = holder.getView(R.id.rl_shop_view);
        ImageFilterView iv_shop_icon = holder.getView(R.id.iv_shop_icon);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_go_shop = holder.getView(R.id.tv_go_shop);
        LinearLayout ll_xgxx = holder.getView(R.id.ll_xgxx);
        TextView tv_xgxx = holder.getView(R.id.tv_xgxx);

        if (!TextUtils.isEmpty(dataBean.getContainSearchKey())) {
            ll_xgxx.setVisibility(View.VISIBLE);
            tv_xgxx.setText(dataBean.getContainSearchKey());
        } else {
            ll_xgxx.setVisibility(View.GONE);
        }

        if (dataBean.getIsChaoZhi() == 1) {
            iv_guanfang.setVisibility(View.VISIBLE);
        } else {
            iv_guanfang.setVisibility(View.GONE);
        }

        // With a shopId, the row shows the shop name and Glide loads getShopIcon. A tap opens the
        // shop screen, so shopId must parse as a long.
        if (!TextUtils.isEmpty(dataBean.getShopId())) {
            rl_shop_view.setVisibility(View.VISIBLE);
            tv_shop_name.setText("" + dataBean.getShopName());
            rl_shop_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.getItemType();
                    DianPuAllGameDetailActivity.start(mContext, Long.parseLong(dataBean.getShopId()));
                }
            });
            Glide.with(mContext).load(dataBean.getShopIcon()).into(iv_shop_icon);
        } else {
            rl_shop_view.setVisibility(View.GONE);
        }

        // commPropertyType 1 to 5 each set a fixed tag label. Value 5 also hides the shop row even
        // when a shopId exists, and later sends card taps to the Dailian detail screen. Other
        // values leave tvTag as it was.
        int commPropertyType = dataBean.getCommPropertyType();
        switch (commPropertyType) {
            case 1:
                tvTag.setText("初始号");
                break;
            case 2:
                tvTag.setText("道具");
                break;
            case 3:
                tvTag.setText("礼包");
                break;
            case 4:
                tvTag.setText("充值");
                break;
            case 5:
                tvTag.setText("代练");
                rl_shop_view.setVisibility(View.GONE);
                break;
        }

        if (dataBean.getPageView() > 0) {
            tv_look_num.setVisibility(View.VISIBLE);
            tv_look_num.setText("浏览量：" + dataBean.getPageView());
        } else {
            tv_look_num.setVisibility(View.GONE);
        }
        // Both values are concatenated with "", so null shows as the text null.
        tvDesc.setText("" + dataBean.getDesc());
        tvPrice.setText("" + dataBean.getPriceDesc());

        //图片
        List<String> images = new ArrayList<>();
        // Image choice and grid column count follow the same rule as in fillViewType6.
        int showImgCnt = dataBean.getShowImgCnt();
        List<String> pigImgList = dataBean.getPigImgList();
        if (pigImgList != null && pigImgList.size() > 0) {
            if (showImgCnt <= 0 || showImgCnt > pigImgList.size()) {
                images.add(pigImgList.get(0));
            } else {
                for (int i = 0; i < showImgCnt; i++) {
                    images.add(pigImgList.get(i));
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(showImgCnt, 1));
            GamePicImgAdapter gamePicImgAdapter = new GamePicImgAdapter(images);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gamePicImgAdapter);
        }


        // The plain title is set first. With search keys, it is replaced by title1, the part from
        // the first key's match onward. So "Foo Bar" with keys ["bar"] shows just "Bar", coloured.
        // Offsets here are taken within title1 itself, so no mapping is needed. Matching ignores
        // case, while the shown text keeps its original case.
        if (dataBean.getTitle() != null) {
            String s1 = dataBean.getTitle();
            title.setText(s1);
            if (searchKeyList != null && searchKeyList.size() > 0) {
                int index = s1.toLowerCase().indexOf(searchKeyList.get(0).toLowerCase());
                String title1;
                if (index != -1) {
                    title1 = s1.substring(index);
                } else {
                    title1 = s1;
                }
                SpannableString spannableString = new SpannableString(title1);
                for (int i = 0; i < searchKeyList.size(); i++) {
                    String key = searchKeyList.get(i);
                    if (!TextUtils.isEmpty(key) && title1.toLowerCase().contains(key.toLowerCase())) {
                        int co = title1.toLowerCase().indexOf(key.toLowerCase());
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff891a")), co, co + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                title.setText(spannableString);
            }
        }


        // commPropertyType is the value captured at bind time. Value 5 opens the Dailian screen
        // and passes gameName. Other values open GameBoosterGoodsDetailActivity without it. Both
        // get the type and property type as decimal strings.
        card_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    int type = dataBean.getType();
                    //代练
                    if (commPropertyType == 5) {
                        GameBoosterGoodsDetailDailianActivity.startActivity(mContext, dataBean.getCommId(), type + "", gameName, commPropertyType + "");
                    } else {
                        GameBoosterGoodsDetailActivity.startActivity(mContext, dataBean.getCommId(), type + "", commPropertyType + "");
                    }
                }
            }
        });
        if (holder.getAdapterPosition() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) card_car.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2px(mContext, 10);
        } else {
            ((RelativeLayout.LayoutParams) card_car.getLayoutParams()).topMargin = 0;
        }
    }

    /**
     * Fills a type 100 post card that wraps a commodity. It sets the identify arrow row, condition
     * chips, view count, poster avatar, name, time and text, and, when commShowItem exists, the
     * tags, buyer count, image, buy button, name, price, zone and post time.
     */
    private void fillType100View(BaseViewHolder holder, GameListNewBean.DataBean dataBean) {
        LinearLayout rl_root = holder.getView(R.id.rl_root);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        ImageView iv_gongshizhong = holder.getView(R.id.iv_gongshizhong);
        TextView tv_rolename = holder.getView(R.id.tv_rolename);
        TextView tv_price = holder.getView(R.id.tv_price);
        TagFlowLayout tfl_tags = holder.getView(R.id.tfl_tags);
        TextView tv_zonename = holder.getView(R.id.tv_zonename);
        TextView tv_posttime = holder.getView(R.id.tv_posttime);
        RelativeLayout rl_buy_now = holder.getView(R.id.rl_buy_now);
        TextView tv_1 = holder.getView(R.id.tv_1);
        TextView tv_2 = holder.getView(R.id.tv_2);
        TextView tv_qiang_count = holder.getView(R.id.tv_qiang_count);
        TextView tv_look_num = holder.getView(R.id.tv_look_num);
        ImageFilterView ifv_avatar = holder.getView(R.id.ifv_avatar);
        TextView tv_tz_time = holder.getView(R.id.tv_tz_time);
        TextView tv_nick = holder.getView(R.id.tv_nick);
        TextView tv_tz_desc = holder.getView(R.id.tv_tz_desc);
        RecyclerView recycle_list = holder.getView(R.id.recycle_list);
        LinearLayout ll_list = holder.getView(R.id.ll_list);
        RelativeLayout rl_jt = holder.getView(R.id.rl_jt);
        TextView tv_jt = holder.getView(R.id.tv_jt);
        ImageView iv_s = holder.getView(R.id.iv_s);
        ImageView iv_x = holder.getView(R.id.iv_x);


        // identifyDescType 0 hides the identify row. Values 1 and 3 show it with iv_s, and 2 and 4
        // show it with iv_x. The two arrows are toggled together so a recycled holder never shows
        // both. Other values leave the row as it was.
        int identifyDescType = dataBean.getIdentifyDescType();
        switch (identifyDescType) {
            case 0:
                rl_jt.setVisibility(View.GONE);
                break;
            case 1:
            case 3:
                rl_jt.setVisibility(View.VISIBLE);
                tv_jt.setText("" + dataBean.getIdentifyDesc());
                iv_s.setVisibility(View.VISIBLE);
                iv_x.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                rl_jt.setVisibility(View.VISIBLE);
                tv_jt.setText("" + dataBean.getIdentifyDesc());
                iv_x.setVisibility(View.VISIBLE);
                iv_s.setVisibility(View.GONE);
                break;
        }
        // Tags are hidden up front and shown again only when commShowItem has labels.
        tfl_tags.setVisibility(View.GONE);
        // Chips come from typeInfo.extraObj.showRoleDFs, and each link of that chain is
        // null-checked. The adapter flag is false here, whereas the listing rows pass true.
        if (dataBean.getTypeInfo() != null && dataBean.getTypeInfo().getExtraObj() != null && dataBean.getTypeInfo().getExtraObj().getShowRoleDFs() != null && dataBean.getTypeInfo().getExtraObj().getShowRoleDFs().size() > 0) {
            List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> showRoleDFs = dataBean.getTypeInfo().getExtraObj().getShowRoleDFs();
            SyUserInfoNoBGAdapter syUserInfoNoBGAdapter = new SyUserInfoNoBGAdapter(showRoleDFs, false);
            recycle_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recycle_list.setAdapter(syUserInfoNoBGAdapter);

            ll_list.setVisibility(View.VISIBLE);
        } else {
            ll_list.setVisibility(View.GONE);
        }

        GameCommsBean.DataBean.ListBean.TypeInfoBean typeInfo = dataBean.getTypeInfo();
        if (typeInfo != null) {
            // The view count from typeInfo applies only when there is no commShowItem; otherwise
            // its pageView overrides this count further down.
            if (typeInfo.getViewNum() > 0) {
                tv_look_num.setVisibility(View.VISIBLE);
                tv_look_num.setText(typeInfo.getViewNum() + "浏览");
            } else {
                tv_look_num.setVisibility(View.GONE);
            }

            GameCommsBean.DataBean.ListBean.TypeInfoBean.ExtraObjBean extraObj = typeInfo.getExtraObj();
            GameCommsBean.DataBean.ListBean.TypeInfoBean.UserInfoBean userInfo = typeInfo.getUserInfo();
            // Everything from here on needs extraObj. Without it, the poster, description and
            // commodity views keep their current content.
            if (extraObj != null) {
                CommShowItemBean commShowItem = extraObj.getCommShowItem();

                String desc = typeInfo.getDesc();
                long createTime = typeInfo.getCreateTime();
                // A null userInfo leaves the avatar and nickname from the previous bind.
                if (userInfo != null) {
                    String avatar = userInfo.getAvatar();
                    String nickName = userInfo.getNickName();
                    Glide.with(mContext).load(avatar).into(ifv_avatar);
                    tv_nick.setText("" + nickName);
                }
                // createTime is formatted by TimeUtils.getYMD here, while the other post rows use
                // getMDHM.
                tv_tz_time.setText(TimeUtils.getYMD(createTime));
                tv_tz_desc.setText("" + desc);

                // The buyer counter is hidden first and shown only when auctionInfo reports more
                // than 0 buyers. For example, 3 shows "3" followed by a suffix.
                tv_qiang_count.setVisibility(View.GONE);
                if (commShowItem != null) {

                    //标签
                    List<String> commTagList = commShowItem.getLabel();
                    // Label handling is the same as the tag flow in fillViewAll, using
                    // commShowItem.getLabel.
                    if (commTagList != null && commTagList.size() > 0) {
                        tfl_tags.setVisibility(View.VISIBLE);
                        tfl_tags.setAdapter(new TagAdapter<String>(commTagList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                View inflate = mLayoutInflater.inflate(R.layout.adapter_comm_list_tag, null);
                                TextView viewById = inflate.findViewById(R.id.tv_tag);
                                viewById.setText(s);
                                return inflate;
                            }
                        });
                    } else {
                        tfl_tags.setVisibility(View.GONE);
                    }
                    GameCommsBean.DataBean.ListBean.AuctionInfoBean auctionInfo = commShowItem.getAuctionInfo();
                    if (auctionInfo != null) {
                        int buyerNum = auctionInfo.getBuyerNum();
                        if (buyerNum > 0) {
                            tv_qiang_count.setVisibility(View.VISIBLE);
                            tv_qiang_count.setText(buyerNum + "人在抢");
                        }
                    }

                    // A pageView of 0 or less hides the counter even when typeInfo's count above
                    // was positive.
                    if (commShowItem.getPageView() > 0) {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(commShowItem.getPageView() + "浏览");
                    } else {
                        tv_look_num.setVisibility(View.GONE);
                    }

                    // The image address is url followed by getFirstImage. The gongshizhong badge
                    // is hidden on every bind that reaches here.
                    Glide.with(mContext).load(url + commShowItem.getFirstImage()).into(iv_bg);
                    iv_gongshizhong.setVisibility(View.GONE);

                    // The buy button ends up visible with tv_2 carrying the buy label.
                    rl_buy_now.setVisibility(View.GONE);

                    commShowItem.getShowPeriod();
                    rl_buy_now.setVisibility(View.VISIBLE);
                    tv_2.setVisibility(View.VISIBLE);
                    tv_2.setText("购买");

                    String commId = commShowItem.getCommId();
                    tv_rolename.setText(commShowItem.getName());
                    tv_price.setText("" + commShowItem.getPrice());
                    String qName = commShowItem.getQname();
                    String zoneName = commShowItem.getZoneName();
                    // With a non-empty qName the zone reads qName + "/" + zoneName, e.g. "Q1/Z2".
                    // Otherwise the text is empty, even when zoneName is set.
                    tv_zonename.setText(!TextUtils.isEmpty(qName) ? qName + "/" + zoneName : "");
                    tv_posttime.setText(TimeUtils.getYMDHMS(commShowItem.getPostTime()));

                    // The buy button and the gongshizhong badge both open GameShopDetailActivity
                    // for the commId captured at bind time.
                    rl_buy_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameShopDetailActivity.start(mContext, commId);
                        }
                    });

                    iv_gongshizhong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameShopDetailActivity.start(mContext, commId);
                        }
                    });
                }

                rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameCommsBean.DataBean.ListBean.TypeInfoBean.ExtraObjBean extraObjBean = typeInfo.getExtraObj();
                        if (extraObjBean != null) {
                            extraObjBean.getTid();
                        }
                    }
                });
            }
        }
    }

    /**
     * Card listeners read isClick at tap time, so toggling it also affects rows already on screen.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Clicks read this field later. Type 98 and 99 rows do not use it.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }

    /**
     * Looks up a commodity before navigating. It normalises commId, builds a request with the
     * stored token, a fixed fromType, type "100" and zuhaoFlag 0, and sends it. On the main
     * thread, it then opens a detail screen or falls back to the game screen. The activity
     * argument only drives the progress callback; navigation uses mContext.
     */
    public void getGameDetail(Activity activity, String commId, String gameName) {
        String commidNew = "";
        if (!TextUtils.isEmpty(commId)) {
            commidNew = commId;
            // Removes every ".0" in the id, so "12345.0" becomes "12345". An empty or null commId
            // is sent as "".
            if (commidNew.contains(".0")) {
                commidNew = commidNew.replace(".0", "");
            }
        }
        // The token is read through SpUtils from the named preference file under short_token.
        String str = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", str);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commidNew);
        map.put("type", "100");
        map.put("zuhaoFlag", 0);
        // A final copy is made so the anonymous callback can capture the normalised id.
        String finalCommidNew = commidNew;
        // The request runs on the io scheduler and the callback on the main thread, so onSuccess
        // can start Activities.
        Api.getApiService()
                .getGameDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameDetailBean>(activity) {

                    @Override
                    public void onSuccess(GameDetailBean gameDetailBean) {
                        // Skips navigation when UiLiveUtils reports that the adapter's Activity is
                        // no longer live, because the response can arrive after the screen has
                        // closed.
                        if (!UiLiveUtils.isUiLive((Activity) GameListNewAdapter.this.mContext)) {
                            return;
                        }
                        if (gameDetailBean != null) {
                            // Code 200 opens the detail screen with the type returned by the
                            // server. Any other code falls back: an empty commId opens the game
                            // through GoHomeUtils, and otherwise the detail screen opens with type
                            // "100" and the extra argument "3".
                            if (gameDetailBean.getCode() == 200) {
                                GameDetailActivity.startActivity(GameListNewAdapter.this.mContext, "" + finalCommidNew, "" + gameDetailBean.getData().getType(), gameName);
                            } else {
                                if (TextUtils.isEmpty(finalCommidNew)) {
                                    GoHomeUtils.getGame((Activity) GameListNewAdapter.this.mContext, gameName);
                                } else {
                                    GameDetailActivity.startActivity(GameListNewAdapter.this.mContext, "" + finalCommidNew, "100", gameName, "3");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure shows its message as a toast. onFinish does nothing further.
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Requests the topic group for groudId with the stored token. On a 200 response with data, it
     * opens the returned game link in AgentWebActivity, titled with title. The progress callback
     * casts mContext to Activity, so the same Activity-context rule applies as in the tag
     * listeners.
     */
    private void getTopicGroupAction(long groudId, String title) {
        String str = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", str);
        map.put("fromType", "tanxinzhu");
        map.put("queryType", "tanxinzhu");
        map.put("groupId", groudId);
        Api.getApiService()
                .getTopicGroupAction2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TopicGroupActionBeanNew>((Activity) mContext) {
                    @Override
                    public void onSuccess(TopicGroupActionBeanNew topicGroupActionBeanNew) {
                        if (!UiLiveUtils.isUiLive((Activity) GameListNewAdapter.this.mContext)) {
                            return;
                        }
                        if (topicGroupActionBeanNew != null) {
                            if (topicGroupActionBeanNew.getCode() == 200) {
                                TopicGroupActionBeanNew.DataDTO data = topicGroupActionBeanNew.getData();
                                if (data != null) {
                                    // The group id is appended as a query string: a link "L" with
                                    // id 42 becomes "L?groupId=42". This assumes the link carries
                                    // no query string of its own.
                                    AgentWebActivity.loadUrlAddTokentShowTitle(data.getData().getGameInfo().getLinkUrl() + "?groupId=" + groudId, title, GameListNewAdapter.this.mContext);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
