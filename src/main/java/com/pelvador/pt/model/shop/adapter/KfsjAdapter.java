/*
 * Binds customer-service staff rows. Every row shows name, nickname and unreplied count, then two
 * labelled stats and device icons that depend on type. With type "1" a row shows reception count
 * and payment amount, with one online icon driven by status. Otherwise it shows three-minute reply
 * rate and total consultations, with separate PC and mobile icons, and tapping the avatar opens a
 * bottom popup listing the member's status entries through TextAdapter. At most one popup is held
 * at a time, in pop, and closePopupWindow clears it.
 */
package com.pelvador.pt.model.shop.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.ShopDataBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class KfsjAdapter extends BaseQuickAdapter<ShopDataBean.DataBean.KefuListBean, BaseViewHolder> {

    /**
     * Compared against "1". Any other value, including null, selects the reply-rate layout.
     */
    private String type;

    public KfsjAdapter(List<ShopDataBean.DataBean.KefuListBean> list, String type) {
        super(R.layout.kfsj_item_layout, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopDataBean.DataBean.KefuListBean item) {

        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        ImageView iv_dn = (ImageView) helper.getView(R.id.iv_dn);
        ImageView iv_sj = (ImageView) helper.getView(R.id.iv_sj);
        LinearLayout ll_zx = (LinearLayout) helper.getView(R.id.ll_zx);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_bottom = (TextView) helper.getView(R.id.tv_bottom);
        TextView tv_one_top = (TextView) helper.getView(R.id.tv_one_top);
        TextView tv_one = (TextView) helper.getView(R.id.tv_one);
        TextView tv_two = (TextView) helper.getView(R.id.tv_two);
        TextView tv_two_top = (TextView) helper.getView(R.id.tv_two_top);
        TextView tv_hfrs = (TextView) helper.getView(R.id.tv_hfrs);

        tv_name.setText("" + item.getName());
        tv_bottom.setText("" + item.getNickname());
        tv_hfrs.setText("" + item.getUnReplyCnt());

        // In this layout the mobile icon is always hidden, and the desktop icon follows the single
        // status field.
        if ("1".equals(type)) {
            tv_one.setText("接待人数");
            tv_two.setText("付款金额");
            tv_one_top.setText("" + item.getServiceCnt());
            tv_two_top.setText("" + item.getPayAmount());
            iv_sj.setVisibility(View.GONE);
            // Any status other than "离线" (offline), including null, shows the icon.
            if ("离线".equals(item.getStatus())) {
                iv_dn.setVisibility(View.GONE);
            } else {
                iv_dn.setVisibility(View.VISIBLE);
            }
        } else {
            tv_one.setText("三分钟回复率");
            tv_two.setText("累计咨询人数");
            // PC and mobile presence are checked independently, so a member can show one icon,
            // both or neither.
            if ("离线".equals(item.getPCStatus())) {
                iv_dn.setVisibility(View.GONE);
            } else {
                iv_dn.setVisibility(View.VISIBLE);
            }
            if ("离线".equals(item.getMobileStatus())) {
                iv_sj.setVisibility(View.GONE);
            } else {
                iv_sj.setVisibility(View.VISIBLE);
            }
            tv_one_top.setText("" + item.getReplyRate());
            tv_two_top.setText("" + item.getServiceCnt());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<ShopDataBean.DataBean.StatusListBean> statusList = item.getStatusList();

                    // A null or empty status list makes the avatar tap do nothing.
                    if (statusList != null && statusList.size() > 0) {
                        showPop(statusList);
                    }

                }
            });
        }
    }


    /**
     * The popup currently built by showPop. closePopupWindow resets it to null.
     */
    private PopupWindow pop;


    /**
     * 展示选择的弹框
     *
     * @param histories
     */
    private void showPop(List<ShopDataBean.DataBean.StatusListBean> histories) {

        // A tap while the popup is visible is ignored, so windows never stack.
        if (pop != null && pop.isShowing()) {
            return;
        }

        // mContext must be an Activity, because the window dimming below casts it to one.
        View contentView = View.inflate(mContext, R.layout.dl_layout, null);
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        RecyclerView recycle_list = contentView.findViewById(R.id.recycle_list);
        TextAdapter textAdapter = new TextAdapter(histories);
        recycle_list.setAdapter(textAdapter);
        recycle_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });

        //创建PopupWindow，并设置宽高
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background, together with outside touch and focus, lets a tap outside or
        // the back key dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity window to half opacity while the popup is up. The dismiss
        // listener restores full opacity however the popup closes.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the bottom of the activity's decor view and spanning its full width.
        pop.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    /**
     * 关闭弹框
     */
    public void closePopupWindow() {
        // Clearing pop after dismissing means the next showPop builds a fresh window with the new
        // list.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

}
