package com.sydavex.chatmodel.messagelist.commons;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of every row in the message lists: the adapter binds an item through onBind.
 */
public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(Context context, DATA data);
}
