/*
 * A fragment that lists one side of an order's screenshot comparison in a plain list, with
 * pull-to-refresh and load-more turned off. newInstance packs orderNum, token and types into the
 * arguments. initView reads them back, sets up the XRecyclerView with a GameImageAdapter over two
 * lists the fragment owns, then calls getCompareCommPic. On success, the image and name lists are
 * refilled in place and the adapter is refreshed; on failure, only a toast is shown.
 */
package com.pelvador.pt.modules.confirmorder.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.core.retrofit.ApiCallback;
import com.pelvador.pt.core.retrofit.ApiClient;
import com.pelvador.pt.core.retrofit.ApiService;
import com.pelvador.pt.modules.confirmorder.bean.CompareCommPicBean;
import com.pelvador.pt.modules.game.adapter.GameImageAdapter;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the screenshot comparison of an order: types 0 lists the screenshots of the account
 * now, types 1 those taken when it was consigned, each with its name.
 */
public class AccountInformationFragment extends MvpFragment2 {

    /**
     * 0 = 当前账号信息, 1 = 寄售时信息.
     */
    public int types;

    private String orderNum;

    private String token;

    /**
     * These are the same list instances passed to the adapter in initView; refills clear them and
     * add to them rather than replacing them.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Kept the same length as imageList, so the i-th name goes with the i-th image.
     */
    private List<String> nameList = new ArrayList<>();

    private GameImageAdapter gameImageAdapter;

    public static AccountInformationFragment newInstance(String orderNum, String token, int types) {
        AccountInformationFragment fragment = new AccountInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderNum);
        bundle.putString("token", token);
        bundle.putInt("types", types);
        fragment.setArguments(bundle);
        // Set directly so the field is right even before initView runs; initView then reads it
        // back from the arguments, which are kept when the fragment is re-created.
        fragment.types = types;
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        orderNum = bundle.getString("orderNum");
        token = bundle.getString("token");
        types = bundle.getInt("types");

        XRecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list shows one fixed result, so both refresh gestures are turned off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        gameImageAdapter = new GameImageAdapter(imageList, nameList, getContext());
        recyclerView.setAdapter(gameImageAdapter);

        getCompareCommPic();
    }

    private void getCompareCommPic() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("token", token);
        // Fixed values sent with every request alongside the order number and token.
        map.put("fromType", "tanxinzhu");
        map.put("isAPP", true);
        addSubscription(ApiClient.retrofit().create(ApiService.class).getCompareCommPic(map), new ApiCallback<CompareCommPicBean>() {
            @Override
            public void onSuccess(CompareCommPicBean model) {
                // Drops the reply when isAlive() is false or the reply has no data, leaving the
                // current lists as they are.
                if (!isAlive() || model == null || model.getData() == null) return;
                CompareCommPicBean.DataBean data = model.getData();
                // types 0 picks the current screenshots; any other value picks the
                // consignment-time ones.
                List<String> images = types == 0 ? data.getCurrentImgList() : data.getCommImgList();
                List<String> names = types == 0 ? data.getCurrentImgNameList() : data.getCommImgNameList();
                imageList.clear();
                nameList.clear();
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        imageList.add(images.get(i));
                        // Missing names are filled with "", so with 3 images and 2 names the third
                        // image gets an empty name; names beyond the image count are dropped.
                        nameList.add(names != null && i < names.size() ? names.get(i) : "");
                    }
                }
                // One full refresh after both lists are rebuilt keeps them in step for the
                // adapter.
                gameImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
