/*
 * Shows member game listings that already have a bound phone: region, phone, API id, pig id,
 * price, an optional QQ line, and a strip of sync-platform icons. Row and image clicks open
 * GameDetailActivity. The unbind button is labelled and hidden, and its listener calls
 * getLastCode, which shows the latest verification code in a BdDialog. When that dialog reports
 * back, or cancelBindKphone succeeds, the registered CallBack is asked to reload the data.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.vip.bean.LastCodeBean;
import com.pelvador.pt.model.vip.weight.BdDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.UiLiveUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员游戏列表（已绑定手机号）
 */

public class GameListVipZJAdapter extends BaseQuickAdapter<GameListNewBean.DataBean, BaseViewHolder> {
    /**
     * Passed unchanged as the game-name argument to every GameDetailActivity launch here; nothing
     * in this class assigns it.
     */
    private String gameName = "";

    /**
     * Starts with an empty list. mContext is cast to Activity when loading images and in each
     * response callback, so an Activity context is required.
     */
    public GameListVipZJAdapter() {
        super(R.layout.adapter_game_list_vip, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListNewBean.DataBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);

        ImageFilterView ifv_img = helper.getView(R.id.ifv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_zone = helper.getView(R.id.tv_zone);
        TextView tv_bind_phone = helper.getView(R.id.tv_bind_phone);
        TextView tv_api = helper.getView(R.id.tv_api);
        TextView tv_zhuid = helper.getView(R.id.tv_zhuid);
        TextView tv_qq = helper.getView(R.id.tv_qq);
        TextView tv_price = helper.getView(R.id.tv_price);
        LinearLayout ll_syn = helper.getView(R.id.ll_syn);
        RecyclerView recycle_syn = helper.getView(R.id.recycle_syn);
        TextView tv_clear_bind = helper.getView(R.id.tv_clear_bind);
        tv_clear_bind.setText("解绑");
        // Set to GONE on every bind, so recycled rows also keep the button hidden.
        tv_clear_bind.setVisibility(View.GONE);

        List<String> pigImgList = item.getPigImgList();
        // Only the first image is loaded. A null or empty list clears the picture and its click,
        // so a recycled row does not keep the previous item's image or action.
        if (pigImgList != null && pigImgList.size() > 0) {
            String imgUrl = pigImgList.get(0);
            GlideImageLoader.loadImage((Activity) mContext, imgUrl, ifv_img);
            ifv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getShopId())) {
                        //有店铺ID
                        GameDetailActivity.startActivity(mContext, item.getCommId(), String.valueOf(item.getType()), gameName, "1");
                    } else {
                        //无店铺ID
                        GameDetailActivity.startActivity(mContext, item.getCommId(), String.valueOf(item.getType()), gameName, "0");
                    }
                }
            });

        } else {
            ifv_img.setImageDrawable(null);
            ifv_img.setOnClickListener(null);
            ifv_img.setClickable(false);
        }

        tv_title.setText("" + item.getTitle());

        String gameOS = item.getGameOS();//   区服
        String gameClient = item.getGameClient();
        String bindKphone = item.getBindKphone();//   绑定手机号
        String thirdId = item.getThirdId();//  API标识
        String commId = item.getCommId();//   猪ID
        String priceDesc = item.getPriceDesc();//   价格
        int type = item.getType();//  类型
        String channel = item.getChannel();//  绑定坑位
        String qq = item.getQq();
        List<GameListNewBean.DataBean.SyncPlatfromListBean> syncPlatformList = item.getSyncPlatformList();


        // Region parts are joined with no separator. Null values for the region, phone or ids show
        // as "null" because of string concatenation.
        tv_zone.setText("区服：" + gameOS + gameClient);
        tv_bind_phone.setText("绑定手机号：" + bindKphone);
        tv_api.setText("API标识：" + thirdId);
        tv_zhuid.setText("猪ID：" + commId);
        tv_price.setText("￥" + priceDesc);

        // GONE is set explicitly in the else branch, so a row reused from an item with a QQ number
        // hides the line again.
        if (!TextUtils.isEmpty(qq)) {
            //展示
            tv_qq.setVisibility(View.VISIBLE);
            tv_qq.setText("QQ：" + qq);
        } else {
            tv_qq.setVisibility(View.GONE);
        }

        // Each bind builds a fresh SynImgAdapter and a horizontal LinearLayoutManager for this
        // row's list, replacing whatever a recycled row held. For example, three platforms give
        // three icons in one line. With none, ll_syn becomes INVISIBLE and still takes up its
        // space.
        if (syncPlatformList != null && syncPlatformList.size() > 0) {
            ll_syn.setVisibility(View.VISIBLE);
            SynImgAdapter synImgAdapter = new SynImgAdapter(syncPlatformList);
            recycle_syn.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recycle_syn.setAdapter(synImgAdapter);
        } else {
            ll_syn.setVisibility(View.INVISIBLE);
        }

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getShopId())) {
                    //有店铺ID
                    GameDetailActivity.startActivity(mContext, item.getCommId(), String.valueOf(item.getType()), gameName, "1");
                } else {
                    //无店铺ID
                    GameDetailActivity.startActivity(mContext, item.getCommId(), String.valueOf(item.getType()), gameName, "0");
                }
            }
        });

        // The phone, commId, type, channel and qq values are captured from this bind, so the click
        // acts on the item this row showed when it was bound.
        tv_clear_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLastCode(bindKphone, commId, type + "", channel, qq);
            }
        });

    }

    //获取验证码
    public void getLastCode(String phone, String commId, String type, String channel, String qq) {
        // Sends phone and channel, and sends qq only when it is non-empty, so an empty QQ leaves
        // the key out. commId is passed to the BdDialog rather than sent, and type is not placed
        // in the request.
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("token", TokenUtils.getToken());
        paraMap.put("fromType", "tanxinzhu");
        paraMap.put("phone", phone);
        paraMap.put("channel", channel);
        if (!TextUtils.isEmpty(qq)) {
            paraMap.put("qq", qq);
        }
        Api.getApiService().getLastCode(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LastCodeBean>() {
                    @Override
                    public void onSuccess(LastCodeBean bean) {
                        // The response is delivered on the main thread. If the Activity has gone,
                        // nothing is shown.
                        if (!UiLiveUtils.isUiLive((Activity) mContext))
                            return;
                        if (bean == null)
                            return;
                        int code = bean.getCode();
                        if (code == 200) {
                            // A 200 response with null data ends with no dialog and no toast.
                            LastCodeBean.DataBean data = bean.getData();
                            if (data != null) {
                                String code1 = data.getCode();//验证码
                                long sendCodeTime = data.getSendCodeTime();//获取验证码的时间
                                String phone = data.getPhone();//手机
                                // The dialog gets the code, a receive-time line built from
                                // sendCodeTime, the returned phone and channel, and commId. qq is
                                // passed as qq + "", so a null qq arrives as the text "null".
                                BdDialog bdDialog = new BdDialog(mContext, false, code1, "接收时间: " + TimeUtils.getYMD(sendCodeTime), phone, true, commId, data.getChannel(), qq + "");
                                // The string the dialog passes back is not read; the call only
                                // asks the owner to refresh.
                                bdDialog.setmICallInteface(new BdDialog.ICallInteface() {
                                    @Override
                                    public void call(String data) {
                                        if (callBack != null) {
                                            callBack.callRefreshData();
                                        }
                                    }
                                });
                                bdDialog.showDialog();
                            }
                        } else {
                            ToastUtil.showToast(bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //解绑
    public void cancelBindKphone(String commId, String type) {
        // Sends commId and type to cancel the binding. Code 200 triggers the refresh callback and
        // then the toast. Other codes and a null body show nothing, while a transport failure
        // shows its message.
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("token", TokenUtils.getToken());
        paraMap.put("fromType", "tanxinzhu");
        paraMap.put("commId", commId);
        paraMap.put("type", type);
        Api.getApiService().cancelBindKphone(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean bean) {
                        if (!UiLiveUtils.isUiLive((Activity) mContext))
                            return;
                        if (bean == null)
                            return;
                        int code = bean.getCode();
                        if (code == 200) {
                            if (callBack != null) {
                                callBack.callRefreshData();
                            }
                            ToastUtil.showToast("解绑成功");

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Null until setCallBack is called, and every use checks for null first.
     */
    private CallBack callBack;

    public interface CallBack {
        void callRefreshData();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
