/*
 * Shows one row per phone slot and lets the user bind or unbind a commodity on it, using the
 * item's status field: 1 means bound. Clicking the button opens PhonePublicDialog. Confirming an
 * unbind calls jiebang, and the text entered for a bind becomes the commId passed to bangding.
 * Both send phoneBd with method bindComm or unbindComm, then update the item's status and refresh
 * the row so convert redraws it. getLastCode and jihuo are public and run the code-fetch and
 * activation requests; jihuo is started from the dialog that getLastCode opens.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.shop.dialog.PhonePublicDialog;
import com.pelvador.pt.model.vip.bean.JhBean;
import com.pelvador.pt.model.vip.bean.LastCodeBean;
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
 * Network callbacks cast mContext to Activity, so the adapter must be attached with an Activity
 * context.
 */
public class KengWeiItemItemAdapter2 extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean, BaseViewHolder> {


    /**
     * Set once in the constructor and read by bangding's dialog; getLastCode uses local variables
     * with the same names, which hide these fields.
     */
    private String code;
    /**
     * Prefixes each title and is sent to the server; getLastCode's channel parameter hides this
     * field.
     */
    private String channel;
    private long sendCodeTime;

    public KengWeiItemItemAdapter2(List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean> list, String channel, String code, long sendCodeTime) {
        super(R.layout.kengwei_item_item_item_layout, list);
        this.channel = channel;
        this.code = code;
        this.sendCodeTime = sendCodeTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_bangding = helper.getView(R.id.tv_bangding);

        // Example: channel "QQ", adapter position 2, status 1 and commId "A1" give "QQ3: A1" with
        // an "unbind" button. Any other status gives "QQ3: 待绑定" with a "bind" button.
        if (item.getStatus() == 1) {
            tv_bangding.setText("解绑");
            tv_title.setText(channel + (helper.getAdapterPosition() + 1) + ": " + item.getCommId());
        } else {
            tv_bangding.setText("绑定");
            tv_title.setText(channel + (helper.getAdapterPosition() + 1) + ": " + "待绑定");
        }


        tv_bangding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read at click time, so a row that has just been bound or unbound takes
                // the opposite action on its next click.
                if (item.getStatus() == 1) {
                    // For unbind, the dialog's returned string is ignored; confirming is enough.
                    PhonePublicDialog bdDialog = new PhonePublicDialog(mContext, false, null);
                    bdDialog.showDialog();
                    bdDialog.setmICallInteface(new PhonePublicDialog.ICallInteface() {
                        @Override
                        public void call(String t) {
                            // The position is taken from the holder when the dialog confirms, not
                            // when it opened.
                            jiebang(item, helper.getAdapterPosition(), item.getId(), item.getCommId(), tv_title);
                        }
                    });
                } else {
                    // The prompt asks for a product identifier, and the text t the user enters is
                    // sent as the commId.
                    PhonePublicDialog phonePublicDialog = new PhonePublicDialog(mContext, false, "商品标识");
                    phonePublicDialog.showDialog();
                    phonePublicDialog.setmICallInteface(new PhonePublicDialog.ICallInteface() {
                        @Override
                        public void call(String t) {
                            bangding(item, helper.getAdapterPosition(), item.getId(), t, tv_title);
                        }
                    });
                }


            }
        });


    }

    /**
     * Sends token, fromType, phone, channel and, when non-empty, qq to getLastCode. On code 200
     * with data, biBangding picks Bd2Dialog, which leads to jihuo, or BdDialog, which notifies
     * mICall.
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
                // Drops the reply once the Activity is no longer live, so no dialog opens on a
                // closed screen.
                if (!UiLiveUtils.isUiLive((Activity) mContext)) return;
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        LastCodeBean.DataBean data = bean.getData();
                        if (data != null) {
                            String code = data.getCode();
                            long sendCodeTime = data.getSendCodeTime();
                            String phone = data.getPhone();
                            if (biBangding) {
                                // The server's send time is formatted with TimeUtils.getYMD, and
                                // the dialog's string t becomes the account passed to jihuo.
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
                        // The empty-string prefix shows a null message as the text "null".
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
        // Runs the request on Schedulers.io and delivers on the main thread, so the callbacks can
        // show dialogs and toasts.
        Api.getApiService()
                .getLastCode(map)
                //在IO线程上执行
                .subscribeOn(Schedulers.io())
                //在主线程上运行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    /**
     * Lets the owner learn that a query dialog was confirmed; calls are skipped while mICall is
     * null.
     */
    public interface ICall {
        void call();
    }

    public ICall mICall;

    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }

    /**
     * Uses the short token from shared preferences, empty when absent. On code 200 it sets status
     * 1 and stores the entered commId before refreshing, so convert shows the commId and an unbind
     * button. It then shows BdDialog with the constructor's code and raw sendCodeTime.
     */
    private void bangding(final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item, final int position, String id, final String commId, final TextView tv_title) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "bindComm");
        map.put("id", id);
        map.put("commId", commId);

        ApiCallbackWithProgress apiCallback = new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null && response.getCode() == 200) {
                    item.setStatus(1);
                    item.setCommId(commId);
                    notifyItemChanged(position);

                    BdDialog bdDialog = new BdDialog(mContext, false, code, "接收时间: " + sendCodeTime, item.getBindPhone(), false, "", channel, item.getAccount());
                    bdDialog.showDialog();


                } else {
                    // A non-200 code shows the server's message, prefixed so that null reads
                    // "null".
                    ToastUtil.showToast("" + response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures show the error text as a long toast.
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
     * Sends unbindComm for the item. On code 200 it sets status 0, toasts success, writes the
     * pending title and refreshes the row, which convert then redraws as unbound. Other replies
     * are silent.
     */
    private
    void jiebang(final PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX.InfosBean item, final int position, String id, String commId, final TextView tv_title) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "unbindComm");
        map.put("id", id);
        map.put("commId", commId);

        ApiCallbackWithProgress apiCallback = new ApiCallbackWithProgress<BaseResponse>((Activity) mContext) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null && response.getCode() == 200) {
                    item.setStatus(0);

                    ToastUtils.showShort("解绑成功");
                    tv_title.setText("待绑定");
                    notifyItemChanged(position);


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
     * Posts the account and id to requestJh. On code 200 it copies productStatus, account and both
     * countdown fields from the reply into the item, and otherwise toasts the message. With code
     * 200 it assumes getData() is non-null.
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
                        item.setProductStatus(bean.getData().getProductStatus());
                        item.setAccount(account);
                        item.setActivateCountdown(bean.getData().getActivateCountdown());
                        item.setActivateCountdownDesc(bean.getData().getActivateCountdownDesc());
                        // Refreshes whatever position the holder reports when the reply arrives.
                        notifyItemChanged(helper.getAdapterPosition());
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
