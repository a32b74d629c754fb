/*
 * Drives one MediaRecorder at a time. startRecordAction configures it for the microphone and an
 * MPEG-4/AAC file, named by the current millisecond, in the cache's audio folder. stopRecordAction
 * stops it, measures the duration and reports through the listener. Both paths free the recorder
 * with release(), which also nulls it, so a later stop call returns at once. The listener must be
 * set before a failure or stop for it to be told.
 */
package com.pelvador.pt.util;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Records from the microphone into an AAC (.m4a) file in the cache directory and reports the file
 * and the length of the recording in milliseconds when stopped.
 */
public class AudioMdManager {

    private Context mContext;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private OnRecordingListener mListener;

    public AudioMdManager(Context context) {
        mContext = context;
    }

    public void setRecordingListener(OnRecordingListener listener) {
        mListener = listener;
    }

    public void startRecordAction() {
        File dir = new File(mContext.getCacheDir(), "audio");
        dir.mkdirs();
        mFilePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            // Taken only after start() succeeds, so the reported length leaves out setup time.
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            // Frees a half-configured recorder, so a later stopRecordAction sees null and does
            // nothing.
            release();
            if (mListener != null) {
                mListener.recordError("录音失败");
            }
        }
    }

    public void stopRecordAction() {
        if (mRecorder == null) {
            return;
        }
        // Measured before stop(). For example, a recording started at 1000 and stopped at 4500
        // gives 3500 ms.
        long time = System.currentTimeMillis() - mStartTime;
        try {
            mRecorder.stop();
            release();
            if (mListener != null) {
                mListener.recordFinish(mFilePath, time);
            }
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
            release();
            if (mListener != null) {
                mListener.recordError("录音时间太短");
            }
        }
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public interface OnRecordingListener {
        void recordError(String msg);

        void recordFinish(String audioFilePath, long time);
    }
}
