/*
 * Binds a chat-list row that shows one post from the message's FishItemBean: the poster's avatar,
 * display name and post time, plus a product card with an image, a name, and the price and
 * specification of the first range. The constructor looks up every child view once, and onBind
 * only writes to those cached views. Tapping the card's text area passes the bound message to the
 * inherited mMsgClickListener.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.BaseMessageFishPondViewHolder;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageListStyle;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListFishPondAdapter;
import com.pelvador.pt.utils.DateUtils;

import java.util.List;

public class GuoShuMsgFishViewHolder<MESSAGE extends IMessage> extends BaseMessageFishPondViewHolder<MESSAGE> implements MsgListFishPondAdapter.DefaultMessageViewHolder{
  
    private ImageView iv_type;
    private boolean mIsSender;
    private TextView tv_display_name;
    private TextView tv_msg_time;
    private ImageView riv_avatar;
    private RelativeLayout rl_top_time;
    private TextView tv_top_time;

    private ImageView iv_left_img;

    private TextView tv_title;
    private TextView tv_jiage;
    private TextView tv_guige;
    private LinearLayout ll_text_content;



    /**
     * Resolves the child views once per holder, so each later onBind only fills them in.
     */
    public GuoShuMsgFishViewHolder(View itemView, boolean isSender) {

        super(itemView);
        this.mIsSender = isSender;
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        tv_top_time = itemView.findViewById(R.id.tv_top_time);
        riv_avatar = itemView.findViewById(R.id.riv_avatar);
        tv_display_name = itemView.findViewById(R.id.tv_display_name);
        tv_msg_time = itemView.findViewById(R.id.tv_msg_time);

        iv_left_img = itemView.findViewById(R.id.iv_left_img);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_jiage = itemView.findViewById(R.id.tv_jiage);
        tv_guige = itemView.findViewById(R.id.tv_guige);
        ll_text_content = itemView.findViewById(R.id.ll_text_content);
        
    }


    @Override
    public void onBind(Context context, MESSAGE message) {
        // The guard tests the inherited mContext, not the context parameter; when it is null the
        // row is left showing whatever it held before.
        if (this.mContext==null){
            return;
        }
        String dateString = message.getTimeString();
        // The bar is made visible before the check, so a recycled row whose bar an earlier bind
        // hid shows it again when this message has a time string.
        rl_top_time.setVisibility(View.VISIBLE);
        if (dateString != null && !TextUtils.isEmpty(dateString)) {
            tv_top_time.setText(dateString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }

        FishItemBean fishItemBean = message.getFishItemBean();

        String wxAvatar = fishItemBean.getWxAvatar();
        String wxName = fishItemBean.getWxName();
        String remark = fishItemBean.getRemark();
        long createTime = fishItemBean.getCreateTime();

        String timeStr = "";
        // A createTime of 0 counts as unset and leaves the time text empty instead of formatting
        // it.
        if (createTime!=0){
            timeStr = DateUtils.getNMDHMS(createTime);
        }

        if (mImageLoader!=null){
            mImageLoader.loadAvatarImage(riv_avatar,wxAvatar);
        }

        // The remark takes priority over wxName whenever it is non-empty.
        if (!TextUtils.isEmpty(remark)){
            tv_display_name.setText(""+remark);
        }else {
            tv_display_name.setText(""+wxName);
        }
        tv_msg_time.setText(""+timeStr);

        // 商品图片、名称及规格
        FishItemBean.ComplexContentBean complexContentBean = fishItemBean.getComplexContentBean();
        // The image, name, price and specification are written only when the message carries a
        // complex content bean.
        if (complexContentBean!=null){
            Glide.with(mContext).load(complexContentBean.getCommImage()).into(iv_left_img);
            tv_title.setText(""+complexContentBean.getCommName());
            List<FishItemBean.ComplexContentBean.CommRangesBean> commRanges = complexContentBean.getCommRanges();
            // Only the first range is shown; for example a price of "12.5" displays as "¥12.5".
            // With no ranges, both price and specification are blanked.
            if (commRanges!=null&&commRanges.size()>0){
                FishItemBean.ComplexContentBean.CommRangesBean commRangesBean = commRanges.get(0);
                String price = commRangesBean.getPrice();
                String specification = commRangesBean.getSpecification();
                tv_jiage.setText("¥"+price);
                tv_guige.setText("规格: "+specification );
            } else {
                tv_jiage.setText("");
                tv_guige.setText("");
            }

            // The listener is attached only if mMsgClickListener is already set at bind time, and
            // it captures this bind's message.
            if (mMsgClickListener != null) {
                ll_text_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMsgClickListener.onMessageClick(message);
                    }
                });
            }
        }

    }

    /**
     * 获取用户头像
     */
    public ImageView getAvatar() {
        return riv_avatar;
    }

    /**
     * Styling is not applied; the layout's own appearance is used as is.
     */
    @Override
    public void applyStyle(MessageListStyle messageListStyle) {
    }

}
