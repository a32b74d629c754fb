/*
 * Collects a purchase intention through three dependent pickers and two text fields, then posts
 * it. Tapping the game field loads the game list once and caches it in gameAllList. Picking a game
 * resets the client and zone state and keeps up to two client entries in gameOsList. Picking a
 * client stores its aid in currentAid, which the zone lookup sends. That lookup chains a level 4
 * request into a level 5 request before the zone names land in zonelist. The pickers must be used
 * in that order, since each later field is refused while the one before it is empty, and submit
 * checks all five fields and posts them with a stored token.
 */
package com.pelvador.pt.model.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.dialog.PickSelectDialog;
import com.pelvador.pt.model.chat.dialog.SFSYGameListDialog;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//提交意向
public class SubYiXiangActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_kehuduan)
    TextView tv_kehuduan;
    @BindView(R.id.tv_zone)
    TextView tv_zone;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Games from the last successful list request. Only getGameList fills it, and later taps reuse
     * it, so the list is fetched once per screen unless a fetch returns nothing.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> gameAllList = new ArrayList<>();
    /**
     * Client entries of the picked game, at most two. It is emptied on each new game pick, and the
     * client and zone taps treat an empty list as "no game picked yet".
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> gameOsList = new ArrayList<>();
    /**
     * Zone names from the latest level 5 lookup, rebuilt on each lookup and shown by
     * showZoneDialog.
     */
    private List<String> zonelist = new ArrayList<>();
    /**
     * aid of the picked client entry, sent as aid in the zone lookup. It is reset to an empty
     * string whenever a new game is picked.
     */
    private String currentAid;

    /**
     * Starts the screen with no extras, so every list and selection begins empty.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SubYiXiangActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sub_yixiang);
        setStatusBarImmerse();
        setHasBar(rl_title_bar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_game_name.setOnClickListener(this);
        tv_kehuduan.setOnClickListener(this);
        tv_zone.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zone:
                // A game whose entry has no client list also leaves gameOsList empty, so it is
                // treated the same as no game being picked.
                if (gameOsList != null && gameOsList.size() > 0) {
                    String ph = tv_kehuduan.getText().toString().trim();
                    // The client text and currentAid are set together in showKeHuDuanDialog, so a
                    // non-empty text means currentAid holds that client's aid.
                    if (TextUtils.isEmpty(ph)) {
                        ToastUtil.showToast("请先选择客户端！");
                        return;
                    }
                    // Starts the zone lookup at level 4 with no top group; the level 5 step is
                    // issued from its callback.
                    getConsignmentTabList(4, "");
                } else {
                    ToastUtil.showToast("请先选择游戏!");
                }
                break;
            case R.id.tv_kehuduan:
                if (gameOsList != null && gameOsList.size() > 0) {
                    showKeHuDuanDialog();
                } else {
                    ToastUtil.showToast("请先选择游戏!");
                }
                break;
            case R.id.tv_game_name:
                // Reuses the cached list when present; otherwise it fetches, and the fetch opens
                // the dialog itself on success.
                if (gameAllList != null && gameAllList.size() > 0) {
                    showGameListDialog();
                } else {
                    getGameList();
                }
                break;
            case R.id.tv_submit:
                String gameNamestr = tv_game_name.getText().toString().trim();
                String os = tv_kehuduan.getText().toString().trim();
                String server = tv_zone.getText().toString().trim();
                String price = et_price.getText().toString().trim();
                String remark = et_desc.getText().toString().trim();

                // Checks run in form order, and the first empty field shows its toast and stops
                // the submit. Price is only checked for being non-empty; it is sent as text
                // without parsing.
                if (TextUtils.isEmpty(gameNamestr)) {
                    ToastUtil.showToast("请选择游戏!");
                    return;
                }

                if (TextUtils.isEmpty(os)) {
                    ToastUtil.showToast("请选择客户端!");
                    return;
                }

                if (TextUtils.isEmpty(server)) {
                    ToastUtil.showToast("请选择区服!");
                    return;
                }

                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入价格!");
                    return;
                }

                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showToast("请填写描述!");
                    return;
                }

                // The token falls back to an empty string when none is stored, and it is still
                // sent.
                String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
                Map<String, Object> map = new HashMap<>();
                map.put("token", short_token);
                map.put("fromType", "TANXINZHU");
                map.put("queryType", "TANXINZHU");
                map.put("userid", 7964548);
                map.put("game", gameNamestr);
                map.put("os", os);
                map.put("server", server);
                map.put("price", price);
                map.put("remark", remark);
                submitPurchaseIntention(map);
                break;
        }
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", "");
        map.put("query", "");
        map.put("type", -1);
        map.put("gameCompanyId", 0);
        // The request runs on the io scheduler and its callback on the main thread, so the
        // callback can touch the views and lists directly.
        Api.getApiService().getSFSYEndGameConsignmentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<EndGameConsignmentBean>(this) {
                    @Override
                    public void onSuccess(EndGameConsignmentBean bean) {
                        // Results are dropped when the activity is no longer alive or the code is
                        // not 200. An empty list leaves the cache untouched, so the next tap
                        // fetches again.
                        if (isAlive()) {
                            if (bean != null && bean.getCode() == 200) {
                                List<EndGameConsignmentBean.DataBean.AllListBean> allList = bean.getData().getAllList();
                                if (allList != null && allList.size() > 0) {
                                    gameAllList.clear();
                                    gameAllList.addAll(allList);
                                    showGameListDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //游戏列表
    private void showGameListDialog() {
        // A new dialog is built on every call over the shared gameAllList.
        SFSYGameListDialog dialog = new SFSYGameListDialog(this, gameAllList);
        dialog.showDialog();
        dialog.setCallBack(new SFSYGameListDialog.CallBack() {
            @Override
            public void callBack(int position) {
                // The bounds check guards against a stale position. A pick clears the client, zone
                // and aid first, so an old client or zone is never paired with the new game.
                if (gameAllList != null && gameAllList.size() > position) {
                    gameOsList.clear();
                    zonelist.clear();
                    currentAid = "";
                    EndGameConsignmentBean.DataBean.AllListBean bean = gameAllList.get(position);
                    String name = bean.getName();
                    tv_game_name.setText(name + "");
                    tv_kehuduan.setText("");
                    tv_zone.setText("");
                    List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list = bean.getList();
                    if (list != null && list.size() > 0) {
                        // Only the first two client entries are kept. With three entries, indexes
                        // 0 and 1 go into gameOsList and index 2 is dropped.
                        if (list.size() > 1) {
                            gameOsList.add(list.get(0));
                            gameOsList.add(list.get(1));
                        } else {
                            EndGameConsignmentBean.DataBean.AllListBean.ListBean bean1 = list.get(0);
                            gameOsList.add(bean1);
                        }
                    }
                }
            }
        });
    }

    //客户端
    private void showKeHuDuanDialog() {
        // One label is added per entry, in gameOsList order, so the dialog position equals the
        // list index used in the callback.
        List<String> kehuduanlist = new ArrayList<>();
        for (int i = 0; i < gameOsList.size(); i++) {
            int gameOS = gameOsList.get(i).getGameOS();
            // gameOS 0 and 1 each get their own label, and any other value gets the third label.
            if (gameOS == 0) {
                kehuduanlist.add("苹果版");
            } else if (gameOS == 1) {
                kehuduanlist.add("安卓版");
            } else {
                kehuduanlist.add("互通");
            }
        }
        PickSelectDialog dialog = new PickSelectDialog(this, kehuduanlist);
        dialog.setCallBack(new PickSelectDialog.ICallBack() {
            @Override
            public void calback(String value, int position) {
                tv_kehuduan.setText(value + "");
                // Picking a client again overwrites currentAid but leaves any zone text chosen
                // earlier as it was.
                currentAid = gameOsList.get(position).getAid() + "";
            }
        });
        dialog.showDialog();
    }

    //区服
    public void getConsignmentTabList(final int level, String topGroup) {
        final Map<String, Object> map = new HashMap<>();
        map.put("query", "");
        map.put("aid", currentAid);
        map.put("level", level);
        map.put("topGroup", topGroup);
        map.put("secondGroup", "");
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getConsignType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentTypeBean>(this) {
                    @Override
                    public void onSuccess(ConsignmentTypeBean bean) {
                        if (isAlive() && bean != null) {
                            if (bean.getCode() == 200) {
                                List<ConsignmentTypeBean.DataBean> data = bean.getData();
                                if (data != null && data.size() > 0) {
                                    // Level 4 only resolves the top group. The first entry's
                                    // typeId and typeName become a one-key JSON object: typeId 12
                                    // with name A gives {"12":"A"}. That object is sent as
                                    // topGroup in a level 5 call.
                                    if (level == 4) {
                                        ConsignmentTypeBean.DataBean dataBean = data.get(0);
                                        int typeId = dataBean.getTypeId();
                                        String typeName = dataBean.getTypeName();
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put(typeId + "", typeName);
                                            getConsignmentTabList(5, jsonObject.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // Any other level, here 5, replaces zonelist with every
                                        // returned name in order and opens the picker. An empty or
                                        // failed response keeps the old zone list and shows
                                        // nothing.
                                        zonelist.clear();
                                        for (int i = 0; i < data.size(); i++) {
                                            String typeName = data.get(i).getTypeName();
                                            zonelist.add(typeName);
                                        }
                                        if (zonelist != null && zonelist.size() > 0) {
                                            showZoneDialog();
                                        }
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //区服
    private void showZoneDialog() {

        PickSelectDialog dialog = new PickSelectDialog(this, zonelist);
        dialog.setCallBack(new PickSelectDialog.ICallBack() {
            @Override
            public void calback(String value, int position) {
                // Only the displayed name is kept, with no id, so the submitted server value is
                // exactly this text.
                tv_zone.setText(value + "");
            }
        });
        dialog.showDialog();
    }


    //提交意向
    private void submitPurchaseIntention(Map<String, Object> map) {
        Api.getApiService().submitPurchaseIntention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
                    @Override
                    public void onSuccess(BaseHttpBean bean) {
                        if (isAlive()) {
                            if (bean != null) {
                                // Only a code of 200 shows the success toast and closes the
                                // screen. Any other code, or a failure, leaves the form filled in
                                // for another try.
                                if (bean.getCode() == 200) {
                                    ToastUtil.showToast("提交成功");
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
