/*
 * Shows a game's image lists in a vertical XRecyclerView with pull-to-refresh and load-more both
 * turned off. initView reads a parcelled GameDetailBean and an int type from the fragment
 * arguments. It passes the type and each non-null image list from the bean's data to a
 * GameImageListAdapter, then attaches that adapter. No network call is made, and createPresenter
 * returns null, so no presenter exists.
 */
package com.pelvador.pt.modules.game.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.modules.game.adapter.GameImageListAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

public class GameDetailImageFragment extends MvpFragment2 {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private GameDetailBean gameDetailBean;

    /**
     * Display mode read from the "type" argument and handed unchanged to the adapter;
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int type;

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image;
    }

    @Override
    protected void initView() {
        Bundle bundle = null;
        // The arguments must have been set when the fragment was created, because the bundle and
        // then getData() are dereferenced without a null check.
        bundle = getArguments();
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        type = bundle.getInt("type");

        GameImageListAdapter gameImageListAdapter = new GameImageListAdapter(getContext());

        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gameImageListAdapter.setType(type);
        // Each setter is called only for a non-null list, so a missing list leaves that adapter
        // setting untouched instead of passing null into it.
        if (gameDetailBean.getData().getRealImgList() != null) {
            gameImageListAdapter.setRealImgList(gameDetailBean.getData().getRealImgList());
        }
        if (gameDetailBean.getData().getPigImgCatList() != null){
            gameImageListAdapter.setPigImgCatListBeanList(gameDetailBean.getData().getPigImgCatList());
        }
        if (gameDetailBean.getData().getPigImgList() != null) {
            gameImageListAdapter.setPigImgList(gameDetailBean.getData().getPigImgList());
        }
        if (gameDetailBean.getData().getPigImgNameList() != null) {
            gameImageListAdapter.setPigImgNameList(gameDetailBean.getData().getPigImgNameList());
        }

        // The adapter is attached only after the type and all lists are set, so its first layout
        // already sees them.
        recyclerView.setAdapter(gameImageListAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
