package com.pelvador.pt.model.transbuy.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.MyBaseDialog;
import com.pelvador.pt.model.transbuy.adapter.SearchConfigListAdapter;
import com.pelvador.pt.model.transbuy.bean.SearchConfigBean;
import com.pelvador.pt.model.transbuy.weight.GameConfigDraweiLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter drawer of the role-account list. Like GameConfigDraweiLayout, the list given to seData is
 * kept as the baseline and the adapter edits a deep copy: reset restores the baseline, commit
 * hands the edited copy to the callback. A tap beside the panel closes the drawer.
 */
public class WMSYDataShaiXuanDialog extends MyBaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.rl_drawer_root)
    RelativeLayout rl_drawer_root;

    private SearchConfigListAdapter searchConfigListAdapter;
    private List<SearchConfigBean.DataBean> searchConfigDataList = new ArrayList<>();
    private ICallBack iCallBack;

    public WMSYDataShaiXuanDialog(Activity activity) {
        super(activity, true);
        // The drawer covers the whole screen; its panel sits at the right of rl_drawer_root.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_drawer_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchConfigListAdapter != null) {
                    searchConfigListAdapter.replaceData(GameConfigDraweiLayout.deepCopy(searchConfigDataList));
                }
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback decides when to close the drawer.
                if (iCallBack != null && searchConfigListAdapter != null) {
                    iCallBack.callBack(searchConfigListAdapter.getData());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wmsy_data_shaixuan;
    }

    public void seData(List<SearchConfigBean.DataBean> data) {
        this.searchConfigDataList = data;
        searchConfigListAdapter = new SearchConfigListAdapter(mContext, GameConfigDraweiLayout.deepCopy(data));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(searchConfigListAdapter);
    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    public interface ICallBack {
        void callBack(List<SearchConfigBean.DataBean> data);
    }
}
