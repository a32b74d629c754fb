/*
 * Shows a comparison table for the comm IDs passed to start. The table has a vertical left list of
 * row titles, a horizontal header list (top) and a horizontal body list (right). initView reads
 * the intent extras and then calls getList, which needs gameName and commIds already set. On
 * success, getList builds the left adapter from titleList and parses valueList into one
 * BgListAllBean per compared entry, with one cell per title. The top and right lists share
 * allList, so reordering it moves header and body together, and processLogic copies each
 * horizontal scroll delta from one list to the other.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.shop.adapter.ItemLeftAdapter;
import com.pelvador.pt.model.shop.adapter.ItemTopAdapter;
import com.pelvador.pt.model.shop.adapter.PkPopAdapter;
import com.pelvador.pt.model.shop.bean.BgListAllBean;
import com.pelvador.pt.model.shop.bean.LeftBean;
import com.pelvador.pt.model.shop.bean.PkBgBean;
import com.pelvador.pt.model.shop.dialog.HdCustomLinearLayout;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PkBgActivity extends BaseActivity {

    @BindView(R.id.top_recyclerView)
    RecyclerView topRecyclerView;

    @BindView(R.id.ll_top)
    HdCustomLinearLayout ll_top;

    @BindView(R.id.left_recyclerView)
    RecyclerView leftRecyclerView;

    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.ll_bottom)
    HdCustomLinearLayout ll_bottom;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @BindView(R.id.tv_xx)
    TextView tv_xx;

    private String gameName;
    /**
     * Only passed on to PkActivity.start; it is not sent in the request.
     */
    private String flagCommId;
    /**
     * Sent as the "commIds" request field and also forwarded to PkActivity.
     */
    private String commIds;
    private List<LeftBean> topList = new ArrayList<>();
    private List<String> leftList = new ArrayList<>();
    /**
     * Null until the first successful response. The same list backs the left adapter and the title
     * popup, so select flags set in the popup show up in the left column once it is notified.
     */
    private List<PkBgBean.DataBean.TitleListBean> titleList;
    private ItemLeftAdapter itemLeftAdapter;
    /**
     * Assigned only when valueList parses without a JSONException. The switch callback refreshes
     * it so the body follows header reordering.
     */
    private ItemTopAdapter itemRightAdapter;

    //标识顶部List是否由手指滚动
    private boolean isTopScoll;
    //标识底部List是否由手指滚动
    private boolean isBtmScoll;


    /**
     * The extra keys must match the ones initView reads; the commId argument is stored under
     * "commIds".
     */
    public static void start(Context mContext, String commId, String gamename,String flagCommId) {
        Intent intent = new Intent(mContext, PkBgActivity.class);
        intent.putExtra("commIds", commId);
        intent.putExtra("gameName", gamename);
        intent.putExtra("flagCommId", flagCommId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pk_bg);
        setStatusTextColorBlack();
        gameName = getIntent().getStringExtra("gameName");
        commIds = getIntent().getStringExtra("commIds");
        flagCommId = getIntent().getStringExtra("flagCommId");
        // Called after the extras are read, because getList puts gameName and commIds into the
        // request.
        getList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // A touch on the top list marks it as the driver and clears the bottom flag, so only one
        // list forwards deltas at a time. ACTION_UP drops the finger flag, and fling handling is
        // left to the SETTLING check in onScrolled.
        topRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isTopScoll = true;
                        isBtmScoll = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isTopScoll = false;
                        break;
                }
                // Returning false lets the RecyclerView still receive and handle the event for its
                // own scrolling.
                return false;
            }
        });

        // Same as the top listener, with the roles of the two flags swapped.
        rightRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isBtmScoll = true;
                        isTopScoll = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isBtmScoll = false;
                        break;
                }
                return false;
            }
        });


        //两个横向列表同步滚动
        topRecyclerView.setNestedScrollingEnabled(false);
        topRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the top list is dragging or settling, ll_bottom.setIntercept(true) is
                // called; it goes back to false once the top list is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ll_bottom.setIntercept(false);
                } else {
                    ll_bottom.setIntercept(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A delta is forwarded only while the top list is the finger-driven one or is
                // flinging. Example: dragging the top list so that dx = 40 calls
                // rightRecyclerView.scrollBy(40, 0), moving the body the same distance.
                if (!isBtmScoll) {
                    if ((isTopScoll || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)) {
                        rightRecyclerView.scrollBy(dx, 0);
                    }
                }
            }
        });


        rightRecyclerView.setNestedScrollingEnabled(false);
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ll_top.setIntercept(false);
                } else {
                    ll_top.setIntercept(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the top list is under the finger this check skips forwarding, so the delta
                // the top listener pushed into this list does not bounce back.
                if (!isTopScoll) {
                    if ((isBtmScoll || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)) {
                        topRecyclerView.scrollBy(dx, 0);
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    @OnClick({R.id.iv_back, R.id.ll_add, R.id.tv_xx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // PkActivity.start takes gameName, flagCommId and commIds in that argument order.
                PkActivity.start(this, gameName,flagCommId, commIds);
                break;
            case R.id.tv_xx:
                // titleList is null before the first response and may be empty; the popup opens
                // only when there is a title to choose.
                if (titleList != null && titleList.size() > 0) {
                    showPopupWindow(tv_xx);
                }
                break;
        }
    }


    /**
     * 选择对比标题的popWin
     */
    public void showPopupWindow(View view) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pk_titlte_layout, null);

        // Full-width popup sized to its content. With a background set, focusable and
        // outside-touchable let an outside tap or back dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置popWin背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color_55000000));
        // 设置popWin可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        RecyclerView recycle = contentView.findViewById(R.id.recycle);
        // The popup adapter works on titleList itself, laid out three titles per row.
        final PkPopAdapter pkPopAdapter = new PkPopAdapter(titleList);
        recycle.setAdapter(pkPopAdapter);
        recycle.setLayoutManager(new GridLayoutManager(PkBgActivity.this, 3));

        //只选中点击的标题
        pkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Single choice: every flag is cleared before the tapped one is set. Example:
                // tapping position 2 of five titles leaves only index 2 selected.
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).setSelect(false);
                }
                titleList.get(position).setSelect(true);
                // Only the left adapter is notified, since it reads the flags from the shared
                // titleList.
                itemLeftAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        if (!popupWindow.isShowing()) {
            int offset = DisplayUtil.getScreenWidth() / 2 - view.getWidth() / 2;
            DisplayUtil.px2dip(offset);
            // Opens directly under the anchor view, with no horizontal shift and 2 px down.
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }

    private void getList() {
        // The token comes from shared preferences, with an empty string when none is stored.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token",
                "");
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("fromType", "tanxinzhu");
        maps.put("gameName", gameName);
        maps.put("commIds", commIds);

        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // onSuccess can touch views directly.
        Api.getApiService().getPKbg(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<PkBgBean>(this) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(PkBgBean data) {
                        // The activity may be gone by the time the response arrives; in that case
                        // all view work is skipped.
                        if (!isAlive()) {
                            return;
                        }
                        if (data != null) {


                            // Only code 200 with a non-null data block builds the table. Other
                            // codes leave the lists empty and show no message.
                            if (data.getCode() == 200) {
                                PkBgBean.DataBean dataBean = data.getData();
                                if (dataBean != null) {
                                        titleList = dataBean.getTitleList();


                                        // The left column is set up before valueList is parsed, so
                                        // it still appears if parsing later throws.
                                        itemLeftAdapter = new ItemLeftAdapter(titleList,PkBgActivity.this);
                                        leftRecyclerView.setLayoutManager(new LinearLayoutManager(PkBgActivity.this));
                                        leftRecyclerView.setAdapter(itemLeftAdapter);

                                        Object valueList = dataBean.getValueList();
                                        final List<BgListAllBean> allList = new ArrayList<>();;

                                //全部数据 items
                                try {
                                    // JSONArray's collection constructor wraps each map element as
                                    // a JSONObject and each nested list as a JSONArray. The casts
                                    // below depend on this, so valueList must arrive as a list.
                                    JSONArray resultJsonArray = new JSONArray((ArrayList) valueList);


                                    for (int i = 0; i < resultJsonArray.length(); i++) {
                                        JSONObject object = (JSONObject) resultJsonArray.get(i);
                                        //每一行item的内容
                                        BgListAllBean bgListAllBean = new BgListAllBean();
                                        bgListAllBean.setTitle(object.getString("title"));
                                        bgListAllBean.setCommId(object.getString("commId"));
                                        // The price arrives in hundredths; for example 12345
                                        // becomes 123.45.
                                        bgListAllBean.setPrice((double) object.getDouble("price")/100);

                                        //当前行item的内容
                                        List<BgListAllBean.ItemBean> itemBeanList = new ArrayList<>();
                                        // Each row gets exactly one cell per title, in title
                                        // order, so cell j lines up with title j in the left
                                        // column.
                                        for (int j = 0; j< titleList.size(); j++) {
                                            BgListAllBean.ItemBean itemBean = new BgListAllBean.ItemBean();

                                            // Type 0 expects an object with integer compare, diff
                                            // and value, with value kept as text. Any other type
                                            // expects an array of objects, each holding
                                            // isHighLight and value.
                                            if (titleList.get(j).getType() == 0) {
                                                //根据key - 判断是否为空
                                                if (!object.isNull(titleList.get(j).getKey())) {
                                                    JSONObject item = (JSONObject) object.get(titleList.get(j).getKey());
                                                    itemBean.setCompare(item.getInt("compare"));
                                                    itemBean.setDiff(item.getInt("diff"));
                                                    itemBean.setIsBetter(item.getInt("diff"));
                                                    itemBean.setValue(item.getInt("value")+"");
                                                    itemBeanList.add(itemBean);
                                                } else {
                                                    // A missing or JSON-null key still adds a cell
                                                    // showing "-" so columns stay aligned. Example:
                                                    // titles [A type 0, B type 1] with only A = {compare
                                                    // 1, diff 2, value 30} give cells "30" and "-".
                                                    itemBean.setValue("-");
                                                    itemBeanList.add(itemBean);
                                                }
                                            } else {
                                                //根据key - 判断是否为空
                                                if (!object.isNull(titleList.get(j).getKey())) {
                                                    JSONArray jsonArray = (JSONArray) object.get(titleList.get(j).getKey());
                                                    final List<BgListAllBean.ItemBean.JiageBean> jiagBeanList = new ArrayList<>();
                                                    for (int jj = 0; jj < jsonArray.length(); jj++) {
                                                        JSONObject jiageObject = (JSONObject) jsonArray.get(jj);
                                                        BgListAllBean.ItemBean.JiageBean jiagBean = new BgListAllBean.ItemBean.JiageBean();
                                                        jiagBean.setIsHighLight(jiageObject.getInt("isHighLight"));
                                                        jiagBean.setValue(jiageObject.getString("value"));
                                                        jiagBeanList.add(jiagBean);
                                                    }
                                                    itemBean.setList(jiagBeanList);
                                                    itemBeanList.add(itemBean);
                                                } else {
                                                    itemBean.setValue("-");
                                                    itemBeanList.add(itemBean);
                                                }
                                            }
                                        }

                                        // This is empty only when titleList is empty, in which
                                        // case the row's item list is left unset.
                                        if (itemBeanList.size() > 0) {
                                            bgListAllBean.setItemList(itemBeanList);
                                        }

                                        allList.add(bgListAllBean);

                                    }

                                    // The top adapter (flag true) and the right adapter (flag
                                    // false) share allList. This local is the top adapter and is
                                    // separate from the itemLeftAdapter field.
                                    final ItemTopAdapter itemLeftAdapter = new ItemTopAdapter(allList, PkBgActivity.this,true);
                                    topRecyclerView.setLayoutManager(new LinearLayoutManager(PkBgActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    topRecyclerView.setAdapter(itemLeftAdapter);

                                    itemLeftAdapter.setmICall(new ItemTopAdapter.ICall() {
                                        @Override
                                        public void itemClick(String commId) {
                                            //详情
                                            GameDetailActivity.startActivity(PkBgActivity.this, commId, "100",gameName);
                                        }

                                        @Override
                                        public void onSwitchClick(int position, boolean isSelect) {
                                            // isSelect true moves the entry one place toward the
                                            // start and false one place toward the end. The edge
                                            // checks stop moves past either end. Example: position
                                            // 2 with isSelect true swaps entries 2 and 1.
                                            if (isSelect) {
                                                //向前移
                                                if (position != 0){
                                                    Collections.swap(allList, position, position-1);
                                                    itemLeftAdapter.notifyItemMoved(position,position-1);
                                                    itemLeftAdapter.notifyDataSetChanged();
                                                    // The body adapter is refreshed too, because the
                                                    // swap changed the list it shares with the header.
                                                    itemRightAdapter.notifyDataSetChanged();
                                                }

                                            } else {
                                                //向后移
                                                if (position != allList.size()-1) {
                                                    Collections.swap(allList, position, position + 1);
                                                    itemLeftAdapter.notifyItemMoved(position,position+1);
                                                    itemLeftAdapter.notifyDataSetChanged();
                                                    itemRightAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    });

                                    itemRightAdapter = new ItemTopAdapter(allList, PkBgActivity.this,false);
                                    rightRecyclerView.setLayoutManager(new LinearLayoutManager(PkBgActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    rightRecyclerView.setAdapter(itemRightAdapter);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }

                    @Override
                    public void onFailure(String message) {
                        // Failure shows the message in a long toast; the lists keep whatever they
                        // held before.
                        ToastUtils.showLong(message);
                    }
                });

    }
}
