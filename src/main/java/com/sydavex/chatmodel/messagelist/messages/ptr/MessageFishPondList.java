package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * The message list of the private chat and the fish-pond feed.
 */
public class MessageFishPondList extends RecyclerView {

    private MessageListStyle mMsgListStyle;

    public MessageFishPondList(Context context) {
        this(context, null);
    }

    public MessageFishPondList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageFishPondList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mMsgListStyle = new MessageListStyle(context);
    }

    /**
     * Hands the adapter a reversed layout manager (newest message at the bottom), the context and
     * the style, reports scrolling to the oldest message to it, then shows it.
     */
    public <MESSAGE extends IMessage> void setAdapter(MsgListFishPondAdapter<MESSAGE> adapter) {
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        setItemAnimator(itemAnimator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.setStyle(getContext(), mMsgListStyle);
        addOnScrollListener(new ScrollMoreListener(layoutManager, adapter));
        super.setAdapter(adapter);
    }
}
