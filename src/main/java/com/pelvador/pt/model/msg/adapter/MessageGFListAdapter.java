package com.pelvador.pt.model.msg.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.chat.ui.ChatZiXunListActivity;
import com.pelvador.pt.model.msg.bean.GFMsgListBean;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.model.msg.fragment.MainMyFragment;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.DateUtils;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MessageGFListAdapter extends BaseQuickAdapter<GFMsgListBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public MessageGFListAdapter(Activity mActivity, List<GFMsgListBean.DataBean> dataList) {
        super(R.layout.message_chat_item, dataList);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GFMsgListBean.DataBean dataBean) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        CircleImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvXsBig = helper.getView(R.id.tv_xs_big);
        if (dataBean.isRedDot()) {
            tvXsBig.setVisibility(View.VISIBLE);
        } else {
            tvXsBig.setVisibility(View.GONE);
        }
        String imgUrl = dataBean.getImgUrl();
        String tag = dataBean.getTag();
        boolean hasMsg = dataBean.isHasMsg();
        tvTitle.setText("" + dataBean.getTag());

        if (hasMsg) {
            long createTime = dataBean.getCreateTime();
            if (createTime == 0) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
            }
            tvTime.setText(DateUtils.getDateToString(createTime));
        } else {
            tvTime.setVisibility(View.GONE);
        }

        String msg = dataBean.getMsg();
        Glide.with(mActivity).load(imgUrl).into(ivImg);
        tvTitle.setText("" + tag);
        tvDesc.setText(TextUtils.isEmpty(msg) ? "还没有新消息哦~" : msg);

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.isRedDot()) {
                    clearRed(dataBean.getTag(), dataBean);
                }

                String url = dataBean.getUrl();
                if ("私人消息".equals(dataBean.getTag())) {
                    BaseFragmentActivity.startActivity(mContext, MainMyFragment.class);
                } else if ("买号咨询".equals(dataBean.getTag())) {
                    ChatZiXunListActivity.startActivity(mContext);
                } else if (!TextUtils.isEmpty(url)) {
                    AgentWebActivity.loadUrlAddToken(url);
                }
            }
        });

    }

    private void clearRed(String str, GFMsgListBean.DataBean dataBean) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        map.put("fromType", "tanxinzhu");
        map.put("tag", str);
        Api.getApiService().clearRedDot(map).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //在主线程中处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean o) {
                        if (o != null && o.getCode() == 200) {
                            dataBean.setRedDot(false);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String s) {

                    }

                    @Override
                    public void onFinish() {

                    }

                });

    }

}
