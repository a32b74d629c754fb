/*
 * Shows one row per product slot, with a title built from the adapter's channel, the row's 1-based
 * position, the account and a status suffix, plus one action button whose label and behaviour
 * follow the item's productStatus. Status 1 fetches the latest code through getLastCode and opens
 * Bd2Dialog, whose confirmation calls jihuo to activate the slot. Statuses 2 and 3 fetch the code
 * and open BdDialog, and status 4 opens GqDialog; both dialogs forward their callback to the
 * owner's mICall. Every request runs on the IO scheduler and reports on the main thread, and jihuo
 * writes the server's new state into the item and refreshes its row.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.vip.bean.JhBean;
import com.pelvador.pt.model.vip.bean.LastCodeBean;
import com.pelvador.pt.model.vip.dialog.GqDialog;
import com.pelvador.pt.model.vip.weight.Bd2Dialog;
import com.pelvador.pt.model.vip.weight.BdDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.UiLiveUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mContext is cast to Activity in every network callback, so the adapter must be attached with an
 * Activity context.
 */
public class KengWeiItemItemAdapter extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean, BaseViewHolder> {


    /**
     * These are fixed at construction and read only by jiebang's dialog; getLastCode declares
     * locals with the same names that hide them with the server's values.
     */
    private String code;
    /**
     * Prefixes every row title and is sent as the request channel; getLastCode's parameter of the
     * same name hides it, but the click handler passes this field.
     */
    private String channel;
    private long sendCodeTime;

    public KengWeiItemItemAdapter(List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean> list, String channel, String code, long sendCodeTime) {
        super(R.layout.kengwei_item_item_item_layout, list);
        this.channel = channel;
        this.code = code;
        this.sendCodeTime = sendCodeTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_bangding = helper.getView(R.id.tv_bangding);

        String s = "";
        // Labels: 1 shows "bind" with "awaiting activation", 2 "awaiting consignment", 3 "on
        // consignment", 4 "temporarily invalid", and 2 to 4 show "check". Any other value leaves s
        // empty and sets no button text.
        switch (item.getProductStatus()) {
            case 1:
                tv_bangding.setText("绑定");
                s = "- (待激活)";
                break;
            case 2:
                // The countdown text is appended when present, e.g. a description "2h" gives "
                // (待寄售2h)".
                if (!TextUtils.isEmpty(item.getActivateCountdownDesc()))
                    s = " (待寄售" + item.getActivateCountdownDesc() + ")";
                else
                    s = "- (待寄售)";
                tv_bangding.setText("查收");
                break;
            case 3:
                s = "(寄售中)";
                tv_bangding.setText("查收");
                break;
            case 4:
                tv_bangding.setText("查收");
                s = "(暂失效)";
                break;
        }

        // Example: channel "QQ", adapter position 0, account "123" and status 1 give "QQ1: 123-
        // (待激活)". With no account the title is "QQ1: - (待激活)".
        if (!TextUtils.isEmpty(item.getAccount())) {
            tv_title.setText(channel + (helper.getAdapterPosition() + 1) + ": " + item.getAccount() + s);
        } else {
            tv_title.setText(channel + (helper.getAdapterPosition() + 1) + ": " + s);
        }


        // The listener reads productStatus when clicked, not when bound, so a status that jihuo
        // has just changed decides the action.
        tv_bangding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getProductStatus()) {
                    case 1:
                        // Passing true makes a successful code fetch open the binding dialog,
                        // which leads to activation.
                        getLastCode(item.getBindPhone(), item.getCommId(), "9999", channel, item.getAccount(), helper, item, true);
                        break;
                    case 2:
                    case 3:
                        // Passing false makes the fetch open the query dialog, whose confirmation
                        // only notifies mICall.
                        getLastCode(item.getBindPhone(), item.getCommId(), "9999", channel, item.getAccount(), helper, item, false);
                        break;
                    case 4:
                        // The dialog gets the commodity id and the item id, and its callback is
                        // forwarded to mICall so the owner can reload.
                        GqDialog gqDialog = new GqDialog(mContext, item.getCommId(), item.getId());
                        gqDialog.show();
                        gqDialog.setmICall(new GqDialog.ICall() {
                            @Override
                            public void call() {
                                if (mICall != null) {
                                    mICall.call();
                                }
                            }
                        });
                        break;
                }


            }
        });


    }

    /**
     * Sends token, fromType, phone, channel and, when non-empty, qq to getLastCode. On success the
     * biBangding flag chooses between the activation dialog and the query dialog.
     */
    public void getLastCode(String bindPhone, final String commId, String extra, final String channel, final String qq, final BaseViewHolder helper, final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item, final boolean biBangding) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        map.put("fromType", "tanxinzhu");
        map.put("phone", bindPhone);
        map.put("channel", channel);
        if (!TextUtils.isEmpty(qq))
            map.put("qq", qq);
        ApiCallback apiCallback = new ApiCallback<LastCodeBean>() {
            @Override
            public void onSuccess(LastCodeBean bean) {
                // Returns before showing any dialog once the Activity is no longer live, so
                // replies that arrive late are dropped.
                if (!UiLiveUtils.isUiLive((Activity) mContext)) return;
                if (bean != null) {
                    // Only code 200 with non-null data opens a dialog. Other codes toast the
                    // server message, and a null bean does nothing.
                    if (bean.getCode() == 200) {
                        LastCodeBean.DataBean data = bean.getData();
                        if (data != null) {
                            String code = data.getCode();
                            long sendCodeTime = data.getSendCodeTime();
                            String phone = data.getPhone();
                            if (biBangding) {
                                // The send time from the server is formatted with
                                // TimeUtils.getYMD, and the string t returned by the dialog
                                // becomes the account passed to jihuo.
                                Bd2Dialog bdDialog = new Bd2Dialog(mContext, false, code, "接收时间: " + TimeUtils.getYMD(sendCodeTime), phone, commId, data.getChannel(), "" + qq, item.getId());
                                bdDialog.showDialog();
                                bdDialog.setmICallInteface(new Bd2Dialog.ICallInteface() {
                                    @Override
                                    public void call(String t) {
                                        jihuo(t, item.getId(), helper, item);
                                    }
                                });
                            } else {
                                //显示查询接口
                                BdDialog bdDialog = new BdDialog(mContext, false, code, "接收时间: " + TimeUtils.getYMD(sendCodeTime), phone, true, commId, data.getChannel(), "" + qq, item.getId());
                                bdDialog.showDialog();
                                bdDialog.setmICallInteface(new BdDialog.ICallInteface() {
                                    @Override
                                    public void call(String t) {
                                        if (mICall != null) {
                                            mICall.call();
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // The empty-string prefix turns a null message into the text "null" rather
                        // than passing null to the toast.
                        ToastUtil.showToast("" + bean.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFinish() {
            }
        };
        // Subscribing on Schedulers.io and observing on the main thread lets the callbacks open
        // dialogs and touch views directly.
        Api.getApiService()
                .getLastCode(map)
                //在IO线程上执行
                .subscribeOn(Schedulers.io())
                //在主线程上运行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    /**
     * Callback the owner registers to be told that a dialog action finished; while mICall is null
     * the notifications are skipped.
     */
    public interface ICall {
        void call();
    }

    public ICall mICall;

    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }

    /**
     * Sends unbindComm using the short token from shared preferences, which defaults to an empty
     * string. On code 200 it sets status 0, refreshes the given position and shows BdDialog; other
     * replies are silent.
     */
    private void jiebang(final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item, final int position, String id, String commId, final TextView tv_title) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "unbindComm");
        map.put("id", id);
        map.put("commId", commId);

        // The progress callback is built with the Activity, so this also relies on mContext being
        // an Activity.
        ApiCallbackWithProgress apiCallback = new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null && response.getCode() == 200) {
                    item.setStatus(0);
                    notifyItemChanged(position);

                    ToastUtils.showShort("解绑成功");
                    tv_title.setText("待绑定");

                    // Here the constructor's sendCodeTime is concatenated as a raw long, not
                    // formatted through TimeUtils.getYMD as in getLastCode.
                    BdDialog bdDialog = new BdDialog(mContext, false, code, "接收时间: " + sendCodeTime, item.getBindPhone(), true, "", channel, item.getAccount());
                    bdDialog.showDialog();


                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void onFinish() {
            }
        };
        Api.getApiService()
                .phoneBd(map)
                //在IO线程上执行
                .subscribeOn(Schedulers.io())
                //在主线程上运行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }


    /**
     * Posts the account entered in the dialog with the item id to requestJh. On code 200 it copies
     * productStatus, account and both countdown fields into the item, so the next convert shows
     * the new label and suffix.
     */
    public void jihuo(final String account, String id, final BaseViewHolder helper, final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        map.put("fromType", "tanxinzhu");
        map.put("account", account);
        map.put("id", id);
        ApiCallback apiCallback = new ApiCallback<JhBean>() {
            @Override
            public void onSuccess(JhBean bean) {
                if (!UiLiveUtils.isUiLive((Activity) mContext)) return;
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        // With code 200 this assumes getData() is non-null.
                        item.setProductStatus(bean.getData().getProductStatus());
                        item.setAccount(account);
                        item.setActivateCountdown(bean.getData().getActivateCountdown());
                        item.setActivateCountdownDesc(bean.getData().getActivateCountdownDesc());
                        // The position is looked up from the item when the reply arrives, so the
                        // refresh follows the row even if its view holder was rebound.
                        int index = getData().indexOf(item);
                        if (index >= 0) {
                            notifyItemChanged(index);
                        }
                    } else {
                        ToastUtil.showToast("" + bean.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFinish() {
            }
        };
        Api.getApiService()
                .requestJh(map)
                //在IO线程上执行
                .subscribeOn(Schedulers.io())
                //在主线程上运行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }
}
