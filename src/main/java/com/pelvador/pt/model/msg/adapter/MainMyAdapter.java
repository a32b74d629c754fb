package com.pelvador.pt.model.msg.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.ui.ChatZXActivity;
import com.pelvador.pt.model.msg.bean.MainMyBean;
import com.pelvador.pt.model.msg.dialog.PublicDialog;
import com.pelvador.pt.model.msg.fragment.MainMyFragment;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.DynamicTimeFormat;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.SwipeMenuLayoutMy;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMyAdapter extends BaseQuickAdapter<MainMyBean, BaseViewHolder> {
    private Activity activity;
    private MainMyFragment fragment;

    public MainMyAdapter(List<MainMyBean> data, Activity activity, MainMyFragment fragment) {
        super(R.layout.mian_my_item_layout, data);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MainMyBean item) {

        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvAt = helper.getView(R.id.tv_at);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvRightRead = helper.getView(R.id.tv_right_read);
        TextView tvRead = helper.getView(R.id.tv_read);
        ImageView ivMdr = helper.getView(R.id.iv_mdr);
        TextView tvZd = helper.getView(R.id.tv_zd);
        TextView tvBig = helper.getView(R.id.tv_big);
        ImageView ivSmall = helper.getView(R.id.iv_small);
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        SwipeMenuLayoutMy ll_item_root = helper.getView(R.id.ll_item_root);

        if (item.getAtMsgInfos() != null && item.getAtMsgInfos().size() > 0) {
            tvAt.setVisibility(View.VISIBLE);
        } else {
            tvAt.setVisibility(View.GONE);
        }

        int unreadMsgNum = item.getUnreadMsgNum(); //未读消息条数
        if (unreadMsgNum > 0) {
            tvRead.setVisibility(View.VISIBLE);
            ivSmall.setVisibility(View.GONE);
            tvBig.setVisibility(View.VISIBLE);
            if (unreadMsgNum >= 100) {
                tvBig.setBackground(mContext.getResources().getDrawable(R.drawable.red_long_icon));
                tvBig.setText("99+");
            } else {
                tvBig.setBackground(mContext.getResources().getDrawable(R.drawable.big_bg));
                tvBig.setText(unreadMsgNum + "");
            }
        } else {
            tvRead.setVisibility(View.GONE);
            tvBig.setVisibility(View.GONE);
            ivSmall.setVisibility(View.GONE);
        }
        if (item.getMsgDisturb() == 1) {
            ivMdr.setVisibility(View.VISIBLE);
            if (unreadMsgNum > 0) {
                tvBig.setVisibility(View.GONE);
                ivSmall.setVisibility(View.VISIBLE);
            } else {
                tvBig.setVisibility(View.GONE);
                ivSmall.setVisibility(View.GONE);
            }


        } else {
            ivMdr.setVisibility(View.GONE);
        }

        if (item.getTopTime() > 0) {
            ll_item_root.setBackground(mContext.getResources().getDrawable(R.color.color_f3f3f3));
            tvZd.setText("取消置顶");
        } else {
            ll_item_root.setBackground(mContext.getResources().getDrawable(R.color.color_ffffff));
            tvZd.setText("置顶");
        }

        tvZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mICallBack != null) {
                    if (item.getTopTime() > 0) {
                        mICallBack.topCall(item.getChatId(), 1);
                    } else {
                        mICallBack.topCall(item.getChatId(), 0);
                    }
                }
            }
        });

        if (!TextUtils.isEmpty(item.getChatAvatar())) {
            Glide.with(mContext).load(item.getChatAvatar()).into(ivHead);
        }
        if (!TextUtils.isEmpty(item.getChatName())) {
            if (!TextUtils.isEmpty(item.getRemark())) { //备注名
                tvName.setText(item.getRemark() + "(" + item.getChatName() + ")");
            } else {
                tvName.setText(item.getChatName());

            }
        }

        if (item.getLastMsgTime() > 0) {
            DynamicTimeFormat dtf = new DynamicTimeFormat("%s");
            tvTime.setText(dtf.format(new Date(item.getLastMsgTime())));
        } else {
            tvTime.setText("");
        }

        String str = "";
        if (item.getUnreadMsgNum() > 0) {
            str = "[" + item.getUnreadMsgNum() + " 条]  ";
        }
        if (!TextUtils.isEmpty(item.getLastMsgContent())) {
            str += item.getLastMsgContent();
        }

        tvContent.setText(str);


        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (item.getType()) {
                    case 2:
                    case 3:
                    case 6: {
                        ChatZXActivity.startActivity(activity, item.getChatName(),
                                item.getChatId());

                    }
                    break;
                    default:
                        AgentWebActivity.loadUrlAddToken("http://www.chat-host.example/app/index.html#/chat1v1Pw?userId=" + item.getChatId()
                                + "&name=" + item.getChatName() + "&VNK=" + "VNK_PLACEHOLDER");
                        break;
                }
            }
        });


        //标记为已读
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.getPrivateMsgTwo(item.getChatId());
            }
        });

        //删除
        tvRightRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_item_root.smoothClose();

                if (publicDialog == null) {
                    publicDialog = new PublicDialog(activity, false);
                    publicDialog.setContent("确定删除吗?");
                }
                if (!publicDialog.isShow()) {
                    publicDialog.showDialog();
                    publicDialog.setmICallBack(new PublicDialog.ICallBack() {
                        @Override
                        public void call() {
                            deleteMessage(activity, item.getChatId());
                        }
                    });
                }

            }
        });

    }

    private PublicDialog publicDialog;

    public interface ICallBack {
        void topCall(String id, int top);
    }

    public ICallBack mICallBack;

    public void setmICallBack(ICallBack mICallBack) {
        this.mICallBack = mICallBack;
    }

    public void deleteMessage(Activity mActivity, String id) {
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("chatId", id);
        Api.getApiService().deleteMessage(params)
                //请求异步运行
                .subscribeOn(Schedulers.io())
                //在主线程中处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        try {
                            fragment.loadPage(0);
                        } catch (Exception localException) {
                            localException.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String errMessage) {

                    }

                    @Override
                    public void onFinish() {
                    }

                });
    }
}
