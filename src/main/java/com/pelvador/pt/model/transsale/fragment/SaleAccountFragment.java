/*
 * Shows a game list screen with a column of initial-letter tabs beside a list of games.
 * getGameList fetches games using the current alpha, query and type values, then fills both lists.
 * Tapping a letter tab filters the cached full list locally, and the search button clears state
 * and refetches with the typed query. Tapping a game first passes through LoginCheckUtils, then a
 * bind/certification request that either prompts the user toward settings or opens
 * PhoneLoginActivity with the game id. initView creates the lists and adapters that every later
 * callback relies on.
 */
package com.pelvador.pt.model.transsale.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.dialog.TwoButtomNewDialog;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.home.ui.PhoneLoginActivity;
import com.pelvador.pt.model.personcenter.ui.SettingActivity;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transsale.adapter.EndConsignmentContentNewAdapter;
import com.pelvador.pt.model.transsale.adapter.FirstTabAdapter;
import com.pelvador.pt.model.transsale.bean.BindPhoneAndIdentityCertlBean;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleAccountFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;
    /**
     * Full game list from the last fetch. Letter-tab filtering reads from this list and never from
     * the server.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> listBeanList;
    private EndConsignmentContentNewAdapter consignmentContentAdapter;
    private FirstTabAdapter firstTabAdapter;
    private List<FirstTabBean> firstTabBeanList;
    /**
     * Request parameters sent with each fetch. In this code only query changes, set from the
     * search box; alpha stays "" and type stays 0.
     */
    private String alpha = "";
    private String query = "";
    private int type = 0;
    /**
     * Buffer of filtered copies, cleared and refilled on each letter-tab tap.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeans = new ArrayList<>();


    @Override
    protected int getResLayout() {
        return R.layout.activity_trans_sale_list;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        setHasBar(rlTitleBar);
        title.setText("游戏列表");
        ivBack.setVisibility(View.GONE);
        // Both adapters start over empty lists. firstTabAdapter wraps firstTabBeanList directly,
        // so adding tabs to that list and calling notify is enough to show them.
        firstTabBeanList = new ArrayList<>();
        firstTabAdapter = new FirstTabAdapter(getActivity(), firstTabBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        firstRecyclerView.setAdapter(firstTabAdapter);


        listBeanList = new ArrayList<>();
        consignmentContentAdapter = new EndConsignmentContentNewAdapter(getActivity());
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        secondRecyclerView.setAdapter(consignmentContentAdapter);

        // The request is asynchronous and its result is delivered on the main thread, so setClick
        // still installs the listeners before any result can arrive.
        getGameList();
        setClick();
    }

    private void setClick() {
        firstTabAdapter.setOnClick(new FirstTabAdapter.onClick() {
            @Override
            public void onItemClick(int position, String title) {
                // Keeps a single selection: every tab is cleared, then only the tapped one is
                // marked.
                for (FirstTabBean bean : firstTabBeanList) {
                    bean.setSelect(false);
                }
                firstTabBeanList.get(position).setSelect(true);
                firstTabAdapter.notifyDataSetChanged();
                // The "全部" tab restores the full list. Any other tab keeps only the games whose
                // alpha equals the tab title exactly; for example, tab "A" keeps games with alpha
                // "A".
                if (firstTabBeanList.get(position).getTitle().equals("全部")) {
                    consignmentContentAdapter.update(listBeanList);
                    consignmentContentAdapter.notifyDataSetChanged();
                } else {
                    allListBeans.clear();
                    for (EndGameConsignmentBean.DataBean.AllListBean bean : listBeanList) {
                        if (firstTabBeanList.get(position).getTitle().equals(bean.getAlpha())) {
                            // Copies are built field by field, so only these ten fields carry into
                            // the filtered view.
                            EndGameConsignmentBean.DataBean.AllListBean bean2 = new EndGameConsignmentBean.DataBean.AllListBean();
                            bean2.setAlpha(bean.getAlpha());
                            bean2.setGameId(bean.getGameId());
                            bean2.setGameType(bean.getGameType());
                            bean2.setImage(bean.getImage());
                            bean2.setList(bean.getList());
                            bean2.setName(bean.getName());
                            bean2.setOrder(bean.getOrder());
                            bean2.setBrief(bean.getBrief());
                            bean2.setBuyable(bean.getBuyable());
                            bean2.setRentable(bean.getRentable());
                            allListBeans.add(bean2);
                        }
                    }
                    // The same buffer object is handed to the adapter on every letter tap.
                    consignmentContentAdapter.update(allListBeans);
                    consignmentContentAdapter.notifyDataSetChanged();
                }
            }
        });

        consignmentContentAdapter.setOnClickListener(new EndConsignmentContentNewAdapter.OnClickListener() {
            @Override
            public void onScreenClick(String aid, String name, String image, int gameType, String brief, int order) {
                // bindPhoneAndIdentityCert is reached only through this callback, so
                // LoginCheckUtils decides whether the game tap goes any further.
                LoginCheckUtils.checkToken(getActivity(), new LoginCheckUtils.ICallBack() {
                    @Override
                    public void onCallBack() {
                        bindPhoneAndIdentityCert(aid);
                    }
                });
            }
        });
    }

    private void getGameList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", alpha);
        map.put("query", query);
        map.put("type", type);
        map.put("gameCompanyId", 1);
        Api.getApiService().getEndGameConsignmentList(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<EndGameConsignmentBean>(getActivity()) {
                    @Override
                    public void onSuccess(EndGameConsignmentBean bean) {
                        if (isAlive() && bean != null) {
                            if (bean.getCode() == 200) {
                                // The "全部" tab is added first and pre-selected, which makes
                                // position 0 the unfiltered view. The letter tabs follow in the
                                // order the server returns them.
                                FirstTabBean firstTabBean = new FirstTabBean();
                                firstTabBean.setSelect(true);
                                firstTabBean.setTitle("全部");
                                firstTabBeanList.add(firstTabBean);
                                for (EndGameConsignmentBean.DataBean.AlphaListBean bean1 : bean.getData().getAlphaList()) {
                                    FirstTabBean firstTabBean1 = new FirstTabBean();
                                    firstTabBean1.setTitle(bean1.getAlpha());
                                    firstTabBean1.setSelect(false);
                                    firstTabBeanList.add(firstTabBean1);
                                }
                                firstTabAdapter.notifyDataSetChanged();
                                // The full list is kept for local filtering, and the adapter is
                                // given the response's list to show.
                                listBeanList.addAll(bean.getData().getAllList());
                                consignmentContentAdapter.update(bean.getData().getAllList());
                                consignmentContentAdapter.notifyDataSetChanged();
                            } else {
                                // A response code other than 200 shows the server's message, and
                                // both lists are left unchanged.
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.search})
    @Override
    public void onClick(View view) {
        // Only the search button acts here; the back icon is hidden in initView.
        if (view.getId() == R.id.search) {
            listBeanList.clear();
            // onSuccess appends tabs, so clearing here keeps a new search from duplicating the
            // "全部" tab and the letter tabs.
            firstTabBeanList.clear();
            query = searchEdit.getText().toString();
            getGameList();
            consignmentContentAdapter.notifyDataSetChanged();
            firstTabAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends the token, a fixed fromType and isApp. On code 200 it branches on certification: 0
     * shows a confirm dialog whose confirm button opens SettingActivity, 1 opens
     * PhoneLoginActivity with the game id, and any other value does nothing. Null data or a
     * non-200 code shows the server message, and a null body shows a generic failure toast.
     */
    public void bindPhoneAndIdentityCert(String aid) {
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("isApp", true);
        Api.getApiService().bindPhoneAndIdentityCert(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<BindPhoneAndIdentityCertlBean>(getActivity()) {
                    @Override
                    public void onSuccess(BindPhoneAndIdentityCertlBean bean) {
                        if (isAlive() && bean != null) {
                            if (bean.getCode() == 200) {
                                BindPhoneAndIdentityCertlBean.DataBean data = bean.getData();
                                if (data != null) {
                                    int certification = data.getCertification();
                                    if (certification == 0) {
                                        TwoButtomNewDialog twoButtomDialog = new TwoButtomNewDialog(getActivity(), false);
                                        twoButtomDialog.setData("请先绑定手机号和进行实名认证", "确定", "取消");
                                        twoButtomDialog.setCallBack(new TwoButtomNewDialog.ICallBack() {
                                            @Override
                                            public void callback() {
                                                SettingActivity.startActivity(getActivity());
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                        twoButtomDialog.showDialog();
                                    } else if (certification == 1) {
                                        PhoneLoginActivity.startActivity(getActivity(), aid + "");
                                    }
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
