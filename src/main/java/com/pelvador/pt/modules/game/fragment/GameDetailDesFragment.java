package com.pelvador.pt.modules.game.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.modules.game.adapter.GameDetailDesAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the game's property list from the "gameDetailBean" parcelable argument. It reuses the
 * image page's layout, which only needs its recyclerView.
 */
public class GameDetailDesFragment extends MvpFragment2{
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private GameDetailBean gameDetailBean;

    private List<GameDetailBean.DataBean.PropertyListBean> propertyListBeanList;

    private GameDetailDesAdapter gameDetailDesAdapter;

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
        Bundle bundle = getArguments();
        // The arguments must carry "gameDetailBean" with non-null data and a non-null property
        // list, or initView throws.
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        propertyListBeanList = new ArrayList<>();

        for (GameDetailBean.DataBean.PropertyListBean bean : gameDetailBean.getData().getPropertyList()){
            if (!bean.getKey().equals("描述")){
                propertyListBeanList.add(bean);
            }

        }

        gameDetailDesAdapter = new GameDetailDesAdapter(gameDetailBean.getData().getPropertyList(), getContext());

        // The rows come only from the arguments, so pull-to-refresh stays off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(gameDetailDesAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
