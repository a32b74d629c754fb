package com.pelvador.pt.model.chat.weight;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player used by the chat video page and the feed.
 */
public class MyJZVideoPlayerStandard2 extends JzvdStd {

    public MyJZVideoPlayerStandard2(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
