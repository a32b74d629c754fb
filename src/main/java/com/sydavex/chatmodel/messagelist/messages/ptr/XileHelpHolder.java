/*
 * Binds a help message in the main message list from the message's ChatBackUpBean: its title, the
 * sender's nickname and avatar, an optional time header, and the entries of getComplexContent().
 * With several entries, the nested RecyclerView gets a fresh XileHelpListAdapter whose callbacks
 * forward to the inherited mXileHelpViewClickListener. Otherwise second_content shows the first
 * entry, if there is one, and forwards its tap the same way. The constructor's lookups are reused
 * for every bind, so each call resets the visibility, text and listeners it relies on.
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
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 帮助消息 MsgItemHolder
 */


public class XileHelpHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder{

    private boolean mIsSender;

    /**
     * second_content carries the lone entry, and recyclerView replaces it when there are two or
     * more.
     */
    private final TextView title, second_content;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final RelativeLayout rl_top_time;
    private final RecyclerView recyclerView;

    public XileHelpHolder(View itemView, boolean isSender) {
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
        // getChatBackUpBean(), getComplexContent() and getKnows() are dereferenced directly and
        // must be non-null.
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Concatenating with a literal means a null title is logged as null rather than throwing.
        Log.e("XileHelpHolder", chatBackUpBean.getComplexContent().getTitle()+"---");
        title.setText(chatBackUpBean.getComplexContent().getTitle());

        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();

        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName); //昵称
        // Uses the inherited mContext, and a null one skips the avatar load entirely. A failed URL
        // load falls back to icon_head_img_base, and a missing URL shows the default head icon.
        if (mContext != null ) {
            if (!TextUtils.isEmpty(wxAvatar)){
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.icon_head_img_base))
                        .load(wxAvatar).into(mAvatarIv);
            }else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }

        }

        // The time text is always made visible; only the rl_top_time container decides whether the
        // header appears.
        mDateTv.setVisibility(View.VISIBLE);

        String timeString = message.getTimeString();
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            rl_top_time.setVisibility(View.VISIBLE);
            mDateTv.setText(timeString);
        }else { //如果时间戳是null或者""，就把时间隐藏起来
            rl_top_time.setVisibility(View.GONE);
        }

        // More than one entry uses the nested list, exactly one uses second_content. An empty list
        // shows second_content empty.
        if (chatBackUpBean.getComplexContent().getKnows().size() > 1) {
            second_content.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager =new LinearLayoutManager(context);
            // The arguments go in as top, second; the callback gets them back as second, top and
            // passes them on in that order.
            XileHelpListAdapter xileHelpListAdapter = new XileHelpListAdapter(chatBackUpBean.getComplexContent().getKnows(), context
                    ,chatBackUpBean.getComplexContent().getTop(),chatBackUpBean.getComplexContent().getSecond());

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(xileHelpListAdapter);
            // A tap is forwarded only when a listener is set at tap time; otherwise it is ignored.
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
            // These are reset first, so an empty entry list leaves a blank line that does nothing
            // when tapped, and a single entry overwrites both below.
            second_content.setText("");
            second_content.setOnClickListener(null);
            if (chatBackUpBean.getComplexContent().getKnows().size() > 0) {
                ChatBackUpBean.ContentBean.KnowsBean knowsBean  = chatBackUpBean.getComplexContent().getKnows().get(0);
                second_content.setText(knowsBean.getContent());
                // The click closure holds this bind's first entry, and the next bind replaces it.
                second_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mXileHelpViewClickListener != null) {
                            mXileHelpViewClickListener.onClickHelp(knowsBean, chatBackUpBean.getComplexContent().getSecond(),chatBackUpBean.getComplexContent().getTop());
                        }

                    }
                });

            }
        }

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
