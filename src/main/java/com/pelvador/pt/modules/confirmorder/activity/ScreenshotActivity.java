/*
 * Compares an order's account data in two tabs and lets the user either continue the trade or
 * cancel the order. initView reads orderNum, token and show, creates ScreenshotPresenter, builds
 * the tabs and requests the comparison data. It also inflates two full-screen popups: one confirms
 * continuing, the other picks a cancellation reason. Presenter results come back through
 * getCompareCommPic, which stores aid; getContinueTrade, which opens NoCancellationOrderActivity;
 * and cancelOrderBuy, which opens ConfirmOrderActivity. Both of the last two pass the aid taken
 * from the first response.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.confirmorder.bean.CompareCommPicBean;
import com.pelvador.pt.modules.confirmorder.fragment.AccountInformationFragment;
import com.pelvador.pt.modules.confirmorder.presenter.ScreenshotPresenter;
import com.pelvador.pt.modules.confirmorder.view.ScreenshotView;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ScreenshotActivity extends MvpActivity implements ScreenshotView {

    private TabLayout tabScreenshot;
    private TextView tvScreenshotConfirm;
    private ViewPager2 vp2Screenshot;
    private String orderNum;
    private String token;
    private ScreenshotPresenter screenshotPresenter;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow1;
    private ImageView ivCancel1;
    private ImageView ivCancel2;
    private ImageView ivCancel3;
    private TextView tvPopConfirmFix;
    private TextView tvPopConfirmCancel;
    /**
     * Set only from the getCompareCommPic response. Before that response arrives, ""+aid in the
     * later callbacks gives the text null.
     */
    private Integer aid;
    /**
     * Intent extra that is compared with "1" in findView, so it must not be null when the activity
     * starts.
     */
    private String show;
    private TextView tvScreenCancel;
    private ConstraintLayout consOrder;
    public  Integer types=0;
    private ImageView iv_back;
    private TextView title;
    /**
     * Cancellation reason sent by the cancel popup. It starts at 1, so confirming without tapping
     * a choice sends reason 1; each ivCancel tap sets it to 1, 2 or 3.
     */
    private int select=1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        token = intent.getStringExtra("token");
        show = intent.getStringExtra("show");
        // The presenter must exist before initData, which sends its first request through it.
        screenshotPresenter = new ScreenshotPresenter(this);
        setContentView(R.layout.activity_screenshot);
        setStatusTextDark();
        findView();
        initData();
        // Both popups are built here so that the click handlers in setListener have windows to
        // show.
        initWindow();
        initWindowFinish();
    }

    private void initData() {
        HashMap<String, Object> map =new HashMap<>();
        Log.d("asdws", "getData:asd "+orderNum);
        // Concatenating with an empty string turns a null orderNum into the text null, rather than
        // putting a null value in the map.
        map.put("orderNum",""+orderNum);
        map.put("token",token);
        map.put("fromType","tanxinzhu");
        map.put("isAPP",true);
        // The answer arrives in getCompareCommPic, which is where aid is filled.
        screenshotPresenter.getCompareCommPic(map);

    }

    private void initWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_screenshot, null);
        // MATCH_PARENT in both directions, with clipping disabled, lets the popup content extend
        // past the window bounds and cover the full screen.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(false);
        ImageView ivWindowScreenshotFinish = (ImageView) inflate.findViewById(R.id.iv_window_screenshot_finish);
        TextView tvWindowScreenshotCancel = (TextView) inflate.findViewById(R.id.tv_window_screenshot_cancel);
        TextView tvWindowScreenshotFix = (TextView) inflate.findViewById(R.id.tv_window_screenshot_fix);
        ivWindowScreenshotFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvWindowScreenshotCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvWindowScreenshotFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the continue-trade request and closes the popup at once,
                // without waiting for the answer; the result comes back through getContinueTrade.
                HashMap<String, Object> map = new HashMap<>();
                Log.d("asdws", "getData: "+orderNum);
                map.put("orderNum",orderNum);
                map.put("token",token);
                map.put("fromType","tanxinzhu");
                map.put("isAPP",true);
                screenshotPresenter.getContinueTrade(map);
                popupWindow.dismiss();
            }
        });


    }
    void initWindowFinish(){
        // Second popup: three images act as radio buttons for the reason, and its confirm button
        // sends that reason with cancelOrderBuy.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_confirm_cancel, null);
        popupWindow1 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setClippingEnabled(false);
        ivCancel1 = (ImageView) inflate.findViewById(R.id.iv_cancel1);
        ivCancel2 = (ImageView) inflate.findViewById(R.id.iv_cancel2);
        ivCancel3 = (ImageView) inflate.findViewById(R.id.iv_cancel3);
        tvPopConfirmFix = (TextView) inflate.findViewById(R.id.tv_pop_confirm_fix);
        tvPopConfirmCancel = (TextView) inflate.findViewById(R.id.tv_pop_confirm_cancel);
        tvPopConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        tvPopConfirmFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first popup, this one stays open after sending; cancelOrderBuy
                // dismisses it only when the reply is "0".
                HashMap<String, Object> map = new HashMap<>();
                map.put("isPhone",true);
                map.put("reason",select);
                map.put("orderNum",orderNum);
                map.put("isAPP",true);
                map.put("fromType","tanxinzhu");
                map.put("token",token);
                screenshotPresenter.cancelOrderBuy(map);
            }
        });
        ivCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three images are reset to the unselected icon before the tapped one is
                // marked, so only one shows as selected and select matches it. For example,
                // tapping the second image leaves select at 2.
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel1);
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel2);
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel3);
                Glide.with(ScreenshotActivity.this).load(R.drawable.select_orange).into(ivCancel1);
                select=1;
            }
        });
        ivCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel1);
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel2);
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel3);
                Glide.with(ScreenshotActivity.this).load(R.drawable.select_orange).into(ivCancel2);
                select=2;
            }
        });
        ivCancel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel1);
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel2);
                Glide.with(ScreenshotActivity.this).load(R.drawable.icon_no_select).into(ivCancel3);
                Glide.with(ScreenshotActivity.this).load(R.drawable.select_orange).into(ivCancel3);
                select=3;
            }
        });
    }



    private void findView() {
        tabScreenshot = (TabLayout) findViewById(R.id.tab_screenshot);
        tvScreenshotConfirm = (TextView) findViewById(R.id.tv_screenshot_confirm);
        tvScreenCancel = (TextView) findViewById(R.id.tv_screen_cancel);
        consOrder = (ConstraintLayout) findViewById(R.id.cons_order);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        title = (TextView) findViewById(R.id.title);
        title.setText("截图对比");
        vp2Screenshot = (ViewPager2) findViewById(R.id.vp2_screenshot);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Both tabs get the same order number and token. Only the last argument differs, 0 for the
        // first tab and 1 for the second, and the second fragment also has types set to 1.
        AccountInformationFragment currentAccountFragment= AccountInformationFragment.newInstance(orderNum+"",token,0);
        AccountInformationFragment saleFragment= AccountInformationFragment.newInstance(orderNum+"",token,1);
        saleFragment.types=1;
        fragments.add(currentAccountFragment);
        fragments.add(saleFragment);
        // viewpager2Ws matches titles to fragments by index, so the two lists must keep the same
        // length and order.
        ArrayList<String> tabTitles =new ArrayList<>();
        tabTitles.add("当前账号信息");
        tabTitles.add("寄售时信息");
        viewpager2Ws(this,vp2Screenshot,tabScreenshot,fragments,tabTitles);
        // A show value of "1" hides cons_order; any other value leaves it visible.
        if (show.equals("1")){
            consOrder.setVisibility(View.GONE);
        }



    }

    @Override
    protected void setListener() {
        tvScreenshotConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only open popups; the actual requests are sent from the popups'
                // confirm handlers.
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
        tvScreenCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void cancelOrderBuy(String s) {

        // A reply of "0" counts as success: the flow moves to ConfirmOrderActivity with the order
        // and aid, closes the reason popup and finishes this screen. Any other reply is logged and
        // shown as a toast, and the popup stays open for another try.
        if (s.equals("0")){
            ConfirmOrderActivity.startActivityConfirmOrder(token,""+aid,orderNum,"0");
            popupWindow1.dismiss();
            finish();
        }else{
            Log.d("asdws", "cancelOrderBuy: "+s);
         ToastUtil.showToast("失败");
        }
    }

    @Override
    public void getCompareCommPic(CompareCommPicBean data) {
        // Only aid is kept from the comparison data, because both follow-up screens need it.
        aid=data.getData().getShow().getAid();

    }

    @Override
    public void getContinueTrade(Object s) {
        // The reply is cast to String, so the presenter must deliver a String here. Any reply
        // other than "0" does nothing.
        if (((String)s).equals("0")){
            NoCancellationOrderActivity.startActivity(token,""+aid,orderNum);
        }
    }

    public static void startActivity(String orderNum1, String token1, String show) {
        Intent intent = new Intent(BaseApplication.getInstance(),ScreenshotActivity.class);
        intent.putExtra("orderNum",orderNum1);
        intent.putExtra("token",token1);
        intent.putExtra("show",show);
        // The activity is launched from the application context, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * Connects a ViewPager2 to a TabLayout. The adapter returns the prebuilt fragments by
     * position, and TabLayoutMediator names each tab from tabItem at the same index, so a title
     * list shorter than fragments would throw an index error.
     */
    public  void viewpager2Ws(FragmentActivity activity, final ViewPager2 viewPager2, TabLayout tabLayout, final ArrayList<Fragment> fragments, final ArrayList<String> tabItem) {
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(activity) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewPager2.setAdapter(fragmentStateAdapter);
        // attach must come after setAdapter, because the mediator builds its tabs from the pager's
        // adapter and rejects a pager that has none.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabItem.get(position));
            }
        }).attach();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

}
