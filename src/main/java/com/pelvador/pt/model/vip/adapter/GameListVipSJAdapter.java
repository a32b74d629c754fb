/*
 * Shows member game listings whose slot can be activated, and sends the binding request that
 * activates one. Each row fills its text from a GameListNewBean.DataBean and opens
 * GameDetailActivity from the image or the row. The activation button opens a VipSjDialog, and the
 * dialog's result goes to bindKphone. pollStallsList is a second path: it fetches the slot list,
 * lets the user pick one in SelectKwDialog, and passes that slot's id to bindKphone. A successful
 * bind calls the registered CallBack so the owner can reload the list; the adapter never changes
 * its own data.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.vip.bean.PllStallsListBean;
import com.pelvador.pt.model.vip.dialog.SelectKwDialog;
import com.pelvador.pt.model.vip.dialog.VipSjDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.GlideImageLoader;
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
 * 会员游戏列表（激活坑位）
 */
public class GameListVipSJAdapter extends BaseQuickAdapter<GameListNewBean.DataBean, BaseViewHolder> {
    /**
     * Passed unchanged as the game-name argument to every GameDetailActivity launch in this class;
     * no method here assigns it.
     */
    private String gameName = "";

    /**
     * Starts with an empty list, and rows come from data handed to the base adapter later.
     * mContext is cast to Activity for image loading and in every response callback, so the
     * adapter must be used from an Activity context or the cast throws.
     */
    public GameListVipSJAdapter() {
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
        // This layout is shared with the bound-phone adapter. Here the QQ line, the phone line and
        // the sync strip are hidden on every bind, so a reused row never shows them. ll_syn uses
        // INVISIBLE, so it still takes up its space.
        tv_qq.setVisibility(View.GONE);

        TextView tv_clear_bind = helper.getView(R.id.tv_clear_bind);
        tv_bind_phone.setVisibility(View.GONE);
        ll_syn.setVisibility(View.INVISIBLE);
        tv_clear_bind.setText("激活坑位");

        List<String> pigImgList = item.getPigImgList();
        // Only the first image is shown. With a null or empty list, the image and its click are
        // cleared here.
        if (pigImgList != null && pigImgList.size() > 0) {
            String imgUrl = pigImgList.get(0);
            GlideImageLoader.loadImage((Activity) mContext, imgUrl, ifv_img);

            ifv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shopId is read when the click happens. A non-empty shopId passes "1" as the
                    // last argument to GameDetailActivity, otherwise "0".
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

        // A null title shows as the text "null" because of the "" prefix.
        tv_title.setText("" + item.getTitle());

        String gameOS = item.getGameOS();
        String gameClient = item.getGameClient();
        String thirdId = item.getThirdId();
        String commId = item.getCommId();
        String priceDesc = item.getPriceDesc();//价格
        int type = item.getType();
        String channel = item.getChannel();

        // Joins gameOS and gameClient with no separator, so a null part appears as "null" in the
        // region text.
        tv_zone.setText("区服：" + gameOS + gameClient);
        tv_api.setText("API标识：" + thirdId);
        tv_zhuid.setText("猪ID：" + commId);
        tv_price.setText("￥" + priceDesc);

        // Applies the same shopId rule as the image click, so tapping anywhere on the row opens
        // the same detail page.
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

        // commId, type and channel were captured when this row was bound, so the click acts on
        // that item. An empty or null channel only shows a no-slot toast. Otherwise the dialog
        // opens, and the string it returns is sent to bindKphone as kaccount, with type turned
        // into a string by the "" prefix.
        tv_clear_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(channel)) {
                    //激活坑位 展示弹窗
                    VipSjDialog vipSjDialog = new VipSjDialog(mContext);
                    vipSjDialog.setmICall(new VipSjDialog.ICall() {
                        @Override
                        public void call(String yzm) {
                            //去激活
                            bindKphone(commId, "" + type, yzm);
                        }
                    });
                    vipSjDialog.show();
                } else {
                    ToastUtil.showToast("暂无坑位");
                }
            }
        });

    }

    //获取坑位列表
    public void pollStallsList(String channel, String commId, String type) {
        // Requests the slot list for the given channel. commId and type are not sent here; they
        // are held for the bind that follows a pick.
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("token", TokenUtils.getToken());
        paraMap.put("fromType", "tanxinzhu");
        paraMap.put("channel", channel);
        Api.getApiService().pollStallsList(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PllStallsListBean>() {
                    @Override
                    public void onSuccess(PllStallsListBean bean) {
                        // The response is delivered on the main thread. If the Activity is no
                        // longer live, the result is dropped before any dialog or toast is created
                        // on it.
                        if (!UiLiveUtils.isUiLive((Activity) mContext))
                            return;
                        if (bean == null)
                            return;
                        int code = bean.getCode();
                        if (code == 200) {
                            List<PllStallsListBean.DataBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                // serialList is built in the same order as data, so the position
                                // that SelectKwDialog reports indexes the matching DataBean. For
                                // example, picking the second serial number selects data.get(1).
                                List<String> serialList = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    PllStallsListBean.DataBean dataBean = data.get(i);
                                    String serialNum = dataBean.getSerialNum();
                                    serialList.add(serialNum);
                                }

                                SelectKwDialog dialog = new SelectKwDialog((Activity) mContext, serialList);
                                dialog.setCallBack(new SelectKwDialog.ICallBack() {
                                    @Override
                                    public void calback(int position) {
                                        // The size check stops a position outside data from
                                        // throwing; such a pick does nothing. The chosen slot's id
                                        // is sent as kaccount.
                                        if (data.size() > position) {
                                            PllStallsListBean.DataBean dataBean = data.get(position);
                                            String id = dataBean.getId();
                                            String phone = dataBean.getPhone();
                                            //绑定
                                            bindKphone(commId, type, id);
                                        }
                                    }
                                });
                                dialog.showDialog();


                            } else {
                                ToastUtil.showToast("暂无坑位！");
                            }

                        } else {
                            // Any code other than 200 shows the server message, and a null message
                            // shows as "null".
                            ToastUtil.showToast(bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Transport or parsing failures arrive here and show the failure message;
                        // no callback is invoked.
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends token, fromType, commId, type and kaccount. Only code 200 triggers the refresh
     * callback and the success toast. Other codes show the server message, while a null body or a
     * dead Activity ends silently.
     */
    public void bindKphone(String commId, String type, String kaccount) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("token", TokenUtils.getToken());
        paraMap.put("fromType", "tanxinzhu");
        paraMap.put("commId", commId);
        paraMap.put("type", type);
        paraMap.put("kaccount", kaccount);
        Api.getApiService().bindKphone(paraMap)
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
                            // The refresh request comes before the toast, so the owner can reload
                            // the list while the message is shown.
                            if (callBack != null) {
                                callBack.callRefreshData();
                            }
                            ToastUtil.showToast("上架成功");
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

    /**
     * Null until setCallBack is called. Every use checks for null, so without a callback a
     * successful bind only shows the toast.
     */
    private CallBack callBack;

    public interface CallBack {
        void callRefreshData();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
