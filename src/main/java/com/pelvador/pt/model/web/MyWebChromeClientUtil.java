/*
 * Sends a web page's file-chooser requests to a bottom popup that offers album, photo or video
 * capture, and returns the chosen files to the page. The WebView callbacks are held in static
 * fields: uploadMessageAboveL for the Uri[] form and uploadMessage for the single-Uri
 * openFileChooser forms. The host activity must pass its results into onActivityResult, or call
 * update, before the page receives anything. Pickers report back under FILECHOOSER_RESULTCODE, and
 * each selected file is decoded and re-saved as JPEG through ImageUtil before its file Uri is
 * delivered. The popup's dismiss listener reads isFlag to decide whether to close the page's
 * pending chooser with null.
 */
package com.pelvador.pt.model.web;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.utils.ImageUtil;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyWebChromeClientUtil extends WebChromeClient {
    /**
     * Pending single-Uri callback from the openFileChooser overloads; it is static so the static
     * update method can reach it, and it is set to null once answered.
     */
    public static ValueCallback<Uri> uploadMessage;
    /**
     * Pending Uri[] callback from onShowFileChooser; while non-null the page is still waiting for
     * a result or a null cancel.
     */
    public static ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code used by both the system chooser and PictureSelector; onActivityResult ignores
     * results with any other code.
     */
    public final static int FILECHOOSER_RESULTCODE = 1314; //选择图片请求码
    private final static int START_CAMERA = 0x6002;    //开始拍照并且上传
    private Activity activity;
    /**
     * Set true when a tapped option actually launches a picker, and set false on cancel or missing
     * permissions; the popup's dismiss listener reads it.
     */
    public boolean isFlag = false;
    /**
     * Output Uri given to camera apps, set by openChooser or createCameraIntent.
     */
    public static Uri myImageUri;
    private WebView web;
    /**
     * Absolute path of the capture file built by openChooser.
     */
    public static String mCameraFilePath;
    private String path;
    private PopupWindow pop;


    public MyWebChromeClientUtil(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Log.e("chsh", "onShowFileChooser =============1 ");

        // A request still pending is answered with null before being replaced, so the earlier
        // chooser is closed instead of dropped.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
        }
        uploadMessageAboveL = filePathCallback;

        Log.e("chsh", "onShowFileChooser =============2 ");


        takePhoto();

        // Returning true tells WebView the request is handled here and the callback will be
        // invoked later.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        // The older entry points only store the callback; any previous single-Uri callback is
        // overwritten without an answer.
        this.uploadMessage = filePathCallback;
        Log.e("chsh", "onShowFileChooser =============3 ");
        takePhoto();
    }

    @Override
    public  void openFileChooser(ValueCallback filePathCallback, String acceptType)
    {
        Log.e("chsh", "onShowFileChooser =============24");
        this.uploadMessage = filePathCallback;
        takePhoto();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.uploadMessage = uploadMsg;
        Log.e("chsh", "onShowFileChooser =============5 ");
        takePhoto();
    }


    /**
     * Keeps the WebView that AgentWeb's creator built.
     */
    public void setWeb(AgentWeb web) {
        this.web = web.getWebCreator().getWebView();
    }

    /**
     * Only opens the popup; the chosen option decides which picker runs.
     */
    public void takePhoto() {
        showPop();
    }

    public void openChooser() {
        File imagePath = activity.getExternalCacheDir();
        if (imagePath.exists() == false) {
            imagePath.mkdirs();
        }
        // The name carries a millisecond timestamp, so successive captures get separate files in
        // the app's external cache directory.
        mCameraFilePath = imagePath + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg";
        File mCameraFile = new File(mCameraFilePath);
        myImageUri = Uri.fromFile(mCameraFile);

        // Camera.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = activity.getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One explicit intent per resolved camera activity, so each camera app appears as its own
        // chooser entry.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, myImageUri);
            cameraIntents.add(intent);
        }

        // Gallery.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "图片选择");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        activity.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    /**
     * The output Uri comes from getFileUri, which always points at the same file, so each capture
     * overwrites the previous one.
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        myImageUri = getFileUri();
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, myImageUri);
        return cameraIntent;
    }

    /**
     * Always returns DCIM/UPUPUP/send_new_image.jpg under public external storage; mkdirs creates
     * the folder if needed and does nothing if it already exists.
     */
    private String getFilePath() {
        String fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "UPUPUP";
        File file = new File(fileDir);
        file.mkdirs();
        String filePath = file.getAbsolutePath() + File.separator + "send_new_image.jpg";
        return filePath;

    }

    //获取文件Uri
    private Uri getFileUri() {
        String filePath = getFilePath();
        Uri fileUri = null;
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                fileUri = FileProvider.getUriForFile(activity, "com.sydavex.h5container.fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;

    }

    /**
     * Delivers results straight to whichever callback is pending. Each callback is answered, and
     * then cleared, only when results[0] is non-null; otherwise it stays pending. The single-Uri
     * callback receives only the first element. Since results[0] is always read, results must be a
     * non-empty array.
     */
    public static void update(Uri[] results) {

        if (uploadMessage == null && uploadMessageAboveL == null) return;

        if (uploadMessageAboveL != null) {
            if (results[0] != null) {
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }

        }
        if (uploadMessage != null) {
            if (results[0] != null) {
                uploadMessage.onReceiveValue(results[0]);
                uploadMessage = null;
            }
        }

    }

    /**
     * The host activity must call this from its own onActivityResult. When both callbacks exist,
     * the array callback wins and is handled by onActivityResultAboveL.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (uploadMessage == null && uploadMessageAboveL == null) return;

            // Null on cancel or a missing intent; otherwise the intent data, which is replaced
            // below by the first PictureSelector path whenever a selection exists.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {//5.0版以上
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                // Only the first selected item is used, because this callback takes a single Uri.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);

                if (selectList != null && selectList.size() > 0) {
                    String path = selectList.get(0).getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // The decoded image is written back to its own path as JPEG before its file
                    // Uri is built.
                    ImageUtil.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);

                    result = Uri.fromFile(new File(path));

                }

                Log.e("", "5.0-result=" + result);
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds one file Uri per selected item, in selection order; a cancel or missing intent leaves
     * results null, which WebView treats as no file chosen.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Log.e("", "5.0+ 返回了");
        if (requestCode != FILECHOOSER_RESULTCODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);


            if (selectList != null && selectList.size() > 0) {
                results = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    String path = selectList.get(i).getPath();
                    // An empty path returns at once, so the callback is neither answered nor
                    // cleared by this call.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        ImageUtil.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);

                        results[i] = Uri.fromFile(new File(path));
                    }
                }
            }
        }

        // The callback is cleared after answering so later dismissals and requests do not reuse
        // it.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;

    }

    //根据文件名在媒体库中查找图片，转换为 content://media/... 形式的 uri
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst())
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        cursor.close();

        return uri;
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, and the second decodes with a sample
     * size so the long side fits about 480 (landscape) or 800 (portrait). For example, 3000x4000
     * is portrait, so be = (int)(4000/800) = 5; the decoder rounds a sample size down to a power
     * of two, giving 4. Square images keep be = 1.
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at least 1 before the real decode.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);
    }

    /**
     * Re-encodes as JPEG, lowering the quality until the encoding fits about 100 KB, then decodes
     * the bytes back into a new Bitmap carrying that lossy quality. Because options is decremented
     * after each compress, the qualities tried are 100, 100, 90, 80 and so on.
     */
    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division makes the limit "under 101 KB": 103423 bytes gives 100 and stops, while
        // 103424 gives 101 and loops again.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * Each call starts with isFlag false and dims the activity window to alpha 0.5; the dismiss
     * listener restores full alpha.
     */
    private void showPop() {
        isFlag = false;
        View view = View.inflate(activity, R.layout.layout_bottom_dialog_o, null);

        TextView tv_album = view.findViewById(R.id.tv_album);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_vedio = view.findViewById(R.id.tv_vedio);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background together with outside-touchable and focusable lets a tap
        // outside or the back key dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);

                //未选择任何选项时，关闭浏览器选择文件框
                if (!isFlag) {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }

            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_album:
                        isFlag = true;
                        //选择图片
                        final String[] openImage = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        int result_read_permission = ContextCompat.checkSelfPermission(activity, openImage[0]);
                        int result_write_permission = ContextCompat.checkSelfPermission(activity, openImage[1]);
                        // 0 is PackageManager.PERMISSION_GRANTED; both storage permissions must be
                        // granted.
                        if (result_read_permission == 0 && result_write_permission == 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Opens a multi-select gallery of any media type, from 1 to 9
                                    // items in three columns, with compression on. The result
                                    // comes back under FILECHOOSER_RESULTCODE and reaches
                                    // onActivityResult.
                                    PictureSelector.create(activity)
                                            .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .maxSelectNum(9)// 最大图片选择数量 int
                                            .compress(true)// 是否压缩 true or false
                                            .minSelectNum(1)// 最小选择数量 int
                                            .imageSpanCount(3)// 每行显示个数 int
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(FILECHOOSER_RESULTCODE); //结果回调onActivityResult code
                                }
                            }).start();
                        } else {
                            // With isFlag back to false, the upcoming dismiss closes the page's
                            // chooser with null while the permission dialog is shown.
                            isFlag = false;
                            NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(activity, false);
                            dialog.setData("更换头像信息需要手机存储权限以用于访问手机的图片文件", "去开启");
                            dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                                @Override
                                public void callback() {
                                    // Asks for the missing permissions with request code 0; the
                                    // gallery opens only on a later tap, once checkSelfPermission
                                    // passes.
                                    ActivityCompat.requestPermissions(activity, openImage, 0);
                                }
                            });
                            dialog.showDialog();
                        }


                        break;

                    case R.id.tv_camera:
                        isFlag = true;
                        // Photo capture needs storage read and CAMERA; unlike the album branch, it
                        // launches on the calling thread.
                        final String[] openCarm = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA};
                        int result_read_permission_1 = ContextCompat.checkSelfPermission(activity, openCarm[0]);
                        int result_write_permission_1 = ContextCompat.checkSelfPermission(activity, openCarm[1]);
                        if (result_read_permission_1 == 0 && result_write_permission_1 == 0) {
                            PictureSelector.create(activity)
                                    .openCamera(PictureMimeType.ofImage()) //PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                                    .forResult(FILECHOOSER_RESULTCODE);
                        } else {
                            isFlag = false;
                            NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(activity, false);
                            dialog.setData("相机功能会需要访问手机的图片文件功能和拍照功能，需要开启手机相机权限和读写权限", "去开启");
                            dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                                @Override
                                public void callback() {
                                    ActivityCompat.requestPermissions(activity, openCarm, 0);
                                }
                            });
                            dialog.showDialog();
                        }

                        break;

                    case R.id.tv_vedio:
                        isFlag = true;
                        // Video capture checks the same permission pair as the photo branch and
                        // opens the PictureSelector camera in video mode.
                        final String[] openVideo = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA};
                        int result_read_permission_2 = ContextCompat.checkSelfPermission(activity, openVideo[0]);
                        int result_write_permission_2 = ContextCompat.checkSelfPermission(activity, openVideo[1]);
                        if (result_read_permission_2 == 0 && result_write_permission_2 == 0) {
                            PictureSelector.create(activity)
                                    .openCamera(PictureMimeType.ofVideo()) //PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                                    .forResult(FILECHOOSER_RESULTCODE);
                        } else {
                            isFlag = false;
                            NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(activity, false);
                            dialog.setData("录像功能会需要访问手机的图片文件功能和拍照功能，需要开启手机相机权限和读写权限", "去开启");
                            dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                                @Override
                                public void callback() {
                                    ActivityCompat.requestPermissions(activity, openVideo, 0);
                                }
                            });
                            dialog.showDialog();
                        }

                        break;

                    case R.id.tv_cancel:
                        isFlag = false;
                        break;
                }

                // Every tap, cancel included, closes the popup, and that fires the dismiss
                // listener, which reads the isFlag value set above.
                closePopupWindow();
            }
        };

        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_vedio.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

    }

    /**
     * Dismisses only a popup that is showing, then drops the reference so repeated calls do
     * nothing; showPop builds a fresh popup each time.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    /**
     * Requests the given permissions if they are not all granted yet.
     *
     * @param perm        One ore more permissions, such as {@link Manifest.permission#CAMERA}.
     * @param rationale   Text shown to explain the request.
     * @param requestCode Request code for the permission request.
     * @return true if all permissions are already granted, false if at least one permission is not
     * yet granted.
     */
    private boolean requestPermission(String[] perm, String rationale, int requestCode) {

        // The permission check uses the application instance, but the request and its rationale
        // are shown through the activity.
        if (!EasyPermissions.hasPermissions(MyApplication.instance, perm)) {
            EasyPermissions.requestPermissions(
                    activity,
                    rationale,
                    requestCode,
                    perm);
            return false;
        }

        return true;
    }

}
