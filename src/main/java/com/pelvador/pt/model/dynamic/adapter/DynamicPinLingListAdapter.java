/*
 * Shows the comments of a dynamic and lets a comment be deleted through the server. convert fills
 * the avatar, nickname, content and time from each DataBean and decides whether the delete icon is
 * shown. Tapping the icon calls auditDelete, which posts the topic id from setTid and the
 * comment's floor, then removes the row from the adapter data only when the response code is 200.
 * Every bind and click reads the state held by setTid and setMe, so both should be set before rows
 * are bound or deleted.
 */
package com.pelvador.pt.model.dynamic.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.manager.UserManager;
import com.pelvador.pt.model.dynamic.bean.DynamicPinlungListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.UiLiveUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicPinLingListAdapter extends BaseQuickAdapter<DynamicPinlungListBean.DataBean, BaseViewHolder> {
    /**
     * Sent as tid with every delete request and read when the delete icon is tapped, so it is null
     * if setTid was never called.
     */
    private String tid;

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * When true, every row shows its delete icon, whoever wrote the comment.
     */
    private boolean isMe;

    public void setMe(boolean me) {
        isMe = me;
    }

    public DynamicPinLingListAdapter(){
        super(R.layout.adapter_dynamic_pinlung_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicPinlungListBean.DataBean item) {
        CircleImageView civ_avtar = helper.getView(R.id.civ_avtar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_delete=helper.getView(R.id.iv_delete);
        DynamicPinlungListBean.DataBean.UserInfoVOBean userInfoVO = item.getUserInfoVO();
        if (userInfoVO != null) {
            String avatar = userInfoVO.getAvatar();
            String nickName = userInfoVO.getNickName();
            Glide.with(mContext).load(avatar).into(civ_avtar);
            tv_name.setText(""+nickName);
        }
        int  floor=item.getFloor();
        String content=item.getContent();
        String createTime=item.getCreateTime();
        tv_content.setText(""+content);
        tv_time.setText(""+createTime);

        // The icon is reset to GONE first because holders are recycled. It becomes visible when
        // isMe is set or when the comment's uid equals UserManager.getXBUserId(). A null
        // userInfoVO with isMe false leaves it hidden.
        iv_delete.setVisibility(View.GONE);
        if(isMe){
            iv_delete.setVisibility(View.VISIBLE);
        }else{
            if(userInfoVO!=null){
                int uid=userInfoVO.getUid();
                int myUid = UserManager.getXBUserId();
                if(myUid==uid){
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // floor is captured when the row is bound, while the position is read from the
                 // holder at the moment of the tap.
                 auditDelete(tid,floor,getData(),helper.getAdapterPosition());
            }
        });

    }

    private ICallBack iCallBack;

    public void setCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    public interface ICallBack{
        public void calBack(int  fid );
    }

    private void auditDelete(String tid,int  fild ,List<DynamicPinlungListBean.DataBean> data,int position) {
        String  token=(String) SpUtils.get(MyApplication.instance,"com.xunbao.txzlink_prefs","short_token","");
        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("fid", fild);
        map.put("token", token);
        map.put("fromType","tanxinzhu");
        // The request runs on the io scheduler and its result arrives on the main thread, because
        // onSuccess changes adapter data and views. ApiCallbackWithProgress is given mContext cast
        // to Activity, so the adapter's context must be an Activity or the cast throws
        // ClassCastException.
        Api.getApiService().auditDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (UiLiveUtils.isUiLive((Activity) mContext)) {
                            if(baseResponse!=null){
                                if(baseResponse.getCode()==200){
                                    // Example: with five comments and a tap at position 2, the
                                    // entry is removed from the data, row 2 is animated out, and
                                    // rows from 2 onward are rebound. Codes other than 200 change
                                    // nothing and show no message.
                                    data.remove(position);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position,data.size());
                                    ToastUtil.showToast("删除评论成功");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
