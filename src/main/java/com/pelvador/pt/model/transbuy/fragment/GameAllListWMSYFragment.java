/*
 * Shows a paged list of listings for one game id (aid) and lets the user narrow it by server zone,
 * sort order, price direction, a horizontal tag bar, a filter dialog and a keyword. initView reads
 * the fragment arguments and wires the tag bar, the sort popup and list paging, then calls
 * getZonesV4, whose onFinish calls getSearchConfig, so zones are requested before the search
 * config. Each control only changes shared fields (currentZoneId, currentTypeId, currentPageSort,
 * dataBeanList, the tag adapter's selected position, keword) and then calls quickPage.reload().
 * The paging listener sends every page request to getGameComms, which reads all of those fields to
 * build the request body and passes the result to quickPage.addData.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.WMSYSaveManager;
import com.pelvador.pt.model.transbuy.adapter.GameCommsListAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameNewWMSYTagAdapter;
import com.pelvador.pt.model.transbuy.adapter.ThirdSelectListAdapter;
import com.pelvador.pt.model.transbuy.bean.GameCommsBean;
import com.pelvador.pt.model.transbuy.bean.GameTagWMSYBean;
import com.pelvador.pt.model.transbuy.bean.SearchConfigBean;
import com.pelvador.pt.model.transbuy.bean.SearchFartherBean;
import com.pelvador.pt.model.transbuy.bean.SecondGroupV2Bean;
import com.pelvador.pt.model.transbuy.bean.WMSYGameSaveBean;
import com.pelvador.pt.model.transbuy.dialog.WMSYDataShaiXuanDialog;
import com.pelvador.pt.model.transbuy.dialog.WMSYServerSelectDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameAllListWMSYFragment  extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.recycle_tag)
    RecyclerView recycle_tag;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.first_image)
    ImageView first_image;
    @BindView(R.id.second_image)
    ImageView second_image;
    @BindView(R.id.third_image)
    ImageView third_image;
    @BindView(R.id.first_text)
    TextView first_text;
    @BindView(R.id.second_text)
    TextView second_text;
    @BindView(R.id.third_text)
    TextView third_text;
    @BindView(R.id.first_relayout)
    LinearLayout first_relayout;
    @BindView(R.id.second_relayout)
    LinearLayout second_relayout;
    @BindView(R.id.third_relayout)
    LinearLayout third_relayout;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;

    @BindView(R.id.price_text)
    TextView price_text;
    @BindView(R.id.price_relayout)
    LinearLayout price_relayout;
    @BindView(R.id.img_price_up)
    ImageView img_price_up;
    @BindView(R.id.img_price_down)
    ImageView img_price_down;

    /**
     * Drop-down for the third header cell; built once in initThirdSelectPopupWindow and reused, so
     * showThirdPopupWindow needs initView to have run first.
     */
    private PopupWindow thirdSelectPoPuPWindow;
    private ThirdSelectListAdapter thirdSelectListAdapter;

    /**
     * Adapter handed to QuickPage2 for the main listing list; quickPage feeds it pages rather than
     * this class adding items directly.
     */
    private GameCommsListAdapter gameCommsListAdapter;
    private GameNewWMSYTagAdapter gameNewTagAdapter;
    /**
     * Free-text search term sent as "keyword"; set by goSearch and cleared by clearSearch.
     */
    private String keword = "";
    /**
     * Tag group from the search config; its queryKey decides which request parameters the selected
     * tag in the tag bar maps to, and while it is null the tag bar adds nothing to the request.
     */
    private GameTagWMSYBean specialOne;

    private int maxDy;
    /**
     * Filter groups offered by the filter dialog; replaced by getSearchConfig when a response
     * carries data.
     */
    private List<SearchConfigBean.DataBean> searchConfigDataList=new ArrayList<>();

    /**
     * Server zones for the zone dialog; after a successful getZonesV4 it always starts with a
     * synthetic "全部" entry, so it is empty only until the first successful response.
     */
    private List<SecondGroupV2Bean.DataBean>data2=new ArrayList<>();
    /**
     * Fixed sort options for the third popup, filled by initData3; exactly one entry is flagged as
     * selected.
     */
    private List<SecondGroupV2Bean.DataBean>data3=new ArrayList<>();

    QuickPage2 quickPage;
    private int pos;
    private boolean isOneKeyPostService =false;
    private boolean isShowComm=false;
    private boolean isRecommend=false;
    private String aid="40137";
    /**
     * Zone filter values sent with every page; 0 matches the synthetic "全部" zone that getZonesV4
     * puts first.
     */
    private int currentTypeId=0;
    private int currentZoneId = 0;
    private String category;
    /**
     * Sort key sent as "pageSort"; written by both the price toggle and the sort popup, so
     * whichever was used last wins.
     */
    private String currentPageSort = "";
    private List<GameTagWMSYBean.ListBean> dataListTag=new ArrayList<>();
    /**
     * Time of the last filter dialog opening, used to ignore taps less than 1500 ms apart;
     * starting at 0 lets the first tap always through.
     */
    private long currentTime;
    /**
     * Filter groups returned by the filter dialog, which getGameComms turns into request
     * parameters; the dialog callback replaces its contents as a whole.
     */
    private List<SearchConfigBean.DataBean> dataBeanList=new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.fragment_wm_game_select_layout;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }






    /**
     * Switches to another game id and reloads the listing; only the listing is reloaded here, so
     * data2, the tag bar and the filter config stay as loaded for the previous id.
     */
    public void refreshDataFromT(String gameId) {
        aid=gameId;
        quickPage.reload();

    }


    @Override
    protected void initView() {

        Bundle arguments = getArguments();
         // Overwrites the field default; a missing "gameId" argument yields an empty id.
         aid = arguments.getString("gameId", "");

        isOneKeyPostService = arguments.getBoolean("isOneKeyPostService");
        isShowComm = arguments.getBoolean("isShowComm");
        isRecommend = arguments.getBoolean("isRecommend");
        pos=arguments.getInt("pos",0);
        tv_shaixuan.setOnClickListener(this);
        first_relayout.setOnClickListener(this);
        second_relayout.setOnClickListener(this);
        third_relayout.setOnClickListener(this);
        price_relayout.setOnClickListener(this);


        // The adapter is given dataListTag itself, so getSearchConfig can refill that list and
        // just call notifyDataSetChanged.
        gameNewTagAdapter = new GameNewWMSYTagAdapter(dataListTag);
        recycle_tag.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        recycle_tag.setAdapter(gameNewTagAdapter);

        gameNewTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // The index is checked against the list because the click may refer to a position
                // the refilled list no longer has.
                if(dataListTag==null){
                    return;
                }
                if(dataListTag.size()<=i){
                    return;
                }


                // The selected position is what getGameComms reads to add the tag's parameters, so
                // it must be set before the reload.
                gameNewTagAdapter.setSelectPostion(i);
                gameNewTagAdapter.notifyDataSetChanged();

                quickPage.reload();
            }
        });

        // data3 is filled before the popup adapter is created on it, so the grid shows the five
        // sort options without a later notify call.
        initData3();

        initThirdSelectPopupWindow();

        // quickPage must exist before getZonesV4, because its success path calls
        // quickPage.reload().
        initRecyclerView();
        getZonesV4(false);

    }


    /**
     * Each branch updates the header cells' highlight and the shared filter fields; the price,
     * zone and filter-dialog paths end in a reload, while the sort cell only opens its popup and
     * its item click reloads.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.price_relayout:
                // Price toggle cycle: any other current sort (such as "" or "levell2h") becomes
                // "priceh2l", then "pricel2h", then back to "priceh2l". Example: starting from ""
                // one tap gives "priceh2l" with the down arrow lit, a second tap "pricel2h" with
                // the up arrow lit.
                if(currentPageSort.equals("priceh2l")){
                    currentPageSort = "pricel2h";
                    img_price_up.setImageResource(R.drawable.sanjiao_up_y);
                    img_price_down.setImageResource(R.drawable.sanjiao_down_n);
                }else if(currentPageSort.equals("pricel2h")){
                    currentPageSort = "priceh2l";
                    img_price_up.setImageResource(R.drawable.sanjiao_up_n);
                    img_price_down.setImageResource(R.drawable.sanjiao_down_y);
                }else {
                    currentPageSort = "priceh2l";
                    img_price_up.setImageResource(R.drawable.sanjiao_up_n);
                    img_price_down.setImageResource(R.drawable.sanjiao_down_y);
                }

                // The price sort replaces any popup sort in currentPageSort, so the third cell
                // loses its highlight; its data3 selection flag is left as it was.
                setSelect(third_text, third_image, false);//恢复第三个

                setSelect(price_text,null,true);
                quickPage.reload();
                break;
            case R.id.second_relayout:

                setSelect(third_text, third_image, false);
                setSelect(price_text,null,false);

                // data2 stays empty until a zones request succeeds, so the first tap fetches zones
                // and lets the response open the dialog through the true flag.
                if(data2.size()==0){
                    getZonesV4(true);
                }else{
                    showServerDialog();
                }
                break;
            case R.id.third_relayout:
                setSelect(third_text, third_image, true);
                setSelect(price_text,null,false);
                showThirdPopupWindow();
                break;
            case R.id.tv_shaixuan:

                // searchConfigDataList starts non-null, so this fetch branch runs only after a
                // config response assigned null to it.
                if(searchConfigDataList==null){
                    getSearchConfig();
                }else{

                    // Taps within 1500 ms of the last opening are ignored, so a double tap cannot
                    // stack two dialogs. Example: opened at t=10000 ms, a tap at t=11000 is
                    // dropped, one at t=11600 opens it again.
                    if(System.currentTimeMillis()-currentTime>1500){

                        currentTime=System.currentTimeMillis();
                        WMSYDataShaiXuanDialog wmsyDataShaiXuanDialog = new WMSYDataShaiXuanDialog(getActivity());

                        wmsyDataShaiXuanDialog.seData(searchConfigDataList);
                        wmsyDataShaiXuanDialog.setiCallBack(new WMSYDataShaiXuanDialog.ICallBack() {
                            @Override
                            public void callBack(List<SearchConfigBean.DataBean> data) {
                                // The dialog's result replaces the previous filter selection
                                // instead of merging with it.
                                dataBeanList.clear();
                                dataBeanList.addAll(data);

                                quickPage.reload();


                                wmsyDataShaiXuanDialog.dismissDialog();


                            }
                        });
                        wmsyDataShaiXuanDialog.showDialog();
                    }

                }

                break;
        }


    }
    /**
     * 初始化RecyclerView和设置上拉加载<br>
     * 上拉加载初始化   QuickPage2 <br/>
     * pageSize =10 是前10条数据为一页
     * getGameComms(page)  - > http方法
     * reload() ->立刻刷新加载方法
     */
    private void initRecyclerView() {

        // The page-loading listener registered below routes every page request, including those
        // started by reload(), to getGameComms with the page number.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        gameCommsListAdapter = new GameCommsListAdapter(getActivity());
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        quickPage = QuickPage2.with(getActivity())
                .bindRecyclerView(recycle)
                .bindRefreshView(refreshLayout)
                .setLayoutManager(linearLayoutManager)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageSize(10)
                .setRefresh(true)
                .setPageUnusual(true)
                .setAdapter(gameCommsListAdapter)
                .setOnLoadingListener((page -> {getGameComms(page);}))
                .build();


    }
    /**
     * A new dialog is built on each call over the shared data2 list, so selection flags set in
     * getZonesV4 are visible to it.
     */
    private void showServerDialog() {
        WMSYServerSelectDialog serverSelectDialog = new WMSYServerSelectDialog
                (getActivity(), data2);
        serverSelectDialog.setiCallBack(new WMSYServerSelectDialog.ICallBack() {
            @Override
            public void callBack(int position) {
                // The position is checked because data2 can be refilled by a later zones response
                // while the dialog is open.
                if(data2==null){
                    return;
                }
                if(data2.size()<=position){
                    return;
                }
                second_text.setText(data2.get(position).getZoneName());
                currentZoneId = data2.get(position).getZoneId();
                currentTypeId = data2.get(position).getTypeId();
                // The chosen zone name is saved per game id so getZonesV4 can preselect it by name
                // next time; the "全部" entry is saved the same way.
                WMSYSaveManager.getInstance().saveWMSYGameSave(aid, data2.get(position).getZoneName());
                quickPage.reload();




            }
        });
        serverSelectDialog.showDialog();
    }
    /**
     * 点击更多，PopupWindow出现
     */
    public void showThirdPopupWindow() {

        // Calling showAsDropDown on an already showing popup is avoided; the window is anchored 2
        // px below the third header cell.
        if (!thirdSelectPoPuPWindow.isShowing()) {
            thirdSelectPoPuPWindow.showAsDropDown(third_relayout, 0, 2);
        }

    }
    public void initThirdSelectPopupWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        //加载menuView布局
        View thirdView = layoutInflater.inflate(R.layout.select_kind_popupwindow_game2, null);
        // Focusable plus a transparent background drawable is what makes a touch outside the
        // window dismiss it.
        thirdSelectPoPuPWindow = new PopupWindow(thirdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thirdSelectPoPuPWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        thirdSelectPoPuPWindow.setFocusable(true);
        thirdSelectPoPuPWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        //设置动画
        thirdSelectPoPuPWindow.setAnimationStyle(R.style.popmenu_animation);
        //PopupWindow消失监听
        thirdSelectPoPuPWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setSelect(third_text, third_image, false);//恢复第三个

            }


        });


        View backMenu = thirdView.findViewById(R.id.back);
        View rl = thirdView.findViewById(R.id.rl_root);

        RecyclerView rv_pop = thirdView.findViewById(R.id.recyclerView);
        rv_pop.setLayoutManager(new GridLayoutManager(getActivity(),3));
        thirdSelectListAdapter = new ThirdSelectListAdapter(getActivity(), data3);
        rv_pop.setAdapter(thirdSelectListAdapter);
        // Picking a sort option copies its key into currentPageSort, marks it as the only selected
        // entry, clears both price arrows because the price sort no longer applies, and reloads
        // the listing.
        thirdSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if(data3==null){
                    return;
                }
                if(data3.size()<=i){
                    return;
                }


                third_text.setText(data3.get(i).getTypeName());
                currentPageSort = data3.get(i).getPageSort();
                for (int j = 0; j <data3.size() ; j++) {
                    if(j==i){
                        data3.get(j).setSelect(true);
                    }else{
                        data3.get(j).setSelect(false);
                    }
                }
                thirdSelectListAdapter.notifyDataSetChanged();

                thirdSelectPoPuPWindow.dismiss();

                img_price_up.setImageResource(R.drawable.sanjiao_up_n);
                img_price_down.setImageResource(R.drawable.sanjiao_down_n);
                quickPage.reload();

            }
        });


        // Taps on the popup's root area outside the grid also close it.
        rl.setOnClickListener(v -> {
            thirdSelectPoPuPWindow.dismiss();
        });
    }

    /**
     * Switches a header cell between its highlighted and normal colors and arrow; a null image is
     * allowed for cells such as the price label that only change text color.
     */
    public  void setSelect(TextView tvName, ImageView imViewRight, boolean isSelect ) {
        if (isSelect) {
            tvName.setTextColor(Color.parseColor("#ff7601"));
            if(imViewRight!=null){
                imViewRight.setImageResource(R.drawable.yellow_sanjiao_up);
            }

        } else {
            tvName.setTextColor(Color.parseColor("#292929"));
            if(imViewRight!=null){
                imViewRight.setImageResource(R.drawable.gray_sanjiao_down);
            }

        }
    }



    /**
     * Loads the zones for aid into data2, preselects the zone saved for this game, and reloads the
     * listing; with isShowServerDialog true it then opens the zone dialog, which is how a tap
     * before any zones were loaded is completed.
     */
    private void getZonesV4(boolean isShowServerDialog) {
        // The token comes from shared preferences here, while getGameComms uses
        // TokenUtils.getToken().
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs",
                "short_token", "");

        Map<String, Object> bodyParam = new HashMap<>();
        bodyParam.put("aid", aid);
        bodyParam.put("token", token);
        bodyParam.put("fromType", "tanxinzhu");

        Api.getApiService().getZonesV4(bodyParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SecondGroupV2Bean>(getActivity()) {
                    @Override
                    public void onSuccess(SecondGroupV2Bean bean) {

                        // Results that arrive after isAlive() returns false are ignored, since
                        // they would touch views of this fragment.
                        if(isAlive()){
                            if(bean!=null){
                                if(bean.getCode()==200){
                                    data2.clear();
                                    List<SecondGroupV2Bean.DataBean> data = bean.getData();
                                    if(data==null){
                                        data=new ArrayList<>();
                                    }
                                    // A synthetic "全部" zone with zone and type id 0 is put first,
                                    // matching the field defaults, so the dialog always offers a
                                    // way back to no zone filter.
                                    SecondGroupV2Bean.DataBean dataBean = new SecondGroupV2Bean.DataBean();
                                    dataBean.setSelect(false);
                                    dataBean.setZoneId(0);
                                    dataBean.setTypeId(0);
                                    dataBean.setZoneName("全部");
                                    data.add(0, dataBean);
                                    data2.addAll(data);

                                    //读取保存的游戏 服务器
                                    List<WMSYGameSaveBean> saveList = WMSYSaveManager.getInstance().getSaveList();
                                    if(saveList!=null&&saveList.size()>0){

                                        // Every saved entry for this game id is applied in order,
                                        // and each pass resets all flags, so with duplicate
                                        // entries the last matching one decides the selection. If
                                        // no zone name matches, every flag is cleared and
                                        // currentZoneId and currentTypeId keep their previous
                                        // values.
                                        for (int i1 = 0; i1 < saveList.size(); i1++) {
                                            WMSYGameSaveBean wmsyGameSaveBean = saveList.get(i1);
                                            String saveGameId = wmsyGameSaveBean.getGameId();//得到当前资源的id 对应的游戏id
                                            String saveServer = wmsyGameSaveBean.getServerName();//得到游戏的服务器
                                            //判断 id 和当前的一样
                                            if(saveGameId.equals(aid)){
                                                //判断默认 选中服务器
                                                for (int i = 0; i <data2.size() ; i++) {
                                                    SecondGroupV2Bean.DataBean dataBean1 = data2.get(i);

                                                    String zoneName = dataBean1.getZoneName();
                                                    if(saveServer.equals(zoneName)){
                                                        currentZoneId = data2.get(i).getZoneId();
                                                        currentTypeId=data2.get(i).getTypeId();
                                                        data2.get(i).setSelect(true);
                                                        second_text.setText(zoneName);
                                                    }else{
                                                        data2.get(i).setSelect(false);
                                                    }

                                                }

                                            }


                                        }

                                    }

                                    // The reload comes after the saved zone is applied so the
                                    // first page already uses it.
                                    quickPage.reload();
                                    if(isShowServerDialog){
                                        showServerDialog();
                                    }

                                }

                            }

                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    // The search config is requested only after the zones call completes, keeping
                    // the two requests in sequence.
                    @Override
                    public void onFinish() {
                        if(isAlive()){
                            getSearchConfig();
                        }
                    }


                });


    }



    /**
     * Loads the tag bar and the filter-dialog config for aid, then reloads the listing with the
     * tag bar reset to its first entry.
     */
    private void getSearchConfig() {

        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs",
                "short_token", "");

        Map<String, Object> bodyParam = new HashMap<>();

        bodyParam.put("token", token);
        bodyParam.put("aid", aid);
        bodyParam.put("fromType", "tanxinzhu");
        Api.getApiService().getSearchConfigV2
                (bodyParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SearchFartherBean>(getActivity()) {
                    @Override
                    public void onSuccess(SearchFartherBean bean) {


                        if(isAlive()){


                            if(bean!=null){
                                if(bean.getCode()==200){
                                    SearchFartherBean.DataBean data = bean.getData();

                                    // The tag list is rebuilt with a "全部" entry at index 0, so
                                    // position 0 always exists and means no tag filter.
                                    dataListTag.clear();

                                    GameTagWMSYBean.ListBean listBean = new GameTagWMSYBean.ListBean();

                                    listBean.setShowTag("全部");
                                    dataListTag.add(listBean);

                                    if(data!=null){
                                        // Only replaced when data is present; a response without
                                        // data keeps the previous dialog config.
                                        searchConfigDataList=data.getList();

                                        specialOne=data.getSpecialOne();
                                        // If specialOne is null the tag bar's visibility is left
                                        // unchanged and only the "全部" entry remains in it.
                                        if(specialOne!=null){
                                            List<GameTagWMSYBean.ListBean> specialOne1 = specialOne.getList();
                                            if(specialOne1!=null&&specialOne1.size()>0){
                                                dataListTag.addAll(specialOne1);
                                                recycle_tag.setVisibility(View.VISIBLE);

                                            }else{
                                                recycle_tag.setVisibility(View.GONE);
                                            }
                                        }

                                    }
                                    gameNewTagAdapter.setSelectPostion(0);//默认选中全部
                                    gameNewTagAdapter.notifyDataSetChanged();
                                    quickPage.reload();


                                }
                            }

                        }


                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });



    }

    /**
     * Only clears the term; the listing keeps its current rows until something else reloads it.
     */
    public void clearSearch(){

        keword="";
    }


    public void goSearch(String searchValue){
        keword = searchValue;

        // quickPage is null until initView has run, so a search arriving earlier only stores the
        // term.
        if (quickPage != null) {
            quickPage.reload();
        }
        
    }


    /**
     * Builds the request for one page from every filter source in a fixed order: filter-dialog
     * groups, then the tag bar, then fixed fields, so a tag using the same key overwrites the
     * dialog's value for it.
     */
    private void getGameComms(int page) {
        String token = TokenUtils.getToken();
        Map<String, Object> bodyParam = new HashMap<>();

        // For each filter group only the first selected item counts. A "全部" choice adds nothing;
        // "profession" is sent as the tag text; any other key sends a min/max pair from the item's
        // two values. Example: queryKey "level" with value ["10","30"] puts minLevel=10 and
        // maxLevel=30.
        if(dataBeanList!=null&&dataBeanList.size()>0){
            for (int i1 = 0; i1 <dataBeanList.size() ; i1++) {
                SearchConfigBean.DataBean dataBean = dataBeanList.get(i1);
                List<SearchConfigBean.DataBean.ListBean> list = dataBean.getList();
                String queryKey = dataBean.getQueryKey();
                boolean isDet=false;
                for (int i = 0; i <list.size() ; i++) {
                    SearchConfigBean.DataBean.ListBean listBean = list.get(i);
                    boolean select = listBean.isSelect();
                    if(select){
                        isDet=true;
                        String showTag = listBean.getShowTag();

                        List<String> value = listBean.getValue();
                        if("全部".equals(showTag)){

                        }else{
                            if("profession".equals(queryKey)){
                                bodyParam.put("profession", showTag);
                            }else{
                                if(value!=null&&value.size()>1){
                                    bodyParam.put("min"+queryKey.substring(0,1).toUpperCase()+queryKey.substring(1), value.get(0));
                                    bodyParam.put("max"+queryKey.substring(0,1).toUpperCase()+queryKey.substring(1), value.get(1));
                                }
                            }
                        }
                        break;

                    }

                }
                // A group with nothing selected sends explicit defaults: an empty "profession", or
                // "0" for both bounds of a range key (for "level", minLevel=0 and maxLevel=0).
                if(!isDet){
                    if("profession".equals(queryKey)){
                        bodyParam.put(""+"profession", "");
                    }else{
                        bodyParam.put("min"+queryKey.substring(0,1).toUpperCase()+queryKey.substring(1), "0");
                        bodyParam.put("max"+queryKey.substring(0,1).toUpperCase()+queryKey.substring(1), "0");
                    }
                }

            }
        }

        // The tag bar applies the same mapping as the dialog groups, using specialOne's queryKey
        // and the item at the adapter's selected position; its values are integers here, not
        // strings.
        if(gameNewTagAdapter!=null){
            if(specialOne!=null){
                String queryKey = specialOne.getQueryKey();
                List<GameTagWMSYBean.ListBean> data = gameNewTagAdapter.getData();
                int selectPostion = gameNewTagAdapter.getSelectPostion();
                if(data.size()>0){
                    GameTagWMSYBean.ListBean listBean = data.get(selectPostion);
                    String showTag = listBean.getShowTag();
                    List<Integer> value = listBean.getValue();
                    if("全部".equals(showTag)){

                    }else{
                        if("profession".equals(queryKey)){
                            bodyParam.put("profession", showTag);
                        }else{
                            if(value!=null&&value.size()>1){
                                bodyParam.put("min"+queryKey.substring(0,1).toUpperCase()+queryKey.substring(1), value.get(0));
                                bodyParam.put("max"+queryKey.substring(0,1).toUpperCase()+queryKey.substring(1), value.get(1));
                            }
                        }
                    }
                }



            }

        }
        // These fields are added last so the current page, zone, sort and keyword always reach the
        // request regardless of the filters above.
        bodyParam.put("pageNum", page);
        bodyParam.put("pageSize", 10);
        bodyParam.put("token", token);
        bodyParam.put("isTop", false);
        bodyParam.put("aid", aid);
        bodyParam.put("keyword", ""+keword);
        bodyParam.put("isOneKeyPostService", isOneKeyPostService);
        bodyParam.put("isShowComm", isShowComm);
        bodyParam.put("isPhone", true);
        bodyParam.put("zoneId", currentZoneId);
        bodyParam.put("typeId", currentTypeId);
        bodyParam.put("pageSort", currentPageSort);
        bodyParam.put("isApp", true);
        bodyParam.put("fromType", "tanxinzhu");
        Api.getApiService().getGameComms
                (bodyParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameCommsBean>(getActivity()) {
                    @Override
                    public void onSuccess(GameCommsBean bean) {


                        // Results are dropped when isAlive() returns false; otherwise every
                        // outcome, including a non-200 code, is passed to quickPage so paging can
                        // finish its load.
                        if(isAlive()){


                            if(bean!=null){
                                if(bean.getCode()==200){
                                    GameCommsBean.DataBean data = bean.getData();
                                    if(data!=null){
                                        List<GameCommsBean.DataBean.ListBean> list = data.getList();
                                        // An empty or missing list is passed as null. A non-200
                                        // code or null data is passed as null too.
                                        if(list!=null&&list.size()>0){

                                            quickPage.addData(list);
                                        }else{
                                            quickPage.addData(null);
                                        }
                                    }else{
                                        quickPage.addData(null);
                                    }

                                }else{
                                    quickPage.addData(null);
                                }
                            }

                        }


                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                        // Even on failure quickPage receives null so it can end the load state,
                        // but only while isAlive() returns true.
                        if(isAlive()){
                            quickPage.addData(null);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });



    }

    /**
     * Fills data3 with the five fixed sort options in display order; the first one has an empty
     * sort key, matching the initial currentPageSort, and starts selected.
     */
    private void initData3() {
        data3.clear();
        SecondGroupV2Bean.DataBean dataBean = new SecondGroupV2Bean.DataBean();
        dataBean.setSelect(true);
        dataBean.setPageSort("");
        dataBean.setTypeName("默认排序");

        SecondGroupV2Bean.DataBean dataBean2 = new SecondGroupV2Bean.DataBean();
        dataBean2.setSelect(false);
        dataBean2.setPageSort("levell2h");
        dataBean2.setTypeName("等级↑");

        SecondGroupV2Bean.DataBean dataBean3 = new SecondGroupV2Bean.DataBean();
        dataBean3.setSelect(false);
        dataBean3.setPageSort("levelh2l");
        dataBean3.setTypeName("等级↓");

        SecondGroupV2Bean.DataBean dataBean4 = new SecondGroupV2Bean.DataBean();
        dataBean4.setSelect(false);
        dataBean4.setPageSort("posttimel2h");
        dataBean4.setTypeName("上架时间↑");

        SecondGroupV2Bean.DataBean dataBean5 = new SecondGroupV2Bean.DataBean();
        dataBean5.setSelect(false);
        dataBean5.setPageSort("posttimeh2l");
        dataBean5.setTypeName("上架时间↓");

        data3.add(dataBean);
        data3.add(dataBean2);
        data3.add(dataBean3);
        data3.add(dataBean4);
        data3.add(dataBean5);





    }
}
