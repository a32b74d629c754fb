/*
 * Binds a fish-pond feed row from the message's FishItemBean: avatar, name, a formatted creation
 * time and an optional game image. The game image starts hidden on each bind and is shown only
 * when the complex content carries a non-empty image URL. Tapping the image reports the message to
 * the inherited game-view listener.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.pelvador.pt.utils.DateUtils;
import com.pelvador.pt.weight.CircleImageView;

import java.util.Date;

public class Type491000Holder<MESSAGE extends IMessage>
        extends BaseMessageFishPondViewHolder<MESSAGE>
        implements MsgListFishPondAdapter.DefaultMessageViewHolder {

    private CircleImageView civ_avtar;
    private TextView tv_display_name;
    private TextView tv_time;
    private ImageView iv_game;

    public Type491000Holder(View itemView, boolean isSender) {
        super(itemView);
        civ_avtar = itemView.findViewById(R.id.civ_avtar);
        tv_display_name = itemView.findViewById(R.id.tv_display_name);
        tv_time = itemView.findViewById(R.id.tv_time);
        iv_game = itemView.findViewById(R.id.iv_game);

    }

    @Override
    public void onBind(Context context, final MESSAGE message) {
        FishItemBean fishItemBean = message.getFishItemBean();
        // Hidden up front so a recycled row shows no game image when the bean or its complex
        // content is missing.
        iv_game.setVisibility(View.GONE);
        if (fishItemBean != null){
            String wxAvatar = fishItemBean.getWxAvatar();
            String wxName = fishItemBean.getWxName();
            Glide.with(mContext).load(wxAvatar).into(civ_avtar);
            // Concatenating with an empty string turns a null name into the text "null".
            tv_display_name.setText(""+wxName);
            //时间
            long createTime = fishItemBean.getCreateTime();
            // createTime is passed to Date as milliseconds since the epoch.
            String timeStringAutoShort3 = DateUtils.getTimeStringAutoShort3(new Date(createTime), true);
            tv_time.setText(""+timeStringAutoShort3);

            FishItemBean.ComplexContentBean complexContentBean = fishItemBean.getComplexContentBean();
            if (complexContentBean != null){
                String gameBigImg = complexContentBean.getGameBigImg();
                if (!TextUtils.isEmpty(gameBigImg)){
                    iv_game.setVisibility(View.VISIBLE);
                    // The click listener is attached only on this branch, where the image is
                    // visible.
                    Glide.with(mContext).load(gameBigImg).into(iv_game);
                    iv_game.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mYouxiViewClickListener != null) {
                                // The listener receives the message together with a fixed integer
                                // argument.
                                mYouxiViewClickListener.onYouxiViewCLick(message,30);
                            }
                        }
                    });
                }else {
                    iv_game.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
