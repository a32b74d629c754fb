/*
 * Fills each adapter_feng_mian_item row from a CoverImageListBean.DataBean.InfosBean: the game
 * name, the submission time, the image at imgPath, and a download button. The item's status
 * decides whether that button is visible. Tapping the button opens a ShareGroupDialog for the
 * row's image path rather than reporting back to the host, so this adapter has no callback
 * interface.
 */
package com.pelvador.pt.model.vipperson.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.model.vipperson.bean.CoverImageListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class FengMianItemAdapter extends BaseQuickAdapter<CoverImageListBean.DataBean.InfosBean, BaseViewHolder> {
    public FengMianItemAdapter() {
        super(R.layout.adapter_feng_mian_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoverImageListBean.DataBean.InfosBean item) {
        ImageFilterView imgeView = baseViewHolder.getView(R.id.ifv_img);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        TextView tv_download_img = baseViewHolder.getView(R.id.tv_download_img);
        String imgPath = item.getImgPath();
        String gameName = item.getGameName();
        long createTime = item.getCreateTime();
        int status = item.getStatus();

        // Concatenating with an empty string turns a null game name into the text "null" instead
        // of passing null to setText.
        tv_name.setText(gameName + "");
        tv_time.setText("提交时间：" + TimeUtils.getYMDHMS(createTime));
        GlideImageLoader.loadImage((Activity) mContext, imgPath, imgeView);
        // Status 1 hides the download button and status 2 shows it. Any other value leaves
        // whatever visibility a recycled row already had, because the view is not reset here.
        if (status == 1) {
            tv_download_img.setVisibility(View.GONE);
        } else if (status == 2) {
            tv_download_img.setVisibility(View.VISIBLE);
        }
        // The listener is set whatever the status, but a GONE button cannot receive taps, so in
        // practice it fires only on rows that show the button.
        tv_download_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imgPath is captured from this bind, so each row's dialog opens with that row's
                // own image even after views are recycled and rebound.
                ShareGroupDialog dialog = new ShareGroupDialog(mContext, imgPath, true);
                dialog.show();
            }
        });
    }
}
