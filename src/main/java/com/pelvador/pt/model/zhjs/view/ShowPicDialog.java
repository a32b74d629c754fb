/*
 * A full-screen dialog that shows the image at url in a ZoomImageView. ButterKnife binds the two
 * views after setContentView, GlideImageLoader.displayImage loads url into the image view, and the
 * close icon dismisses the dialog.
 */
package com.pelvador.pt.model.zhjs.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.ZoomImageView;

/**
 * Full-screen view of one picture that can be zoomed; the close icon dismisses it.
 */
public class ShowPicDialog extends Dialog {

    @BindView(R.id.iv_img)
    ZoomImageView iv_img;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private String url;

    public ShowPicDialog(Context context, String url) {
        super(context, R.style.dialog);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_pic);
        // Binding must come after setContentView, because the bound views come from that layout;
        // until then iv_img and iv_close stay null.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // Sets both dimensions to match the parent so the picture can use the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        GlideImageLoader.displayImage(getContext(), url, iv_img);
        iv_close.setOnClickListener(v -> dismiss());
    }
}
