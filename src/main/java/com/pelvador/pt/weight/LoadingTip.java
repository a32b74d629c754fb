/*
 * Builds a spinner, a picture and a text line in code, and one state field decides which of them
 * show. The setters for the picture and the empty text update the screen at once when the matching
 * state is showing. The whole view is clickable, but a tap reaches the reload listener only in the
 * ERROR state. Subclasses change the loading look by overriding showLoading.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * State view shown in place of a list: loading, error (a tap asks to reload) or empty. Finished
 * hides it. setLoadingTip takes the state: 1 loading, 2 finished, 3 error, 4 empty.
 */
public class LoadingTip extends LinearLayout {

    public static final int LOADING = 1;
    public static final int FINISH = 2;
    public static final int ERROR = 3;
    public static final int EMPTY = 4;

    /**
     * Protected so subclasses such as LoadingTip2 can show and hide the children themselves.
     */
    protected final ProgressBar progressBar;
    protected final ImageView imageView;
    protected final TextView textView;
    /**
     * 0 means no picture; showImage then hides the image view.
     */
    private int emptyLogRs;
    private String emptyText = "暂无数据";
    /**
     * Starts as FINISH, and the constructor applies it, so a new tip is hidden.
     */
    private int state = FINISH;
    private onReloadListener reloadListener;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        // The spinner is a fixed 36dp square.
        addView(progressBar, new LayoutParams(dp(36), dp(36)));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // The picture is 150dp wide, and adjustViewBounds makes its height follow the image's
        // aspect ratio.
        addView(imageView, new LayoutParams(dp(150), LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        addView(textView, textParams);
        // Setting a click listener makes the view clickable, so while it is visible it takes taps
        // that would otherwise reach the views below it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == ERROR && reloadListener != null) {
                    reloadListener.reload();
                }
            }
        });
        setLoadingTip(FINISH);
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Any value other than 1, 3 or 4, FINISH included, hides the whole view. For example,
     * setEmptyText("无订单") followed by setLoadingTip(4) shows the picture and "无订单".
     */
    public void setLoadingTip(int state) {
        this.state = state;
        switch (state) {
            case LOADING:
                setVisibility(VISIBLE);
                showLoading();
                textView.setText("加载中...");
                break;
            case ERROR:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                // Error and empty share one picture, emptyLogRs.
                showImage(emptyLogRs);
                textView.setText("加载失败，点击重试");
                break;
            case EMPTY:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                showImage(emptyLogRs);
                textView.setText(emptyText);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Loading shows the spinner.
     */
    protected void showLoading() {
        // The picture is hidden here, since the loading state shows only the spinner and text
        // unless a subclass overrides this.
        progressBar.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
    }

    protected void showImage(int resId) {
        // A resId of 0 hides the image view instead of loading anything.
        if (resId != 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Picture of the empty and error states.
     */
    public void setEmptyLogRs(int resId) {
        this.emptyLogRs = resId;
        // In the loading and finished states, the new picture is only stored for later.
        if (state == EMPTY || state == ERROR) {
            showImage(resId);
        }
    }

    public void setEmptyText(String text) {
        this.emptyText = text;
        // Only the empty state shows emptyText; the error state keeps its own fixed text.
        if (state == EMPTY) {
            textView.setText(text);
        }
    }

    /**
     * A smaller picture, for a tip inside a part of the screen.
     */
    public void setSamllEmpty() {
        // Changes the existing layout params in place, and requestLayout makes the new 80dp width
        // take effect.
        imageView.getLayoutParams().width = dp(80);
        imageView.requestLayout();
    }

    public void setOnReloadListener(onReloadListener listener) {
        this.reloadListener = listener;
    }

    /**
     * reload is called from the click listener, on the UI thread.
     */
    public interface onReloadListener {
        void reload();
    }
}
