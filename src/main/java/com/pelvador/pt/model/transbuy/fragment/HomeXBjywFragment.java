/*
 * Hosts a search box, a text banner, a horizontal strip of up to four game entries and one child
 * page in a non-swipeable pager, and routes the user's choices to that child page. At startup it
 * loads banner titles and links from the network. After a 500 ms delay it reads four games from
 * shared preferences, or fetches the first four from a consignment list when fewer or more are
 * stored; either path fills the strip and selects its first entry. Picking a game from the strip
 * or the full-list dialog records it at the front of the stored list and has the child refresh by
 * game name; submitting a search passes the keyword to the child instead. gameDataList backs the
 * strip, saveList mirrors what is stored, and keyWord and curGameName carry the current search and
 * game.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.home.bean.List4HomeBean;
import com.pelvador.pt.model.transbuy.adapter.Top4GameListAdapter;
import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.dialog.GameSelectListRightDialog;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.ViewPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeXBjywFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rl_gonggao_relayout)
    RelativeLayout rl_gonggao_relayout;
    @BindView(R.id.tbv_view)
    TextBannerView tbv_view;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rl_all_game)
    RelativeLayout rl_all_game;
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.ll_content_root)
    LinearLayout ll_content_root;
    @BindView(R.id.recycle_game)
    RecyclerView recycle_game;
    private Top4GameListAdapter top4GameListAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Backing list of the strip adapter; entries are changed in place, so the adapter must be
     * notified after each change.
     */
    private List<Game4AppTopBean.DataBean.ListBean> gameDataList = new ArrayList<>();
    /**
     * In-memory copy of the stored game list; after setViewPageData its entries are the same
     * objects the strip holds.
     */
    private List<Game4AppTopBean.DataBean.ListBean> saveList = new ArrayList<>();
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    private HomeSFSYFragment homeSFSYFragment;
    /**
     * Index of the selected strip entry; the pager is set to it only in initViewPageData.
     */
    private int currentPosition;
    /**
     * An empty keyword means no search filter is applied.
     */
    private String keyWord = "";
    /**
     * titles and urls are parallel lists, so a banner position indexes both; each banner success
     * appends without clearing them.
     */
    List<String> titles = new ArrayList();
    List<String> urls = new ArrayList();
    private String curGameName;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_home_xbjyw;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        // The adapter must exist before setListener registers its callback.
        top4GameListAdapter = new Top4GameListAdapter(gameDataList);
        recycle_game.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycle_game.setAdapter(top4GameListAdapter);
        // Creates the child page, which every later refresh or search call needs.
        initViewPageData();
        getList4Home();
        // Handler() binds to this thread's looper, so the stored or fetched list is applied on the
        // main thread 500 ms later, after setListener has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTop4GameData();
            }
        }, 500);
        setListener();
    }

    private void setTop4GameData() {
        // The default "" means nothing was stored, which leads to the network fetch.
        String saveStr = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game", "");
        if (!TextUtils.isEmpty(saveStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Game4AppTopBean.DataBean.ListBean>>() {
            }.getType();
            saveList = gson.fromJson(saveStr, type);
            // Only a list of exactly four is used; for example, three stored entries trigger
            // getTopList instead.
            if (saveList != null && saveList.size() == 4) {
                setViewPageData(saveList, 0);
            } else {
                getTopList();
            }
        } else {
            getTopList();
        }
    }

    /**
     * Records a chosen game at the front of the stored list unless an entry with the same name and
     * game type exists. An existing match leaves order and storage unchanged.
     */
    private void saveLocal4GameData(Game4AppTopBean.DataBean.ListBean add) {
        boolean isContain = false;
        String addName = add.getName();
        int addGameType = add.getGameType();
        for (int i = 0; i < saveList.size(); i++) {
            String curName = saveList.get(i).getName();
            int curGameType = saveList.get(i).getGameType();
            if (curName.equals(addName) && addGameType == curGameType) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            saveList.add(0, add);
            if (saveList.size() > 4) {
                // subList returns a view of the old list; with four stored and one added, entries
                // 0 to 3 stay and the oldest is dropped.
                saveList = saveList.subList(0, 4);
            }
            // Clears every selection flag before saving, so the stored JSON carries none; shared
            // objects on the strip lose theirs as well.
            for (int i = 0; i < saveList.size(); i++) {
                saveList.get(i).setSelect(false);
            }
            Gson gson = new Gson();
            String s = gson.toJson(saveList);
            Log.e("chsh", "s== " + s.toString());
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game", s);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all_game:
                showAllGameDialog();
                break;
            // Tapping the keyword chip clears the search and sends an empty keyword to the child
            // page.
            case R.id.tv_hint:
                keyWord = "";
                tv_hint.setVisibility(View.GONE);
                et_search.setHint("请输入游戏名或商品标题");
                dealWithGameDataGoSearch();
                break;
        }
    }

    private void showAllGameDialog() {
        // The dialog returns the chosen game, which is stored first and then shown.
        GameSelectListRightDialog gameSelectListRightDialog = new GameSelectListRightDialog(getActivity());
        gameSelectListRightDialog.setCallBack(new GameSelectListRightDialog.CallBack() {
            @Override
            public void callBack(String gameName, int gameType, String gameId, String gameUrl, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> gameList) {
                Game4AppTopBean.DataBean.ListBean add = new Game4AppTopBean.DataBean.ListBean();
                add.setName(gameName);
                add.setGameType(gameType);
                add.setImage(gameUrl);
                add.setList(gameList);
                saveLocal4GameData(add);
                selectGameData(gameName, gameType, gameUrl, gameList);
            }
        });
        gameSelectListRightDialog.show();
    }

    public void upDateTop4Data(Game4AppTopBean.DataBean.ListBean add) {
        // Concatenating with "" turns a null name or image into the text "null".
        selectGameData(add.getName() + "", add.getGameType(), add.getImage() + "", add.getList());
    }

    /**
     * Clears the search, then marks the entry matching both name and game type as selected and
     * unmarks the rest. With no match, the game is inserted at the front, so strip A,B,C,D becomes
     * E,A,B,C with E selected.
     */
    private void selectGameData(String gameName, int gameType, String gameUrl, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> gameList) {
        keyWord = "";
        tv_hint.setVisibility(View.GONE);
        et_search.setHint("请输入游戏名或商品标题");
        et_search.setText("");
        curGameName = gameName + "";
        boolean isContain = false;
        for (int i = 0; i < gameDataList.size(); i++) {
            String curName = gameDataList.get(i).getName();
            int curGameType = gameDataList.get(i).getGameType();

            if (gameName.equals(curName) && curGameType == gameType) {
                gameDataList.get(i).setSelect(true);
                isContain = true;
                currentPosition = i;
            } else {
                gameDataList.get(i).setSelect(false);
            }
        }
        if (!isContain) {
            currentPosition = 0;
            Game4AppTopBean.DataBean.ListBean add = new Game4AppTopBean.DataBean.ListBean();
            add.setName(gameName);
            add.setGameType(gameType);
            add.setSelect(true);
            add.setImage(gameUrl);
            add.setList(gameList);
            // Only a full strip drops its last entry; a shorter strip simply grows by one.
            if (gameDataList.size() == 4) {
                gameDataList.remove(3);
            }
            gameDataList.add(0, add);
        }
        if (top4GameListAdapter != null) {
            top4GameListAdapter.notifyDataSetChanged();
        }
        dealWithGameDataChangeGame();
    }

    private void setListener() {
        tv_hint.setOnClickListener(this);
        rl_all_game.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = et_search.getText().toString().trim();
                    // A blank keyword after trimming shows a toast and still consumes the action.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil.showToast("请输入搜索内容");
                        return true;
                    }
                    // Moves the keyword from the edit box into the visible hint chip.
                    et_search.setText("");
                    tv_hint.setText(keyWord + "");
                    et_search.clearFocus();
                    et_search.setHint("");
                    tv_hint.setVisibility(View.VISIBLE);
                    dealWithGameDataGoSearch();
                    return true;
                }
                // Returning false leaves other editor actions to default handling.
                return false;
            }
        });
        // A strip tap stores the tapped game and refreshes the child page; this callback does not
        // change the selection flags in gameDataList.
        top4GameListAdapter.setCallBack(new Top4GameListAdapter.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean bean) {
                keyWord = "";
                tv_hint.setVisibility(View.GONE);
                et_search.setHint("请输入游戏名或商品标题");
                et_search.setText("");
                curGameName = bean.getName();
                saveLocal4GameData(bean);
                dealWithGameDataChangeGame();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The pager holds a single child page with swiping disabled, so position 0 is the only page.
     */
    private void initViewPageData() {
        currentPosition = 0;
        homeSFSYFragment = new HomeSFSYFragment();
        fragmentList.add(homeSFSYFragment);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, new ArrayList<String>());
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setNoScroll(true);
        viewpager.setCurrentItem(currentPosition);
        viewpager.setOffscreenPageLimit(1);
    }

    //获取轮播图
    private void getList4Home() {
        // Requests the banner entries using the current token.
        String token = TokenUtils.getToken();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);//token
        map.put("isApp", true);
        map.put("fromType", "tanxinzhu");//来源
        Api.getApiService().getList4Home(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List4HomeBean>() {
                    @Override
                    public void onSuccess(List4HomeBean model) {
                        // isAlive is checked before touching views, since the response can arrive
                        // after the fragment is gone; code 200 means success.
                        if (isAlive() && model != null && model.getCode() == 200) {
                            List<List4HomeBean.DataBean> data = model.getData();
                            for (int i = 0; i < data.size(); i++) {
                                List4HomeBean.DataBean bean = data.get(i);
                                String title = bean.getTitle();
                                String url = bean.getUrl();
                                titles.add(title);
                                urls.add(url);
                            }
                            tbv_view.setDatas(titles);
                            tbv_view.setItemOnClickListener(new ITextBannerItemClickListener() {
                                @Override
                                public void onItemClick(String data, int position) {
                                    // The click position indexes urls, which were filled in step
                                    // with titles.
                                    AgentWebActivity.loadUrlAddToken(urls.get(position));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {


                    }
                });
    }

    /**
     * Fetches the consignment list and, when it has at least four games, stores the first four as
     * the strip list and shows them. With fewer than four, nothing is stored or shown.
     */
    public void getTopList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", "");
        map.put("query", "");
        map.put("type", 2);
        map.put("gameCompanyId", 0);
        map.put("apiv", "1");
        Api.getApiService().getConsignmentContentTXZV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>() {
                    @Override
                    public void onSuccess(ConsignmentContentBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                            ConsignmentContentBean.DataBean data = bean.getData();
                            if (bean == null || data == null) {
                                return;
                            }
                            ConsignmentContentBean.DataBean data1 = bean.getData();
                            List<ConsignmentContentBean.DataBean.AllListBean> allList = data1.getAllList();
                            if (allList != null && allList.size() >= 4) {
                                // A fresh list replaces any entries parsed from storage.
                                saveList = new ArrayList<>();
                                for (int i = 0; i < 4; i++) {
                                    Game4AppTopBean.DataBean.ListBean add = new Game4AppTopBean.DataBean.ListBean();
                                    add.setName(allList.get(i).getName());
                                    add.setGameId(allList.get(i).getGameId());
                                    add.setGameType(allList.get(i).getGameType());
                                    add.setImage(allList.get(i).getImage());
                                    saveList.add(add);
                                }
                                Gson gson = new Gson();
                                String s = gson.toJson(saveList);
                                Log.e("chsh", "saveStr== " + s.toString());
                                SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game", s);
                                setViewPageData(saveList, 0);
                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * A position of 4 wraps to 0. The chosen entry is marked selected, the whole list is copied
     * into the strip, and the child refreshes for that game's name. keyWord is cleared, but the
     * search box and hint chip are left as they are.
     */
    private void setViewPageData(List<Game4AppTopBean.DataBean.ListBean> list, int pos) {
        if (pos == 4) {
            pos = 0;
        }
        list.get(pos).setSelect(true);
        gameDataList.clear();
        gameDataList.addAll(list);
        top4GameListAdapter.notifyDataSetChanged();
        keyWord = "";
        curGameName = list.get(pos).getName();
        dealWithGameDataChangeGame();
    }

    /**
     * Forwards the current keyword, which may be empty, to the child page.
     */
    private void dealWithGameDataGoSearch() {
        homeSFSYFragment.GoSearch(keyWord);
    }

    /**
     * Forwards the current game name to the child page.
     */
    private void dealWithGameDataChangeGame() {
        homeSFSYFragment.refreshData(curGameName);
    }

}
