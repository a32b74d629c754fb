/*
 * Shows a game's description, either as plain text or as a property list, from values in the
 * fragment arguments. When "desc43a" holds non-empty text it goes into tv_desc2 and the
 * RecyclerView gets no adapter. Otherwise the property list of the "gameDetailBean" argument feeds
 * a GameDetailDesAdapter together with the "hightList" strings.
 */
package com.pelvador.pt.model.details.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.details.adapter.GameDetailDesAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailDesFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Filled in initView with every property whose key differs from "描述".
     */
    private List<GameDetailBean.DataBean.PropertyListBean> propertyListBeanList;
    private GameDetailBean gameDetailBean;
    private String desc43a;
    private ArrayList<String> hightList;
    private GameDetailDesAdapter gameDetailDesAdapter;
    @BindView(R.id.ll_view1)
    LinearLayout ll_view1;
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        propertyListBeanList = new ArrayList<>();
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        desc43a=bundle.getString("desc43a");
        hightList = bundle.getStringArrayList("hightList");
        // TextUtils.isEmpty treats null and "" alike, so a missing "desc43a" argument takes the
        // list path.
        if(!TextUtils.isEmpty(desc43a)){
            tv_desc2.setText(desc43a);
        }else{
            for (GameDetailBean.DataBean.PropertyListBean propertyListBean : gameDetailBean.getData().getPropertyList()) {
                // equals is called on the key itself, so each property must have a non-null key.
                if (!propertyListBean.getKey().equals("描述")) {
                    propertyListBeanList.add(propertyListBean);
                }
            }
            gameDetailDesAdapter = new GameDetailDesAdapter(gameDetailBean.getData().getPropertyList(), getContext());
            // Pull-to-refresh is switched off because the list comes entirely from the arguments.
            recyclerView.setPullRefreshEnabled(false);
            // hightList is null when the argument is absent, and it is passed on unchanged.
            gameDetailDesAdapter.setHightList(hightList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(gameDetailDesAdapter);
        }

    }

}
