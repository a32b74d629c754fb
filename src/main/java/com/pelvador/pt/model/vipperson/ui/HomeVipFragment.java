/*
 * Builds the member home screen. initView sets up three 4-column grids and one vertical list,
 * wires their tap callbacks and loads the recommendation list once. Each onResume reloads the
 * cover-game list, the listed-goods list, the cover counts and the member info. The member info
 * stores vipStatus, which checkVip reads before every list tap and every tap handled in onClick,
 * either sending the user to a join or activation page or letting the action go ahead. Each
 * network load subscribes on the io scheduler, delivers on the main thread, and touches views only
 * when isAlive() holds and the response code is 200.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.shop.PhoneManageActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.transbuy.ui.SFSYGameSelectActivity;
import com.pelvador.pt.model.vipperson.adapter.DinZhiAdapter;
import com.pelvador.pt.model.vipperson.adapter.HuishouAdapter;
import com.pelvador.pt.model.vipperson.adapter.RuzhuAdapter;
import com.pelvador.pt.model.vipperson.adapter.TehuiAdapter;
import com.pelvador.pt.model.vipperson.bean.CovGamesBean;
import com.pelvador.pt.model.vipperson.bean.CoverImageCountBean;
import com.pelvador.pt.model.vipperson.bean.SystemCovGamesBean;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.model.vipperson.bean.ZiYingRecommedBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhjs.ZhjsActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.DoSelectGameUtils;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.SystemCovUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.VipCheckUtils;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;
import com.pelvador.pt.weight.Spanny;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own button clicks through onClick; list taps go through callbacks set on each
 * adapter in setListener.
 */
public class HomeVipFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_vip_id)
    TextView tv_vip_id;
    @BindView(R.id.tv_dinzhi_desc)
    TextView tv_dinzhi_desc;
    @BindView(R.id.tv_huishou_desc)
    TextView tv_huishou_desc;
    @BindView(R.id.tv_ruzhu_desc)
    TextView tv_ruzhu_desc;
    @BindView(R.id.tv_vip_state)
    TextView tv_vip_state;
    @BindView(R.id.tv_dinzhi_more)
    TextView tv_dinzhi_more;
    @BindView(R.id.iv_ruzhu_add)
    ImageView iv_ruzhu_add;
    @BindView(R.id.tv_huishou_more)
    TextView tv_huishou_more;
    @BindView(R.id.tv_ruzhu_more)
    TextView tv_ruzhu_more;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.ifv_avatar)
    ImageFilterView ifv_avatar;
    @BindView(R.id.recycle_dinzhi)
    RecyclerView recycle_dinzhi;
    @BindView(R.id.recycle_ruzhu)
    RecyclerView recycle_ruzhu;
    @BindView(R.id.recycle_shop)
    RecyclerView recycle_shop;
    @BindView(R.id.recycle_huishou)
    RecyclerView recycle_huishou;
    @BindView(R.id.ifv_img_qq)
    ImageFilterView ifv_img_qq;
    @BindView(R.id.ifv_img_wx)
    ImageFilterView ifv_img_wx;
    @BindView(R.id.ifv_img_mhy)
    ImageFilterView ifv_img_mhy;

    @BindView(R.id.ll_fmdz)
    LinearLayout ll_fmdz;
    @BindView(R.id.ll_sprz)
    LinearLayout ll_sprz;
    @BindView(R.id.ll_zhhs)
    LinearLayout ll_zhhs;
    @BindView(R.id.ll_phone_manager)
    LinearLayout ll_phone_manager;

    /**
     * Created in initView before setListener runs, because setListener calls setCallBack on each
     * of them and would hit a null reference if the order were swapped.
     */
    private DinZhiAdapter dinZhiAdapter;
    private RuzhuAdapter ruzhuAdapter;
    private TehuiAdapter tehuiAdapter;
    private HuishouAdapter huishouAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_home_vip;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    private boolean isCreate;

    /**
     * Views are bound before this runs, since it uses the RecyclerView fields directly. Three
     * sections use a 4-column grid and the recommendation section uses a vertical list.
     */
    @Override
    protected void initView() {
        dinZhiAdapter = new DinZhiAdapter();
        recycle_dinzhi.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recycle_dinzhi.setAdapter(dinZhiAdapter);

        huishouAdapter = new HuishouAdapter();
        recycle_huishou.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recycle_huishou.setAdapter(huishouAdapter);

        ruzhuAdapter = new RuzhuAdapter();
        recycle_ruzhu.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recycle_ruzhu.setAdapter(ruzhuAdapter);

        tehuiAdapter = new TehuiAdapter();
        recycle_shop.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_shop.setAdapter(tehuiAdapter);
        // Must follow the adapter creation above; see the note on the adapter fields.
        setListener();

        // Loaded only here, not in onResume, so the recommendation list is not refreshed when the
        // user returns from another page.
        getZiYingRecommend();

        isCreate =  true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // These three loads run on every resume, so data changed while another page was in front
        // shows up on return.
        getCovGames();//封面定制
        getListPersonalComm();//自营入驻
        getCoverImageCount();
        // This is the one place vipStatus gets updated, through setVipData. Until the result
        // arrives, the field still holds its starting value of 0, and checkVip treats the user as
        // a non-member.
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean vipBean) {
                setVipData(vipBean);
            }
        });

    }

    private void setListener() {

        tv_vip_state.setOnClickListener(this);
        tv_dinzhi_more.setOnClickListener(this);
        tv_huishou_more.setOnClickListener(this);
        tv_ruzhu_more.setOnClickListener(this);
        iv_ruzhu_add.setOnClickListener(this);
        tv_dinzhi_desc.setOnClickListener(this);
        ll_phone_manager.setOnClickListener(this);
        ifv_img_qq.setOnClickListener(this);
        ifv_img_wx.setOnClickListener(this);
        ifv_img_mhy.setOnClickListener(this);


        //封面定制列表
        dinZhiAdapter.setCallBack(new DinZhiAdapter.CallBack() {
            @Override
            public void callBack(CovGamesBean.DataBean item) {
                // Matches the tapped game name against two server lists in order. A match in
                // covGameNames opens a web page, a match in gameNames shows a contact dialog, and
                // no match shows a toast. The isShowToast flag carries the "nothing matched yet"
                // state from one step to the next.
                if(checkVip(false)){
                    // The system lists are fetched again on every tap rather than cached, so each
                    // tap reflects the server's current lists.
                    SystemCovUtils.getSystemCovGames(new SystemCovUtils.ICallBack() {
                        @Override
                        public void onCallBack(SystemCovGamesBean.DataBean bean) {
                            List<String> gameNames = bean.getGameNames();
                            List<String> covGameNames = bean.getCovGameNames();
                            String txzWxId = bean.getTxzWxId();
                            String gameName = item.getGameName();
                            boolean isShowToast = true;
                            // Exact, case-sensitive string match. For example, a tapped name "A"
                            // with covGameNames ["B","A"] matches at index 1, loads the page, sets
                            // the flag to false and skips both later steps.
                            if (covGameNames != null && covGameNames.size() > 0) {
                                for (int i = 0; i < covGameNames.size(); i++) {
                                    String covGameName = covGameNames.get(i);
                                    //支持封面生成的游戏，跳转h5页面
                                    if (gameName.equals(covGameName)) {
                                        isShowToast = false;
                                        // The game name goes into the query string unchanged. The
                                        // page is opened through loadUrlNoToken, which takes only
                                        // the URL.
                                        String url = "http://www.cover-service.example/txz/index.html#/generateCoverImage?showBak=1&gameName=" + gameName;
                                        AgentWebActivity.loadUrlNoToken(url);
                                        break;
                                    }
                                }
                            }
                            // Runs only when the first list gave no match, so a game that appears
                            // in both lists always goes to the web page.
                            if(isShowToast){
                                if (gameNames != null && gameNames.size() > 0) {
                                    for (int i = 0; i < gameNames.size(); i++) {
                                        String name = gameNames.get(i);
                                        //需要联系小助手生成封面的游戏，弹窗提示
                                        if (gameName.equals(name)) {
                                            isShowToast = false;
                                            NormalOneButtomNewDialog normalOneButtomNewDialog = new NormalOneButtomNewDialog(getActivity(),false);
                                            // The message joins the game name with the helper's
                                            // account id on its own line. The single button,
                                            // labelled for copying, triggers the callback below.
                                            normalOneButtomNewDialog.setData(gameName + "封面生成请联系小助手"+"\n\n"+"小助手微信："+txzWxId,"复制");
                                            normalOneButtomNewDialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                                                @Override
                                                public void callback() {
                                                    // An empty or null id copies nothing and shows a
                                                    // toast instead, so the clipboard is never set to an
                                                    // empty value.
                                                    if(!TextUtils.isEmpty(txzWxId)){
                                                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                        cm.setText(txzWxId);
                                                        ToastUtil.showToast("复制成功");
                                                    }else{
                                                        ToastUtil.showToast("暂无微信号");
                                                    }

                                                }
                                            });
                                            normalOneButtomNewDialog.showDialog();
                                            break;
                                        }
                                    }
                                }
                            }
                            // Reached when the name matched neither list or both lists were null
                            // or empty.
                            if(isShowToast){
                                ToastUtil.showToast("敬请期待");
                            }
                        }
                    });
                }
            }
        });

        //入驻自营列表
        ruzhuAdapter.setCallBack(new RuzhuAdapter.CallBack() {
            @Override
            public void callBack(GameListNewBean.DataBean item) {
                // Opens the game detail page with the item's commId and short game name. The other
                // two arguments are fixed constants.
                if(checkVip(false)){
                    String commId = item.getCommId();
                    String shortGameName = item.getShortGameName();
                    GameDetailActivity.startActivity(getActivity(), commId, "100", shortGameName, "0");
                }

            }
        });

        //自营推荐
        tehuiAdapter.setCallBack(new TehuiAdapter.CallBack() {
            @Override
            public void callBack(ZiYingRecommedBean.DataBean item) {
                // Same detail page as the listed-goods grid, but this passes the full game name
                // instead of the short one.
                if(checkVip(false)){
                    String gameName = item.getGameName();
                    String commId = item.getCommId();
                    GameDetailActivity.startActivity(getActivity(),commId,"100",gameName,"0");
                }
            }
        });

        huishouAdapter.setCallBack(new HuishouAdapter.CallBack() {
            @Override
            public void callBack(CovGamesBean.DataBean item) {
                // Searches for the tapped game by name, then opens the recycle list, preselected
                // with that game when one is found.
                if (checkVip(false)){
                    //调用游戏搜索接口
                    DoSelectGameUtils.getGame(getActivity(),  item.getGameName(), new DoSelectGameUtils.CallBack() {
                        @Override
                        public void callBack(Game4AppTopBean.DataBean.ListBean game) {
                            // The search returns asynchronously, so the fragment may be gone by
                            // then; without this check getActivity() could be used after detach.
                            if (isAlive()){
                                if (game != null) {
                                    HuiShouListActivity.start(getActivity(),game);
                                }else {
                                    // No match still opens the recycle list, just without a game
                                    // preselected.
                                    HuiShouListActivity.start(getActivity());
                                }
                            }
                        }
                    });                }
            }
        });
    }

    /**
     * Every handled id passes through checkVip first; any id not listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_vip_state:
                // This is the only call that passes true, so a status-2 user tapping the status
                // label goes to the activation page in its second mode instead of getting through.
                checkVip(true);
                break;
            case R.id.tv_dinzhi_more:
                if(checkVip(false)){
                    SFSYGameSelectActivity.startActivity(getActivity());
                }
                break;

            case R.id.tv_huishou_more:
                if(checkVip(false)){
                    HuiShouListActivity.start(getActivity());
                }
                break;
            case R.id.tv_ruzhu_more:
                if(checkVip(false)){
                    RuZhuListActivity.start(getActivity());
                }
                break;
            case R.id.iv_ruzhu_add:
                if(checkVip(false)) {
                    // On top of the member gate, a valid login token is required before the page
                    // opens. The callback runs only once that check passes.
                    LoginCheckUtils.checkToken(getActivity(), new LoginCheckUtils.ICallBack() {
                        @Override
                        public void onCallBack() {
                            ZhjsActivity.startActivity(getActivity(), 0);
                        }
                    });
                }
                break;
            case R.id.tv_dinzhi_desc:
                if(checkVip(false)){
                    FengMianListActivity.start(getActivity());
                }
                break;
            case R.id.ifv_img_qq:
                if(checkVip(false)) {
                    // The three icons open the same phone management page and differ only in the
                    // platform label string passed in.
                    PhoneManageActivity.start(getActivity(), "QQ");
                }
                break;
            case R.id.ifv_img_wx:
                if(checkVip(false)) {
                    PhoneManageActivity.start(getActivity(), "微信");
                }
                break;
            case R.id.ifv_img_mhy:
                if(checkVip(false)) {
                    PhoneManageActivity.start(getActivity(), "米哈游");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 0 means non-member; setVipData overwrites it with the server's status on each resume.
     */
    private int vipStatus = 0;//非会员
    //检查会员状态，并决定是否跳转
    private boolean checkVip(boolean isToJiHuo){
        // Returns true only when the action may proceed. Status 0 opens the join page and status 1
        // opens activation. Status 2 passes unless isToJiHuo is true. Any other value, such as 3
        // or -1, also passes. Example: status 2 with isToJiHuo false returns true, while status 2
        // with true opens activation with its flag true and returns false.
        if(vipStatus == 0){//非会员，跳转入会页面
            EnterVipActivity.start(getActivity());
            return false;
        }else if(vipStatus == 1){//未激活，跳转激活页面
            JiHuoVipActivity.start(getActivity(),false);
            return false;
        }else if(vipStatus == 2 && isToJiHuo){
            JiHuoVipActivity.start(getActivity(),true);
            return false;
        }

        // Reached for status 2 without the flag and for any value outside 0 to 2.
        return true;

    }


    /**
     * 设置会员信息
     */
    private void setVipData(VipInfoTxzBean.DataBean vipBean) {
        // Called from the member-info callback in onResume. The status is saved before the view
        // check, so the access gate updates even when there are no views to fill.
        String nickName = vipBean.getNickName();
        String vipId = vipBean.getVipId();
        String avatar = vipBean.getAvatar();
        vipStatus = vipBean.getVipStatus();
        // Returns early when the avatar view isn't set, so none of the text views below are
        // touched either.
        if(ifv_avatar == null){
            return;
        }
        GlideImageLoader.loadImage(getActivity(),avatar,ifv_avatar);
        tv_vip_id.setText("会员ID: "+vipId);

        // The greeting wraps the nickname and the time-of-day word from TimeUtils in fixed text.
        String dayString = TimeUtils.getDayString();
        tv_nikename.setText("尊敬的"+nickName+"， "+dayString+"好");
    }

    /**
     * 获取已入驻商品接口
     */
    private void getListPersonalComm(){
        // The request carries the stored token, a fixed source tag used as both fromType and
        // queryType, and a page size.
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // A page size of 4 matches the grid's 4 columns, so the preview shows at most one row.
        map.put("pageSize","4");
        map.put("queryType", "tanxinzhu");

            Api.getApiService().getListPersonalComm(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<GameListNewBean>() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.showToast(msg);
                        }

                        @Override
                        public void onSuccess(GameListNewBean data) {
                            // A null body or a code other than 200 leaves the section unchanged
                            // without any message; onFailure shows a toast only for failed calls.
                            if (isAlive() && data != null) {
                                if (data.getCode() == 200) {
                                    // The count comes from the server's total, not from the page
                                    // length. For example, totalSize 12 with 4 items returned
                                    // shows 12 in the text while the grid shows 4 items.
                                    int totalSize = data.getTotalSize();
                                    List<GameListNewBean.DataBean> gameBean = data.getData();
                                    if(gameBean!= null && gameBean.size() > 0){
                                        recycle_ruzhu.setVisibility(View.VISIBLE);
                                        tv_ruzhu_more.setVisibility(View.VISIBLE);
                                        ruzhuAdapter.setNewData(gameBean);
                                        iv_ruzhu_add.setVisibility(View.GONE);
                                    }else{
                                        // With nothing listed, the grid and its "more" link are
                                        // hidden and the add icon is shown instead; the two cases
                                        // toggle the same three views in opposite ways.
                                        iv_ruzhu_add.setVisibility(View.VISIBLE);
                                        recycle_ruzhu.setVisibility(View.GONE);
                                        tv_ruzhu_more.setVisibility(View.GONE);
                                    }

                                    // Three spans are colored separately: the number is orange and
                                    // the text around it is dark grey. The count is turned into
                                    // text with +"".
                                    Spanny spanny = new Spanny();
                                    spanny.append("当前已入住",new ForegroundColorSpan(Color.parseColor("#292929")))
                                            .append(totalSize+"",new ForegroundColorSpan(Color.parseColor("#fc822d")))
                                            .append("个商品",new ForegroundColorSpan(Color.parseColor("#292929")));
                                    tv_ruzhu_desc.setText(spanny);
                                }
                            }
                        }
                    });
    }


    /**
     * 本平台自营推荐
     */
    private void getZiYingRecommend(){
        // Same request fields as getListPersonalComm, but this is called only from initView.
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("pageSize","4");
        map.put("queryType","tanxinzhu");
        Api.getApiService().getZiYingRecommend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ZiYingRecommedBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(ZiYingRecommedBean data) {
                        if (isAlive() && data != null) {
                            if (data.getCode() == 200) {
                                List<ZiYingRecommedBean.DataBean> gameBean = data.getData();
                                // An empty or null list leaves the adapter's current rows in
                                // place; unlike the other loads, no view is hidden.
                                if(gameBean != null && gameBean.size() > 0){
                                    tehuiAdapter.setNewData(gameBean);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 首页，封面定制
     */
    private void getCovGames(){
        // Sends only the token and source tag, with no page size, so the server decides how many
        // games come back.
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");

            Api.getApiService().getCovGames(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<CovGamesBean>() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.showToast(msg);
                        }

                        @Override
                        public void onSuccess(CovGamesBean data) {
                            if (isAlive() && data != null) {
                                if (data.getCode() == 200) {
                                    List<CovGamesBean.DataBean> gameBean = data.getData();
                                    // The same list fills both the cover grid and the recycle
                                    // grid, so the two sections always show the same games.
                                    if(gameBean!= null && gameBean.size() > 0){
                                        ll_fmdz.setVisibility(View.VISIBLE);
                                        dinZhiAdapter.setNewData(gameBean);
                                        huishouAdapter.setNewData(gameBean);
                                    }else{
                                        // An empty list hides only the cover section container.
                                        // Neither adapter is cleared, so the recycle grid keeps
                                        // whatever rows it had before.
                                        ll_fmdz.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
    }

    /**
     * 封面定制数量
     */
    private void getCoverImageCount(){
        // Supplies the two summary lines under the cover and recycle sections; it reads the same
        // token and source tag as getCovGames.
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getCoverImageCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CoverImageCountBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(CoverImageCountBean data) {
                        if(isAlive() && data != null){
                            if(data.getCode() == 200){
                               CoverImageCountBean.DataBean dataBean =  data.getData();
                               // A null data object leaves both summary texts as they were.
                               if(dataBean != null){
                                   int endCount = dataBean.getEndCount();
                                   int waitCount = dataBean.getWaitCount();
                                   int cashCount = dataBean.getCashCount();
                                   Spanny spanny = new Spanny();

                                   // Builds "waiting / finished" counts with orange numbers, dark
                                   // labels and a grey separator. For example, wait 2 and end 5
                                   // show the 2 first, then the slash, then the 5.
                                   spanny.append(waitCount+"",new ForegroundColorSpan(Color.parseColor("#fc822d")))
                                           .append("个正在生成",new ForegroundColorSpan(Color.parseColor("#292929")))
                                           .append(" / ",new ForegroundColorSpan(Color.parseColor("#858585")))
                                           .append(endCount+"",new ForegroundColorSpan(Color.parseColor("#fc822d")))
                                           .append("个已完成",new ForegroundColorSpan(Color.parseColor("#292929")));

                                   tv_dinzhi_desc.setText(spanny);


                                   Spanny spanny2 = new Spanny();
                                   // The recycle summary uses cashCount from the same response, so
                                   // the cover and recycle descriptions update together from a
                                   // single request.
                                   spanny2.append("当前已返",new ForegroundColorSpan(Color.parseColor("#292929")))
                                           .append(cashCount+"",new ForegroundColorSpan(Color.parseColor("#fc822d")))
                                           .append("单",new ForegroundColorSpan(Color.parseColor("#292929")));

                                   tv_huishou_desc.setText(spanny2);
                               }
                            }
                        }
                    }
                });
    }
}
