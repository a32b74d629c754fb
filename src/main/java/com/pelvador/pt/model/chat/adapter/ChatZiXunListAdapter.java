/*
 * Shows chat conversations as rows with an avatar, name, last message and time, and opens the chat
 * screen for a row when it is tapped. The constructor passes only the layout, so the rows come
 * from whatever data is later set on the base adapter.
 */
package com.pelvador.pt.model.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.bean.StaffChatListBean;
import com.pelvador.pt.model.chat.ui.ChatZXActivity;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class ChatZiXunListAdapter extends BaseQuickAdapter<StaffChatListBean.DataBean, BaseViewHolder> {
    public ChatZiXunListAdapter() {
        super(R.layout.adapter_chat_zixun_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffChatListBean.DataBean item) {

        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        ImageFilterView ifv_img = holder.getView(R.id.ifv_img);
        TextView tv_show_time = holder.getView(R.id.tv_show_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_chat_name = holder.getView(R.id.tv_chat_name);

        String chatId = item.getChatId();
        String chatAvatar = item.getChatAvatar();
        String chatName = item.getChatName();
        String showTime = item.getShowTime();
        String lastMsgContent = item.getLastMsgContent();



        // If the avatar cannot be loaded, the default head icon is drawn in its place.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.icon_head_img))
                .load(chatAvatar)
                .into(ifv_img);

        // Concatenating with an empty string means a null field shows as the text null rather than
        // leaving the view blank.
        tv_chat_name.setText(""+chatName);
        tv_show_time.setText(""+showTime);
        tv_content.setText(""+lastMsgContent);
        // The listener captures this item's name and id and is replaced on every bind, so a
        // recycled row opens the chat it currently shows.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatZXActivity.startActivity(mContext, chatName, chatId);
            }
        });

    }
}
