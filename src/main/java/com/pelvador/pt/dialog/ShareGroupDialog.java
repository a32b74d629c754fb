/*
 * Shows one image full-screen and acts on it. Glide loads the preview into the ImageView. Sharing
 * and saving each ask Glide again for the same url as a Bitmap through loadBitmap and do their
 * work in its callback. Sharing sends the bitmap as an image message through the application's
 * IWXAPI; saving inserts it into the MediaStore image collection. If the bitmap fails to load,
 * only a toast is shown and neither action runs.
 */
package com.pelvador.pt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Full-screen view of one picture (zoomable; a tap closes it) that can send the picture to a
 * WeChat chat or group, and with download also save it to the gallery.
 */
public class ShareGroupDialog extends Dialog {

    /**
     * Used for the preview and again by loadBitmap on each share or save.
     */
    private final String url;

    public ShareGroupDialog(Context context, String url) {
        this(context, url, false);
    }

    public ShareGroupDialog(Context context, String url, boolean download) {
        // The full-screen theme with no title bar makes the picture cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.url = url;
        setContentView(R.layout.dialog_share_group);
        ImageView ivImg = findViewById(R.id.iv_share_group_img);
        Glide.with(context).load(url).into(ivImg);
        // Tapping the image closes the dialog.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_share_group_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx();
            }
        });
        View tvSave = findViewById(R.id.tv_share_group_save);
        // The save button is hidden unless download is true; the two-argument constructor passes
        // false.
        tvSave.setVisibility(download ? View.VISIBLE : View.GONE);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToGallery();
            }
        });
    }

    private void shareToWx() {
        final IWXAPI api = MyApplication.instance.weChatApi;
        // Checked before any bitmap is fetched, so without the WeChat app nothing loads and only
        // the toast shows.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        loadBitmap(new BitmapCallBack() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                WXMediaMessage msg = new WXMediaMessage();
                // WXImageObject built from the Bitmap carries the image data itself inside the
                // message.
                msg.mediaObject = new WXImageObject(bitmap);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags this request; appending the current milliseconds makes each send's
                // transaction differ from the last.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // WXSceneSession targets a chat rather than the timeline or favorites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
    }

    private void saveToGallery() {
        loadBitmap(new BitmapCallBack() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // insertImage returns the new image's URI as a string, or null when the insert
                // fails; that result picks the toast below. The title is "img" plus the time, and
                // the description is null.
                String saved = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap,
                        "img" + System.currentTimeMillis(), null);
                ToastUtil.showToast(saved != null ? "已保存到相册" : "保存失败");
            }
        });
    }

    private void loadBitmap(final BitmapCallBack callBack) {
        // A CustomTarget built with no size receives the image at its original size. It holds no
        // view, so the bitmap goes only to callBack.
        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callBack.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure callBack is never called, so the share or save ends with this toast.
                ToastUtil.showToast("图片加载失败");
            }

            // This target stores no bitmap, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Receives the loaded Bitmap on the main thread, where Glide delivers target results.
     */
    private interface BitmapCallBack {
        void onBitmap(Bitmap bitmap);
    }
}
