/*
 * List dialog that loads all games for one commPropertyType from the server and reports the tapped
 * row to an ICallBack. initData pads the top layout by the status bar height, attaches an
 * EndConsignmentContentAdapter to the RecyclerView and wires the close button. It then fires
 * getGameList, whose success handler fills the adapter on the main thread. The constructor casts
 * its Context to Activity, so it must be given an Activity.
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
import com.pelvador.pt.model.transbuy.adapter.EndConsignmentContentAdapter;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GameSelectListDialog extends BaseNDialog {

    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.rl_close)
    RelativeLayout rl_close;

    private Activity mActivity;
    private EndConsignmentContentAdapter consignmentContentAdapter;

    private int gameCompanyId = 1;
    private int type = -1;
    private String alpha = "";
    private String query = "";
    /**
     * Sent as the commPropertyType request parameter and passed back to the callback unchanged.
     */
    private String commPropertyType = "-1";

    private ICallBack mICallBack;

    public void setmICallBack(ICallBack mICallBack) {
        this.mICallBack = mICallBack;
    }

    public interface ICallBack {
        void onCallBack(String gameId, String gameName, String commPropertyType);
    }

    public GameSelectListDialog(Context context, String commPropertyType) {
        super(context);
        // The cast throws ClassCastException for a non-Activity context. The Activity is also
        // checked for being destroyed or finishing before a result is applied.
        mActivity = (Activity) context;
        this.commPropertyType = commPropertyType;
    }

    @Override
    public void initData() {
        setOnTouch(true);
        setHM();

        setHasBar(llLayout);
        setStatus();

        consignmentContentAdapter = new EndConsignmentContentAdapter(mActivity);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        secondRecyclerView.setAdapter(consignmentContentAdapter);
        consignmentContentAdapter.setOnClickListener(new EndConsignmentContentAdapter.OnClickListener() {
            @Override
            public void onScreenClick(String alpha, String gameId, String id, int gameType, String name, final int gameCompanyId) {
                // A tap dismisses the dialog only when a callback is set; with none, taps are
                // ignored and only rl_close closes it. The row's id and alpha go in as the first
                // two arguments, followed by the constructor's commPropertyType.
                if (mICallBack != null) {
                    mICallBack.onCallBack(id, alpha, commPropertyType);
                    GameSelectListDialog.this.dismiss();
                }

            }
        });

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getGameList();
    }

    @Override
    public void setHasBar(View view) {
        // Pushes the given view down by the status bar height as top padding.
        view.setPadding(0, getWindowStateHeight(context), 0, 0);
    }

    /**
     * 自动获取状态栏高度
     */
    public static int getWindowStateHeight(Context context) {
        //获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so only a positive id is read;
        // otherwise -1 is returned.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    //查询 全部游戏游戏
    private void getGameList() {
        // The filters are fixed: empty alpha and query, type -1 and gameCompanyId 0, so only
        // commPropertyType varies between requests.
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", "");
        map.put("query", "");
        map.put("type", -1);
        map.put("gameCompanyId", 0);
        map.put("commPropertyType", commPropertyType);


        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter can be updated. ApiCallbackWithProgress is given the activity.
        Api.getApiService().getSFSYEndGameConsignmentList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<EndGameConsignmentBean>(mActivity) {
                    @Override
                    public void onSuccess(EndGameConsignmentBean data) {
                        // A result that arrives after the activity is destroyed or finishing is
                        // dropped. Only code 200 updates the list; any other code or a null body
                        // leaves it unchanged.
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            if (data != null && data.getCode() == 200) {
                                consignmentContentAdapter.update(data.getData().getAllList());
                                consignmentContentAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // Failures are not shown to the user; the list keeps whatever it held.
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
