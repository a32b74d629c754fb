/*
 * Shows a two-pane game list built from the same getSFSYEndGameConsignmentList request as
 * SFSYGameConsignmentActivity, with commPropertyType kept at "-1". Here, though, a game tap leads
 * to cover generation rather than to a game screen. Tab clicks filter the stored full list
 * locally, and search resends the request with the typed query after clearing both lists. On a
 * game tap, SystemCovUtils.getSystemCovGames supplies two name lists. A name in covGameNames opens
 * the cover page in AgentWebActivity, a name only in gameNames opens a dialog offering to copy
 * txzWxId, and any other name shows a toast. The cover list is checked first, so a game that
 * appears in both lists opens the web page.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.adapter.SFSYConsignmentContentAdapter;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transsale.adapter.FirstTabAdapter;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;
import com.pelvador.pt.model.vipperson.bean.SystemCovGamesBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SystemCovUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFSYGameSelectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;
    /**
     * Tab rows for the left column; after a successful response, index 0 holds the all tab.
     */
    private List<FirstTabBean> firstTabBeanList;
    private FirstTabAdapter firstTabAdapter;

    /**
     * Every game from the last successful response, kept whole so the all tab and the letter
     * filters can be rebuilt without a new request.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> listBeanList;
    private SFSYConsignmentContentAdapter consignmentContentAdapter;
    private String alpha = "";
    private String query = "";
    /**
     * Scratch list for a letter tab's matches, cleared on each letter-tab click.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeans = new ArrayList<>();
    /**
     * Never reassigned here, so every request sends "-1".
     */
    private String commPropertyType = "-1";

    /**
     * Starts the screen with no extras; nothing here reads any.
     */
    public static void startActivity(Context context) {
        Intent i = new Intent(context, SFSYGameSelectActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_consignment);
        // 设置状态栏的透明度以及图标的颜色
        setStatusTextDark();
        setHasBar(rlTitleBar);
        title.setText("游戏列表");
        getIntent();
        firstTabBeanList = new ArrayList<>();
        firstTabAdapter = new FirstTabAdapter(SFSYGameSelectActivity.this, firstTabBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(SFSYGameSelectActivity.this, RecyclerView.VERTICAL, false));
        firstRecyclerView.setAdapter(firstTabAdapter);

        listBeanList = new ArrayList<>();
        consignmentContentAdapter = new SFSYConsignmentContentAdapter(SFSYGameSelectActivity.this);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(SFSYGameSelectActivity.this, RecyclerView.VERTICAL, false));
        secondRecyclerView.setAdapter(consignmentContentAdapter);
        // Sent before setClick, but the result is delivered on the main thread after initView
        // returns, so the listeners are in place first.
        getGameList();
        setClick();
    }

    @Override
    protected void setListener() {

    }

    private void setClick() {
        // Keeps exactly one tab selected, then shows either the whole stored list or only the
        // games whose alpha equals the tapped tab's title.
        firstTabAdapter.setOnClick(new FirstTabAdapter.onClick() {
            @Override
            public void onItemClick(int pos, String tabName) {
                for (FirstTabBean bean : firstTabBeanList) {
                    bean.setSelect(false);
                }
                firstTabBeanList.get(pos).setSelect(true);
                firstTabAdapter.notifyDataSetChanged();

                String title = firstTabBeanList.get(pos).getTitle();
                // The all tab is recognised by its title text, not by index 0.
                if (title.equals("全部")) {
                    // 展示出右边列表的所有条目
                    consignmentContentAdapter.update(listBeanList);
                    consignmentContentAdapter.notifyDataSetChanged();
                } else {
                    // 根据tab右侧的展示数据
                    allListBeans.clear();
                    for (EndGameConsignmentBean.DataBean.AllListBean bean : listBeanList) {
                        if (firstTabBeanList.get(pos).getTitle().equals(bean.getAlpha())) {
                            // Matches are rebuilt as new beans with the same ten fields, rather
                            // than added as the stored objects.
                            EndGameConsignmentBean.DataBean.AllListBean allListBean = new EndGameConsignmentBean.DataBean.AllListBean();
                            allListBean.setAlpha(bean.getAlpha());
                            allListBean.setGameId(bean.getGameId());
                            allListBean.setGameType(bean.getGameType());
                            allListBean.setImage(bean.getImage());
                            allListBean.setList(bean.getList());
                            allListBean.setName(bean.getName());
                            allListBean.setOrder(bean.getOrder());
                            allListBean.setBrief(bean.getBrief());
                            allListBean.setBuyable(bean.getBuyable());
                            allListBean.setRentable(bean.getRentable());
                            allListBeans.add(allListBean);
                        }
                    }
                    consignmentContentAdapter.update(allListBeans);
                    consignmentContentAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only gameName is used from the tapped row; the lookup result arrives in onCallBack, and
        // all three outcomes are decided there.
        consignmentContentAdapter.setOnClickListener(new SFSYConsignmentContentAdapter.OnClickListener() {
            @Override
            public void onScreenClick(String channelName, String gameName, String gameId, int pos, String imgPath, int deviceIndex, String sysGameId) {
                SystemCovUtils.getSystemCovGames(new SystemCovUtils.ICallBack() {
                    @Override
                    public void onCallBack(SystemCovGamesBean.DataBean systemCovGames) {
                        // gameNames and covGameNames may each be null or empty; each one is
                        // checked before its loop.
                        List<String> gameNames = systemCovGames.getGameNames();
                        List<String> covGameNames = systemCovGames.getCovGameNames();
                        String txzWxId = systemCovGames.getTxzWxId();
                        // Stays true until a name matches, and it gates the later steps: the
                        // dialog branch runs only if no cover match was found, and the final toast
                        // runs only if neither list matched.
                        boolean isShowToast = true;
                        if (covGameNames != null && covGameNames.size() > 0) {
                            for (int i = 0; i < covGameNames.size(); i++) {
                                String covGame = covGameNames.get(i);
                                // Names are compared with exact, case-sensitive equals.
                                if (gameName.equals(covGame)) {
                                    isShowToast = false;
                                    // The game name is escaped by hand before it goes into the URL
                                    // query, and % is replaced first so that the escapes added
                                    // after it are not escaped again. Example: "A&B C" becomes
                                    // "A%26B%20C"; if % were replaced later, %26 would turn into
                                    // %2526.
                                    String url = "http://www.cover-service.example/app/index.html#/generateCoverImage?showBak=1&gameName=" + gameName.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace(" ", "%20").replace("+", "%2B");
                                    AgentWebActivity.loadUrlNoToken(url);
                                    // Stops at the first match, so only one page opens.
                                    break;
                                }
                            }
                        }
                        if (isShowToast && gameNames != null && gameNames.size() > 0) {
                            for (int i = 0; i < gameNames.size(); i++) {
                                String game = gameNames.get(i);
                                if (gameName.equals(game)) {
                                    isShowToast = false;
                                    // The dialog shows the game name and txzWxId, with a single
                                    // copy button.
                                    NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(SFSYGameSelectActivity.this, false);
                                    dialog.setData(gameName + "封面生成请联系小助手\n\n小助手微信：" + txzWxId, "复制");
                                    dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                                        @Override
                                        public void callback() {
                                            // Copies only when txzWxId has text; a null or empty
                                            // value shows a toast instead of writing to the
                                            // clipboard.
                                            if (!TextUtils.isEmpty(txzWxId)) {
                                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                clipboardManager.setText(txzWxId);
                                                ToastUtil.showToast("复制成功");
                                            } else {
                                                ToastUtil.showToast("暂无微信号");
                                            }
                                        }
                                    });
                                    dialog.showDialog();
                                    break;
                                }
                            }
                        }
                        // Reached only when gameName is in neither list, or when both lists are
                        // null or empty.
                        if (isShowToast) {
                            ToastUtil.showToast("敬请期待");
                        }
                    }
                });
            }
        });
    }

    private void getGameList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", alpha); // A-Z
        map.put("query", query); // 搜索内容
        map.put("type", -1);
        map.put("gameCompanyId", 0);
        map.put("commPropertyType", commPropertyType);
        Api.getApiService().getSFSYEndGameConsignmentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<EndGameConsignmentBean>(SFSYGameSelectActivity.this) {
                    @Override
                    public void onSuccess(EndGameConsignmentBean endGameConsignmentBean) {
                        // Skips all updates when isAlive() is false, so a late response does not
                        // touch this screen.
                        if (!isAlive()) {
                            return;
                        }
                        // A null body or a code other than 200 leaves the lists untouched, so
                        // after a search they stay empty.
                        if (endGameConsignmentBean == null || endGameConsignmentBean.getCode() != 200) {
                            return;
                        }

                        // 添加数据
                        FirstTabBean f1 = new FirstTabBean();
                        f1.setSelect(true);
                        f1.setTitle("全部");
                        firstTabBeanList.add(f1);

                        // Adds one tab per alpha entry, in response order.
                        for (EndGameConsignmentBean.DataBean.AlphaListBean grabListBean : endGameConsignmentBean.getData().getAlphaList()) {
                            FirstTabBean firstTabBean = new FirstTabBean();
                            firstTabBean.setTitle(grabListBean.getAlpha());
                            firstTabBean.setSelect(false);
                            firstTabBeanList.add(firstTabBean);
                        }
                        // 左侧展示的所有列表
                        firstTabAdapter.notifyDataSetChanged();

                        // Appends rather than replaces; the search click clears listBeanList
                        // first, so results do not stack.
                        listBeanList.addAll(endGameConsignmentBean.getData().getAllList());
                        consignmentContentAdapter.update(endGameConsignmentBean.getData().getAllList());
                        consignmentContentAdapter.notifyDataSetChanged();
                    }

                    // Failures change nothing on screen.
                    @Override
                    public void onFailure(String s) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void processLogic(Bundle mSavedInstanceState) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Both lists are cleared before the request because onSuccess only appends to
                // them.
                listBeanList.clear();
                firstTabBeanList.clear();
                // Stored in query so that this request, and any later one, carries the search
                // text.
                query = searchEdit.getText().toString();
                getGameList();
                // Shows the emptied lists right away; the response fills them again.
                consignmentContentAdapter.notifyDataSetChanged();
                firstTabAdapter.notifyDataSetChanged();
                break;
        }
    }
}
