/*
 * Lists the saved comparison entries for one game and commId, toggles selection of all of them,
 * and deletes the selected ones in a single request. getList runs from onResume, so the list
 * reloads on first display and every time the activity comes back to the front. Each load replaces
 * pkList and the adapter's data. delete sends the selected commIds as one comma-separated string
 * and closes the screen when the server answers with code 200.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.PkLlAdapter;
import com.pelvador.pt.model.shop.bean.PkEditListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PkEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.recycle_top)
    RecyclerView recycleTop;

    private PkLlAdapter mPkLlAdapter;
    private String gameName;
    private String commId;
    /**
     * Null until the first successful load; both button branches check for this.
     */
    private List<PkEditListBean.DataBean.PkListBean> pkList;
    private String deleteList = "";
    /**
     * True means the next tv_edit tap selects every entry. Each tap flips it, so the first tap
     * always selects all.
     */
    private boolean isQx = true;

    public static void start(Context mContext, String gameName,String commId) {
        Intent intent = new Intent(mContext, PkEditActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("commId", commId);
        mContext.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pk2);
        setStatusTextColorBlack();

        gameName = getIntent().getStringExtra("gameName");
        commId = getIntent().getStringExtra("commId");

        // The adapter is attached empty so the list already has one before the first response
        // fills it.
        mPkLlAdapter = new PkLlAdapter(new ArrayList<PkEditListBean.DataBean.PkListBean>(),gameName);
        recycleTop.setAdapter(mPkLlAdapter);
        recycleTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    @Override
    @OnClick({R.id.iv_back,R.id.tv_btn,R.id.tv_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_edit:
                if (pkList!=null) {
                    for (int i = 0; i < pkList.size();
                         i++) {
                        // Example: with isQx true every flag becomes true, then isQx turns false
                        // and the label switches to the deselect text.
                        if (isQx) {
                            pkList.get(i).setSelect(true);
                        } else {
                            pkList.get(i).setSelect(false);
                        }
                    }

                    isQx = !isQx;

                    // The label names what the next tap will do, not the current state.
                    if (isQx) {
                        tvEdit.setText("全选");
                    } else {
                        tvEdit.setText("取消全选");
                    }
                }

                // The adapter is refreshed even when pkList is still null.
                if (mPkLlAdapter!=null)
                mPkLlAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_btn:
                // Reset on every tap so ids from an earlier tap are not sent again.
                deleteList = "";
                if (pkList!=null) {
                    for (int i = 0; i < pkList.size(); i++) {
                        if (pkList.get(i).isSelect()) {
                            // Example: selected entries with commIds 7 and 9 give "7,9,", and the
                            // trailing comma is cut before sending, so delete receives "7,9".
                            deleteList = deleteList + pkList.get(i).getCommId() + ",";
                        }
                    }
                }
                // Empty when nothing is selected or pkList is null; a toast then asks for a
                // selection and no request is made.
                if (!TextUtils.isEmpty(deleteList)) {
                    delete(deleteList.substring(0,deleteList.length()-1));
                } else {
                    ToastUtil.showToast("请选择要删除的条目");
                }
                break;
        }
    }

    private void getList() {
        // The token comes from shared preferences, with an empty string when none is stored.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token",
                "");
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("fromType", "tanxinzhu");
        maps.put("gameName", gameName);
        maps.put("commId", commId);

        Api.getApiService().getPkList(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<PkEditListBean>(this) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(PkEditListBean data) {
                        // Skips updating the list if the activity is already gone.
                        if (!isAlive()) {
                            return;
                        }
                        if (data != null) {
                            if (data.getCode() == 200) {
                                PkEditListBean.DataBean dataBean = data.getData();
                                if (dataBean!=null){
                                    // Only code 200 with a data block replaces the list; other
                                    // responses keep the previous items.
                                    pkList = dataBean.getPkList();

                                    // Later tv_edit taps set their select flags on pkList's items
                                    // and then notify this adapter.
                                    mPkLlAdapter.replaceData(pkList);

                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLong(message);
                    }
                });

    }

    /**
     * Called only with at least one id. On code 200 the activity finishes; otherwise it stays open
     * with the selection unchanged and no message.
     */
    private void delete(String deleteCommIds) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token",
                "");
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("fromType", "tanxinzhu");
        maps.put("deleteCommIds", deleteCommIds);

        Api.getApiService().deletePk(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(this) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (!isAlive()) {
                            return;
                        }
                        if (data != null) {
                            if (data.getCode() == 200) {
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure message is shown in a long toast, and the list and selection
                        // stay as they were.
                        ToastUtils.showLong(message);
                    }
                });
    }
}
