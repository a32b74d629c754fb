/*
 * Shows a dialog that lets the user set a nickname and an avatar, then sends both to the server.
 * The constructor fills the text field, the current preview and up to two default avatar slots
 * from the server data. Taps on a slot, the add button, close or confirm all arrive through
 * onViewClicked. currentImg is the one piece of shared state: the constructor, the default slots
 * and setUpImg all overwrite it, and updateNickNameAvatar sends whatever it holds last. After a
 * 200 response the dialog closes and the registered ICallBack is told.
 */
package com.pelvador.pt.model.dynamic.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseDialog;
import com.pelvador.pt.model.dynamic.bean.CheckNickNameAvatarBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.UiLiveUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改头像昵称
 */
public class UpdateAvatarNickDialog extends BaseDialog {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.ifv_current_img)
    ImageFilterView ifv_current_img;
    @BindView(R.id.rl_img1)
    RelativeLayout rl_img1;
    @BindView(R.id.iv_circle_1)
    ImageView iv_circle_1;
    @BindView(R.id.ifv_img1)
    ImageFilterView ifv_img1;
    @BindView(R.id.rl_img2)
    RelativeLayout rl_img2;
    @BindView(R.id.iv_circle_2)
    ImageView iv_circle_2;
    @BindView(R.id.ifv_img2)
    ImageFilterView ifv_img2;
    @BindView(R.id.ifv_add_img)
    ImageFilterView ifv_add_img;

    /**
     * These hold the first two entries of defaultAvatars and stay empty when the list is shorter.
     * A slot with no entry is never made visible by the constructor.
     */
    private String defaulImg1 = "";
    private String defaulImg2 = "";

    /**
     * This is the avatar a confirm will send. While it is empty the confirm in onViewClicked stops
     * with a toast.
     */
    private String currentImg = "";

    /**
     * It is set through setCallBack and called only after a successful update. A null callback is
     * skipped.
     */
    public ICallBack mCallBack;

    public interface ICallBack {
        void callback();
    }

    private List<String> defaultAvatars;

    public UpdateAvatarNickDialog(Context context, CheckNickNameAvatarBean.DataBean data) {
        // The views and mDialog are used right after this call, so they must already be set up
        // when the base constructor returns.
        super(context, false);

        Window lp = mDialog.getWindow(); // 获取对话框窗口
        WindowManager.LayoutParams layoutParams = lp.getAttributes(); // 获取对话框当前的参数值

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度铺满
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应

        lp.setAttributes(layoutParams);

        mDialog.setCanceledOnTouchOutside(false);

        String avatar = data.getAvatar();
        tv_desc.setText(data.getCheckMsg());
        String nickName = data.getNickName();
        defaultAvatars = data.getDefaultAvatars();

        // A null nickname leaves the field empty.
        et_nick.setText(nickName == null ? "" : nickName);

        //当前头像
        if (!TextUtils.isEmpty(avatar)) {
            // An empty avatar leaves currentImg empty, so the user must choose one before
            // confirming.
            currentImg = avatar;
            Glide.with(mContext).load(avatar).into(ifv_current_img);
        }


        // For example, a list of one address shows only the first slot and leaves defaulImg2
        // empty, while a null or empty list shows neither slot.
        if (defaultAvatars != null) {
            if (defaultAvatars.size() > 0) {
                rl_img1.setVisibility(View.VISIBLE);
                defaulImg1 = defaultAvatars.get(0);
                Glide.with(mContext).load(defaulImg1).into(ifv_img1);
            }
            if (defaultAvatars.size() > 1) {
                rl_img2.setVisibility(View.VISIBLE);
                defaulImg2 = defaultAvatars.get(1);
                Glide.with(mContext).load(defaulImg2).into(ifv_img2);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_avatar_nick;
    }

    @Override
    public void showDialog() {
        super.showDialog();
    }

    @OnClick({R.id.iv_close, R.id.tv_sure, R.id.ifv_img1, R.id.ifv_img2, R.id.ifv_add_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing a default marks its circle, hides the other circle, and makes that image
            // both the preview and the value to send.
            case R.id.ifv_img1:
                iv_circle_1.setVisibility(View.VISIBLE);
                iv_circle_2.setVisibility(View.GONE);
                currentImg = defaulImg1;
                Glide.with(mContext).load(defaulImg1).into(ifv_current_img);
                break;
            case R.id.ifv_img2:
                iv_circle_1.setVisibility(View.GONE);
                iv_circle_2.setVisibility(View.VISIBLE);
                currentImg = defaulImg2;
                Glide.with(mContext).load(defaulImg2).into(ifv_current_img);
                break;
            case R.id.ifv_add_img:
                // Both circles are cleared because the choice will come from the gallery.
                // currentImg keeps its old value until setUpImg is called.
                iv_circle_1.setVisibility(View.GONE);
                iv_circle_2.setVisibility(View.GONE);
                MyApplication.service.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The picker allows exactly one image. It hands its result to the host
                        // under request code 188, not to this dialog.
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .forResult(188);
                    }
                });
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_sure:
                // The nickname is trimmed first, so input of only spaces counts as empty and shows
                // a toast instead of sending.
                String nick = et_nick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    ToastUtil.showToast("请输入昵称");
                    return;
                }

                if (TextUtils.isEmpty(currentImg)) {
                    ToastUtil.showToast("请输入头像");
                    return;
                }

                updateNickNameAvatar(nick);
                break;
        }
    }

    /**
     * This lets a caller pass in an image picked elsewhere, such as from the gallery. It replaces
     * currentImg and the preview but leaves the default-slot circles as they are.
     */
    public void setUpImg(String img) {
        currentImg = img;
        Glide.with(mContext).load(img).into(ifv_current_img);
    }


    public void setCallBack(ICallBack callBack) {
        this.mCallBack = callBack;
    }

    public void updateNickNameAvatar(String nickName) {

        Map<String, Object> params = new HashMap<>();

        // The token falls back to an empty string when it is missing from preferences. The avatar
        // sent is currentImg at the moment of the call.
        params.put("token", (String) SpUtils.get(MyApplication.instance,
                "com.xunbao.txzlink_prefs", "short_token", ""));
        params.put("nickName", nickName);
        params.put("fromType", "tanxinzhu");
        params.put("avatar", currentImg);

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where views can be touched.
        Api.getApiService().updateNickNameAvatar(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(mContext) {
                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        // This returns early, before any view or dialog call, when
                        // UiLiveUtils.isUiLive reports false.
                        if (!UiLiveUtils.isUiLive(mContext)) return;
                        // A null body or any code other than 200 leaves the dialog open and the
                        // callback uncalled.
                        if (baseHttpBean != null && baseHttpBean.getCode() == 200) {
                            dismissDialog();
                            ToastUtil.showToast("修改成功");
                            if (mCallBack != null) {
                                mCallBack.callback();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
