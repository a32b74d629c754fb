/*
 * Shows one listed game account. The static starter passes its commId, type and game name, and
 * initView reads them and asks the presenter for the detail data and the game icon list. The
 * presenter replies through getGameDetail, getGameIcon, getShareUrl and onError. getGameDetail
 * fills the header, builds the four tab fragments and stores the sale type that the buy button
 * reads later. Sharing builds a page URL and hands it to the presenter, then copies the returned
 * link with a fixed message to the clipboard.
 */
package com.pelvador.pt.modules.game.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.details.bean.GameIconBean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.modules.game.fragment.GameDetailDesFragment;
import com.pelvador.pt.modules.game.fragment.GameDetailImageFragment;
import com.pelvador.pt.modules.game.fragment.GameDetailRecommendFragment;
import com.pelvador.pt.modules.game.fragment.GameDetailSafetyFragment;
import com.pelvador.pt.modules.game.presenter.GameDetailPresenter;
import com.pelvador.pt.weight.FloorView;
import com.pelvador.pt.modules.nowbuy.avtivity.NowBuySelfActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.SecurityServiceActivity;
import com.pelvador.pt.weight.FragmentAdapter;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.util.URLEncodeUtils;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends MvpActivity<GameDetailPresenter> {

    @BindView(R.id.game_icon_name)
    TextView gameIconName;
    @BindView(R.id.widget_show_all_tabs)
    FloorView widgetShowAllTabs;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.game_icon_layout)
    LinearLayout gameIconLayout;
    @BindView(R.id.game_title)
    TextView gameTitle;
    @BindView(R.id.game_price)
    TextView gamePrice;
    @BindView(R.id.game_security)
    TextView gameSecurity;
    @BindView(R.id.game_service)
    TextView gameService;
    @BindView(R.id.game_update_time)
    TextView gameUpdateTime;
    @BindView(R.id.game_product_num)
    TextView gameProductNum;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.game_service_layout)
    LinearLayout gameServiceLayout;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.cover)
    TextView cover;

    /**
     * Listing type taken from the starting intent; it is sent in the detail request and in the
     * share URL.
     */
    private String type;
    /**
     * Listing id taken from the starting intent; it is used for the detail request, the share URL
     * and the purchase screens.
     */
    private String commId;
    // 游戏名称
    private String gameName;
    // 剪贴板管理器
    private ClipboardManager cm;
    // 复制的url内容
    private ClipData mClipData;
    //fragment
    private List<Fragment> fragmentList;
    //tablayout名称
    private List<String> stringList;
    // Fragment
    private GameDetailImageFragment gameDetailImageFragment;
    private GameDetailRecommendFragment gameDetailRecommendFragment;
    private GameDetailDesFragment gameDetailDesFragment;
    // 游戏商品售卖类型
    private int gameType;

    /**
     * The activity is started from the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. initView reads the three extras back.
     */
    public static void startActivity(String commId, String type, String gameName) {
        Intent starter = new Intent(BaseApplication.getInstance(), GameDetailActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("commId", commId);
        starter.putExtra("type", type);
        starter.putExtra("gameName", gameName);
        BaseApplication.getInstance().startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_detail);
        setStatusTextDark();
        // The detail layout stays hidden until getGameDetail shows it.
        layout.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        commId = intent.getStringExtra("commId");
        type = intent.getStringExtra("type");
        gameName = intent.getStringExtra("gameName");
        gameIconName.setText(gameName);
        // Both requests are issued here, and their results come back through getGameDetail and
        // getGameIcon.
        mPresenter.getGameDetail(GameDetailActivity.this, commId, type);
        shareImage.setVisibility(View.VISIBLE);
        mPresenter.getGameIcon();
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
        // Tab titles run in the order image, description, safety, recommend. getGameDetail adds
        // the fragments in the same order, and the adapter pairs each title with a fragment by
        // position.
        stringList.add("图片");
        stringList.add("描述");
        stringList.add("安全");
        stringList.add("推荐");
    }

    @Override
    protected void setListener() {
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享
                // An empty token and a millisecond timestamp go in the query, and the page route
                // follows '#'. Only gameName is URL-encoded; commId and type are inserted as they
                // are.
                String url = HttpConfig.INDEX_URL + "?token=" +
                        "&appType=tanxinzhu&fromType=tanxinzhu&type=1" +
                        "&time=" + System.currentTimeMillis() +
                        "#/pigDetail?commId=" + commId + "&type=" + type + "&gamename=" + URLEncodeUtils.toURLEncoded(gameName);
                // The presenter's reply arrives in getShareUrl.
                mPresenter.getShareUrl(url);

            }
        });

        gameIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameListActivity.startActivity(gameName);
            }
        });

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the saved short token, with an empty string when none is stored. gameType
                // is set only at the end of getGameDetail, so a tap before the detail arrives sees
                // 0 and takes the guaranteed-trade branch.
                String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
                //直购
                if (gameType == 100) {
                    // This is also started from the application context, so it needs
                    // FLAG_ACTIVITY_NEW_TASK. platform carries gameType as a string, here always
                    // "100".
                    Intent intent = new Intent(BaseApplication.getInstance(), NowBuySelfActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("commId", commId);
                    intent.putExtra("platform", gameType + "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getInstance().startActivity(intent);
                } else {
                    // 担保交易
                    SecurityServiceActivity.startActivity(token, commId, gameType + "");
                }

            }
        });

        gameServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * The presenter calls this with the detail response. It shows the hidden layout, fills most
     * texts only when their value is non-null, and then builds the tab pages.
     */
    public void getGameDetail(GameDetailBean gameDetailBean) {
        layout.setVisibility(View.VISIBLE);
        if (gameDetailBean.getData().getTitle() != null){
            title.setText(gameDetailBean.getData().getTitle());
        }
        if (gameDetailBean.getData().getTagList() != null) {
            widgetShowAllTabs.addDisplayItem(gameDetailBean.getData().getTagList(), false);
        }
        gameTitle.setText(gameDetailBean.getData().getTitle());
        if (gameDetailBean.getData().getPriceDesc() != null){
            gamePrice.setText(gameDetailBean.getData().getPriceDesc());
        }
        // Flag 1 shows the cover label in place of the guarantee text; any other value shows the
        // guarantee text instead.
        if (gameDetailBean.getData().getPayGuaranteeFlag() == 1) {
            cover.setVisibility(View.VISIBLE);
            gameSecurity.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.GONE);
            gameSecurity.setVisibility(View.VISIBLE);
        }
        // Each guarantee entry is followed by a period, so ["a", "b"] becomes "a.b.".
        StringBuffer stringBuffer = new StringBuffer();
        for (String game : gameDetailBean.getData().getAccountGuarantee()) {
            stringBuffer.append(game + ".");
        }
        gameSecurity.setText(stringBuffer.toString());

        if (gameDetailBean.getData().getCommType() != null){
            gameService.setText(gameDetailBean.getData().getCommType());
        }

        if(gameDetailBean.getData().getUpdateTime() != null){
            gameUpdateTime.setText(gameDetailBean.getData().getUpdateTime());
        }

        if(gameDetailBean.getData().getId() != null){
            gameProductNum.setText(gameDetailBean.getData().getId());
        }

        //初始化Bundle
        gameDetailImageFragment = new GameDetailImageFragment();
        Bundle bundle = new Bundle();
        // One Bundle holds the whole detail bean, and this same object is handed to the image
        // fragment, the recommend fragment and, when set, the description fragment.
        bundle.putParcelable("gameDetailBean", gameDetailBean);
        // type tells the image fragment which mode to use: 0 when a real image list exists, 1 when
        // it is null.
        if (gameDetailBean.getData().getRealImgList() != null) {
            bundle.putInt("type", 0);
            gameDetailImageFragment.setArguments(bundle);
        } else {
            bundle.putInt("type", 1);
            gameDetailImageFragment.setArguments(bundle);
        }

        gameDetailDesFragment = new GameDetailDesFragment();
        // The description fragment gets the shared Bundle only when a property list exists;
        // otherwise it is left without arguments.
        if (gameDetailBean.getData().getPropertyList() != null) {
            gameDetailDesFragment.setArguments(bundle);
        }
        fragmentList.add(gameDetailImageFragment);
        fragmentList.add(gameDetailDesFragment);
        fragmentList.add(new GameDetailSafetyFragment());
        gameDetailRecommendFragment = new GameDetailRecommendFragment();
        // gamename is added to the same Bundle object that the earlier fragments were given, and
        // the recommend fragment receives it with this key already in place.
        bundle.putString("gamename", gameName);
        gameDetailRecommendFragment.setArguments(bundle);
        fragmentList.add(gameDetailRecommendFragment);

        // Titles and fragments are matched by index, so both lists must hold their four entries in
        // the same order.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), stringList, fragmentList);
        viewpager.setNoScroll(true);
        viewpager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // With four pages, a limit of 3 keeps every tab's fragment alive while switching.
        viewpager.setOffscreenPageLimit(3);
        // The buy button reads this value to choose the purchase screen.
        gameType = gameDetailBean.getData().getType();
    }

    /**
     * Loads the icon of each entry whose className equals the game name from the intent, rounded,
     * into gameIcon. When nothing matches, the view is left unchanged.
     */
    public void getGameIcon(GameIconBean gameIconBean) {
        if (gameIconBean.getData() != null) {
            for (GameIconBean.DataBean dataBean : gameIconBean.getData()) {
                if (dataBean.getClassName().equals(gameName)) {
                    GlideImageLoader.displayRoundImage(GameDetailActivity.this, dataBean.getIcon(), gameIcon);
                }
            }
        }
    }

    /**
     * Takes the presenter's share result and appends a fixed promotional sentence to the returned
     * URL. It then copies the text to the clipboard as plain text and confirms with a toast.
     */
    public void getShareUrl(ShareUrlBean shareUrlBean) {
        Log.e("GameDetailActivity", shareUrlBean.getUrl());
        String url = shareUrlBean.getUrl() + "寻宝网合作安全交易平台——贪心猪！精品账号推荐，在售账号分析，买号安全评估，为您交易保驾护航";
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", url);
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast("复制成功");
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    /**
     * Shows the presenter's error message as a toast and also logs it.
     */
    public void onError(String msg) {
        ToastUtil.showToast(msg);
        Log.e("GameDetailActivity", msg);
    }
}
