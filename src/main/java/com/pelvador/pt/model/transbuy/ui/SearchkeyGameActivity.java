/*
 * Lets the user pick a game search keyword and returns it to the calling screen as the "keySearch"
 * extra with RESULT_OK. Keywords come from three places: text typed into the search box, a locally
 * stored history list, and a two-column grid of suggested keywords fetched from the server for the
 * current gameName. The history list is kept in stringTags, newest first, and is saved to shared
 * preferences as one string joined with SPLIT_TAG. A typed or suggested keyword goes through
 * updateStringTag before the screen closes, but picking a history entry returns it without
 * reordering the list.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.dialog.TwoButtomNewDialog;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.adapter.GameCXListAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameSearchHistoryAdapter;
import com.pelvador.pt.model.transbuy.bean.ListKeywordBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchkeyGameActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_history_search)
    LinearLayout ll_history_search;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.recycle_history_list)
    RecyclerView recycle_history_list;
    @BindView(R.id.ll_tag_view)
    LinearLayout ll_tag_view;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.recycle_tag_list)
    RecyclerView recycle_tag_list;

    /**
     * Draws stringTags. Its callbacks let the user delete a single history entry or pick one as
     * the result.
     */
    private GameSearchHistoryAdapter gameSearchHistoryAdapter;
    /**
     * The history list, newest first and never longer than six through updateStringTag. The code
     * calls notifyDataSetChanged after it changes the list.
     */
    private List<String> stringTags = new LinkedList<>();
    /**
     * Read from the launching intent. It stays null when the intent has no "gameName" extra, and
     * the request then sends an empty string.
     */
    private String gameName;
    /**
     * Separator between history entries in the stored string. String.split reads it as a pattern,
     * but it holds no special regex characters.
     */
    private static final String SPLIT_TAG = "#-#-#";
    private GameCXListAdapter gameCXListAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_game_key);
        setStatusBarImmerse();
        // Read before getListKeyword runs, because that request sends this value.
        gameName = getIntent().getStringExtra("gameName");
        initAdapter();
        initHistoryData();
        getListKeyword();
    }

    private void initAdapter() {
        gameSearchHistoryAdapter = new GameSearchHistoryAdapter(stringTags);
        recycle_history_list.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_list.setAdapter(gameSearchHistoryAdapter);
        gameSearchHistoryAdapter.setCallBack(new GameSearchHistoryAdapter.CallBack() {
            @Override
            public void deleteCallBack(String tag) {
                // Removes the entry only if it is present. The history is then saved again at
                // once, so the stored value matches the list.
                if (stringTags != null && stringTags.size() > 0) {
                    if (stringTags.contains(tag)) {
                        stringTags.remove(tag);
                        saveHistory();
                        gameSearchHistoryAdapter.notifyDataSetChanged();
                    }
                }
                // Hides the whole history section once its last entry is deleted.
                if (stringTags != null && stringTags.size() == 0) {
                    ll_history_search.setVisibility(View.GONE);
                }
            }


            @Override
            public void searchCallBack(String tag) {
                // A history pick is returned as is and does not move to the front of the list.
                Intent intent = new Intent();
                intent.putExtra("keySearch", tag);
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        gameCXListAdapter = new GameCXListAdapter();
        // Suggested keywords are laid out in two columns.
        recycle_tag_list.setLayoutManager(new GridLayoutManager(this,
                2));
        recycle_tag_list.setAdapter(gameCXListAdapter);
        gameCXListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the suggested keyword in history before returning it, the same as a
                // typed search.
                String keyword = gameCXListAdapter.getData().get(position).getKeyword();
                updateStringTag(keyword);
                Intent intent = new Intent();
                intent.putExtra("keySearch", keyword);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Passes no gameName extra, so a screen started this way asks the server for keywords with an
     * empty gameName.
     */
    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, SearchkeyGameActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void setListener() {
        tv_search.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Input is trimmed, so a box that holds only spaces counts as empty and shows the
                // prompt toast instead of closing.
                String search = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    ToastUtil.showToast("请输入搜索关键词！");
                    return;
                }
                updateStringTag(search);
                Intent intent = new Intent();
                intent.putExtra("keySearch", search);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_delete:
                //清空历史记录
                TwoButtomNewDialog gainPointsDialog = new TwoButtomNewDialog(this, false);
                gainPointsDialog.setData("是否删除历史记录?", "确定", "取消");
                gainPointsDialog.setCallBack(new TwoButtomNewDialog.ICallBack() {
                    @Override
                    public void callback() {
                        // Runs only after the user confirms. It empties the list in memory and
                        // stores an empty string, which initHistoryData later reads as no history.
                        ll_history_search.setVisibility(View.GONE);
                        stringTags.clear();
                        gameSearchHistoryAdapter.notifyDataSetChanged();
                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "game_search_record", "");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                gainPointsDialog.showDialog();
                break;
            case R.id.iv_refresh:
                // Fetches the suggested keywords again. The grid is hidden if the new request
                // fails or returns nothing.
                getListKeyword();
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // initHistoryData clears stringTags before loading, so calling it here and again from
        // initView does not duplicate entries.
        initHistoryData();
    }

    private void initHistoryData() {
        stringTags.clear();
        // Stored value "b#-#-#a#-#-#" splits into ["b", "a"]. The trailing separator adds no empty
        // entry because split drops trailing empty strings.
        String string = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "game_search_record", "");
        if (!TextUtils.isEmpty(string)) {
            String[] temp = string.split(SPLIT_TAG);
            stringTags.addAll(Arrays.asList(temp));
        }
        // Only shows the section. When the list is empty it leaves the section's visibility as it
        // is.
        if (stringTags.size() > 0) {
            ll_history_search.setVisibility(View.VISIBLE);
            gameSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

    public void getListKeyword() {
        // The token comes from the same preferences file as the history. When none is stored it is
        // sent as an empty string.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gameName", gameName != null ? gameName : "");
        map.put("flag", 1);
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // the views can be changed.
        Api.getApiService().getListKeyword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ListKeywordBean>(this) {
                    @Override
                    public void onSuccess(ListKeywordBean bean) {
                        // Stops if the activity is no longer alive, so a late response does not
                        // touch its views.
                        if (!isAlive()) return;
                        if (bean != null) {
                            // Any code other than 200 hides the grid. A null bean leaves the grid
                            // as it was.
                            if (bean.getCode() == 200) {
                                List<ListKeywordBean.DataBean> data = bean.getData();
                                if (data != null && data.size() > 0) {
                                    ll_tag_view.setVisibility(View.VISIBLE);
                                    gameCXListAdapter.setNewData(data);
                                } else {
                                    ll_tag_view.setVisibility(View.GONE);
                                }
                            } else {
                                ll_tag_view.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isAlive()) return;
                        // A failed request hides the suggestion grid, the same as an empty result.
                        ll_tag_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    //保存搜索历史
    private void updateStringTag(String search) {
        // A keyword already in the list is left at its position, and nothing is saved.
        if (!stringTags.contains(search)) {
            // The list is newest first: with six entries the oldest (index 5) is dropped before the
            // new one goes to the front, so this path never grows the list past six.
            if (stringTags.size() > 5) {
                stringTags.remove(5);
            }
            stringTags.add(0, search);
            // Saved right away, because the caller finishes the activity next.
            saveHistory();
        }
    }

    // Stored newest first, as read: ["b", "a"] stores "b#-#-#a#-#-#".
    private void saveHistory() {
        StringBuilder histories = new StringBuilder();
        for (String tag : stringTags) {
            histories.append(tag).append(SPLIT_TAG);
        }
        // Uses the application context and the same file and key that initHistoryData reads.
        SpUtils.put(getApplicationContext(), "com.xunbao.txzlink_prefs", "game_search_record", histories.toString());
    }
}
