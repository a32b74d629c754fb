package com.pelvador.pt.model.details.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Full-screen viewer of the detail banner: the images page side by side, starting at the tapped
 * one, with an "n/total" counter. A tap on an image closes it.
 */
public class ImageBannerStrDialog extends Dialog {

    private Banner banner;
    private TextView tv_num;

    public ImageBannerStrDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_image_banner_str);
        banner = findViewById(R.id.banner);
        tv_num = findViewById(R.id.tv_num);
    }

    public void setImageList(List<String> imageList, int position) {
        ImageAdapter imageAdapter = new ImageAdapter(imageList, getContext());
        imageAdapter.setCircle(false);
        // No endless loop: page n is image n, so the tapped position can be shown directly.
        banner.setAdapter(imageAdapter, false)
                .isAutoLoop(false)
                .setOnBannerListener((data, pos) -> dismiss());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                tv_num.setText((pos + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setCurrentItem(position, false);
        tv_num.setText((position + 1) + "/" + imageList.size());
    }
}
