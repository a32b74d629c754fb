/*
 * Builds a two-page pager for one shop, identified by the shopId extra that start() puts in the
 * intent. Page 0 is the account list and page 1 the props list, and both fragments receive the
 * same arguments: an empty game name, game type 0 and the shop id. The listeners in setListener
 * use et_search and viewpager, so initView must have assigned them first. The query field is
 * shared between the two paths: the search key stores the trimmed text and searches the visible
 * page, and each page change searches the newly shown page with that stored text.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chsh.fragmentlibray.adapter.ViewPagerTabAdapter;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.fragment.DianPuDetailListFragment;
import com.pelvador.pt.model.transbuy.fragment.DianPuDetailListType3Fragment;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * All goods of one shop: its accounts (DianPuDetailListFragment) and its props
 * (DianPuDetailListType3Fragment), both searched by the box at the top.
 */
public class DianPuAllGameDetailActivity extends BaseActivity {

    private EditText et_search;
    private NoScrollViewPager viewpager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private DianPuDetailListFragment accountFragment;
    private DianPuDetailListType3Fragment propsFragment;
    /**
     * The last text submitted from the search box, trimmed. It stays empty until the first search
     * and is reused each time a page is selected.
     */
    private String query = "";

    /**
     * The shop id travels as a long extra and is read back in initView, with 0 if it is absent.
     */
    public static void start(Context context, long shopId) {
        Intent intent = new Intent(context, DianPuAllGameDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dianpu_all_game_detail);
        setStatusTextColorBlack();
        et_search = findViewById(R.id.et_search);
        viewpager = findViewById(R.id.viewpager);
        SmartTabLayout tab_layout = findViewById(R.id.tab_layout);

        long shopId = getIntent().getLongExtra("shopId", 0);
        Bundle bundle = new Bundle();
        // Every game of the shop: no game name, and game type 0 as the list's default.
        bundle.putString("gameName", "");
        bundle.putInt("gameType", 0);
        bundle.putLong("shopId", shopId);
        accountFragment = new DianPuDetailListFragment();
        accountFragment.setArguments(bundle);
        propsFragment = new DianPuDetailListType3Fragment();
        // Passing a separate copy of the arguments means the two fragments never share one mutable
        // Bundle.
        propsFragment.setArguments(new Bundle(bundle));
        if (savedInstanceState != null) {
            // The pager shows the pages the fragment manager restored, so keep hold of those.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // The check is an exact class match, so each restored instance replaces the fresh
                // one built above and the fresh one is dropped.
                if (fragment != null && fragment.getClass() == DianPuDetailListFragment.class) {
                    accountFragment = (DianPuDetailListFragment) fragment;
                } else if (fragment != null && fragment.getClass() == DianPuDetailListType3Fragment.class) {
                    propsFragment = (DianPuDetailListType3Fragment) fragment;
                }
            }
        }
        fragmentList.add(accountFragment);
        fragmentList.add(propsFragment);
        // Titles follow the order of fragmentList, and search() relies on position 0 being the
        // account page.
        titleList.add("账号");
        titleList.add("道具");

        viewpager.setAdapter(new ViewPagerTabAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tab_layout.setViewPager(viewpager);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    query = et_search.getText().toString().trim();
                    hideInputManager(DianPuAllGameDetailActivity.this, et_search);
                    search(viewpager.getCurrentItem());
                    return true;
                }
                // Other editor actions return false and keep their default handling.
                return false;
            }
        });
        // The props list loads only when asked to, so each page searches when it comes into view.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                search(position);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void search(int position) {
        if (position == 0) {
            // The call is guarded by isAlive(), so a page that fails the check skips this search,
            // and selecting the page again retries it.
            if (accountFragment.isAlive()) {
                accountFragment.searcheData(query);
            }
        } else if (propsFragment.isAlive()) {
            propsFragment.searcheData(query);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener in setListener, so no other id needs
        // handling here.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
