/*
 * Fills a feed card for one topic entry: a title, an optional account line, a reward or activity
 * badge, and either a video player or an image grid. setData first hides the optional sections,
 * then shows each one only when its data is present. The view must be built with an Activity
 * context, which it keeps for Glide loads, the login check and opening the detail screen. A tap on
 * an image passes through the login check and then opens the detail screen for the topic's tid.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.weight.MyJZVideoPlayerStandard2;
import com.pelvador.pt.model.dynamic.adapter.GcItemImage2Adapter;
import com.pelvador.pt.model.dynamic.adapter.GcItemImageAdapter;
import com.pelvador.pt.model.dynamic.bean.FollowUserBean;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.model.dynamic.ui.DynamicDetailActivity;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import java.util.List;

public class DynamicContentView extends LinearLayout {
    /**
     * The constructor's context cast to Activity; it is the Glide scope and the caller for the
     * login check and the detail screen.
     */
    private Activity mActivity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_img_view)
    RelativeLayout rl_img_view;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_zonename)
    TextView tv_zonename;
    @BindView(R.id.card_video_view)
    CardView card_video_view;
    @BindView(R.id.jzplayerview)
    MyJZVideoPlayerStandard2 jzplayerview;
    @BindView(R.id.tv_dy_num)
    TextView tv_dy_num;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.rl_reward_view)
    RelativeLayout rl_reward_view;
    @BindView(R.id.iv_img2)
    ImageView iv_img2;
    @BindView(R.id.tv_reward_count)
    TextView tv_reward_count;

    public DynamicContentView(Context context) {
        this(context, null);
    }

    public DynamicContentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here with defStyleAttr -1; a context that is not an Activity
     * throws ClassCastException at the cast.
     */
    public DynamicContentView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (Activity) context;
        // The layout is inflated into this view, and the returned root (this view) is what
        // ButterKnife searches, so the bound fields stay null until this line has run.
        ButterKnife.bind(this, inflate(context, R.layout.dynamic_content_weight_view, this));
    }

    /**
     * showAccount decides whether the account line appears; data must be non-null because its
     * getters are called without a check.
     */
    public void setData(final HomeTopicIndexNewList.DataBean.DataListBean data, boolean showAccount) {
        data.getServiceType();
        // Optional sections are hidden first so a reused view does not keep sections from an
        // earlier entry; the branches below only turn them back on.
        iv_img1.setVisibility(GONE);
        tv_dy_num.setVisibility(GONE);
        rl_reward_view.setVisibility(GONE);
        rl_img_view.setVisibility(GONE);
        card_video_view.setVisibility(GONE);
        final HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfo = data.getTopicInfo();
        // Without topicInfo, only the hiding above takes effect.
        if (null != topicInfo) {
            String title = topicInfo.getContent();
            // A null content skips setText, so the title keeps the text it already had.
            if (null != title) {
                tv_title.setText(title);
            }
            HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean featureObj = topicInfo.getFeatureObj();
            if (null != featureObj) {
                if (showAccount) {
                    tv_dy_num.setVisibility(VISIBLE);
                    featureObj.getPublishTime();
                    String nickname = featureObj.getAccount();
                    featureObj.getSyncNum();
                    featureObj.getPrice();
                    tv_dy_num.setText("抖音账号：" + nickname);
                }

                int postAnnounce = featureObj.getPostAnnounce();//是否是活动，1是 0不是
                String angleSignIconUrl = featureObj.getAngleSignIconUrl();//活动右上角图片url
                String rewardIconUrl = featureObj.getRewardIconUrl();//活动图片url
                int rewardCount = featureObj.getRewardCount();//当前进度
                int rewardTotalCount = featureObj.getRewardTotalCount();//总数
                int rewardLoginUserStatus = featureObj.getRewardLoginUserStatus();//当前用户是否参加

                // A reward icon wins over the corner icon. It goes in the reward slot with a
                // "count/total" text, so 3 and 10 give "3/10", and that text shows only when
                // rewardLoginUserStatus is non-zero.
                if (!TextUtils.isEmpty(rewardIconUrl)) {
                    rl_reward_view.setVisibility(VISIBLE);
                    Glide.with(mActivity).load(rewardIconUrl).into(iv_img2);
                    tv_reward_count.setText(rewardCount + "/" + rewardTotalCount);
                    if (rewardLoginUserStatus == 0) {
                        tv_reward_count.setVisibility(GONE);
                    } else {
                        tv_reward_count.setVisibility(VISIBLE);
                    }
                } else {
                    // With no reward icon, postAnnounce 1 puts the corner icon in the reward slot
                    // without a counter; any other value puts it in iv_img1. An empty corner URL
                    // shows nothing in either case.
                    if (postAnnounce == 1) {
                        if (!TextUtils.isEmpty(angleSignIconUrl)) {
                            rl_reward_view.setVisibility(VISIBLE);
                            tv_reward_count.setVisibility(GONE);
                            Glide.with(mActivity).load(angleSignIconUrl).into(iv_img2);
                        }
                    } else {
                        if (!TextUtils.isEmpty(angleSignIconUrl)) {
                            iv_img1.setVisibility(VISIBLE);
                            Glide.with(mActivity).load(angleSignIconUrl).into(iv_img1);
                        }
                    }
                }
            }
            final String videoUrl = topicInfo.getVideoUrl();
            String videoImgUrl = topicInfo.getVideoImgUrl();
            // A non-empty video URL takes priority: the video card is shown and the image area
            // stays hidden.
            if (!TextUtils.isEmpty(videoUrl)) {
                card_video_view.setVisibility(VISIBLE);
                jzplayerview.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mActivity).load(videoImgUrl).into(jzplayerview.posterImageView);
                // This is a static field of Jzvd, so it sets portrait full screen for every
                // player, not only this one.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                jzplayerview.setUp(videoUrl, "", 0);
            } else {
                // The image area is shown even when the list is empty; only the grid inside it is
                // hidden then.
                rl_img_view.setVisibility(VISIBLE);
                List<HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO> imgVOS = topicInfo.getImgVOS();
                if (null!=imgVOS && imgVOS.size()>0) {
                    recycle.setVisibility(VISIBLE);
                    // Two adapters with the same click handling are built: a single image uses
                    // GcItemImageAdapter, and two or more use GcItemImage2Adapter.
                    GcItemImageAdapter adapter = new GcItemImageAdapter(imgVOS);
                    recycle.setNestedScrollingEnabled(false);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The tapped position is ignored; once the login check passes, the
                            // detail screen opens for the topic's tid with false as the third
                            // argument.
                            LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                                @Override
                                public void onCallBack() {
                                    DynamicDetailActivity.startActivity(mActivity, topicInfo.getTid(),false);
                                }
                            });
                        }
                    });
                    GcItemImage2Adapter adapter2 = new GcItemImage2Adapter(imgVOS);
                    adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                                @Override
                                public void onCallBack() {
                                    DynamicDetailActivity.startActivity(mActivity, topicInfo.getTid(),false);
                                }
                            });
                        }
                    });
                    // The existing params object is edited and set back, so the height wraps
                    // content and the width matches the parent in every branch.
                    ViewGroup.LayoutParams layoutParams = recycle.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The column count follows the image count, capped at 3: 1 image gives one
                    // column, 2 give two, and 5 give three columns over two rows.
                    if (imgVOS.size() == 1) {
                        recycle.setAdapter(adapter);
                        recycle.setLayoutManager(new GridLayoutManager(mActivity, 1));
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        recycle.setLayoutParams(layoutParams);
                    } else if (imgVOS.size() == 2) {
                        recycle.setAdapter(adapter2);
                        recycle.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        recycle.setLayoutParams(layoutParams);
                    } else if (imgVOS.size() >= 3) {
                        recycle.setAdapter(adapter2);
                        recycle.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        recycle.setLayoutParams(layoutParams);
                    }
                } else {
                    recycle.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Holds the listener passed to setCallBack.
     */
    private GZCallBack callBack;

    public void setCallBack(GZCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Callback type that takes a FollowUserBean and a list position.
     */
    public interface GZCallBack {
        void actionSuccessCallBack(FollowUserBean followUserBean, int position);
    }
}
