/*
 * Shows a two-column grid of game entries and lets the user pick one before confirming. The
 * selection is kept in two places: the select flag on each list item, which the adapter shows, and
 * currentPostion, which the confirm button passes to the callback. The index starts at -1, so
 * confirming before any tap only shows a toast.
 */
package com.pelvador.pt.model.chat.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.MyBaseDialog;
import com.pelvador.pt.model.chat.adapter.PostGameItemAdapter;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import java.util.List;

public class SFSYGameListDialog extends MyBaseDialog {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.recycler_game_list)
    RecyclerView recycler_game_list;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private PostGameItemAdapter gameAdapter;
    private Activity mActivity;
    /**
     * -1 means nothing is chosen yet. Any other value is an index into the list passed to the
     * constructor.
     */
    private int currentPostion = -1;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sfsy_game_list;
    }

    public SFSYGameListDialog(Activity mActivity, List<EndGameConsignmentBean.DataBean.AllListBean> gameAllList) {
        super(mActivity, false);
        this.mActivity = mActivity;

        this.currentPostion = -1;

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        gameAdapter = new PostGameItemAdapter(gameAllList);
        recycler_game_list.setAdapter(gameAdapter);
        recycler_game_list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first so at most one item stays marked. The full
                // notifyDataSetChanged then redraws both the old selection and the new one.
                for (int i = 0; i < gameAllList.size(); i++) {
                    gameAllList.get(i).setSelect(false);
                }
                currentPostion = position;
                // The flag is set on the caller's own beans, so it is still there after the dialog
                // closes.
                gameAllList.get(position).setSelect(true);
                gameAdapter.notifyDataSetChanged();
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPostion == -1) {
                    ToastUtil.showToast("请选择游戏!");
                    return;
                }
                // Without a callback, the dialog neither reports the choice nor closes.
                if (callBack != null) {
                    callBack.callBack(currentPostion);
                    dismissDialog();
                }

            }
        });

    }


    public interface CallBack {
        void callBack(int postion);
    }

}
