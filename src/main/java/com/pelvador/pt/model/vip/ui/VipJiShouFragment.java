/*
 * Shows a business WeChat id fetched from getCommerceWx on every resume, and copies that id to the
 * clipboard when tv_copy is clicked. txzWxId holds the last fetched id, is shared between the
 * request callback and the click handler, and stays "" until a response with a data body arrives.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.vip.bean.CommerceWxBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.UToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VipJiShouFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_copy)
    TextView tv_copy;

    /**
     * Stays "" until a successful response, so a copy click before then shows the "暂无微信" toast.
     */
    private String txzWxId = "";

    @Override
    protected int getResLayout() {
        return R.layout.fragment_jishou_vip;
    }

    @Override
    protected void initView() {
        tool_bar.setTitle("寄售");
        tool_bar.setTitleSize(18);
        tool_bar.setNavigationIcon(R.drawable.back_black, v -> getActivity().finish());
        tv_copy.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the id shown always reflects the latest response.
        getCommerceWx();
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy://复制微信
                // TextUtils.isEmpty treats null and "" alike. A null id from the server therefore
                // gives the same toast as no response.
                if (!TextUtils.isEmpty(txzWxId)) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    cmb.setText(txzWxId);
                    ToastUtil.showToast("复制成功");
                } else {
                    ToastUtil.showToast("暂无微信");
                }
                break;
        }
    }


    /**
     * 获取商务微信
     */
    public void getCommerceWx() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        Api.getApiService().getCommerceWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CommerceWxBean>() {
                    @Override
                    public void onSuccess(CommerceWxBean data) {
                        // Each guard ends the callback early: when the fragment is no longer
                        // alive, when the response or its data is null, or when the views have
                        // been unbound and tv_wx is null.
                        if (!VipJiShouFragment.this.isAlive()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        CommerceWxBean.DataBean commerceWx = data.getData();
                        if (commerceWx == null) {
                            return;
                        }
                        if (tv_wx == null) {
                            return;
                        }
                        // The id is stored and tv_copy becomes visible even if the id is empty.
                        // The click handler still checks it before copying.
                        txzWxId = commerceWx.getTxzWxId();
                        tv_wx.setText("商务微信："+txzWxId);
                        tv_copy.setVisibility(View.VISIBLE);
                    }

                    // Failures are ignored, so any id and text from an earlier response stay in
                    // place.
                    @Override
                    public void onFailure(String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
