/*
 * Shows one step of a drill-down list for a sale flow: it loads entries from the content endpoint
 * and lets the user filter them with a search query. The step comes from the launch extras. No
 * topGroup means the first step at level 4, a topGroup alone means the second step, and topGroup
 * plus secondGroup means the third; initView, the search button and the text watcher each repeat
 * this three-way choice. Every load goes through getConsignmentTabList, whose success callback
 * refills dataBeanList, the list the adapter was built on. When the adapter reports a choice, a
 * web page opens with the groups gathered so far, and a "寄售成功" event on the "寄售" LiveEventBus
 * channel closes the screen.
 */
package com.pelvador.pt.model.transsale.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transsale.adapter.SaleProcessAdapter;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.UToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 寄售——>选择区服层级控制
 */

public class SaleProcessActivity extends BaseActivity {

    @BindView(R.id.u_toolbar)
    UToolBar toolBar;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int aid;
    /**
     * Starts at 4, but initView overwrites it from the intent with a default of 0, and only the
     * first step sets it back to 4.
     */
    private int level = 4;
    private String topGroup;
    private String secondGroup;
    /**
     * Holds the launch extra "k"; it is only handed on to the adapter.
     */
    private int key;
    /**
     * A value of 1 adds a "rent" parameter to every request; any other value leaves it out.
     */
    private int rentSell = 0;
    /**
     * The adapter is constructed on this instance, so results must be cleared and refilled in
     * place rather than by assigning a new list, or notifyDataSetChanged would show nothing new.
     */
    private List<ConsignmentTypeBean.DataBean> dataBeanList;
    private SaleProcessAdapter consignmentTypeAdapter;
    /**
     * The selection callback appends every parameter with "&", so this base must already contain a
     * query string.
     */
    private String baseUrl = "https://www.examplemall.example/type.fo?method=next";
    private String currentSearch = "";

    /**
     * Starts the first step: with no topGroup extra, initView requests level 4. Every starter uses
     * the application context, so FLAG_ACTIVITY_NEW_TASK is required to launch from outside an
     * activity.
     */
    public static void startActivity(int aid, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, SaleProcessActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    /**
     * Starts the second step: topGroup is set and secondGroup is absent, so requests send an empty
     * secondGroup.
     */
    public static void startActivity(int aid, int level, String topGroup, int k, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, SaleProcessActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("level", level);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("k", k);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    /**
     * Starts the third step: both groups are present and are sent as they are.
     */
    public static void startActivity(int aid, int level, String topGroup, String secondGroup, int k, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, SaleProcessActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("level", level);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("secondGroup", secondGroup);
        intent.putExtra("k", k);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_consignment_type);
        setStatusBarImmerse();
        Intent intent = getIntent();
        aid = intent.getIntExtra("aid", 0);
        // A missing "level" extra gives 0, and that value stays in use for the second and third
        // steps.
        level = intent.getIntExtra("level", 0);
        topGroup = intent.getStringExtra("topGroup");
        secondGroup = intent.getStringExtra("secondGroup");
        key = intent.getIntExtra("k", 0);
        rentSell = intent.getIntExtra("rentSell", 0);
        dataBeanList = new ArrayList<>();

        // The adapter is bound to dataBeanList before any request, so rows the callbacks write
        // into that list appear once the adapter is notified.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        consignmentTypeAdapter = new SaleProcessAdapter(this, dataBeanList);
        recyclerView.setAdapter(consignmentTypeAdapter);

        // Picks the step from which group extras are present. For example, topGroup "A" with no
        // secondGroup requests the passed level with secondGroup "" and uses the title "选择渠道".
        if (topGroup != null) {
            if (secondGroup != null) {
                getConsignmentTabList("", aid, level, topGroup, secondGroup, rentSell);
                toolBar.setTitle("选择区服");
            } else {
                getConsignmentTabList("", aid, level, topGroup, "", rentSell);
                toolBar.setTitle("选择渠道");

            }
        } else {
            // Forced to 4 so that the request and the adapter setters below agree on the first
            // step.
            level = 4;
            getConsignmentTabList("", aid, 4, "", "", rentSell);
            toolBar.setTitle("选择类型");

        }
        toolBar.setHasBar();
        toolBar.setTitleSize(18);
        toolBar.setNavigationIcon(R.drawable.hot_tag_back, v -> finish());
        // The request only posts its result back to the main thread, so these setters still run
        // before any fetched rows are bound.
        consignmentTypeAdapter.setAid(aid);
        consignmentTypeAdapter.setLevel(level);
        if (topGroup != null) {
            consignmentTypeAdapter.setTopGroup(topGroup);
        }
        consignmentTypeAdapter.setK(key);
        consignmentTypeAdapter.setSecondGroup(secondGroup);
        consignmentTypeAdapter.setRentSell(rentSell);


        consignmentTypeAdapter.notifyDataSetChanged();

        // Keeps the soft keyboard hidden when the screen opens.
        hideInputManager(this, searchEdit);

    }

    @Override
    protected void setListener() {

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed; blank input only shows a toast and sends no request.
                currentSearch = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(currentSearch)) {
                    ToastUtil.showToast("请输入搜索内容");
                    return;
                }
                // Old rows leave the backing list before the filtered request; the adapter is
                // notified at the end of this handler.
                dataBeanList.clear();
                if (topGroup != null) {
                    if (secondGroup != null) {
                        getConsignmentTabList(currentSearch, aid, level, topGroup, secondGroup, rentSell);

                    } else {
                        getConsignmentTabList(currentSearch, aid, level, topGroup, "", rentSell);
                    }
                } else {
                    level = 4;
                    getConsignmentTabList(currentSearch, aid, level, "", "", rentSell);
                }
                consignmentTypeAdapter.setAid(aid);
                consignmentTypeAdapter.setLevel(level);
                if (topGroup != null) {
                    consignmentTypeAdapter.setTopGroup(topGroup);
                }
                consignmentTypeAdapter.setK(key);
                consignmentTypeAdapter.setSecondGroup(secondGroup);
                consignmentTypeAdapter.notifyDataSetChanged();


            }
        });

        // 寄售成功后关闭当前页面
        LiveEventBus.get("寄售", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Only the exact value "寄售成功" closes the screen; other values on the channel are
                // ignored, and observing with this activity ties the subscription to its
                // lifecycle.
                if (value.equals("寄售成功")) {
                    finish();
                }
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit but requests only when the trimmed text is blank. Typing a
                // query fetches nothing until the search button is pressed, while deleting down to
                // spaces reloads the unfiltered list.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    ///// 搜索内容清空时 按原参数重新加载
                    if (topGroup != null) {
                        if (secondGroup != null) {
                            getConsignmentTabList("", aid, level, topGroup, secondGroup, rentSell);

                        } else {
                            getConsignmentTabList("", aid, level, topGroup, "", rentSell);
                        }
                    } else {
                        level = 4;
                        getConsignmentTabList("", aid, level, "", "", rentSell);
                    }
                }
            }
        });

        consignmentTypeAdapter.setiCallBack(new SaleProcessAdapter.ICallBack() {
            @Override
            public void callBack(String k) {
                // Builds the page URL from aid, both groups and the chosen value as thirdGroup.
                // Uri.encode escapes each group, so topGroup "A B" becomes "A%20B"; the token is
                // appended without encoding.
                String token = TokenUtils.getToken();
                String h5Url = baseUrl + "&category=" + "game" + "&aid=" + aid + "&topGroup=" + Uri.encode(topGroup)
                        + "&secondGroup=" + Uri.encode(secondGroup) + "&thirdGroup=" + Uri.encode(k) + "&isApp=true&fromType=examplemall&token=" + token;
                AgentWebActivity.loadUrlNoToken(h5Url);
            }
        });

    }

    /**
     * Left empty because the first load already starts in initView.
     */
    @Override
    protected void processLogic(Bundle bundle) {

    }

    /**
     * Replaces the rows only when the response carries at least one entry. A null or empty data
     * list keeps the rows already shown.
     */
    public void onGetTypeList(ConsignmentTypeBean consignmentTypeBean) {
        if (consignmentTypeBean != null) {
            List<ConsignmentTypeBean.DataBean> data = consignmentTypeBean.getData();
            if (data != null && data.size() > 0) {
                dataBeanList.clear();
                dataBeanList.addAll(consignmentTypeBean.getData());
                consignmentTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles filtered results the same way, so a search with no matches leaves the previous rows
     * on screen.
     */
    public void onGetTypeListBySearch(ConsignmentTypeBean consignmentTypeBean) {
        if (consignmentTypeBean != null) {
            List<ConsignmentTypeBean.DataBean> data = consignmentTypeBean.getData();
            if (data != null && data.size() > 0) {
                dataBeanList.clear();
                dataBeanList.addAll(consignmentTypeBean.getData());
                consignmentTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses exactly the values
     * passed in. For example, rentSell 1 adds "rent"=1, and 0 omits it.
     */
    public void getConsignmentTabList(String query, int aid, int level, String topGroup, String secondGroup, int rentSell) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("query", query);
        parameter.put("aid", aid);
        parameter.put("level", level);
        parameter.put("topGroup", topGroup);
        parameter.put("secondGroup", secondGroup);
        parameter.put("fromType", "examplemall");
        if (rentSell == 1) {
            parameter.put("rent", rentSell);
        }

        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // they can touch the adapter and views.
        Api.getApiService().getContentJSON(parameter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ConsignmentTypeBean>() {
                    @Override
                    public void onSuccess(ConsignmentTypeBean consignmentTypeBean) {
                        // Responses with any code other than 200 are dropped without a toast. An
                        // empty query is routed to onGetTypeList and a non-empty one to
                        // onGetTypeListBySearch.
                        if (consignmentTypeBean != null && consignmentTypeBean.getCode() == 200) {
                            if (TextUtils.isEmpty(query)) {
                                onGetTypeList(consignmentTypeBean);
                            } else {
                                onGetTypeListBySearch(consignmentTypeBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The server message is shown and the current rows are kept.
                        ToastUtil.showToast(message);

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


}
