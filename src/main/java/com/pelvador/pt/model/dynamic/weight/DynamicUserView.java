/*
 * Fills a header row with a topic's user: name, an age badge styled by sex, avatar, an optional
 * pwImgUrl image and an optional featureObj icon. setData(bean) reads topicInfo first, because a
 * featureObj showStyle of 1 hides the whole view and skips the user part. The isVIP overload only
 * records the flag before delegating. The hosting context must be an Activity.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.bean.FollowUserBean;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.utils.GlideImageLoader;

public class DynamicUserView extends LinearLayout {

    private Activity mActivity;
    /**
     * Set only by the two-argument setData and false until then.
     */
    private boolean isVIP = false;
    private GZCallBack callBack;
    @BindView(R.id.iv_jiaoyi_icon)
    ImageView iv_jiaoyi_icon;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.iv_dj)
    ImageView iv_dj;

    public DynamicUserView(Context context) {
        this(context,null);
    }

    public DynamicUserView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * The cast requires an Activity context; the layout is inflated into this view before the five
     * fields are bound.
     */
    public DynamicUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (Activity) context;
        View v = inflate(context, R.layout.dynamic_user_weight_view, this);
        ButterKnife.bind(this, v);
    }

    public void setData(HomeTopicIndexNewList.DataBean.DataListBean bean,boolean isVIP){
        this.isVIP = isVIP;
        setData(bean);
    }

    /**
     * When topicInfo or featureObj is null, neither the view's visibility nor iv_jiaoyi_icon is
     * touched, so both keep what an earlier call set. A null nickname or avatar likewise leaves
     * the old text or image in place.
     */
    public void setData(HomeTopicIndexNewList.DataBean.DataListBean bean){
        HomeTopicIndexNewList.DataBean.DataListBean.UserInfoBean userInfoBean = bean.getUserInfo();
        HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfoBean = bean.getTopicInfo();
        if (topicInfoBean!=null){
            HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean featureObj = topicInfoBean.getFeatureObj();
            if (featureObj!=null){
                // showStyle 1 returns before any user field is written; any other value makes the
                // view visible.
                if (featureObj.getShowStyle() ==1){
                    setVisibility(GONE);
                    return;
                }else {
                    setVisibility(VISIBLE);
                }
                String iconUrl = featureObj.getIconUrl();
                if (TextUtils.isEmpty(iconUrl)){
                    iv_jiaoyi_icon.setVisibility(GONE);
                }else {
                    iv_jiaoyi_icon.setVisibility(VISIBLE);
                    Glide.with(mActivity).load(iconUrl).into(iv_jiaoyi_icon);
                }
            }
        }
        if (userInfoBean!=null){
            if (userInfoBean.getNickName()!=null){
                tv_name.setText(userInfoBean.getNickName());
            }
            tv_age.setText(""+userInfoBean.getAge());
            // The comparison is exact and null-safe, so any other value, including null, gets the
            // second styling with boy_icon_six and color_0091ff.
            if ("女".equals(userInfoBean.getSex())){
                tv_age.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.girl_icon), null, null, null);
                tv_age.setBackground(mActivity.getResources().getDrawable(R.drawable.my_cricle_50_ff4960));
                tv_age.setTextColor(mActivity.getResources().getColor(R.color.color_ff4960));
            } else {
                tv_age.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.boy_icon_six), null, null, null);
                tv_age.setBackground(mActivity.getResources().getDrawable(R.drawable.my_cricle_50_dceff9));
                tv_age.setTextColor(mActivity.getResources().getColor(R.color.color_0091ff));
            }
            if (userInfoBean.getAvatar()!=null){
                GlideImageLoader.displayRoundImage(mActivity, userInfoBean.getAvatar(), iv_head);
            }
            // Null and empty URLs both hide iv_dj, so an image from an earlier bean does not stay
            // visible.
            String pwImgUrl = userInfoBean.getPwImgUrl();
            if (!TextUtils.isEmpty(pwImgUrl)){
                iv_dj.setVisibility(VISIBLE);
                Glide.with(mActivity).load(pwImgUrl).into(iv_dj);
            }else {
                iv_dj.setVisibility(GONE);
            }
        }
    }

    /**
     * 关注的回调接口的设置
     */
    public void setCallBack(DynamicUserView.GZCallBack sCallBack) {
        this.callBack = sCallBack;
    }

    /**
     * 接口回调
     */
    public interface GZCallBack {
        /**
         * Receives a FollowUserBean together with the item's position.
         */
        void actionSuccessCallBack(FollowUserBean bean, int pisition);
    }
}
