/*
 * Builds the product description section of a shop detail as one block per image group. Each block
 * shows the group's type as its title. Below it, a nested vertical list shows that group's image
 * URLs through GameSPMSImgAdapter.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameSPMSAdapter extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.ImagePathV2Bean, BaseViewHolder> {

    /**
     * Passed down to each nested image adapter, which uses it for Glide and for the dialog opened
     * on tap.
     */
    private Activity mActivity;

    public GameSPMSAdapter(Activity activity, List<GameShopDetailBean.DataBean.DataBeanX.ImagePathV2Bean> list) {
        super(R.layout.adapter_spms_list, list);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GameShopDetailBean.DataBean.DataBeanX.ImagePathV2Bean item) {
        TextView texTTitle = helper.getView(R.id.tv_title);
        RecyclerView recycle = helper.getView(R.id.recycle);

        String type = item.getType();

        texTTitle.setText(type);

        List<String> myList = item.getList();
        // A new image adapter and LinearLayoutManager are created on every bind, so a recycled
        // block shows only its current group's images. The default LinearLayoutManager stacks them
        // vertically.
        GameSPMSImgAdapter gameSPMSImgAdapter = new GameSPMSImgAdapter(mActivity, myList);
        recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        recycle.setAdapter(gameSPMSImgAdapter);

    }
}
