/*
 * Fills two sections of an account detail page from the GameDetailBean passed in the fragment
 * arguments under "gameDetailBean". initView puts the account property list in a two-column grid
 * and the picture category list in a vertical list. Each section is hidden when its list is null
 * or empty.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.details.adapter.AccountImgAdapter;
import com.pelvador.pt.model.details.adapter.AccountInfoAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

import java.util.List;

public class AccountInfoFragment extends BaseFragment {
    @BindView(R.id.ll_account_info)
    LinearLayout ll_account_info;
    @BindView(R.id.recycler_info)
    RecyclerView recycler_info;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;


    private GameDetailBean gameDetailBean;


    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_account_info;
    }

    @Override
    protected void initView() {
        // The arguments, the bean and its data object are all dereferenced without null checks, so
        // the caller must supply them.
        gameDetailBean = getArguments().getParcelable("gameDetailBean");
        GameDetailBean.DataBean data = gameDetailBean.getData();
        List<GameDetailBean.DataBean.AccProListBean> accProList = data.getAccProList();
        // An empty or null list hides the whole ll_account_info block, not just the grid.
        if (accProList != null && accProList.size() > 0) {

            ll_account_info.setVisibility(View.VISIBLE);

            AccountInfoAdapter infoAdapter = new AccountInfoAdapter();
            // Two columns, so properties are laid out two per row.
            recycler_info.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recycler_info.setAdapter(infoAdapter);
            infoAdapter.setNewData(accProList);

        } else {
            ll_account_info.setVisibility(View.GONE);
        }

        List<GameDetailBean.DataBean.PigImgCatListNewBean> list = data.getPigImgCatListNew();
        // Only the image RecyclerView itself is hidden here, unlike the account block above.
        if (list != null && list.size() > 0) {
            recycler_img.setVisibility(View.VISIBLE);
            AccountImgAdapter imgAdapter = new AccountImgAdapter();
            recycler_img.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler_img.setAdapter(imgAdapter);
            imgAdapter.setNewData(list);
        }else {
            recycler_img.setVisibility(View.GONE);
        }

    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }



}
