/*
 * Shows two fragment pages under a tab strip, both built from the title string passed in through
 * start(). initView reads that title, shows it in the header, creates the two fragments in tab
 * order and hands them, with the fixed tab labels, to setAdapter, which connects the pager and the
 * tab layout. The back button only finishes the activity.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.chsh.fragmentlibray.adapter.ViewPagerTabAdapter;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.fragment.SxFragment;
import com.pelvador.pt.model.shop.fragment.XsManageFragment;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class XzActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    private String title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xz);
        setStatusTextColorBlack();
        // Null when the intent lacks the extra, as when the activity is not launched through
        // start().
        title = getIntent().getStringExtra("title");
        // Fragments are added in the same order as the labels in titleList, so page 0 pairs with
        // the first label.
        list_fragment.add(SxFragment.getInstance(title));
        tv_title.setText(title);
        list_fragment.add(XsManageFragment.getInstance(title));
        setAdapter(list_fragment, titleList);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Both lists are initialized at construction, so they already exist when initView fills
     * list_fragment.
     */
    List<Fragment> list_fragment = new ArrayList<>();
    List<String> titleList = new ArrayList<String>() {
        {
            add("商品信息");
            add("消息管理");
        }
    };

    public void setAdapter(List<Fragment> list_fragment, List<String> titleList) {
        ViewPagerTabAdapter adapter = new ViewPagerTabAdapter(getSupportFragmentManager(), list_fragment, titleList);
        viewpager.setAdapter(adapter);
        // Runs after the pager has its adapter, so the tab strip is built from that adapter's
        // pages and titles.
        tabLayout.setViewPager(viewpager);
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, XzActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
