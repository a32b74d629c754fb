/*
 * Binds a list of game entries into rows showing an icon, a name and a toggle button styled by the
 * entry's like flag, and sends a like or unlike request when that button is tapped. Each tap picks
 * its request from the flag read at bind time. A response with ec 200 flips the flag on the same
 * item, re-binds every row through notifyDataSetChanged, and then notifies the optional ICallBack
 * so the host can refresh. The activity given to the constructor is used for image loading and
 * request callbacks, and is checked for finishing or destroyed before rows are touched.
 */
package com.pelvador.pt.model.msg.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.msg.bean.RecommendGameLikeListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouMaiTopAdapter extends BaseQuickAdapter<RecommendGameLikeListBean.DataBean, BaseViewHolder> {

    /**
     * Used by Glide and by each request callback, and checked before any row update after a
     * response.
     */
    private Activity mActivity;
    /**
     * Stays null until setOnCallBack is called; each success path checks for null before invoking
     * it.
     */
    private ICallBack mICallBack;

    public ShouMaiTopAdapter(Activity mActivity, List<RecommendGameLikeListBean.DataBean> data) {
        super(R.layout.adapter_shoupaixinxi_top, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGameLikeListBean.DataBean item) {

        CircleImageView iv_icon = helper.getView(R.id.civ_game_icon);
        TextView tv_name = helper.getView(R.id.tv_game_name);
        TextView tv_state = helper.getView(R.id.tv_state);
        String image = item.getImage();
        String name = item.getName();
        // Any non-zero value counts as the second state, not only 1.
        int like = item.getLike();
        Glide.with(mActivity).load(image).into(iv_icon);
        tv_name.setText(name);
        // A like of 0 gets the first background, label and blue text; for example, a like of 1 or
        // 2 falls through to the grey second style.
        if (like == 0) {
            tv_state.setBackgroundResource(R.drawable.shape_rect_20_guangzhu);
            tv_state.setText("+ 关注");
            tv_state.setTextColor(Color.parseColor("#2f74ff"));
        } else {
            tv_state.setBackgroundResource(R.drawable.shape_rect_20_quxiaoguangzhu);
            tv_state.setText("取消关注");
            tv_state.setTextColor(Color.parseColor("#999999"));
        }

        // A new listener is set on every bind, so a recycled row never keeps another item's
        // listener; the branch uses `like` as of this bind, so the row must be re-bound after the
        // flag changes, which both success paths do.
        tv_state.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (like == 0) {
                    guanzhu(item);
                } else {
                    cancleGuanZhu(item);
                }
            }
        });
    }

    /**
     * Sends likeGame with the token, fromType and gameId on the io scheduler and delivers the
     * result on the main thread.
     */
    private void guanzhu(RecommendGameLikeListBean.DataBean item) {
        String token = TokenUtils.getToken();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("fromType", "tanxinzhu");
        hashMap.put("gameId", item.getGameId());
        Api.getApiService().likeGame(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        // Skips all view work once the activity is finishing or destroyed, so a
                        // late response does not touch rows.
                        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            if (data == null) {
                                return;
                            }
                            // Only ec 200 counts as success; any other code, or a failure, leaves
                            // the flag and the row unchanged.
                            if (data.getEc() == 200) {
                                item.setLike(1);
                                // Re-binds all rows so the button style and its captured click
                                // branch follow the new flag.
                                notifyDataSetChanged();
                                if (mICallBack != null) {
                                    mICallBack.doRefresh();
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

    /**
     * Mirrors guanzhu but calls unLikeGame, and on ec 200 resets the flag to 0.
     */
    private void cancleGuanZhu(RecommendGameLikeListBean.DataBean item) {
        String token = TokenUtils.getToken();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("fromType", "tanxinzhu");
        hashMap.put("gameId", item.getGameId());
        Api.getApiService().unLikeGame(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            if (data == null) {
                                return;
                            }
                            if (data.getEc() == 200) {
                                item.setLike(0);
                                notifyDataSetChanged();
                                if (mICallBack != null) {
                                    mICallBack.doRefresh();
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

    /**
     * Replaces any earlier callback; passing null stops the refresh notifications.
     */
    public void setOnCallBack(ICallBack _ICallBack) {
        mICallBack = _ICallBack;
    }

    public interface ICallBack {
        void doRefresh();
    }

}
