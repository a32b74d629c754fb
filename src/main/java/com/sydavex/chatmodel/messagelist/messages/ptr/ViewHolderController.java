package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.IOException;

/**
 * Voice playback shared by the voice rows of both message adapters: one voice plays at a time on
 * the adapter's player, and the icon of the row playing blinks until it stops.
 */
public class ViewHolderController {

    private static ViewHolderController sInstance = new ViewHolderController();

    /**
     * Voice icons of the bound rows, by adapter position.
     */
    private SparseArray<View> mVoiceViews = new SparseArray<>();
    private MediaPlayer mPlayer;
    private String mPlayingUrl;
    private View mPlayingView;

    private ViewHolderController() {
    }

    public static ViewHolderController getInstance() {
        return sInstance;
    }

    /**
     * Called when a voice row is bound: its icon blinks only if its voice is the one playing.
     */
    public void bindVoiceView(String url, int position, View voiceView) {
        mVoiceViews.put(position, voiceView);
        voiceView.clearAnimation();
        if (voiceView == mPlayingView) {
            mPlayingView = null;
        }
        if (mPlayingUrl != null && mPlayingUrl.equals(url)) {
            mPlayingView = voiceView;
            if (mPlayer != null && mPlayer.isPlaying()) {
                startAnim(voiceView);
            }
        }
    }

    /**
     * Plays the voice at url on player; a tap on the voice that is playing stops it.
     */
    public void playVoice(MediaPlayer player, String url, View voiceView) {
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }
        boolean same = url.equals(mPlayingUrl) && player.isPlaying();
        stopVoice();
        if (same) {
            return;
        }
        mPlayer = player;
        mPlayingUrl = url;
        mPlayingView = voiceView;
        try {
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    startAnim(mPlayingView);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoice();
                }
            });
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            stopVoice();
        }
    }

    /**
     * Plays the current voice again from its start, e.g. after the sound moved to the earpiece.
     */
    public void replayVoice() {
        if (mPlayer != null && mPlayingUrl != null) {
            try {
                mPlayer.seekTo(0);
                if (!mPlayer.isPlaying()) {
                    mPlayer.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forgets the icon of the row at position, which left the screen.
     */
    public void remove(int position) {
        View view = mVoiceViews.get(position);
        if (view != null) {
            view.clearAnimation();
            if (view == mPlayingView) {
                mPlayingView = null;
            }
            mVoiceViews.remove(position);
        }
    }

    /**
     * Forgets every row and the current voice once the list is gone.
     */
    public void release() {
        for (int i = 0; i < mVoiceViews.size(); i++) {
            mVoiceViews.valueAt(i).clearAnimation();
        }
        mVoiceViews.clear();
        mPlayer = null;
        mPlayingUrl = null;
        mPlayingView = null;
    }

    private void stopVoice() {
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (mPlayingView != null) {
            mPlayingView.clearAnimation();
        }
        mPlayingUrl = null;
        mPlayingView = null;
    }

    private void startAnim(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.3f);
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
