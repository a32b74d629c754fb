/*
 * Binds a help message in the fish pond list: its title, the sender's nickname and avatar, an
 * optional time header, and the help entries held in the message's FishItemBean. The entries go
 * either to one clickable text line or to a nested RecyclerView driven by XileHelpListAdapter.
 * Clicks from both paths reach the inherited mXileHelpViewClickListener with the entry and the
 * content's second and top strings. The views are looked up once in the constructor and reused
 * across binds, so onBind sets the visibility of every view it toggles on each call.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.bean.CommShopBean;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 帮助消息 MsgItemHolder（鱼塘）
 */


public class XileHelpFromFishHolder<MESSAGE extends IMessage> extends BaseMessageFishPondViewHolder<MESSAGE>
        implements MsgListFishPondAdapter.DefaultMessageViewHolder{

    private boolean mIsSender;

    /**
     * second_content shows the entry when there is at most one; recyclerView shows the entries
     * when there are two or more.
     */
    private final TextView title, second_content;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final RelativeLayout rl_top_time;
    private final RecyclerView recyclerView;

    public XileHelpFromFishHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        title = itemView.findViewById(R.id.title);
        second_content = itemView.findViewById(R.id.second_content);

        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = (ImageView) itemView.findViewById(R.id.riv_avatar);
        mDisplayNameTv = (TextView) itemView.findViewById(R.id.tv_display_name);

        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        // getFishItemBean(), getComplexContentBean() and getKnows() are used without null checks,
        // so a bound message must carry all of them.
        FishItemBean chatBackUpBean = message.getFishItemBean();
        Log.e("XileHelpHolder", chatBackUpBean.getComplexContentBean().getTitle()+"---");
        title.setText(chatBackUpBean.getComplexContentBean().getTitle());

        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();

        // An empty or null nickname falls back to a fixed default name.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName); //昵称
        // Avatar loading uses the inherited mContext, not the context argument. When it is null no
        // request is made and the ImageView keeps what it showed before. A URL that fails to load
        // shows icon_head_img_base, and a missing URL loads the default head icon.
        if (mContext != null ) {
            if (!TextUtils.isEmpty(wxAvatar)){
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.icon_head_img_base))
                        .load(wxAvatar).into(mAvatarIv);
            }else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }

        }

        mDateTv.setVisibility(View.VISIBLE);
        // The time text and its container are both made visible first, and then only the container
        // is hidden when there is no time string. This way a recycled row never keeps a header
        // hidden by an earlier message.
        rl_top_time.setVisibility(View.VISIBLE);

        String timeString = message.getTimeString();
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            mDateTv.setText(timeString);
        }else { //如果时间戳是null或者""，就把时间隐藏起来
            rl_top_time.setVisibility(View.GONE);
        }

        // With two or more entries they go in the nested list. With one, only second_content is
        // used. With zero, second_content is shown with its text and listener cleared.
        if (chatBackUpBean.getComplexContentBean().getKnows().size() > 1) {
            second_content.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every bind, replacing whatever a
            // recycled row held.
            LinearLayoutManager layoutManager =new LinearLayoutManager(context);
            // The adapter constructor takes top before second, and it hands them back to
            // onCallBack as second, top, which matches onClickHelp's order.
            XileHelpListAdapter xileHelpListAdapter = new XileHelpListAdapter(chatBackUpBean.getComplexContentBean().getKnows(), context
                    ,chatBackUpBean.getComplexContentBean().getTop(),chatBackUpBean.getComplexContentBean().getSecond());

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(xileHelpListAdapter);
            // Both callbacks only forward, and a tap is dropped if no listener is set when it
            // happens.
            xileHelpListAdapter.setOnCallBack(new XileHelpListAdapter.ICallBack() {
                @Override
                public void onCallBack(ChatBackUpBean.ContentBean.KnowsBean knowsBeans , String second ,String top) {
                    if (mXileHelpViewClickListener != null) {
                        mXileHelpViewClickListener.onClickHelp(knowsBeans,second,top);
                    }
                }

                @Override
                public void goShopDetail(CommShopBean commShopBeans) {
                    if (mXileHelpViewClickListener != null) {
                        mXileHelpViewClickListener.goShopDetail(commShopBeans);
                    }
                }
            });
        }else {
            second_content.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (chatBackUpBean.getComplexContentBean().getKnows().size() > 0) {
                ChatBackUpBean.ContentBean.KnowsBean knowsBean  = chatBackUpBean.getComplexContentBean().getKnows().get(0);
                second_content.setText(knowsBean.getContent());
                // The listener captures this bind's first entry and is replaced on each bind, so a
                // recycled row reports the entry it now shows.
                second_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mXileHelpViewClickListener != null) {
                            mXileHelpViewClickListener.onClickHelp(knowsBean, chatBackUpBean.getComplexContentBean().getSecond(),chatBackUpBean.getComplexContentBean().getTop());
                        }

                    }
                });

            } else {
                // Clearing keeps a recycled row from showing or firing the previous message's
                // single entry.
                second_content.setText("");
                second_content.setOnClickListener(null);
            }
        }

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
