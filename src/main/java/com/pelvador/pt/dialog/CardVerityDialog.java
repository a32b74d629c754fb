package com.pelvador.pt.dialog;

import android.app.Activity;
import android.view.View;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.model.personcenter.ui.SettingActivity;

/**
 * Tells a user who has not passed real-name verification to do it; "去认证" opens the settings
 * screen, where verification is done.
 */
public class CardVerityDialog extends BaseNDialog {

    public CardVerityDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_card_verity;
    }

    @Override
    public void initData() {
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SettingActivity.startActivity(context);
            }
        });
    }
}
