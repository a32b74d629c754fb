/*
 * Lists zones for a given aid and zlUserId, lets the user filter them with a query, and opens a
 * web page for the tapped zone. processLogic loads the unfiltered list. The search button reloads
 * with the trimmed text, and each successful response refills dataBeanList, which the adapter
 * shares. Tapping a row builds the page URL from that row's k value.
 */
package com.pelvador.pt.model.transsale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.bean.ZoneListBean;
import com.pelvador.pt.model.transsale.adapter.ZlQFListItemAdapter;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZLQFListActivity extends BaseActivity {
    @BindView(R.id.u_toolbar)

    UToolBar toolBar;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read as string extras and passed unchanged into both the request and the page URL.
     */
    private String aid;
    private String zlUserId;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private List<ZoneListBean.DataBean> dataBeanList;
    private ZlQFListItemAdapter zlQFListItemAdapter;
    private String currentSearch = "";

    /**
     * Launches from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(String aid, String zlUserId) {
        Intent intent = new Intent(MyApplication.instance, ZLQFListActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("zlUserId", zlUserId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_consignment_type);
        setStatusBarImmerse();
        Intent intent = getIntent();
        aid = intent.getStringExtra("aid");
        zlUserId = intent.getStringExtra("zlUserId");
        toolBar.setTitle("选择区服");
        toolBar.setHasBar();
        toolBar.setTitleSize(18);
        toolBar.setNavigationIcon(R.drawable.hot_tag_back, v -> finish());

        // setListener registers the item listener on this adapter, so the adapter must exist
        // before that runs.
        dataBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        zlQFListItemAdapter = new ZlQFListItemAdapter(this, dataBeanList);
        recyclerView.setAdapter(zlQFListItemAdapter);
    }

    @Override
    protected void setListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike SaleProcessActivity, a blank query is not rejected here; it reloads the
                // full list.
                String query = searchEdit.getText().toString().trim();
                getZoneList(query);
            }
        });

        zlQFListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps at positions the current list no longer holds.
                if (dataBeanList != null && dataBeanList.size() > position) {
                    int k = dataBeanList.get(position).getK();
                    // For example, aid "7" and k 3 yield "aid=7&zoneId=3"; aid and zlUserId are
                    // appended without encoding.
                    String h5Url = "https://www.examplemall.example/typeV3.gsp?method=next&aid=" + aid + "&zoneId=" + k + "&zuLongUserId=" + zlUserId;
                    AgentWebActivity.loadUrlAddToken(h5Url);
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle bundle) {
        // The initial load passes an empty query, which requests the unfiltered list.
        getZoneList("");
    }

    /**
     * Sends the query with the launch values; an empty query asks for every zone.
     */
    public void getZoneList(String query) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("query", query);
        parameter.put("aid", aid);
        parameter.put("zuLongUserId", zlUserId);

        Api.getApiService().getZoneList(parameter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ZoneListBean>() {
                    @Override
                    public void onSuccess(ZoneListBean consignmentTypeBean) {
                        // On code 200 the rows are replaced with whatever data holds, so an empty
                        // result clears the list. Other codes are ignored without a toast.
                        if (consignmentTypeBean != null && consignmentTypeBean.getCode() == 200) {
                            List<ZoneListBean.DataBean> data = consignmentTypeBean.getData();
                            dataBeanList.clear();
                            dataBeanList.addAll(data);
                            zlQFListItemAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The server message is shown and the rows stay as they were.
                        ToastUtil.showToast(message);

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
