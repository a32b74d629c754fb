/*
 * Shows the buyer's orders as five fixed tabs over a pager. initView inflates the layout, builds
 * one BuyerOrderAllFragment per tab title with a type argument, hands titles and fragments to
 * FragmentAdapter, links the TabLayout to the pager and then opens the page named by the tag
 * extra. The activity makes no requests of its own, and the back arrow only finishes it.
 */
package com.pelvador.pt.modules.order.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.order.buyer.fragment.BuyerOrderAllFragment;
import com.pelvador.pt.weight.FragmentAdapter;
import com.pelvador.pt.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Buyer order list: five tabs, each backed by its own BuyerOrderAllFragment and selected by the
 * "tag" extra.
 */
public class BuyerOrderActivity extends MvpActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private List<String> stringList;
    private int tag;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyer_order);
        setStatusTextDark();
        title.setText("我是买家");
        // Tab index to open first. A missing extra gives 0, the "全部" tab.
        tag = getIntent().getIntExtra("tag", 0);
        // fragmentList and stringList are filled in the same order, so page i pairs with title i.
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("待付款");
        stringList.add("已付款");
        stringList.add("已完成");
        stringList.add("售后/退款");
        // Page i gets type i + 1, the order query BuyerOrderAllFragment maps it to.
        for (int i = 0; i < stringList.size(); i++) {
            BuyerOrderAllFragment buyerOrderAllFragment = new BuyerOrderAllFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i + 1);
            buyerOrderAllFragment.setArguments(bundle);
            fragmentList.add(buyerOrderAllFragment);
        }

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), stringList, fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setNoScroll(true);
        // setupWithViewPager builds one tab per adapter page and keeps the selected tab and the
        // current page in step.
        tabLayout.setupWithViewPager(viewpager);
        // Done after the tabs are linked so the selected tab follows; for example, tag 2 opens
        // 已付款.
        viewpager.setCurrentItem(tag);
        // A limit of size - 1, here 4, keeps all five pages alive once they are created, so
        // switching tabs does not rebuild a list.
        viewpager.setOffscreenPageLimit(stringList.size() - 1);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
     */
    public static void startActivity(int tag) {
        // tag is the tab index, from 0 for 全部 to 4 for 售后/退款.
        Intent intent = new Intent(BaseApplication.getInstance(), BuyerOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag", tag);
        BaseApplication.getInstance().startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
