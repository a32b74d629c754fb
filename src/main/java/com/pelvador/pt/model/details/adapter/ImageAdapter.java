/*
 * Builds each banner page as an ImageView created in code and passes the page's URL to
 * GlideImageLoader at bind time. The circle flag is read on every bind, so setCircle affects pages
 * bound after the call. ImageBannerStrDialog calls it right after construction, before the adapter
 * reaches the banner.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages showing one image per URL. Corners are rounded by default; setCircle(false) shows
 * the images with square corners, as the full-width detail banners do.
 */
public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageHolder> {

    private Context context;
    private boolean circle = true;

    public ImageAdapter(List<String> imageList, Context context) {
        super(imageList);
        this.context = context;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The banner's pages must fill it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and cuts off the overflow, so images of other aspect
        // ratios leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // When true, the loader receives an extra 10 dp value converted to pixels. When false, the
        // overload without it is used.
        if (circle) {
            GlideImageLoader.displayImage(context, data, holder.imageView, DisplayUtil.dp2px(10));
        } else {
            GlideImageLoader.displayImage(context, data, holder.imageView);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
