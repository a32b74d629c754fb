package com.pelvador.pt.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * LoadingTip whose loading state shows a picture (an animated GIF resource) instead of the spinner
 * once setLoadingImgGfRs has named one.
 */
public class LoadingTip2 extends LoadingTip {

    private int loadingImgGfRs;

    public LoadingTip2(Context context) {
        super(context);
    }

    public LoadingTip2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingImgGfRs(int resId) {
        this.loadingImgGfRs = resId;
        if (getState() == LOADING) {
            showLoading();
        }
    }

    @Override
    protected void showLoading() {
        if (loadingImgGfRs == 0) {
            super.showLoading();
            return;
        }
        progressBar.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(loadingImgGfRs).into(imageView);
    }
}
