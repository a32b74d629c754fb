/*
 * Shows one fish-pond message as a row with a time header, an avatar, a display name, a creation
 * time, and an amount with its description. The constructor looks up every child view once. onBind
 * fills those views from the message's time string and its FishItemBean, then routes avatar taps
 * to the inherited avatar listener. The image loader and that listener are inherited base-class
 * fields that this class only reads, checking each for null. applyStyle changes nothing, so the
 * row keeps its layout's look.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.BaseMessageFishPondViewHolder;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageListStyle;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListFishPondAdapter;
import com.pelvador.pt.utils.DateUtils;

public class ZhuanZhanFishViewHolder<MESSAGE extends IMessage>
        extends BaseMessageFishPondViewHolder<MESSAGE>
        implements MsgListFishPondAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;



    private RelativeLayout rl_top_time;
    private TextView tv_top_time;
    private ImageView riv_avatar;
    private TextView tv_display_name;
    private TextView tv_msg_time;
    private TextView tv_line;
    private TextView tv_zhuanzhan_money;
    private TextView tv_zhuanzhan_from;

    /**
     * Caches each child view by id so that binding does no lookups; isSender is only stored.
     */
    public ZhuanZhanFishViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        rl_top_time = (RelativeLayout) itemView.findViewById(R.id.rl_top_time);
        tv_top_time = (TextView) itemView.findViewById(R.id.tv_top_time);
        riv_avatar= (ImageView) itemView.findViewById(R.id.riv_avatar);
        tv_display_name = (TextView) itemView.findViewById(R.id.tv_display_name);
        tv_msg_time = (TextView) itemView.findViewById(R.id.tv_msg_time);
        tv_line = (TextView) itemView.findViewById(R.id.tv_line);
        tv_zhuanzhan_money = (TextView) itemView.findViewById(R.id.tv_zhuanzhan_money);
        tv_zhuanzhan_from = (TextView) itemView.findViewById(R.id.tv_zhuanzhan_from);


    }

    //item数据
    @Override
    public void onBind(Context context, MESSAGE message) {

        String timeString = message.getTimeString();
        // The header is made visible before the check so that a header hidden by an earlier bind
        // shows again; a null or empty time string hides it.
        rl_top_time.setVisibility(View.VISIBLE);
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            tv_top_time.setText(timeString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }
        // The message must carry a FishItemBean and that bean a ComplexContentBean, because both
        // are used without null checks.
        FishItemBean fishItemBean = message.getFishItemBean();
        String wxAvatar = fishItemBean.getWxAvatar();
        String wxName = fishItemBean.getWxName();
        String remark = fishItemBean.getRemark();
        long createTime = fishItemBean.getCreateTime();
        // A createTime of 0 leaves the time text empty; any other value is formatted by
        // DateUtils.getNMDHMS.
        String nmdhms="";
        if (createTime != 0){
            nmdhms= DateUtils.getNMDHMS(createTime);
        }

        if (mImageLoader != null) {
            mImageLoader.loadAvatarImage(riv_avatar, wxAvatar);
        }
        // A non-empty remark wins over wxName; the "" + concatenation turns a null wxName into the
        // text "null".
        if (!TextUtils.isEmpty(remark)){
            tv_display_name.setText(""+remark);
        }else{
            tv_display_name.setText(""+wxName);
        }
        tv_msg_time.setText(""+nmdhms);

        FishItemBean.ComplexContentBean complexContentBean = fishItemBean.getComplexContentBean();
        double amount = complexContentBean.getAmount();
        // The amount uses Java's double-to-string form, so 5 shows as "5.0 元" and 0.25 as "0.25
        // 元".
        tv_zhuanzhan_money.setText(""+amount+" 元");
        tv_zhuanzhan_from.setText(""+complexContentBean.getDesc());


        // A new listener is set on each bind so that it captures the current message; it always
        // reports false as the sender flag.
        riv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message,false);
                }
            }
        });



    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }


    /**
     * Exposes the avatar view to callers outside the holder.
     */
    public ImageView getAvatar() {
        return riv_avatar;
    }




}
