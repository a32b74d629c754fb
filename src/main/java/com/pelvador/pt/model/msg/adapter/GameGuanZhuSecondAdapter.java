package com.pelvador.pt.model.msg.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.msg.bean.AllGameLikeListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameGuanZhuSecondAdapter extends RecyclerView.Adapter<GameGuanZhuSecondAdapter.ConsignmentContentViewHolder> {
    private Activity mActivity;
    private List<AllGameLikeListBean.AllListBean> allListBeanList;

    class ConsignmentContentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private final TextView game_name;
        private final TextView game_like_state;

        public ConsignmentContentViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            game_name = view.findViewById(R.id.game_name);
            game_like_state = view.findViewById(R.id.game_like_state);
        }
    }

    public void update(List<AllGameLikeListBean.AllListBean> allListBeans) {
        this.allListBeanList.clear();
        this.allListBeanList.addAll(allListBeans);
        notifyDataSetChanged();
    }


    public GameGuanZhuSecondAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        allListBeanList = new ArrayList<>();
    }

    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsignmentContentViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.adapter_game_guangzhu_secondt, null));
    }

    @Override
    public void onBindViewHolder(ConsignmentContentViewHolder holder, int position) {
        if (allListBeanList.get(position).getLike() == 0) {
            holder.game_like_state.setBackgroundResource(R.drawable.game_android_shape1);
            holder.game_like_state.setTextColor(Color.parseColor("#ffffff"));
            holder.game_like_state.setText("关注");
        } else {
            holder.game_like_state.setBackgroundResource(R.drawable.game_android_shape);
            holder.game_like_state.setTextColor(Color.parseColor("#fc822d"));
            holder.game_like_state.setText("取消关注");
        }

        GlideImageLoader.displayImage(mActivity, allListBeanList.get(position).getImage(), holder.iv_img);
        holder.game_name.setText(allListBeanList.get(position).getName());
        holder.game_like_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allListBeanList.get(position).getLike() == 0) {
                    guanzhu(allListBeanList.get(position), position);
                } else {
                    cancleGuanZhu(allListBeanList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return allListBeanList.size();
    }

    private void guanzhu(AllGameLikeListBean.AllListBean allListBean, int position) {
        String token = TokenUtils.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("fromType", "tanxinzhu");
        param.put("gameId", allListBean.getGameId());

        Api.getApiService().likeGame(param).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //在主线程中处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getEc() == 200) {
                                allListBean.setLike(1);
                                notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        Toast.makeText(mActivity, message != null ? message : "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    private void cancleGuanZhu(AllGameLikeListBean.AllListBean allListBean, int position) {
        String token = TokenUtils.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("fromType", "tanxinzhu");
        param.put("gameId", allListBean.getGameId());

        Api.getApiService().unLikeGame(param).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //在主线程中处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getEc() == 200) {
                                allListBean.setLike(0);
                                notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        Toast.makeText(mActivity, message != null ? message : "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
