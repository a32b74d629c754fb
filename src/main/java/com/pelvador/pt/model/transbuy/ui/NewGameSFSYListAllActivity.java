/*
 * Shows a list screen for one game, whose name arrives in the launch intent, with a single fixed
 * tab holding one list fragment that does the loading and searching. Header taps are routed to
 * that fragment. Tapping the search area opens a search screen for a result, and a returned
 * keyword is shown in the hint and passed to the fragment's goSearch; tapping the hint hides it
 * and calls goSearch with an empty string. Tapping the game name opens a selection dialog whose
 * choice goes to GoHomeUtils.getGame. The fragment is only created in setTabView, so clicks that
 * reach it depend on processLogic having run.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chsh.fragmentlibray.adapter.ViewPagerTabAdapter;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.dialog.GameSelectListDialog;
import com.pelvador.pt.model.transbuy.fragment.GameAllListSFSYFragment;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGameSFSYListAllActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;


    /**
     * Tab titles and pages are parallel lists that the adapter pairs by index, so both must be
     * filled before the adapter is built.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentLists = new ArrayList<>();
    private ViewPagerTabAdapter viewPagerAdapter;
    /**
     * Index of the selected tab; with a single tab it starts at 0, and the tab listener overwrites
     * it on each tap.
     */
    private int currentPositon;
    private String textHint = "王者荣耀 全部";
    private String gameName = "";//游戏名称
    /**
     * Optional extra, passed on to the fragment only when non-empty.
     */
    private String selectText;//选中的区
    /**
     * The sole page of the pager; header clicks and search results are routed to it.
     */
    private GameAllListSFSYFragment remaizhongFragment;
    private int gameType = 1;


    private String keySearch = "";//搜索key

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to succeed.
     */
    public static void start(String gameName) {
        Intent starter = new Intent(MyApplication.instance, NewGameSFSYListAllActivity.class);
        starter.putExtra("gameName", gameName);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(starter);
    }

    /**
     * Same as the one-argument form, but also carries selectText, which setTabView hands on to the
     * fragment.
     */
    public static void start(String gameName, String selectText) {
        Intent starter = new Intent(MyApplication.instance, NewGameSFSYListAllActivity.class);
        starter.putExtra("gameName", gameName);
        starter.putExtra("selectText", selectText);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_game_all);
        setStatusBarImmerse();
        // Either extra may be null; selectText is always null when the one-argument start was
        // used.
        gameName = getIntent().getStringExtra("gameName");
        selectText = getIntent().getStringExtra("selectText");
        tv_game_name.setText(gameName + "");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds the tab and its fragment; remaizhongFragment stays null until this runs.
        setTabView();
    }


    @Override
    protected void setListener() {
        // All four views share this activity as listener, and onClick dispatches on the view id.
        iv_back.setOnClickListener(this);
        tv_game_name.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        tv_hint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                // Request code 4097 is 0x1001, the same value as REQUEST_GET_SEARCH, so the result
                // is matched in onActivityResult.
                Intent intent = new Intent(this, SearchkeyGameActivity.class);
                intent.putExtra("gameName", gameName);
                startActivityForResult(intent, 4097);
                break;
            case R.id.tv_game_name://选择其他区
                // remaizhongFragment is dereferenced directly here, so this tap needs setTabView
                // to have run first.
                String gameCommPropertyType = remaizhongFragment.getCommPropertyType();
                GameSelectListDialog gameSelectListDialog = new GameSelectListDialog(this, gameCommPropertyType);
                gameSelectListDialog.setmICallBack(new GameSelectListDialog.ICallBack() {
                    @Override
                    public void onCallBack(String showperiod, String commPropertyType, String commPropertyName) {
                        // The chosen showperiod is forwarded to GoHomeUtils.getGame together with
                        // this activity.
                        GoHomeUtils.getGame(NewGameSFSYListAllActivity.this, showperiod);
                    }
                });
                gameSelectListDialog.show();
                break;
            case R.id.tv_hint:
                // The hint only shows a keyword returned from the search screen; tapping it hides
                // the hint and calls goSearch with an empty string.
                tv_hint.setVisibility(View.GONE);
                remaizhongFragment.goSearch("");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setTabView() {
        tabList.add("最新");

        // Tab views are created from tabList, so the title has to be added first.
        tab_layout.createDefaultTabView(tabList);
        currentPositon = 0;
        //TabViewPager's item click event
        tab_layout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Records taps only; setCurrentTab and setCurrentItem below read this value once
                // during setup.
                currentPositon = position;
            }
        });

        remaizhongFragment = new GameAllListSFSYFragment();
        Bundle remaizhongBundle = new Bundle();
        remaizhongBundle.putString("gameName", gameName);
        remaizhongBundle.putString("pushType", "0");
        remaizhongBundle.putBoolean("isFenDuan", false);
        // A null or empty selectText leaves the key out of the bundle, so the fragment finds no
        // such argument.
        if (!TextUtils.isEmpty(selectText)) {
            remaizhongBundle.putString("selectText", selectText);
        }
        // Arguments are attached before the fragment is handed to the adapter.
        remaizhongFragment.setArguments(remaizhongBundle);
        fragmentLists.add(remaizhongFragment);


        // Built after both lists are filled, so fragmentLists entry 0 is paired with tabList entry
        // 0.
        viewPagerAdapter = new ViewPagerTabAdapter(getSupportFragmentManager(), fragmentLists, tabList);
        viewpager.setAdapter(viewPagerAdapter);
        //ViewPager Attach the ViewPager
        tab_layout.setViewPager(viewpager);
        // Selects position 0 on both the tab strip and the pager so they agree from the start.
        tab_layout.setCurrentTab(currentPositon);
        viewpager.setCurrentItem(currentPositon);
        viewpager.setNoScroll(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the search request is handled; a cancelled search leaves
        // the hint and the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_GET_SEARCH) {
            // This local variable shadows the keySearch field, so the field keeps its initial
            // empty value.
            String keySearch = data.getStringExtra("keySearch");
            // An empty or missing keyword is ignored, so the hint and the list stay as they were.
            if (!TextUtils.isEmpty(keySearch)) {
                tv_hint.setText(keySearch);
                tv_hint.setVisibility(View.VISIBLE);
                // The null check covers a result that arrives before setTabView has created the
                // fragment.
                if (remaizhongFragment != null) {
                    remaizhongFragment.goSearch(keySearch + "");
                }
            }
        }
    }

    /**
     * 0x1001 equals 4097, the literal used when starting SearchkeyGameActivity; the two must stay
     * equal for results to be handled.
     */
    private static final int REQUEST_GET_SEARCH = 0x1001;
}
