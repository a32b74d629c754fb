/*
 * Shows one step of a consignment drill-down (type, channel or server) as a list fetched from the
 * server. The group extras decide the step: no topGroup gives the type step at level 4, topGroup
 * alone gives the channel step, and topGroup with secondGroup gives the server step. The same
 * three-way choice is repeated for the first load, the search button and clearing the search box.
 * The adapter receives aid, level, the groups, typeId and rentSell so its rows can pass them on. A
 * "寄售成功" message on the LiveEventBus "寄售" channel closes the screen.
 */
package com.pelvador.pt.model.zhjs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.model.zhjs.adapter.ConsignmentTypeAdapter;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsignmentTypeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    private ConsignmentTypeAdapter consignmentTypeAdapter;
    private List<ConsignmentTypeBean.DataBean> dataBeanList;
    private int aid;
    /**
     * The initial 4 is overwritten in initView by the extra, which defaults to 0. It is set back
     * to 4 only on the type step, so the channel and server steps use whatever level the caller
     * passed.
     */
    private int level = 4;
    private String topGroup;
    private String secondGroup;
    private int typeId;
    private int rentSell;

    /**
     * Step codes that initView stores in currentType.
     */
    private static final int LEI_XIN = 1;
    private static final int QU_DAO = 2;
    private static final int QU_FU = 3;
    private int currentType = -1;
    private String currentSearch = "";

    /**
     * All three launchers start the activity from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is added. This form passes no groups, so the screen opens on the type
     * step.
     */
    public static void startActivity(int aid, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, ConsignmentTypeActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    /**
     * Passes topGroup but no secondGroup, so secondGroup reads back as null and the channel step
     * opens.
     */
    public static void startActivity(int aid, int level, String topGroup, int typeId, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, ConsignmentTypeActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("level", level);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("typeId", typeId);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    /**
     * Passes both groups, which opens the server step.
     */
    public static void startActivity(int aid, int level, String topGroup,String secondGroup, int typeId, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, ConsignmentTypeActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("level", level);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("secondGroup", secondGroup);
        intent.putExtra("typeId", typeId);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consignment_type);

        Intent intent = getIntent();
        aid = intent.getIntExtra("aid", 0);
        // Missing int extras read as 0 and missing strings as null. Whether topGroup and
        // secondGroup are null selects the step below.
        level = intent.getIntExtra("level", 0);
        topGroup = intent.getStringExtra("topGroup");
        secondGroup = intent.getStringExtra("secondGroup");
        typeId = intent.getIntExtra("typeId", 0);
        rentSell = intent.getIntExtra("rentSell", 0);

        dataBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        consignmentTypeAdapter = new ConsignmentTypeAdapter(this, dataBeanList);
        recyclerView.setAdapter(consignmentTypeAdapter);

        // Lower steps send "" for any group they lack. For example, the channel step sends
        // topGroup with an empty secondGroup.
        if (topGroup != null) {
            if (secondGroup != null) {
                getConsignmentTabList("", aid, level, topGroup,secondGroup, rentSell);
                title.setText("选择区服");
                currentType = QU_FU;
            } else {
                getConsignmentTabList("", aid, level, topGroup,"", rentSell);
                title.setText("选择渠道");
                currentType = QU_DAO;
            }
        } else {
            level = 4;
            getConsignmentTabList("", aid, level, "","", rentSell);
            title.setText("选择类型");
            currentType = LEI_XIN;
        }

        // setTopGroup is called only when topGroup is non-null, while setSecondGroup is called
        // even when secondGroup is null.
        consignmentTypeAdapter.setAid(aid);
        consignmentTypeAdapter.setLevel(level);
        if (topGroup != null) {
            consignmentTypeAdapter.setTopGroup(topGroup);
        }
        consignmentTypeAdapter.setTypeId(typeId);
        consignmentTypeAdapter.setSecondGroup(secondGroup);
        consignmentTypeAdapter.setRentSell(rentSell);
        consignmentTypeAdapter.notifyDataSetChanged();

        hideInputManager(this, searchEdit);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSearch = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(currentSearch)) {
                    ToastUtil.showToast("请输入搜索内容");
                    return;
                }

                // The list is cleared here, and the notify call at the end of this handler shows
                // it empty until results arrive. A search with no matches keeps it empty, because
                // the result handlers refill only on non-empty data.
                dataBeanList.clear();
                if (topGroup != null) {
                    if (secondGroup != null) {
                        getConsignmentTabList(currentSearch, aid, level, topGroup,secondGroup, rentSell);
                    } else {
                        getConsignmentTabList(currentSearch, aid, level, topGroup,"", rentSell);
                    }
                } else {
                    level = 4;
                    getConsignmentTabList(currentSearch, aid, level,"","", rentSell);
                }

                consignmentTypeAdapter.setAid(aid);
                consignmentTypeAdapter.setLevel(level);
                if (topGroup != null) {
                    consignmentTypeAdapter.setTopGroup(topGroup);
                }
                consignmentTypeAdapter.setTypeId(typeId);
                consignmentTypeAdapter.setSecondGroup(secondGroup);
                // setRentSell is not repeated here, so the adapter keeps the value it was given in
                // initView.
                consignmentTypeAdapter.notifyDataSetChanged();
            }
        });

        //寄售成功后关闭页面
        LiveEventBus.get("寄售", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("寄售成功")) {
                    finish();
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unfiltered list is reloaded only when the trimmed box becomes empty. Typing
                // text does not start a search; only the search button does.
                String searchString = s.toString().trim();
                if (TextUtils.isEmpty(searchString)) {
                    if (topGroup != null) {
                        if (secondGroup != null) {
                            getConsignmentTabList("", aid, level, topGroup,secondGroup, rentSell);
                        } else {
                            getConsignmentTabList("", aid, level, topGroup,"", rentSell);
                        }
                    } else {
                        level = 4;
                        getConsignmentTabList("", aid, level, "","", rentSell);
                    }
                }
            }
        });

        // Back taps go to this activity's onClick, which finishes the screen.
        ivBack.setOnClickListener(this);
    }

    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Replaces the rows only when the response has a non-empty data list. A null response or empty
     * data leaves the current rows in place. The local dataBeanList hides the field, hence the
     * explicit this.
     */
    public void onGetTypeList(ConsignmentTypeBean consignmentTypeBean) {
        if (consignmentTypeBean != null) {
            List<ConsignmentTypeBean.DataBean> dataBeanList = consignmentTypeBean.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                this.dataBeanList.clear();
                this.dataBeanList.addAll(consignmentTypeBean.getData());
                consignmentTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The rent key is sent only when rent is 1. For example, with rentSell 0 the map carries
     * query, aid, level, topGroup, secondGroup and fromType, and no rent.
     */
    public void getConsignmentTabList(String query, int aId, int level,String topGroup, String secondGroup, int rent) {
        Map<String, Object> params = new HashMap<>();
        params.put("query", query);
        params.put("aid", aId);
        params.put("level", level);
        params.put("topGroup", topGroup);
        params.put("secondGroup", secondGroup);
        params.put("fromType", "tanxinzhu");
        if (rent == 1) {
            params.put("rent", rent);
        }
        Api.getApiService()
                .getConsignType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentTypeBean>(this) {
                    @Override
                    public void onSuccess(ConsignmentTypeBean response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // The handler is chosen by the query argument of this call, not by
                                // currentSearch: an empty query goes to onGetTypeList and any text
                                // goes to onGetTypeListBySearch.
                                if (TextUtils.isEmpty(query)) {
                                    onGetTypeList(response);
                                } else {
                                    onGetTypeListBySearch(response);
                                }
                            }
                        }
                    }
                    // Network failures and non-200 codes leave the list as it is and show no
                    // message.
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Applies search results with the same rule as onGetTypeList: an empty result keeps whatever
     * the list currently holds.
     */
    public void onGetTypeListBySearch(ConsignmentTypeBean consignmentTypeBean) {
        if (consignmentTypeBean != null) {
            List<ConsignmentTypeBean.DataBean> dataBeanList = consignmentTypeBean.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                this.dataBeanList.clear();
                this.dataBeanList.addAll(consignmentTypeBean.getData());
                consignmentTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // iv_back is the only view routed here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
