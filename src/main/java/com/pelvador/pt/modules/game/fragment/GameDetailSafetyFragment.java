/*
 * Shows a fixed list of seven rows, the strings "1" to "7", through a GameSafetyAdapter. Refresh,
 * load-more and nested scrolling are all turned off, and no network call or presenter is involved.
 */
package com.pelvador.pt.modules.game.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.modules.game.adapter.GameSafetyAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameDetailSafetyFragment extends MvpFragment2 {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_safety;
    }

    @Override
    protected void initView() {
        List<String> stringList = new ArrayList<>();

        // Builds the labels "1" through "7": i runs from 0 to 6, and each row gets i + 1.
        for (int i = 0; i < 7; i++){
            stringList.add("" + (i + 1));
        }

        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // Nested scrolling is off so the list leaves scrolling to an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        GameSafetyAdapter gameSafetyAdapter = new GameSafetyAdapter(getContext(),stringList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(gameSafetyAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
