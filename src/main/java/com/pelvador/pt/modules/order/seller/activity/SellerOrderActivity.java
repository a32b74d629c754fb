/*
 * Shows the seller's orders as six fixed tabs, each a SellerOrderAllFragment told which tab it is
 * by a 1-based "type" argument. The tabs sit in a NoScrollViewPager with swiping turned off, so
 * only tab taps change the page. Callers open the screen through the static startActivity, whose
 * "tag" extra picks the page shown first.
 */
package com.pelvador.pt.modules.order.seller.activity;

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
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.weight.FragmentAdapter;
import com.pelvador.pt.modules.order.seller.fragment.SellerOrderAllFragment;

import java.util.ArrayList;
import java.util.List;

public class SellerOrderActivity extends MvpActivity {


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


    /**
     * Kept index-aligned with stringList: the fragment at position i belongs to the tab titled
     * stringList.get(i), and FragmentAdapter receives both lists as a pair.
     */
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private List<String> stringList;
    /**
     * Zero-based index of the tab to open, read from the "tag" extra; it is 0 (the first tab) when
     * the extra is absent.
     */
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
        // Reuses the buyer order layout, which supplies the same title bar, tab layout and pager
        // ids this screen binds.
        setContentView(R.layout.activity_buyer_order);
        setStatusTextDark();
        title.setText("我是卖家");
        Intent intent = getIntent();
        tag = intent.getIntExtra("tag", 0);
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("已寄售");
        stringList.add("待发货");
        stringList.add("已发货");
        stringList.add("已收货");
        stringList.add("售后/退款");
        // One fragment per title, so the tab count follows the title list; type is i + 1, e.g. the
        // third title at i = 2 gets type 3, giving types 1 through 6.
        for (int i = 0; i < stringList.size(); i++) {
            SellerOrderAllFragment sellerOrderAllFragment = new SellerOrderAllFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i + 1);
            sellerOrderAllFragment.setArguments(bundle);
            fragmentList.add(sellerOrderAllFragment);
        }

        fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),stringList,fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setNoScroll(true);
        // setupWithViewPager builds the tabs from the adapter's titles, so it has to run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewpager);
        // ViewPager clamps the index to the valid page range, so a tag outside 0..5 lands on the
        // first or last tab.
        viewpager.setCurrentItem(tag);
        // With a limit of size - 1 = 5, all five pages other than the current one are kept alive,
        // so every tab's fragment stays created while switching.
        viewpager.setOffscreenPageLimit(stringList.size() - 1);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is required here because the activity is started from the application
     * context rather than from another activity.
     */
    public static void startActivity(int tag) {
        Intent intent = new Intent(BaseApplication.getInstance(), SellerOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag", tag);
        BaseApplication.getInstance().startActivity(intent);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
