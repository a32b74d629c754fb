/*
 * Loads images into ImageViews with Glide: plain from a URL or resource id, with rounded corners,
 * or cropped to a circle.
 */
package com.pelvador.pt.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        // When the context is an Activity, Glide.with ties the request to that activity's
        // lifecycle, so it is paused or cleared along with the activity.
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    // radius: corner radius in pixels
    public static void displayImage(Context context, String url, ImageView imageView, int radius) {
        // bitmapTransform sets RoundedCorners as the request's transformation, so the corners of
        // the loaded bitmap are rounded by radius pixels.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }

    // cropped to a circle
    public static void displayRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}
