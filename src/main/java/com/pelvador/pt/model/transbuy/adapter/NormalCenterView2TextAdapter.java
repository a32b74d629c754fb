/*
 * Shows entries that each have a drawable resource icon, a title and a description. Taps are
 * reported through ICallBack with the tapped entry's name, not its position.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.NormalViewBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class NormalCenterView2TextAdapter extends BaseQuickAdapter<NormalViewBean, BaseViewHolder> {
    /**
     * The listener is public and also settable through setiCallBack. While it is null, taps do
     * nothing.
     */
    public ICallBack iCallBack;

    public NormalCenterView2TextAdapter(List<NormalViewBean> data) {
        super(R.layout.adapter_normal_center_view_2_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NormalViewBean item) {
        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_desc = holder.getView(R.id.tv_desc);

        int id = item.getResId();
        String name = item.getName();
        String desc = item.getDesc();

        iv_img.setImageResource(id);
        tv_title.setText(name);
        tv_desc.setText(desc);

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iCallBack!=null){
                    // name is captured at bind time. Callers that tell entries apart by this
                    // string need distinct names across rows.
                    iCallBack.clickCallBack(name);
                }
            }
        });

    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    public interface ICallBack {
        void clickCallBack(String name);
    }

}
