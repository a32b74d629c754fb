/*
 * Shows one level of a tiered consignment choice for a game: a type list, then a channel list once
 * a top group is chosen, then a server list once a second group is also chosen. The launch extras
 * decide the level. initView asks the presenter for the matching list and sets the title, and the
 * presenter reports back through onGetTypeList or onError. The search button clears the shared
 * list and repeats the same request with the typed keyword, so the list holds the rows of the
 * latest reply. A "寄售" event carrying "寄售成功" closes the screen.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.consignment.adapter.ConsignmentTypeAdapter;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.modules.consignment.presenter.ConsignmentTypePresenter;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentTypeActivity extends MvpActivity<ConsignmentTypePresenter> {


    private ConsignmentTypeAdapter consignmentTypeAdapter;
    private List<ConsignmentTypeBean.DataBean> dataBeanList;
    /**
     * Game id from the "aid" extra; it is sent with every request and handed to the adapter.
     */
    private int aid;
    /**
     * The initializer is overwritten in initView by the "level" extra, which reads 0 when absent.
     * Only the branch without a top group forces 4.
     */
    private int level = 4;
    /**
     * Null when the launch carried no top group, and that null is what selects the first (type)
     * level.
     */
    private String topGroup;
    /**
     * Null unless the five-argument launcher was used; non-null together with topGroup, it selects
     * the server level.
     */
    private String secondGroup;
    private int typeId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * @param gameId 游戏的id
     */
    public static void startActivity(int gameId) {
        // Uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity
        // from outside an activity. No level or groups are sent, so initView takes the type
        // branch: for gameId 12 it requests ("", 12, 4, "", "").
        Intent intent = new Intent(BaseApplication.getInstance(), ConsignmentTypeActivity.class);

        intent.putExtra("aid", gameId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * @param gameId   游戏的id
     * @param level    等级
     * @param topGroup 上一级选中的分组
     * @param typeId   type的id
     */
    public static void startActivity(int gameId, int level, String topGroup, int typeId) {
        // No "secondGroup" extra is written, so initView reads null for it and shows the channel
        // level with an empty second group in the request.
        Intent intent = new Intent(BaseApplication.getInstance(), ConsignmentTypeActivity.class);

        intent.putExtra("aid", gameId);
        intent.putExtra("level", level);
        intent.putExtra("topGroup", topGroup);

        intent.putExtra("typeId", typeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * @param gameId      游戏的id
     * @param level       等级
     * @param topGroup    第一级选中的分组
     * @param secondGroup 第二级选中的分组
     * @param typeId      type的id
     */
    public static void startActivity(int gameId, int level, String topGroup, String secondGroup, int typeId) {
        // Sends both groups, which leads initView to the server level and passes secondGroup
        // through to the request.
        Intent intent = new Intent(BaseApplication.getInstance(), ConsignmentTypeActivity.class);

        intent.putExtra("aid", gameId);
        intent.putExtra("level", level);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("secondGroup", secondGroup);

        intent.putExtra("typeId", typeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    protected ConsignmentTypePresenter createPresenter() {
        return new ConsignmentTypePresenter(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consignment_type);
        setStatusTextDark();
        Intent intent = getIntent();
        aid = intent.getIntExtra("aid", 0);

        // Missing extras read as 0 for ints and null for strings, and those nulls drive the branch
        // below.
        level = intent.getIntExtra("level", 0);
        topGroup = intent.getStringExtra("topGroup");
        secondGroup = intent.getStringExtra("secondGroup");

        typeId = intent.getIntExtra("typeId", 0);
        dataBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        consignmentTypeAdapter = new ConsignmentTypeAdapter(this, dataBeanList);
        recyclerView.setAdapter(consignmentTypeAdapter);

        // 根据已选的分组决定请求内容和标题
        if (topGroup != null) {
            // Both groups set gives the server level, with a request filtered by both groups and
            // an empty keyword.
            if (secondGroup != null) {

                mPresenter.getConsignmentTabList("", aid, level, topGroup, secondGroup);
                title.setText("选择区服");
            } else {
                mPresenter.getConsignmentTabList("", aid, level, topGroup, "");
                title.setText("选择渠道");
            }
        } else {
            // The type level ignores any level extra and always requests level 4.
            level = 4;
            mPresenter.getConsignmentTabList("", aid, level, "", "");
            title.setText("选择类型");
        }

        // The adapter gets the same context as the request. secondGroup is passed even when null,
        // while topGroup is set only when present.
        consignmentTypeAdapter.setAid(aid);
        consignmentTypeAdapter.setLevel(level);
        if (topGroup != null) {
            consignmentTypeAdapter.setTopGroup(topGroup);
        }
        consignmentTypeAdapter.setTypeId(typeId);
        consignmentTypeAdapter.setSecondGroup(secondGroup);
        consignmentTypeAdapter.notifyDataSetChanged();

        hideInputManager(this, searchEdit);
    }

    @Override
    protected void setListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first is needed because onGetTypeList appends; without it the search
                // results would pile onto the previous rows.
                dataBeanList.clear();
                // 根据已选的分组带上搜索关键字重新请求
                if (topGroup != null) {
                    if (secondGroup != null) {
                        // The keyword is the search field's current text and may be empty, which
                        // matches the initial unfiltered request.
                        mPresenter.getConsignmentTabList(searchEdit.getText().toString(), aid, level, topGroup, secondGroup);
                    } else {
                        mPresenter.getConsignmentTabList(searchEdit.getText().toString(), aid, level, topGroup, "");

                    }
                } else {
                    level = 4;
                    mPresenter.getConsignmentTabList(searchEdit.getText().toString(), aid, level, "", "");
                }
                consignmentTypeAdapter.setAid(aid);
                consignmentTypeAdapter.setLevel(level);
                if (topGroup != null) {
                    consignmentTypeAdapter.setTopGroup(topGroup);
                }
                consignmentTypeAdapter.setTypeId(typeId);
                consignmentTypeAdapter.setSecondGroup(secondGroup);
                consignmentTypeAdapter.notifyDataSetChanged();
            }
        });

        // Observed with this activity as lifecycle owner, so delivery stops once it is destroyed.
        // A "寄售成功" message on the "寄售" channel finishes this screen, and any other value is
        // ignored.
        LiveEventBus.get("寄售", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("寄售成功")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Shows the presenter's error text as a toast and leaves the list unchanged.
     */
    public void onError(String ex) {
        ToastUtil.showToast(this, ex);
    }

    /**
     * Appends the reply's rows to the list the adapter already holds, then redraws. The list
     * starts empty and is cleared before each search.
     */
    public void onGetTypeList(ConsignmentTypeBean consignmentTypeBean) {

        dataBeanList.addAll(consignmentTypeBean.getData());
        consignmentTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
