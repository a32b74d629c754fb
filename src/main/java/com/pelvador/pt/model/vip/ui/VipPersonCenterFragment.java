/*
 * Shows a member-center screen: a header with avatar, nickname and member ID, a grid of games that
 * offer custom covers with counts of covers in progress and done, and a grid of groups. Each time
 * the fragment resumes it starts three separate network requests and a member-info lookup, and
 * each callback fills its own section on the main thread if the fragment is still alive. The
 * member-info callback stores vipStatus, which the click handlers in onClick and the cover-game
 * callback check through checkVip before navigating; until the first lookup returns, the status is
 * 0. Group results are kept in groupList, so that tapping a group or its "more" link can pass the
 * whole list, with one entry marked selected, to the next screen.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.ui.SFSYGameSelectActivity;
import com.pelvador.pt.model.vip.bean.GetAlertBean;
import com.pelvador.pt.model.vip.bean.GroupsBean;
import com.pelvador.pt.model.vipperson.adapter.DinZhiAdapter;
import com.pelvador.pt.model.vipperson.adapter.GroupAdapter;
import com.pelvador.pt.model.vipperson.bean.CovGamesBean;
import com.pelvador.pt.model.vipperson.bean.CoverImageCountBean;
import com.pelvador.pt.model.vipperson.bean.SystemCovGamesBean;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.model.vipperson.ui.EnterVipActivity;
import com.pelvador.pt.model.vipperson.ui.FengMianListActivity;
import com.pelvador.pt.model.vipperson.ui.JiHuoVipActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SystemCovUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.VipCheckUtils;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.UToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by annotation, and the binding class below sets them to null again on unbind,
 * which is why setVipData checks ifv_avatar before it touches any view.
 */
public class VipPersonCenterFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.ifv_avatar)
    ImageFilterView ifv_avatar;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_vip_id)
    TextView tv_vip_id;
    @BindView(R.id.tv_dinzhi_more)
    TextView tv_dinzhi_more;
    @BindView(R.id.recycle_dinzhi)
    RecyclerView recycle_dinzhi;
    /**
     * Created in initView and fed by getCovGames; its item callback is set in setListener.
     */
    private DinZhiAdapter dinZhiAdapter;

    @BindView(R.id.tv_dinzhi_desc)
    TextView tv_dinzhi_desc;

    @BindView(R.id.ll_rgxh)
    LinearLayout ll_rgxh;
    @BindView(R.id.tv_rgxh_more)
    TextView tv_rgxh_more;
    @BindView(R.id.recycle_rgxh)
    RecyclerView recycle_rgxh;
    /**
     * Shows at most four groups, while groupList holds them all.
     */
    private GroupAdapter groupAdapter;

    @BindView(R.id.ll_fmdz)
    LinearLayout ll_fmdz;
    @BindView(R.id.ll_zhhs)
    LinearLayout ll_zhhs;
    @BindView(R.id.ll_sprz)
    LinearLayout ll_sprz;

    @BindView(R.id.ll_phone_manager)
    LinearLayout ll_phone_manager;

    @BindView(R.id.ifv_img_qq)
    ImageFilterView ifv_img_qq;
    @BindView(R.id.ifv_img_wx)
    ImageFilterView ifv_img_wx;
    @BindView(R.id.ifv_img_mhy)
    ImageFilterView ifv_img_mhy;
    @BindView(R.id.ifv_img_wy)
    ImageFilterView ifv_img_wy;

    @BindView(R.id.rl_change_bind_record)
    RelativeLayout rl_change_bind_record;
    @BindView(R.id.rl_pay_record)
    RelativeLayout rl_pay_record;
    @BindView(R.id.tv_vip_state)
    TextView tv_vip_state;

    /**
     * Member status from the latest member-info response. checkVip blocks on 0 and 1, and blocks
     * on 2 only when asked to check authorization. It is not reset between resumes, so the
     * previous value stays in force until a new response arrives.
     */
    private int vipStatus = 0;
    private boolean isCreate = false;
    /**
     * The full group list from the latest group response. Both click paths pass on this list, not
     * the shorter one in the grid. findGroupInfosByFishIdV2 clears it when a request starts, so
     * while a request is in flight the click paths see it empty and do nothing.
     */
    private List<GroupsBean.DataBean.ListBean> groupList = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.fragment_vip_person_center;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        // The back icon closes the host activity, not just this fragment.
        tool_bar.setNavigationIcon(R.drawable.back_black, view -> {
            getActivity().finish();
        });
        dinZhiAdapter = new DinZhiAdapter();
        // Both grids use four columns, which matches the four-item cap findGroupInfosByFishIdV2
        // places on the group grid.
        recycle_dinzhi.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recycle_dinzhi.setAdapter(dinZhiAdapter);

        groupAdapter = new GroupAdapter();
        recycle_rgxh.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recycle_rgxh.setAdapter(groupAdapter);

        // Must run after both adapters exist, because setListener registers callbacks on them.
        setListener();
        isCreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning from the join or activation
        // screens refreshes the status and all three sections.
        getCovGames();
        getCoverImageCount();
        findGroupInfosByFishIdV2();

        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean dataBean) {
                setVipData(dataBean);
            }
        });
    }

    private void setListener() {
        tv_dinzhi_more.setOnClickListener(this);
        tv_dinzhi_desc.setOnClickListener(this);

        ll_phone_manager.setOnClickListener(this);

        ifv_img_qq.setOnClickListener(this);
        ifv_img_wx.setOnClickListener(this);
        ifv_img_mhy.setOnClickListener(this);
        ifv_img_wy.setOnClickListener(this);

        tv_rgxh_more.setOnClickListener(this);
        tv_vip_state.setOnClickListener(this);
        rl_change_bind_record.setOnClickListener(this);
        rl_pay_record.setOnClickListener(this);

        dinZhiAdapter.setCallBack(new DinZhiAdapter.CallBack() {
            @Override
            public void callBack(final CovGamesBean.DataBean item) {
                // A cover request needs a status other than 0 or 1. The system game lists are
                // fetched again on each tap rather than cached here.
                if (checkVip(false)) {
                    SystemCovUtils.getSystemCovGames(new SystemCovUtils.ICallBack() {
                        @Override
                        public void onCallBack(SystemCovGamesBean.DataBean dataBean) {
                            List<String> gameNames = dataBean.getGameNames();
                            List<String> covGameNames = dataBean.getCovGameNames();
                            // Captured by the dialog callback below, so it must be final.
                            final String txzWxId = dataBean.getTxzWxId();
                            String gameName = item.getGameName();
                            boolean hasGame = true;
                            // A match in covGameNames opens the in-app cover generator for that
                            // game and clears hasGame, which skips both the second search and the
                            // fallback toast.
                            if (covGameNames != null && covGameNames.size() > 0) {
                                for (int i = 0; i < covGameNames.size(); i++) {
                                    String s = covGameNames.get(i);
                                    if (gameName.equals(s)) {
                                        //包含在自己系统里面
                                        AgentWebActivity.loadUrlNoToken("http://www.covers.example/app/index.html#/generateCoverImage?showBak=1&gameName=" + gameName);
                                        hasGame = false;
                                        break;
                                    }
                                }
                            }

                            // Reached only when covGameNames had no match. A match in gameNames
                            // shows a dialog whose button copies txzWxId to the clipboard, or
                            // shows a toast when that ID is empty. For example, a game listed in
                            // both lists only opens the web page, and a game in gameNames alone
                            // only shows the dialog.
                            if (hasGame && gameNames != null && gameNames.size() > 0) {
                                for (int i = 0; i < gameNames.size(); i++) {
                                    String s = gameNames.get(i);
                                    if (gameName.equals(s)) {
                                        NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(getActivity(), false);
                                        dialog.setData(gameName + "封面生成请联系小助手" + "\n\n小助手微信：" + dataBean.getTxzWxId(), "复制");
                                        dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                                            @Override
                                            public void callback() {
                                                if (!TextUtils.isEmpty(txzWxId)) {
                                                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                    cm.setText(txzWxId);
                                                    ToastUtil.showToast("复制成功");
                                                } else {
                                                    ToastUtil.showToast("暂无微信号");
                                                }
                                            }
                                        });
                                        dialog.showDialog();
                                        hasGame = false;
                                        break;
                                    }
                                }
                            }
                            // hasGame is still true only when neither list contained the game
                            // name.
                            if (hasGame) {
                                ToastUtil.showToast("敬请期待");
                            }
                        }
                    });
                }
            }
        });

        groupAdapter.setCallBack(new GroupAdapter.CallBack() {
            @Override
            public void callBack(GroupsBean.DataBean.ListBean item) {
                // Marks the tapped group selected by matching its id, and every other entry
                // unselected, then opens the next screen with the full list. This path does not
                // call checkVip, and nothing happens when groupList is empty.
                String id = item.getId();
                if (groupList != null && groupList.size() > 0) {
                    for (int i = 0; i < groupList.size(); i++) {
                        String idf = groupList.get(i).getId();
                        if (id.equals(idf)) {
                            groupList.get(i).setSelect(true);
                        } else {
                            groupList.get(i).setSelect(false);
                        }
                    }
                    YouYiDongtaiAcitivity.startActivity(getActivity(), groupList);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Apart from tv_vip_state, each case navigates or fetches only when checkVip(false)
        // returns true. Views registered in setListener that have no case here do nothing on
        // click.
        switch (v.getId()) {
            case R.id.tv_dinzhi_desc:
                if (checkVip(false)) {
                    FengMianListActivity.start(getActivity());
                }
                break;
            case R.id.tv_dinzhi_more:
                if (checkVip(false)) {
                    SFSYGameSelectActivity.startActivity(getActivity());
                }
                break;
            case R.id.tv_rgxh_more:
                if (checkVip(false)) {
                    // The "more" link always opens with the first group selected, rather than a
                    // tapped one.
                    if (groupList != null && groupList.size() > 0) {
                        for (int i = 0; i < groupList.size(); i++) {
                            if (i == 0) {
                                groupList.get(i).setSelect(true);
                            } else {
                                groupList.get(i).setSelect(false);
                            }
                        }
                        YouYiDongtaiAcitivity.startActivity(getActivity(), groupList);
                    }
                }
                break;
            // All four image buttons request and show the same server alert.
            case R.id.ifv_img_qq:
                if (checkVip(false)) {
                    getAlert();
                }
                break;
            case R.id.ifv_img_wx:
                if (checkVip(false)) {
                    getAlert();
                }
                break;
            case R.id.ifv_img_mhy:
                if (checkVip(false)) {
                    getAlert();
                }
                break;
            case R.id.ifv_img_wy:
                if (checkVip(false)) {
                    getAlert();
                }
                break;
            case R.id.tv_vip_state:
                // The status label checks authorization as well: status 2 opens activation with
                // true. Any other status above 0 and 1 returns true, and this case then does
                // nothing more.
                checkVip(true);
                break;
            case R.id.rl_change_bind_record:
                if (checkVip(false)) {
                    ChangeBindRecordActivity.start(getActivity());
                }
                break;
            case R.id.rl_pay_record:
                if (checkVip(false)) {
                    //支付记录
                    AgentWebActivity.loadUrlAddToken("https://pay.example/mobile/prizelist.jsp?merchantId=9001");
                }
                break;
        }
    }

    /**
     * Returns true only when the caller may go on. Status 0 opens the join page; 1 opens
     * activation with false; 2 with isCheckAuth opens activation with true; 2 without it, or any
     * other value, returns true with no navigation.
     */
    private boolean checkVip(boolean isCheckAuth) {
        // Opens the join or activation page unless the status allows continuing
        if (vipStatus == 0) {
            EnterVipActivity.start(getActivity());
            return false;
        } else if (vipStatus == 1) {
            JiHuoVipActivity.start(getActivity(), false);
            return false;
        } else if (vipStatus == 2 && isCheckAuth) {
            JiHuoVipActivity.start(getActivity(), true);
            return false;
        }
        return true;
    }

    private void setVipData(VipInfoTxzBean.DataBean dataBean) {
        String nickName = dataBean.getNickName();
        String vipId = dataBean.getVipId();
        String avatar = dataBean.getAvatar();
        // Stored before the view check, so checkVip sees the new status even when the response
        // arrives after the views were unbound.
        vipStatus = dataBean.getVipStatus();
        if (ifv_avatar == null) return;
        // Any nonzero status shows the "view" label; only 0 shows the "join" label.
        if (vipStatus != 0) {
            tv_vip_state.setText("查看>");
        } else {
            tv_vip_state.setText("入会>");
        }
        GlideImageLoader.loadImage(getActivity(), avatar, ifv_avatar);
        tv_vip_id.setText("会员ID: " + vipId);
        String dayString = TimeUtils.getDayString();
        // The greeting combines the nickname with a time-of-day word from TimeUtils.
        tv_nikename.setText("尊敬的" + nickName + "， " + dayString + "好");
    }

    /**
     * Fetches the games that offer custom covers. On code 200, a non-empty list shows the section
     * and replaces the adapter data, and an empty or null list hides the section. Other codes and
     * failures leave the section as it was.
     */
    private void getCovGames() {
        String userToken = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", userToken);
        // The token and this fromType value are sent the same way by all three section requests.
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getCovGames(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<CovGamesBean>() {
            @Override
            public void onSuccess(CovGamesBean covGamesBean) {
                // Drops the response when isAlive() is false, so a late reply does not touch views
                // of a fragment that is gone.
                if (!isAlive()) return;
                if (covGamesBean != null && covGamesBean.getCode() == 200) {
                    List<CovGamesBean.DataBean> data = covGamesBean.getData();
                    if (data != null && data.size() > 0) {
                        ll_fmdz.setVisibility(View.VISIBLE);
                        dinZhiAdapter.setNewData(data);
                    } else {
                        ll_fmdz.setVisibility(View.GONE);
                    }
                }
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

    /**
     * Fetches cover counts and shows them in one line as "waiting in progress / done completed",
     * with the numbers in one color, the words in another and the separator in a third. For
     * example, waitCount 3 and endCount 5 read as 3 in progress / 5 done.
     */
    private void getCoverImageCount() {
        String userToken = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", userToken);
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getCoverImageCount(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<CoverImageCountBean>() {
            @Override
            public void onSuccess(CoverImageCountBean coverImageCountBean) {
                if (!isAlive()) return;
                if (coverImageCountBean != null && coverImageCountBean.getCode() == 200) {
                    CoverImageCountBean.DataBean data = coverImageCountBean.getData();
                    if (data != null) {
                        int endCount = data.getEndCount();
                        int waitCount = data.getWaitCount();
                        data.getCashCount();

                        Spanny spanny = new Spanny();
                        spanny.append("" + waitCount, new ForegroundColorSpan(Color.parseColor("#fc822d")))
                                .append("个正在生成", new ForegroundColorSpan(Color.parseColor("#292929")))
                                .append(" / ", new ForegroundColorSpan(Color.parseColor("#858585")))
                                .append("" + endCount, new ForegroundColorSpan(Color.parseColor("#fc822d")))
                                .append("个已完成", new ForegroundColorSpan(Color.parseColor("#292929")));

                        tv_dinzhi_desc.setText(spanny);
                    }
                }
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

    /**
     * Clears groupList before the request. On success it refills the list and shows it in the
     * grid; this method only ever makes the section visible.
     */
    private void findGroupInfosByFishIdV2() {
        groupList.clear();
        String userToken = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", userToken);
        map.put("fromType", "tanxinzhu");
        map.put("fishId", "110000");
        Api.getApiService().findGroupInfosByFishIdV2(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GroupsBean>() {
            @Override
            public void onSuccess(GroupsBean groupsBean) {
                if (!isAlive()) return;
                if (groupsBean != null && groupsBean.getCode() == 200) {
                    GroupsBean.DataBean data = groupsBean.getData();
                    if (data != null) {
                        List<GroupsBean.DataBean.ListBean> list = data.getList();
                        // Cleared again on arrival, so overlapping responses from repeated resumes
                        // replace the list rather than append to it twice.
                        groupList.clear();
                        if (list.size() > 0) {
                            groupList.addAll(list);
                            ll_rgxh.setVisibility(View.VISIBLE);
                            // Caps the grid at four entries. For example, six groups leave all six
                            // in groupList, while the adapter gets subList(0, 4), a view backed by
                            // the response list.
                            if (list.size() > 4) {
                                List<GroupsBean.DataBean.ListBean> list1 = list.subList(0, 4);
                                groupAdapter.setNewData(list1);
                            } else {
                                groupAdapter.setNewData(list);
                            }
                        }
                    }
                }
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

    /**
     * Sends an empty parameter map. On code 200 with data, it shows the returned alert text in a
     * one-button dialog that only closes.
     */
    private void getAlert() {
        HashMap<String, Object> map = new HashMap<>();
        Api.getApiService().getAlert(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GetAlertBean>() {
            @Override
            public void onSuccess(GetAlertBean getAlertBean) {
                if (!isAlive()) return;
                if (getAlertBean != null && getAlertBean.getCode() == 200) {
                    GetAlertBean.DataBean data = getAlertBean.getData();
                    if (data != null) {
                        String alert = data.getAlert();
                        NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(getActivity(), false);
                        dialog.setData(alert + "", "知道了");
                        dialog.showDialog();
                    }
                }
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
