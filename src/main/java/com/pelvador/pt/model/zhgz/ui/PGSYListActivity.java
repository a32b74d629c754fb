/*
 * Lets the user pick one game from a two-column grid and then either open an account-valuation web
 * page for it or run a text search limited to it. processLogic creates the shared list and
 * adapter, and getAllShopGames then fills that list from the server. Item clicks keep at most one
 * entry selected. onClick reads the selection back out of the same list, so both buttons work only
 * after the list has loaded and an item has been tapped. The screen reads nothing from its intent.
 */
package com.pelvador.pt.model.zhgz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.bean.GameEvaluateListBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhgz.adapter.PostGameItem2Adapter;
import com.pelvador.pt.model.zhgz.bean.PostDailyData;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GoCertifiListUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PGSYListActivity extends BaseActivity{

    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.game_recyclerview)
    RecyclerView gameRecyclerview;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Backing list shared with gameAdapter. Entries are added in place and the adapter is then
     * notified, so this reference must not be replaced once the adapter holds it.
     */
    private List<PostDailyData.DataBean> list;
    private PostGameItem2Adapter gameAdapter;
    /**
     * gameName and icon are filled from the selected entry each time a button is tapped and keep
     * their last values between taps.
     */
    private String gameName = "";
    private String icon = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PGSYListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pgsy_list);

        setStatusBarImmerse();
        tool_bar.setHasBar();
        tool_bar.setTitle("账号估价");
        tool_bar.setTitleSize(18);
        tool_bar.setNavigationIcon(R.drawable.back_black, view -> finish());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        list = new ArrayList<>();
        gameAdapter = new PostGameItem2Adapter(list);
        gameRecyclerview.setAdapter(gameAdapter);
        // Two cells per row. The adapter is attached before the data arrives, so the later notify
        // call in getAllShopGames reaches the grid.
        gameRecyclerview.setLayoutManager(new GridLayoutManager(this,2));
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, which makes selection
                // single-choice: tapping item 3 after item 1 leaves only item 3 flagged.
                // notifyDataSetChanged rebinds every cell, so the old cell's check icon is
                // repainted too.
                for (int i = 0;i < list.size(); i++){
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                gameAdapter.notifyDataSetChanged();
            }
        });

        // Called once per screen. Each successful response appends to list, so a second call would
        // add the same games again.
        getAllShopGames();
    }

    @Override
    protected void setListener() {

    }

    @Override
    @OnClick({R.id.tv_next,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_next:
                // Takes the first selected entry. The item click listener keeps at most one entry
                // selected, so stopping at the first match loses nothing.
                boolean hasSelect = false;
                for (int i = 0; i < list.size(); i++){
                    if (list.get(i).isSelect()){
                        gameName = list.get(i).getName();
                        icon = list.get(i).getImgUrl();
                        hasSelect = true;
                        break;
                    }
                }
                if (hasSelect) {
                    // The selected entry's name and image URL are appended to the page address as
                    // the gameName and icon query parameters.
                    AgentWebActivity.loadUrlNoToken("http://www.gamestore.example/app/index.html#/evaluate/account?gameName=" + gameName + "&icon=" + icon);
                }else {
                    ToastUtil.showToast("请选择游戏");
                }
                break;
            case R.id.tv_search:
                // A search needs both non-empty trimmed text and a selected game. If either is
                // missing, a toast is shown and nothing else happens. Only the game name is read
                // here, and icon keeps its earlier value.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.showToast("请输输入搜索内容");
                    return;
                }
                boolean hasSelect2 = false;
                for (int i = 0; i < list.size(); i++){
                    if (list.get(i).isSelect()){
                        gameName = list.get(i).getName();
                        hasSelect2 = true;
                        break;
                    }
                }
                if (hasSelect2) {
                    GoCertifiListUtils.goCertifiCateListView(this, content,gameName);
                }else {
                    ToastUtil.showToast("请选择游戏");
                }
                break;
        }
    }

    /**
     * 查询所有游戏
     *
     */
    private void getAllShopGames() {
        String token = TokenUtils.getToken();
        // The request carries the stored token, a fixed fromType value and the isApp flag.
        Map<String, Object> paramss = new HashMap<>();
        paramss.put("token", token);
        paramss.put("fromType", "tanxinzhu");
        paramss.put("isApp", true);
        Api.getApiService()
                .getSelectGameListSY(paramss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameEvaluateListBean>(this) {
                    @Override
                    public void onSuccess(GameEvaluateListBean response) {
                        // The result is applied only while isAlive() holds and a response object
                        // exists.
                        if (isAlive() && response!= null) {
                            if (response.getCode() == 200) {
                                response.getReportCount();
                                // Each server game becomes a PostDailyData.DataBean holding its
                                // image, game type and name. The select flag is left at its
                                // default, so nothing starts selected.
                                for (GameEvaluateListBean.DataBean gameBean : response.getData()) {
                                    PostDailyData.DataBean bd = new PostDailyData.DataBean();
                                    bd.setImgUrl(gameBean.getImage());
                                    bd.setGameType(gameBean.getGameType());
                                    bd.setName(gameBean.getGameName());
                                    list.add(bd);
                                }
                                gameAdapter.notifyDataSetChanged();
                            }else {
                                // A non-200 code shows the server's message. onFailure and
                                // onFinish leave the grid unchanged.
                                ToastUtil.showToast(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private boolean requestPermission(String[] permissions, String message, int requestCode) {
        boolean hasPermission = EasyPermissions.hasPermissions(this, permissions);
        if (!hasPermission) {
            EasyPermissions.requestPermissions(this, message, requestCode, permissions);
            return false;
        }
        return true;
    }
}
