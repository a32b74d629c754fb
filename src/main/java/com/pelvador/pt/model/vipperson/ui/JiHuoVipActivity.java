/*
 * Shows a screen whose image and whether ll_view is visible depend on the isJihuo flag passed to
 * start. It then fetches member data through VipCheckUtils.getVipInfo and puts the vip id and
 * txzWxId into the two text views. The fetched txzWxId is kept in a field so the copy button can
 * put it on the clipboard. Until that callback runs, the copy button shows a toast instead of
 * copying.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.VipCheckUtils;

public class JiHuoVipActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_vip_number)
    TextView tv_vip_number;
    @BindView(R.id.tv_wx_number)
    TextView tv_wx_number;
    @BindView(R.id.tv_copy_wx)
    TextView tv_copy_wx;


    /**
     * Read from the launching intent in initView; it is false when the extra is absent.
     */
    private boolean isJihuo = false;
    /**
     * Set only by the getVipInfo callback, so it stays null until that runs; the copy handler
     * checks it with TextUtils.isEmpty.
     */
    private String txzWxId;

    /**
     * The boolean travels as the "isJihuo" extra that initView reads back, so the key must match
     * in both places.
     */
    public static void start(Context context, boolean isJihuo) {
        Intent intent = new Intent(context, JiHuoVipActivity.class);
        intent.putExtra("isJihuo", isJihuo);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jihuo_vip);
        setStatusBarImmerse();
        isJihuo = getIntent().getBooleanExtra("isJihuo", false);
        // True hides ll_view and shows vip_yjh; false shows ll_view and vip_djh.
        if (isJihuo) {
//            已激活
            ll_view.setVisibility(View.GONE);
            iv_img.setImageResource(R.drawable.vip_yjh);
        } else {
//            待激活
            ll_view.setVisibility(View.VISIBLE);
            iv_img.setImageResource(R.drawable.vip_djh);

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean data) {
                // The callback can arrive after the screen has closed, so the views are touched
                // only while the activity is still alive.
                if (isAlive()) {
                    txzWxId = data.getTxzWxId();
                    String vipId = data.getVipId();
                    // The null checks cover view fields that unbind has already cleared to null by
                    // the time the callback arrives.
                    if (tv_vip_number != null) {
                        // Appending an empty string turns a null vipId into the text "null" rather
                        // than passing null to setText.
                        tv_vip_number.setText(vipId + "");
                    }
                    if (tv_wx_number != null) {
                        tv_wx_number.setText(txzWxId + "");
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_copy_wx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_wx:
                // A null or empty id, including before the fetch finishes, only shows a toast and
                // leaves the clipboard unchanged.
                if (!TextUtils.isEmpty(txzWxId)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(txzWxId);
                    ToastUtil.showToast("复制成功");

                } else {
                    ToastUtil.showToast("暂无微信号");
                }
                break;
        }
    }

}
