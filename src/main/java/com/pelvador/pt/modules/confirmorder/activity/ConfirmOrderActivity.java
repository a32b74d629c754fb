/*
 * Shows one order's details and runs the actions its current status allows. initView reads token,
 * aid, orderNum and buy from the launching intent, binds the views, asks the presenter for the
 * order and builds the cancel-reason popup. The view callback getPerlOrder fills the list adapter
 * and, switching on orderStatus, sets the status text, colours one of five progress labels, hides
 * panels and attaches the action button's click handler. The confirm, receive and cancel requests
 * answer through getConfirmOrder, getReceive and cancelOrderBuy. On success each starts a new copy
 * of this screen through startActivityConfirmOrder with the same four extras and finishes the
 * current one, which reloads the order with its new status.
 */
package com.pelvador.pt.modules.confirmorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.confirmorder.adapter.ConfirmOrderRecyclerAdapter;
import com.pelvador.pt.modules.confirmorder.bean.QuerenBean;
import com.pelvador.pt.modules.confirmorder.presenter.ConfirmOrderPresenter;
import com.pelvador.pt.modules.confirmorder.view.ConfirmOrderView;
import com.pelvador.pt.modules.nowbuy.bean.PerlOrderBean;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.UToolBar;

import java.util.HashMap;

/**
 * Implements ConfirmOrderView so the presenter built in initData can hand results back through
 * getPerlOrder, getConfirmOrder, getReceive and cancelOrderBuy.
 */
public class ConfirmOrderActivity extends MvpActivity implements ConfirmOrderView {

    private UToolBar utooConfirmOrder;
    private ImageView ivConfirmOrderBack;
    private TextView tvConfirmOrderOrderStatus;
    private RecyclerView rlvConfirmOrder;
    private ImageView ivConfirmOrderCircuit;
    private TextView tvConfirmOrderCircuit1;
    private TextView tvConfirmOrderCircuit2;
    private TextView tvConfirmOrderCircuit3;
    private TextView tvConfirmOrderCircuit4;
    private TextView tvConfirmOrderCircuit5;
    private TextView tvConfirmOrderService;
    private TextView tvConfirmOrderConfirm;
    private TextView tvConfirmOrderCancel;
    private TextView tvConfirmOrderCancel1;
    private TextView tvOrderInformContrast;
    private TextView tvOrderInformationRefund;
    private ConstraintLayout consOrder;
    private ConfirmOrderRecyclerAdapter confirmRecyclerAdapter;
    private CardView cardOrder;
    private ConfirmOrderPresenter confirmOrderPresenter;
    /**
     * token, aid, orderNum and buy come from the intent once in initView. They go into the request
     * maps and are passed unchanged to startActivityConfirmOrder on every reload.
     */
    private String token;
    private String aid;
    private String orderNum;
    /**
     * buy is only ever compared with "1". That test hides the bottom action panel in statuses 7,
     * 4444 and the 5 group, and picks the flag sent to ScreenshotActivity in statuses 4 and 44.
     */
    private String buy;

    /**
     * The presenter this screen actually calls is built in initData and kept in
     * confirmOrderPresenter, not returned from here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_information);
        //获取数据
        Intent intent = getIntent();
        // The extras must be read before initData runs, because its request map carries aid,
        // orderNum and token.
        token = intent.getStringExtra("token");
        aid = intent.getStringExtra("aid");
        orderNum = intent.getStringExtra("orderNum");
        buy = intent.getStringExtra("buy");
        //设置状态栏字体颜色为黑色
        setStatusTextDark();
        // findView creates the adapter and binds the views before initData sends the request, so
        // getPerlOrder has something to write into when the result arrives.
        findView();
        initData();
        // initWindow sets popupWindow, which both cancel buttons show. Their click handlers read
        // the field at click time, so it only has to be set before the first tap.
        initWindow();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    //初始化
    private void initData() {
        // The presenter gets this activity as its view, which is how the results reach the
        // callback methods below.
        confirmOrderPresenter = new ConfirmOrderPresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        Log.d("asdws", "initData: "+aid+"asd"+orderNum+"ws"+token);
        map.put("isPhone", true);
        map.put("aid", aid);
        map.put("orderNum", orderNum);
        map.put("isAPP", true);
        map.put("fromType", "tanxinzhu");
        map.put("token", token);
        // The reply arrives in getPerlOrder. isPhone, isAPP, fromType and token appear with the
        // same values in every request map in this class.
        confirmOrderPresenter.getPerlOrder(this, map);
    }

    //初始化view
    private void findView() {
        utooConfirmOrder = (UToolBar) findViewById(R.id.utoo_confirm_order);
        ivConfirmOrderBack = (ImageView) findViewById(R.id.iv_confirm_order_back);
        tvConfirmOrderOrderStatus = (TextView) findViewById(R.id.tv_confirm_order_order_status);
        rlvConfirmOrder = (RecyclerView) findViewById(R.id.rlv_confirm_order);
        ivConfirmOrderCircuit = (ImageView) findViewById(R.id.iv_confirm_order_circuit);
        tvConfirmOrderCircuit1 = (TextView) findViewById(R.id.tv_confirm_order_circuit1);
        tvConfirmOrderCircuit2 = (TextView) findViewById(R.id.tv_confirm_order_circuit2);
        tvConfirmOrderCircuit3 = (TextView) findViewById(R.id.tv_confirm_order_circuit3);
        tvConfirmOrderCircuit4 = (TextView) findViewById(R.id.tv_confirm_order_circuit4);
        tvConfirmOrderCircuit5 = (TextView) findViewById(R.id.tv_confirm_order_circuit5);
        tvConfirmOrderService = (TextView) findViewById(R.id.tv_confirm_order_service);
        tvConfirmOrderConfirm = (TextView) findViewById(R.id.tv_confirm_order_confirm);
        tvConfirmOrderCancel = (TextView) findViewById(R.id.tv_confirm_order_cancel);
        tvConfirmOrderCancel1 = (TextView) findViewById(R.id.tv_confirm_order_cancel1);
        tvOrderInformContrast = (TextView) findViewById(R.id.tv_order_inform_contrast);
        tvOrderInformationRefund = (TextView) findViewById(R.id.tv_order_information_refund);

        cardOrder = findViewById(R.id.card_order);
        consOrder = findViewById(R.id.cons_order);


        //toolbar
        utooConfirmOrder.setTitle("订单信息");
        //adapter
        confirmRecyclerAdapter = new ConfirmOrderRecyclerAdapter(this);
        // The adapter starts empty and only gets data from setPerlOrderBean in getPerlOrder.
        rlvConfirmOrder.setLayoutManager(new LinearLayoutManager(this));
        rlvConfirmOrder.setAdapter(confirmRecyclerAdapter);
    }

    /**
     * This wires the back button and the first cancel button. The status-specific buttons are
     * wired later in getPerlOrder, once the status is known.
     */
    @Override
    protected void setListener() {
        //点击事件
        ivConfirmOrderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //弹窗
        tvConfirmOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full-screen cancel-reason popup centred over the window. The reason
                // sent is whatever select holds at that moment.
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
    }

    //弹窗
    //底部按钮
    private TextView tvPopConfirmFix, tvPopConfirmCancel;

    //弹窗
    private PopupWindow popupWindow;

    //点击
    private ImageView ivCancel1, ivCancel2, ivCancel3;

    //选择变量
    private int select = 1;
    //订单状态
    private Integer orderStatus;
    /**
     * orderStatus and commId are filled in getPerlOrder. commId is read later by the
     * confirm-receipt click in status 4444.
     */
    private Integer commId;

    void initWindow() {
        //将布局转为view
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_confirm_cancel, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Turning clipping off lets the popup extend beyond the screen bounds, so the MATCH_PARENT
        // overlay is not cut short at the edges.
        popupWindow.setClippingEnabled(false);
        //初始化点击
        ivCancel1 = inflate.findViewById(R.id.iv_cancel1);
        ivCancel2 = inflate.findViewById(R.id.iv_cancel2);
        ivCancel3 = inflate.findViewById(R.id.iv_cancel3);
        //初始化底部按钮
        tvPopConfirmFix = inflate.findViewById(R.id.tv_pop_confirm_fix);
        tvPopConfirmCancel = inflate.findViewById(R.id.tv_pop_confirm_cancel);
        tvPopConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves select and the three icons unchanged, so reopening the popup
                // shows the reason chosen before.
                popupWindow.dismiss();
            }
        });
        tvPopConfirmFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request sends orderNum, token and the reason index but no aid. The
                // popup stays open until cancelOrderBuy reports success.
                HashMap<String, Object> map = new HashMap<>();
                map.put("isPhone", true);
                map.put("reason", select);
                map.put("orderNum", orderNum);
                map.put("isAPP", true);
                map.put("fromType", "tanxinzhu");
                map.put("token", token);
                confirmOrderPresenter.cancelOrderBuy(map);
            }
        });
        //点击事件(使用select的布局  选择取消原因)
        ivCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel1);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel2);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel3);
                // All three icons are reset before the tapped one turns orange, so the three act
                // as a radio group with only one marked. For example, tapping the second icon
                // leaves the first and third unmarked and makes the next cancel request send
                // reason 2.
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.select_orange).into(ivCancel1);
                select = 1;
            }
        });
        ivCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel1);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel2);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel3);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.select_orange).into(ivCancel2);
                // The index stored matches the icon's position, 2 for the second option.
                select = 2;
            }
        });
        ivCancel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel1);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel2);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.icon_no_select).into(ivCancel3);
                Glide.with(ConfirmOrderActivity.this).load(R.drawable.select_orange).into(ivCancel3);
                // The third option sends reason 3. The reason is always 1, 2 or 3.
                select = 3;
            }
        });
    }

    //订单信息
    @Override
    public void getPerlOrder(PerlOrderBean perlOrderBean) {
        // The adapter is filled before the switch, so the order's list shows for every status,
        // including codes no case matches.
        confirmRecyclerAdapter.setPerlOrderBean(perlOrderBean);
        orderStatus = perlOrderBean.getOrderStatus();
        commId = perlOrderBean.getCommId();
        //进度
        Log.d("asdws", "getPerlOrder: " + orderStatus);
        // Each case sets the status line and highlights the current step among the five progress
        // labels: the current one in color_ff6011, earlier ones in color_292929. For example,
        // status 33 marks label 2 orange and label 1 dark, and shows the contact_seller image. A
        // code with no case leaves the layout's defaults.
        switch (orderStatus) {
            // Statuses 0 and 6 share the same text and both hide the two bottom panels.
            case 0:
                tvConfirmOrderOrderStatus.setText("当前订单状态:已废除");
                consOrder.setVisibility(View.GONE);
                cardOrder.setVisibility(View.GONE);
                break;
            case 6:
                tvConfirmOrderOrderStatus.setText("当前订单状态:已废除");
                consOrder.setVisibility(View.GONE);
                cardOrder.setVisibility(View.GONE);
                tvOrderInformationRefund.setVisibility(View.VISIBLE);
                // The refund text is replaced only when a description exists. Otherwise the refund
                // view shows its layout text.
                if (perlOrderBean.getRefundDesc() != null) {
                    tvOrderInformationRefund.setText("处理结果: " + perlOrderBean.getRefundDesc());
                }
                break;
            // Status 7 hides the progress image and all five labels instead of highlighting a
            // step.
            case 7:
                tvConfirmOrderOrderStatus.setText("当前订单状态:退款完成");
                ivConfirmOrderCircuit.setVisibility(View.GONE);
                tvConfirmOrderCircuit1.setVisibility(View.GONE);
                tvConfirmOrderCircuit2.setVisibility(View.GONE);
                tvConfirmOrderCircuit3.setVisibility(View.GONE);
                tvConfirmOrderCircuit4.setVisibility(View.GONE);
                tvConfirmOrderCircuit5.setVisibility(View.GONE);
                // When buy is "1" the bottom panel is hidden, while the arbitration label below
                // still shows.
                if (buy.equals("1")) {
                    consOrder.setVisibility(View.GONE);
                }
                tvOrderInformContrast.setVisibility(View.VISIBLE);
                tvOrderInformationRefund.setVisibility(View.VISIBLE);
                if (perlOrderBean.getRefundDesc() != null) {
                    tvOrderInformationRefund.setText("处理结果: " + perlOrderBean.getRefundDesc());
                }
                tvOrderInformContrast.setText("申请仲裁");
                tvOrderInformContrast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arbitration action only shows a toast with a support phone number;
                        // no request is sent.
                        ToastUtil.showToastLong("请拨打客服电话010-55501234进行申诉");
                    }
                });
                break;
            // Codes 1 and 2 are handled the same: step 1 is highlighted and both bottom panels are
            // hidden.
            case 1:
            case 2:
                tvConfirmOrderOrderStatus.setText("当前订单状态:买家未支付");
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_ff6011));
                consOrder.setVisibility(View.GONE);
                cardOrder.setVisibility(View.GONE);
                break;
            case 3:
                tvConfirmOrderOrderStatus.setText("当前订单状态:买家已支付,等待确认订单");
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_ff6011));
                //确认订单
                tvConfirmOrderConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("isPhone", true);
                        map.put("aid", aid);
                        map.put("orderNum", orderNum);
                        map.put("isAPP", true);
                        map.put("fromType", "tanxinzhu");
                        map.put("token", token);
                        confirmOrderPresenter.getConfirmOrder(map);
                    }
                });
                break;
            case 4:
            case 44:
                tvConfirmOrderOrderStatus.setText("当前订单状态:截图完成,请等待买家确认");
                Glide.with(this).load(R.drawable.verify_goods).into(ivConfirmOrderCircuit);
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit2.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit3.setTextColor(getColor(R.color.color_ff6011));
                tvOrderInformContrast.setVisibility(View.VISIBLE);
                tvOrderInformContrast.setText("截图对比");
                tvOrderInformContrast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("asdws", "onClick: "+orderNum);
                        // Any buy other than "1", including "0", sends "0" to ScreenshotActivity.
                        if (buy.equals("1")) {
                            ScreenshotActivity.startActivity(orderNum, token, "1");
                        } else {
                            ScreenshotActivity.startActivity(orderNum, token, "0");
                        }
                    }
                });
                break;
            case 33:
                tvConfirmOrderOrderStatus.setText("当前订单状态:买家已确认,等待截图");
                Glide.with(this).load(R.drawable.contact_seller).into(ivConfirmOrderCircuit);
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit2.setTextColor(getColor(R.color.color_ff6011));
                //取消订单
                tvConfirmOrderCancel1.setVisibility(View.VISIBLE);
                tvConfirmOrderCancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                    }
                });
                break;
            case 444:
                tvConfirmOrderOrderStatus.setText("当前订单状态:已确认,等待换绑");
                Glide.with(this).load(R.drawable.secure_binding).into(ivConfirmOrderCircuit);
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit2.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit3.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit4.setTextColor(getColor(R.color.color_ff6011));
                // The label is made visible without new text, so it keeps whatever text the layout
                // or an earlier state gave it.
                tvOrderInformContrast.setVisibility(View.VISIBLE);
                tvOrderInformContrast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This always passes "1", whatever buy is, and closes this screen after
                        // opening the screenshot screen.
                        ScreenshotActivity.startActivity(orderNum, token, "1");
                        finish();
                    }
                });
                break;
            case 4444:
                tvConfirmOrderOrderStatus.setText("当前订单状态:换绑完成");
                Glide.with(this).load(R.drawable.secure_binding).into(ivConfirmOrderCircuit);
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit2.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit3.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit4.setTextColor(getColor(R.color.color_ff6011));
                tvOrderInformContrast.setVisibility(View.VISIBLE);
                if (buy.equals("1")) {
                    consOrder.setVisibility(View.GONE);
                }
                tvOrderInformContrast.setText("确认收货");
                tvOrderInformContrast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定收货
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("isPhone", true);
                        // Confirming receipt sends commId from this order instead of aid. The
                        // result comes back through getReceive.
                        map.put("commId", commId);
                        map.put("orderNum", orderNum);
                        map.put("isAPP", true);
                        map.put("fromType", "tanxinzhu");
                        map.put("token", token);
                        confirmOrderPresenter.getReceive(map);
                    }
                });
                break;
            // Codes 5, 55 and 555 share one state, with all earlier labels dark and label 5
            // orange.
            case 5:
            case 55:
            case 555:
                tvConfirmOrderOrderStatus.setText("当前订单状态:买家已确认收货");
                Glide.with(this).load(R.drawable.confirm_receipt).into(ivConfirmOrderCircuit);
                tvConfirmOrderCircuit1.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit2.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit3.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit4.setTextColor(getColor(R.color.color_292929));
                tvConfirmOrderCircuit5.setTextColor(getColor(R.color.color_ff6011));
                tvOrderInformContrast.setVisibility(View.VISIBLE);
                // This runs after the arbitration label was made visible, so for buy "1" the later
                // GONE wins and every action control is hidden.
                if (buy.equals("1")) {
                    consOrder.setVisibility(View.GONE);
                    tvOrderInformContrast.setVisibility(View.GONE);
                    tvConfirmOrderCancel.setVisibility(View.GONE);
                    tvConfirmOrderCancel1.setVisibility(View.GONE);
                    tvConfirmOrderConfirm.setVisibility(View.GONE);

                }
                tvOrderInformContrast.setText("申请仲裁");
                tvOrderInformContrast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToastLong("请拨打客服电话010-55501234进行申诉");
                    }
                });
                break;
        }
    }

    //确认订单
    @Override
    public void getConfirmOrder(QuerenBean querenBean) {
        // 200 is the success code. The screen reloads by starting a fresh copy with the same
        // extras and finishing this one, so initView fetches the new status.
        if (querenBean.getCode() == 200) {
            startActivityConfirmOrder(token, aid, orderNum, buy);
            //刷新页面
            finish();
        } else {
            Log.d("asdws", "getConfirmOrder: "+querenBean.getCode());
            // On failure the server's message is shown as it is, and the code is only logged.
            ToastUtil.showToast("" + querenBean.getMessage());
        }
    }

    //确定收货
    @Override
    public void getReceive(String error) {
        //刷新页面
        if (error.equals("0")) {
            startActivityConfirmOrder(token, aid, orderNum, buy);
            finish();
        }
    }

    //取消订单
    @Override
    public void cancelOrderBuy(String error) {
        if (error.equals("0")) {
            // The popup is dismissed before the relaunch, so it does not outlive the activity that
            // owns it.
            popupWindow.dismiss();
            // The reload passes on the buy this screen was opened with.
            startActivityConfirmOrder(token, aid, orderNum, buy);
            //刷新页面
            finish();
        } else {
            Log.d("asdws", "cancelOrderBuy: "+error);
            // The user sees only a generic failure toast; the actual error value goes to the log.
            ToastUtil.showToast("失败");
        }
    }

    //传递ConfirmOrderActivity
    public static void startActivityConfirmOrder(String sendToken, String sendAid, String sendOrderNum, String buy) {
        // Starts from the application context, so a caller does not need an Activity reference, as
        // the result callbacks above show.
        Intent intent = new Intent(BaseApplication.getInstance(), ConfirmOrderActivity.class);
        intent.putExtra("token", sendToken);
        intent.putExtra("aid", sendAid);
        intent.putExtra("orderNum", sendOrderNum);
        intent.putExtra("buy", buy);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it Android refuses the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

}
