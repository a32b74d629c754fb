/*
 * Shows a video row of the fish pond: onBind fills the header, loads a frame from the URL in the
 * FishItemBean's content into the cover through the image loader, shows the length only when it is
 * positive, and makes the frame layout report taps to the message click listener.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

import java.util.Locale;

/**
 * Video row of the fish pond for either side: a frame of the video (URL in the message content) as
 * cover; a tap reports the message to the click listener, which plays the video.
 */
public class VideoFishViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final View fl_video;
    private final ImageView iv_video_cover;
    private final TextView tv_video_duration;

    public VideoFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        fl_video = itemView.findViewById(R.id.fl_video);
        iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
        tv_video_duration = itemView.findViewById(R.id.tv_video_duration);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        FishItemBean fishItemBean = message.getFishItemBean();
        String url = fishItemBean == null ? null : fishItemBean.getMsgContent();
        // Clears the cover first so a recycled row does not keep the previous video's frame while
        // the new one loads or when there is no URL.
        iv_video_cover.setImageDrawable(null);
        if (mImageLoader != null && !TextUtils.isEmpty(url)) {
            mImageLoader.loadVideo(iv_video_cover, url);
        }
        long duration = message.getDuration();
        if (duration > 0) {
            tv_video_duration.setVisibility(View.VISIBLE);
            // Treats the duration as seconds and prints minutes and seconds, e.g. 125 gives 02:05;
            // there is no hour field, so 3725 gives 62:05.
            tv_video_duration.setText(String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60));
        } else {
            // Zero or a negative duration hides the label, so a recycled row does not keep an old
            // length.
            tv_video_duration.setVisibility(View.GONE);
        }
        setMessageClick(fl_video, message);
    }
}
