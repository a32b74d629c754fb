/*
 * Hold-to-talk recording driven by touch events. ACTION_DOWN calls startRecording, which checks
 * the microphone permission, prepares a fresh MediaRecorder with a timestamp-named .m4a file, and
 * sets mRecording. ACTION_MOVE updates mWantCancel from the finger's height. ACTION_UP or
 * ACTION_CANCEL calls finishRecording, which stops and releases the recorder and then either
 * deletes the file or hands it to the listener. init must run before the first press, since
 * startRecording uses mAudioDir.
 */
package com.sydavex.chatmodel.audiorecordbutton;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-talk button: pressing starts recording with MediaRecorder into a file of the directory
 * given to init, releasing sends the file and its length in seconds to the listener; sliding up
 * before releasing cancels. A recording under one second is dropped and reported as an error.
 */
public class AudioRecordButton extends AppCompatButton {

    /**
     * Request code for the microphone permission prompt; after granting, the user has to press
     * again, because this press is not resumed.
     */
    private static final int REQUEST_RECORD_AUDIO = 0x5A1;

    private File mAudioDir;
    private MediaRecorder mRecorder;
    private File mAudioFile;
    private long mStartTime;
    /**
     * True from a successful start until finishRecording; a touch whose start failed therefore
     * ends without touching the recorder.
     */
    private boolean mRecording;
    /**
     * Set while recording when the finger has slid more than one button height above the button.
     */
    private boolean mWantCancel;
    private OnRecordingListener mListener;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    /**
     * @param audioDir directory for the recordings, inside the app's cache directory
     */
    public void init(String audioDir) {
        // Prefers the external cache and falls back to the internal cache when getExternalCacheDir
        // returns null.
        File cacheDir = getContext().getExternalCacheDir() != null
                ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        mAudioDir = new File(cacheDir, audioDir);
    }

    public void setRecordingListener(OnRecordingListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                // Returning true on ACTION_DOWN keeps the move, up and cancel events coming to
                // this view even when recording did not start.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    // Y is relative to the button's top, so the threshold is one button height
                    // above it: with a 50px button, cancel arms below y = -50, and sliding back
                    // down disarms it.
                    mWantCancel = event.getY() < -getHeight();
                    setText(mWantCancel ? "松开手指，取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishRecording(mWantCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture that is taken away from the button always discards the recording.
                finishRecording(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
            // Reported even when the prompt was shown, since this press cannot record.
            reportError("没有录音权限");
            return;
        }
        if (!mAudioDir.exists() && !mAudioDir.mkdirs()) {
            reportError("无法创建录音文件");
            return;
        }
        // A millisecond timestamp as the name gives each recording its own file.
        mAudioFile = new File(mAudioDir, System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases the half-set-up recorder and removes the partial file; mRecording stays
            // false, so the coming release does nothing.
            releaseRecorder();
            mAudioFile.delete();
            reportError("录音失败");
            return;
        }
        // Timing starts only after start() succeeded, so setup time does not count toward the
        // length.
        mStartTime = System.currentTimeMillis();
        mRecording = true;
        mWantCancel = false;
        setPressed(true);
        setText("松开 结束");
    }

    private void finishRecording(boolean cancel) {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        setPressed(false);
        setText("按住 说话");
        // Whole seconds, truncated: 1999 ms gives 1, and 999 ms gives 0 and is rejected as too
        // short.
        long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no audio was captured yet.
            stopped = false;
        }
        // Released in every case, so the microphone is freed before the outcome is decided.
        releaseRecorder();
        if (cancel) {
            mAudioFile.delete();
        } else if (!stopped || seconds < 1) {
            mAudioFile.delete();
            reportError("录音时间太短");
        } else if (mListener != null) {
            // From here the file is kept and left to the listener; without a listener it stays in
            // the cache directory.
            mListener.recordFinish(mAudioFile.getAbsolutePath(), seconds);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void reportError(String msg) {
        if (mListener != null) {
            mListener.recordError(msg);
        }
    }

    public interface OnRecordingListener {

        void recordFinish(String mAudioPath, long time);

        void recordError(String msg);
    }
}
