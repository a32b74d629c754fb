/*
 * A LinearLayout with four titled sections, each holding a left and a right item, filled from a
 * network list that is requested as soon as the view is constructed. requestFouData fetches on the
 * io scheduler and delivers on the main thread. There, response element i (for i from 0 to 3) sets
 * section i+1's title and tag image, and its first two items each get a name, a picture, a type
 * icon from handleClick and a tap listener that goes through click. handleClick and setLeft turn
 * type or tag strings into drawables, and click turns the type into a navigation action. Failures
 * are ignored.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.ui.DynamicHomeActivity;
import com.pelvador.pt.model.home.bean.MainFouList;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.UiLiveUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Home4ViewLayout extends LinearLayout {

    /**
     * Constructor context cast to Activity; it is used for the liveness check, image loading and
     * navigation.
     */
    private Activity mActivity;
    /**
     * Section one's views: a title, then for the left and right slots a type icon, a name and a
     * picture.
     */
    @BindView(R.id.tv_one_title)
    TextView tvOneTitle;
    @BindView(R.id.iv_icon_one_l)
    ImageView ivIconOneL;
    @BindView(R.id.tv_one_l)
    TextView tvOneL;
    @BindView(R.id.iv_one_l)
    ImageView ivOneL;
    @BindView(R.id.iv_icon_one_r)
    ImageView ivIconOneR;
    @BindView(R.id.tv_one_r)
    TextView tvOneR;
    @BindView(R.id.iv_one_r)
    ImageView ivOneR;
    /**
     * ImageView that receives section one's tag image when the response supplies a URL.
     */
    @BindView(R.id.tv_one_flag)
    ImageView tv_one_flag;

    /**
     * Section two's views, laid out like section one's and filled from response element 1.
     */
    @BindView(R.id.tv_two_title)
    TextView tvTwoTitle;
    @BindView(R.id.iv_icon_two_l)
    ImageView ivIconTwoL;
    @BindView(R.id.tv_two_l)
    TextView tvTwoL;
    @BindView(R.id.iv_two_l)
    ImageView ivTwoL;
    @BindView(R.id.iv_icon_two_r)
    ImageView ivIconTwoR;
    @BindView(R.id.tv_two_r)
    TextView tvTwoR;
    @BindView(R.id.iv_two_r)
    ImageView ivTwoR;
    @BindView(R.id.tv_two_flag)
    ImageView tv_two_flag;

    /**
     * Section three's views, filled from response element 2.
     */
    @BindView(R.id.tv_three_title)
    TextView tvThreeTitle;
    @BindView(R.id.iv_icon_three_l)
    ImageView ivIconThreeL;
    @BindView(R.id.tv_three_l)
    TextView tvThreeL;
    @BindView(R.id.iv_three_l)
    ImageView ivThreeL;
    @BindView(R.id.iv_icon_three_r)
    ImageView ivIconThreeR;
    @BindView(R.id.tv_three_r)
    TextView tvThreeR;
    @BindView(R.id.iv_three_r)
    ImageView ivThreeR;
    @BindView(R.id.tv_three_flag)
    ImageView tv_three_flag;

    /**
     * Section four's views, filled from response element 3.
     */
    @BindView(R.id.tv_four_title)
    TextView tvFourTitle;
    @BindView(R.id.iv_icon_four_l)
    ImageView ivIconFourL;
    @BindView(R.id.tv_four_l)
    TextView tvFourL;
    @BindView(R.id.iv_four_l)
    ImageView ivFourL;
    @BindView(R.id.iv_icon_four_r)
    ImageView ivIconFourR;
    @BindView(R.id.tv_four_r)
    TextView tvFourR;
    @BindView(R.id.iv_four_r)
    ImageView ivFourR;
    @BindView(R.id.tv_four_flag)
    ImageView tv_four_flag;

    public Home4ViewLayout(Context context) {
        this(context, null);
    }

    public Home4ViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Because the request starts here, every construction, including inflation from XML, triggers
     * one network call.
     */
    public Home4ViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (Activity) context;

        View view = LayoutInflater.from(context).inflate(R.layout.home_4view_layout, this, false);
        addView(view);
        ButterKnife.bind(this);

        // Runs after binding; the result is observed on the main thread, so it arrives after the
        // constructor has returned.
        requestFouData();
    }

    /**
     * Public, so it can be called again to refresh; a second response overwrites texts and
     * pictures and replaces the tap listeners.
     */
    public void requestFouData() {
        Api.getApiService()
                .requestFouList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallback<MainFouList>() {
                    @Override
                    public void onSuccess(MainFouList model) {
                        // Skips all view work when UiLiveUtils reports the activity as no longer
                        // live, since the response can arrive after the screen has gone.
                        if (UiLiveUtils.isUiLive(mActivity)) {
                            // Only code 200 with non-null data is shown; any other code leaves the
                            // sections as they were.
                            if (model != null && model.getCode() == 200) {
                                if (model.getData() != null) {
                                    List<MainFouList.DataBean> data = model.getData();
                                    // Every returned element is visited, but only indices 0 to 3
                                    // fill a section. For example, three elements fill sections
                                    // one to three and leave section four as inflated, while a
                                    // fifth element is read and ignored.
                                    for (int i = 0; i < data.size(); i++) {
                                        MainFouList.DataBean bean = data.get(i);
                                        // The size checks below read this list directly, so each
                                        // shown element must carry one.
                                        List<MainFouList.DataBean.ListBean> list = bean.getList();
                                        if (i == 0) {
                                            // Concatenating with an empty string turns a null
                                            // title into the text "null" rather than an empty
                                            // view.
                                            tvOneTitle.setText("" + bean.getTitle());
                                            // Loaded only when a URL is present, so a section
                                            // without one keeps whatever the flag view already
                                            // showed.
                                            if(bean.getTagImgUrl()!=null){
                                                GlideImageLoader.displayImage(mActivity,bean.getTagImgUrl(),tv_one_flag);
                                            }
                                            // Item 0 fills the left slot and item 1 the right. A
                                            // section with one item leaves the right slot
                                            // untouched, and items after the second are never
                                            // shown.
                                            if (list.size() >= 1) {
                                                tvOneL.setText("" + list.get(0).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(0).getImgUrl(), ivOneL, 6);
                                                // The listener keeps this response's list, so a tap
                                                // routes the item that was shown when it was set.
                                                ivOneL.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(0));
                                                    }
                                                });
                                                // Only picks the small type icon beside the picture;
                                                // the tap handling is the listener set just above.
                                                handleClick(list.get(0), ivIconOneL);
                                            }
                                            // Right slot, filled only when the section has at
                                            // least two items.
                                            if (list.size() >= 2) {
                                                tvOneR.setText("" + list.get(1).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(1).getImgUrl(), ivOneR, 6);
                                                ivOneR.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(1));
                                                    }
                                                });
                                                handleClick(list.get(1), ivIconOneR);
                                            }
                                        } else if (i == 1) {
                                            // Sections two to four repeat section one's steps,
                                            // each with its own views.
                                            tvTwoTitle.setText("" + bean.getTitle());
                                            if(bean.getTagImgUrl()!=null){
                                                GlideImageLoader.displayImage(mActivity,bean.getTagImgUrl(),tv_two_flag);
                                            }
                                            if (list.size() >= 1) {
                                                tvTwoL.setText("" + list.get(0).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(0).getImgUrl(), ivTwoL, 6);
                                                ivTwoL.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(0));
                                                    }
                                                });
                                                handleClick(list.get(0), ivIconTwoL);
                                            }
                                            if (list.size() >= 2) {
                                                tvTwoR.setText("" + list.get(1).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(1).getImgUrl(), ivTwoR, 6);
                                                ivTwoR.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(1));
                                                    }
                                                });
                                                handleClick(list.get(1), ivIconTwoR);
                                            }
                                        } else if (i == 2) {
                                            tvThreeTitle.setText("" + bean.getTitle());
                                            if(bean.getTagImgUrl()!=null){
                                                GlideImageLoader.displayImage(mActivity,bean.getTagImgUrl(),tv_three_flag);
                                            }
                                            if (list.size() >= 1) {
                                                tvThreeL.setText("" + list.get(0).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(0).getImgUrl(), ivThreeL, 6);
                                                ivThreeL.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(0));
                                                    }
                                                });
                                                handleClick(list.get(0), ivIconThreeL);
                                            }
                                            if (list.size() >= 2) {
                                                tvThreeR.setText("" + list.get(1).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(1).getImgUrl(), ivThreeR, 6);
                                                ivThreeR.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(1));
                                                    }
                                                });
                                                handleClick(list.get(1), ivIconThreeR);
                                            }
                                        } else if (i == 3) {
                                            // Last section filled; response elements beyond index
                                            // 3 fall through every branch.
                                            tvFourTitle.setText("" + bean.getTitle());
                                            if(bean.getTagImgUrl()!=null){
                                                GlideImageLoader.displayImage(mActivity,bean.getTagImgUrl(),tv_four_flag);
                                            }
                                            if (list.size() >= 1) {
                                                tvFourL.setText("" + list.get(0).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(0).getImgUrl(), ivFourL, 6);
                                                ivFourL.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(0));
                                                    }
                                                });
                                                handleClick(list.get(0), ivIconFourL);
                                            }
                                            if (list.size() >= 2) {
                                                tvFourR.setText("" + list.get(1).getName());
                                                GlideImageLoader.displayImage(mActivity, list.get(1).getImgUrl(), ivFourR, 6);
                                                ivFourR.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        click(list.get(1));
                                                    }
                                                });
                                                handleClick(list.get(1), ivIconFourR);
                                            }
                                        }




                                    }


                                }
                            }
                        }

                    }

                    // Errors are dropped with no message, retry or placeholder, so the sections
                    // keep their current content.
                    @Override
                    public void onFailure(String msg) {
                    }

                    // Nothing is hidden or released when the request ends, whether it succeeded or
                    // failed.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Sets the icon for the item's type. Types without a case here, such as shop or accountReview,
     * leave the icon untouched, so after a refresh the previous icon stays. A null type throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    private void handleClick(MainFouList.DataBean.ListBean listBean, ImageView icon) {
        switch (listBean.getDataType()) {
            case "initialAccount"://初始账号
                icon.setImageResource(R.drawable.icon_csh);
                break;
            case "props"://道具
                icon.setImageResource(R.drawable.icon_dj);
                break;
            case "gift"://礼包
                icon.setImageResource(R.drawable.icon_lb);
                break;
            case "charge"://游戏币
                icon.setImageResource(R.drawable.icon_cz);
                break;
            case "boost"://代练
                icon.setImageResource(R.drawable.icon_dl);
                break;
            case "rent":
                icon.setImageResource(R.drawable.zuhao_icon_r_t);
                break;
            // Second-hand items show a condition badge chosen by setLeft from the tag, not a type
            // icon.
            case "secondHand"://交易
                setLeft(listBean.getTag(), icon);
                break;
        }
    }

    /**
     * The tag must equal one of these strings exactly; any other text, for example 7成新, leaves the
     * icon as it was. A null tag throws NullPointerException for the same reason as in
     * handleClick.
     */
    private void setLeft(String tag, ImageView icon) {
        switch (tag) {
            case "5成新":
                icon.setImageResource(R.drawable.icon_new_5);
                break;
            case "6成新":
                icon.setImageResource(R.drawable.icon_new_6);
                break;
            case "8成新":
                icon.setImageResource(R.drawable.icon_new_8);
                break;
            case "9成新":
                icon.setImageResource(R.drawable.icon_new_9);
                break;
            case "95新":
                icon.setImageResource(R.drawable.icon_new_95);
                break;
            case "全新":
                icon.setImageResource(R.drawable.icon_new_all);
                break;
        }
    }


    /**
     * Routes a tapped item by its type. Seven types (rent, initialAccount, sfcomm, props, gift,
     * charge, boost) open a game through GoHomeUtils by the item's game name, and accountReview
     * opens DynamicHomeActivity. The cases that only break, and any type not listed, do nothing on
     * tap. A null type throws NullPointerException.
     */
    private void click(MainFouList.DataBean.ListBean listBean) {
        switch (listBean.getDataType()) {
            // Cases with nothing but a break make a tap on that type a no-op.
            case "shop"://游戏商品
                break;
            case "secondHand"://交易
                break;
            case "rent":
                // Only the item's game name is passed; no other field of the item is used to find
                // the game.
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "initialAccount"://初始账号
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "sfcomm"://福利
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "sycomm"://手游推广
                break;
            case "dycomm"://电游推广
                break;
            case "accountReview"://账号评测
                // Opens the same screen whichever item was tapped; none of the item's fields are
                // read.
                DynamicHomeActivity.startActivity(mActivity);
                break;
            case "props"://道具
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "gift"://礼包
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "charge"://游戏币
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "boost"://代练
                GoHomeUtils.getGame(mActivity, listBean.getGameName());
                break;
            case "pw"://乐单推广
                break;
            case "dyhot"://刀剑推广
                break;
            case "ganyan"://概率推广
                break;
        }
    }

}
