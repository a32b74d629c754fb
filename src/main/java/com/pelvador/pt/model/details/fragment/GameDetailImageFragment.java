/*
 * Lists a game's images from the "gameDetailBean" argument in one vertical RecyclerView, with a
 * no-data label when there is nothing to show. initView hands each non-null image list of the
 * bean, plus the "type" argument, to a single GameImageListAdapter. It then attaches the adapter
 * and sets the label's visibility from the adapter's item count.
 */
package com.pelvador.pt.model.details.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.details.adapter.GameImageListAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

public class GameDetailImageFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GameDetailBean gameDetailBean;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private int type;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image_new;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        // Bundle.getInt returns 0 when "type" is absent.
        type = bundle.getInt("type");
        GameImageListAdapter gameImageListAdapter = new GameImageListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gameImageListAdapter.setType(type);
        // Null lists are skipped rather than passed to the adapter's setters.
        if (gameDetailBean.getData().getRealImgList() != null)
            gameImageListAdapter.setRealImgList(gameDetailBean.getData().getRealImgList());
        if (gameDetailBean.getData().getPigImgCatList() != null) {
            gameImageListAdapter.setPigImgCatListBeanList(gameDetailBean.getData().getPigImgCatList());
        }
        if (gameDetailBean.getData().getPigImgList() != null) {
            gameImageListAdapter.setPigImgList(gameDetailBean.getData().getPigImgList());
        }
        if (gameDetailBean.getData().getSsList() != null) {
            gameImageListAdapter.setSsListBeanList(gameDetailBean.getData().getSsList());
        }
        if (gameDetailBean.getData().getPigImgNameList() != null) {
            gameImageListAdapter.setPigImgNameList(gameDetailBean.getData().getPigImgNameList());
        }
        recyclerView.setAdapter(gameImageListAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        // Checked after every setter has run, so it reflects the combined count: 0 items shows
        // tvNoData, and any positive count hides it.
        tvNoData.setVisibility(gameImageListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

}
