/*
 * Dialog that fetches a consignment content list from the server, shows it in a RecyclerView
 * through EndConsignmentContentRightAdapter, and reports a tapped item to a CallBack. initData
 * sets up padding, the close button and the adapter, then calls getTopList with type 2. getTopList
 * copies each returned ConsignmentContentBean item into an EndGameConsignmentBean item, the type
 * the adapter takes. Tapping the root layout, the close button or a list row dismisses the dialog.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.model.transbuy.adapter.EndConsignmentContentRightAdapter;
import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择二级 右边
 */
public class GameSelectListRightDialog extends BaseNDialog {

    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;

    private Activity mActivity;
    private EndConsignmentContentRightAdapter consignmentContentAdapter;
    /**
     * Created empty in initData and not cleared in this class. Each successful response is
     * appended after earlier ones, and the whole list is handed to the adapter.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> listBeanList;

    /**
     * Request filters: gameCompanyId 0 and type 2 are sent as they are, and alpha and query stay
     * empty because nothing here changes them.
     */
    private int gameCompanyId = 0;
    private int type = 2;
    private String alpha = "";
    private String query = "";

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public GameSelectListRightDialog(Context context) {
        super(context);
        // The Context must be an Activity; the cast throws otherwise.
        mActivity = (Activity) context;
    }


    @Override
    public void initData() {
        setOnTouch(true);
        setHM();
        setHasBar(llLayout);
        setStatus();


        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listBeanList = new ArrayList<>();
        consignmentContentAdapter = new EndConsignmentContentRightAdapter(context);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is given gameCompanyId 0 before it is attached, the same value sent in the
        // request.
        consignmentContentAdapter.setGameCompanyId(gameCompanyId);
        secondRecyclerView.setAdapter(consignmentContentAdapter);

        // setOnClick needs consignmentContentAdapter, so it runs after the adapter is built.
        setOnClick();
        // type is reset to 2 before the request, because getTopList reads the field rather than a
        // parameter.
        type = 2;
        getTopList();

    }

    private void setOnClick() {
        // Taps on llRoot dismiss the dialog as well, a second way out besides rl_close.
        llRoot.setOnClickListener(v -> {
            dismiss();
        });
        consignmentContentAdapter.setOnClickListener(new EndConsignmentContentRightAdapter.OnClickListener() {
            @Override
            public void onScreenClick(String alpha, int type, String query, String id, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> listBean) {
                // The row's alpha, type, query, id and nested list are passed on as the adapter
                // supplies them. The dialog closes after a tap whether or not a callback is set.
                if (callBack != null)
                    callBack.callBack(alpha, type, query, id, listBean);
                dismiss();

            }
        });
    }


    public interface CallBack {
        void callBack(String alpha, int type, String query, String id, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> listBean);
    }


    /**
     * Public, so it can be called again after initData. listBeanList must already exist, since the
     * success handler adds to it.
     */
    public void getTopList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", alpha);
        map.put("query", query);
        map.put("type", type);
        map.put("gameCompanyId", gameCompanyId);
        // apiv is always sent as "1" alongside the four filters.
        map.put("apiv", "1");

        Api.getApiService().getConsignmentContentTXZV2(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>() {
                    @Override
                    public void onSuccess(ConsignmentContentBean data) {
                        // Only code 200 counts as success. Any other code or a null body shows the
                        // request-failed toast, while a 200 with null data does nothing.
                        if (data != null && data.getCode() == 200) {
                            if (data.getData() != null) {
                                List<ConsignmentContentBean.DataBean.AllListBean> listBeans = data.getData().getAllList();
                                for (ConsignmentContentBean.DataBean.AllListBean listBean : listBeans) {
                                    // A field-by-field copy turns each item into the
                                    // EndGameConsignmentBean shape that the adapter's update
                                    // accepts.
                                    EndGameConsignmentBean.DataBean.AllListBean allListBean = new EndGameConsignmentBean.DataBean.AllListBean();
                                    allListBean.setAlpha(listBean.getAlpha());
                                    allListBean.setGameId(listBean.getGameId());
                                    allListBean.setGameType(listBean.getGameType());
                                    allListBean.setImage(listBean.getImage());
                                    allListBean.setList(listBean.getList());
                                    allListBean.setName(listBean.getName());
                                    allListBean.setOrder(listBean.getOrder());
                                    allListBean.setBuyable(listBean.getBuyable());
                                    allListBean.setRentable(listBean.getRentable());
                                    listBeanList.add(allListBean);
                                }
                                consignmentContentAdapter.update(listBeanList);
                                consignmentContentAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    // Transport failures show nothing, and the list keeps what it held.
                    @Override
                    public void onFailure(String msg) {

                    }


                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_select_game;
    }
}
