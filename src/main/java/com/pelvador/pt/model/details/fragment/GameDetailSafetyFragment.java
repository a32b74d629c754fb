/*
 * Shows the safety and process notes for a listing: fixed disclaimer text plus one of three
 * five-item lists, chosen once in initView from the zuhaoFlag and payGuaranteeFlag arguments. When
 * zuhaoFlag is 0, the trade flow is used, and payGuaranteeFlag picks between recyclerView0 inside
 * ll_view1 and recyclerView inside ll_view2. Any other zuhaoFlag selects the rental flow in
 * recyclerView, with a different adapter, and hides the disclaimer. Nothing is loaded from the
 * network.
 */
package com.pelvador.pt.model.details.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.details.adapter.GameSafety0Adapter;
import com.pelvador.pt.modules.game.adapter.GameSafetyAdapter;
import com.pelvador.pt.model.details.adapter.GameSafetyZHAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameDetailSafetyFragment extends BaseFragment {
    @BindView(R.id.recyclerView0)
    XRecyclerView recyclerView0;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ll_view1)
    LinearLayout ll_view1;
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;
    @BindView(R.id.ll_sanfang)
    LinearLayout llSanfang;
    @BindView(R.id.tv_zuhao)
    TextView tvZuhao;
    @BindView(R.id.ll_zuhao)
    LinearLayout llZuhao;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;


    /**
     * Three numbered disclaimer lines joined by newlines. initView sets this text on content
     * first, and the rental branch hides it later.
     */
    private String str = "1.所展示的商品供求信息由买卖双方自行提供,其真实性、准确性和合法性由信息发布人负责。\n" +
            "2.帐号真实情况以客服截图为准。\n" +
            "3.国家法律规定，未成年人不能参与虚拟物品交易。";

    private int payGuaranteeFlag;
    private int zuhaoFlag;
    private String helpDesc;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_safety;
    }

    @Override
    protected void initView() {
        content.setText(str);
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for an absent key, so missing flags choose the trade flow and
        // the ll_view1 branch.
        payGuaranteeFlag = bundle.getInt("payGuaranteeFlag");
        zuhaoFlag = bundle.getInt("zuhaoFlag");
        helpDesc = bundle.getString("helpDesc");
        // These two visibilities are the same in every branch below.
        llZuhao.setVisibility(View.GONE);
        llSanfang.setVisibility(View.VISIBLE);
        // Sets "账号交易流程" (account trade process) as the heading; the rental branch uses "租号流程"
        // (account rental process) instead.
        if (zuhaoFlag == 0) {
            tvProcess.setText("账号交易流程");
            // Only 0 and 2 pick the ll_view1 path; for example, payGuaranteeFlag 1 falls to the
            // else branch and shows ll_view2.
            if (payGuaranteeFlag == 0 || payGuaranteeFlag == 2) {
                ll_view1.setVisibility(View.VISIBLE);
                ll_view2.setVisibility(View.GONE);
                List<String> list0 = new ArrayList<>();
                // Builds the strings "1" through "5", so the adapter receives exactly five items.
                // The same list is built in each branch.
                for (int i = 0; i < 5; i++) {
                    list0.add((i + 1) + "");
                }
                // Refresh and load-more are off because the list is fixed; nested scrolling is
                // turned off on this list as well.
                recyclerView0.setPullRefreshEnabled(false);
                recyclerView0.setLoadingMoreEnabled(false);
                recyclerView0.setNestedScrollingEnabled(false);
                GameSafety0Adapter baseRecyclerAdapter0 = new GameSafety0Adapter(getContext(), list0);
                recyclerView0.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView0.setAdapter(baseRecyclerAdapter0);
            } else {
                ll_view1.setVisibility(View.GONE);
                ll_view2.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add((i + 1) + "");
                }
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setNestedScrollingEnabled(false);
                GameSafetyAdapter baseRecyclerAdapter = new GameSafetyAdapter(getContext(), list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(baseRecyclerAdapter);
            }
        } else {
            // Rental flow: the disclaimer title and text are hidden, and only ll_view2's
            // recyclerView is filled, using the rental adapter.
            tvProcess.setText("租号流程");
            tvContentTitle.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            ll_view1.setVisibility(View.GONE);
            ll_view2.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                list.add((i + 1) + "");
            }
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setNestedScrollingEnabled(false);
            GameSafetyZHAdapter baseRecyclerAdapter = new GameSafetyZHAdapter(getContext(), list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(baseRecyclerAdapter);
        }
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }
}
