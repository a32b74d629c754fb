/*
 * Binds each outer list item to a row whose nested vertical RecyclerView is driven by a new
 * KengWeiItemAdapter2. That adapter gets the item's infos, phone, code, send time and the
 * activationMsg held at bind time. Each nested call is relayed through this adapter's mICall, so a
 * single listener covers every row.
 */
package com.pelvador.pt.model.vip.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class KengWeiAdapter2 extends BaseQuickAdapter<PhoneManagerListBean.DataBean.ItemsBean, BaseViewHolder> {

    String activationMsg;//激活消息

    public KengWeiAdapter2(List<PhoneManagerListBean.DataBean.ItemsBean> data) {
        super(R.layout.kengwei_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneManagerListBean.DataBean.ItemsBean item) {
        RecyclerView recycle = helper.getView(R.id.recycle);
        List<PhoneManagerListBean.DataBean.ItemsBean.InfosBeanX> infos = item.getInfos();
        // The message is copied into the child when the row binds, so a later setMsg reaches only
        // rows bound after it.
        KengWeiItemAdapter2 kengWeiItemAdapter2 = new KengWeiItemAdapter2(infos, item.getPhone(), item.getCode(), item.getSendCodeTime(), activationMsg);
        recycle.setAdapter(kengWeiItemAdapter2);
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The relay reads mICall at call time, so the listener may be set or replaced after rows
        // exist; a null listener silently drops the event.
        kengWeiItemAdapter2.setmICall(new KengWeiItemAdapter2.ICall() {
            @Override
            public void call() {
                if (mICall != null) {
                    mICall.call();
                }
            }
        });
    }

    public void setMsg(String activationMsg) {
        this.activationMsg = activationMsg;
    }

    public ICall mICall;


    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }

    public interface ICall {
        void call();
    }


}
