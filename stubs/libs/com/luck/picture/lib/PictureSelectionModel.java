// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the options of one pick, started with forResult.
package com.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

/**
 * forResult starts the system's picker (gallery) or camera for a result; the chosen files come
 * back through PictureSelector.obtainMultipleResult.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /**
     * Chosen images also get a smaller JPEG copy, given as their compress path.
     */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        return compress(compress);
    }

    /**
     * Asks the gallery to let the image be cropped, at the aspect ratio given.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.pendingCompress = compress;
        PictureSelector.pendingCameraFile = null;
        Intent intent;
        if (camera) {
            boolean video = mimeType == PictureMimeType.ofVideo();
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = selector.getActivity().getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            File file = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            String authority = PictureSelector.fileProviderAuthority(selector.getActivity());
            if (authority != null) {
                try {
                    Uri output = FileProvider.getUriForFile(selector.getActivity(), authority, file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    PictureSelector.pendingCameraFile = file;
                } catch (IllegalArgumentException e) {
                    // The provider does not share that folder: the camera returns its own result.
                }
            }
            PictureSelector.pendingMin = 1;
            PictureSelector.pendingMax = 1;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else if (mimeType == PictureMimeType.ofVideo()) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
            }
            // The system picker takes only an allow-multiple flag, not counts, so the limits are
            // kept in pendingMin and pendingMax instead; PictureSelector's own picker stops the
            // user at maxSelectNum.
            boolean multiple = selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1;
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            // Cropping is only asked of the gallery through extras that it may ignore;
            // PictureSelector crops in its own screen.
            if (enableCrop) {
                intent.putExtra("crop", "true");
                if (aspectRatioX > 0 && aspectRatioY > 0) {
                    intent.putExtra("aspectX", aspectRatioX);
                    intent.putExtra("aspectY", aspectRatioY);
                }
            }
            PictureSelector.pendingMin = minSelectNum;
            PictureSelector.pendingMax = multiple ? maxSelectNum : 1;
        }
        selector.getActivity().startActivityForResult(intent, requestCode);
    }

    // The options below set the look of the library's own picker and crop screens. The system's
    // picker and camera stand in for those screens and have their own look, so they change nothing.

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }
}
