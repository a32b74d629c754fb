/*
 * Lets the user pick Android or iOS. BaseNDialog shows dialog_select_system and the annotated
 * views are bound to the fields. initData routes taps on the two rows to the listener given
 * through setOnClickListener, and the close icon dismisses the dialog. The lambdas read the
 * listener field at tap time, so it has to be set before a row is tapped.
 */
package com.pelvador.pt.model.home.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;

/**
 * @Description: 选择系统弹窗
 */
public class SelectSystemDialog extends BaseNDialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.android_layout)
    LinearLayout androidLayout;
    @BindView(R.id.ios_layout)
    LinearLayout iosLayout;
    private OnClickListener onClickListener;

    public SelectSystemDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_select_system;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public void initData() {
        androidLayout.setOnClickListener(view -> onClickListener.onAndroidClick());
        iosLayout.setOnClickListener(view -> {
            onClickListener.onIosClick();
        });
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }


    public interface OnClickListener{
        void onAndroidClick();
        void onIosClick();
    }
}
