package com.pelvador.pt.model.zhjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.zhjs.bean.TxBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

/**
 * One row per screenshot type: its name, the images uploaded so far and an add button. The add
 * button asks the owner to pick at most the images still missing to the limit of the type.
 */
public class UploadPGImg2Adapter extends BaseQuickAdapter<TxBean.DataBean.ImgTypeListBean, BaseViewHolder> {

    /**
     * Images one screenshot type can hold.
     */
    private static final int MAX_COUNT = 9;

    private CallBack callBack;

    public UploadPGImg2Adapter() {
        super(R.layout.adapter_upload_pg_img2);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, TxBean.DataBean.ImgTypeListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        RecyclerView recycleImg = helper.getView(R.id.recycle_img);
        ImageView ivAdd = helper.getView(R.id.iv_add);

        tvName.setText(item.getName());
        if (recycleImg.getAdapter() == null) {
            recycleImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            recycleImg.setAdapter(new SelectImageAdapter());
        }
        ((SelectImageAdapter) recycleImg.getAdapter()).setNewData(item.getImageList());

        int count = item.getImageList() != null ? item.getImageList().size() : 0;
        ivAdd.setVisibility(count < MAX_COUNT ? View.VISIBLE : View.GONE);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.upImgCallBack(helper.getAdapterPosition(), MAX_COUNT - count);
                }
            }
        });
    }

    public interface CallBack {
        /**
         * position is the row of the type, maxCount how many images it can still take.
         */
        void upImgCallBack(int position, int maxCount);
    }
}
