/*
 * Feeds a mixed list of dynamics into a RecyclerView and picks a row filler from each entry's
 * service type. Entries of type 2 go to fillOrder. Types 20 to 23 go to fillSpecialType with the
 * special flag set, and every other type goes there with the flag cleared. Each filler hands the
 * entry to custom child views and wires their callbacks back into the adapter. The isVIP flag from
 * setVip is passed to every DynamicUserView bind. A follow change reported by one row is copied
 * onto every entry with the same uid, and then the whole list is redrawn.
 */
package com.pelvador.pt.model.dynamic.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.model.dynamic.weight.DynamicContentView;
import com.pelvador.pt.model.dynamic.weight.DynamicOrderView;
import com.pelvador.pt.model.dynamic.weight.DynamicSPZView;
import com.pelvador.pt.model.dynamic.weight.DynamicTagView;
import com.pelvador.pt.model.dynamic.weight.DynamicUserView;
import com.pelvador.pt.model.dynamic.ui.DynamicDetailActivity;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.weight.quickAdapter.BaseMultiItemQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OpenBlackAdapter extends BaseMultiItemQuickAdapter<HomeTopicIndexNewList.DataBean.DataListBean, BaseViewHolder> {
   /**
    * These item type keys are registered with layouts, but convert dispatches on getServiceType,
    * so the layout a row gets depends on the item type the entry reports to the base adapter.
    */
   final  int ORDER_0=0;
   final  int ORDER_2=2;
   final  Activity  mActivity;
   public OpenBlackAdapter(Activity  mActivity ) {
        super(new ArrayList<>());
        addItemType(ORDER_0, R.layout.oepn_item_layout);
        addItemType(ORDER_2, R.layout.oepn_item_order_layout);
       this.mActivity=mActivity;
    }
    /**
     * Passed to DynamicUserView on every bind. setVip does not rebind rows, so rows already shown
     * keep the old value until they are rebound.
     */
    private boolean isVIP;

    public void setVip(boolean vip) {
        isVIP = vip;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopicIndexNewList.DataBean.DataListBean item) {
        int type=item.getServiceType();
        if(type==ORDER_2){
            fillOrder(helper,item);
        }else if(type==20||type==21||type==22||type==23){
            fillSpecialType(helper,item,true);
        }else{
            fillSpecialType(helper,item,false);
        }
    }
    private void fillOrder(BaseViewHolder helper, HomeTopicIndexNewList.DataBean.DataListBean item){
        DynamicUserView  dyn_user_view=helper.getView(R.id.dyn_user_view);
        DynamicOrderView  dyn_order_view=helper.getView(R.id.dyn_order_view);
        ImageView  iv_piao=helper.getView(R.id.iv_piao);

        dyn_user_view.setData(item,isVIP);
        // The callback's second argument is compared with each entry's user uid, so every dynamic
        // by that user gets the new follow state. The whole list is redrawn because those entries
        // can sit anywhere in it.
        dyn_user_view.setCallBack((dynamicMyInfo, isVip) -> {
            List<HomeTopicIndexNewList.DataBean.DataListBean> listBean=getData();
            for(int i=0;i<listBean.size();i++){
                if(listBean.get(i).getUserInfo().getUid()==isVip){
                    listBean.get(i).setIsFollow(dynamicMyInfo.getData().getIsFollow());
                }
            }
            notifyDataSetChanged();
        });

        dyn_order_view.setData(item);

        // The badge is hidden first because holders are recycled, so a row never keeps the badge
        // of an earlier entry.
        iv_piao.setVisibility(View.GONE);
        HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean  topicInfoBean= item.getTopicInfo();
        if(topicInfoBean!=null){
            HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean  featureObjBean = topicInfoBean.getFeatureObj();
            if(featureObjBean!=null){
                String  angleSignIconUrl=featureObjBean.getAngleSignIconUrl();
                   // An empty URL hides the badge. When topic info or its feature object is null,
                   // the badge stays hidden.
                   if(!TextUtils.isEmpty(angleSignIconUrl)){
                       iv_piao.setVisibility(View.VISIBLE);
                       Glide.with(mActivity).load(angleSignIconUrl).into(iv_piao);
                   }else{
                       iv_piao.setVisibility(View.GONE);
                   }

            }

        }

    }
    private void fillSpecialType(BaseViewHolder holder, HomeTopicIndexNewList.DataBean.DataListBean bean,boolean isSpecil ) {
        LinearLayout ll_dynamic=holder.getView(R.id.ll_dynamic);
        DynamicUserView  dyn_user_view=holder.getView(R.id.dyn_user_view);
        DynamicTagView  dyn_tag_view=holder.getView(R.id.dyn_tag_view);
        DynamicContentView  dyn_content_view=holder.getView(R.id.dyn_content_view);
        DynamicSPZView  dyn_spz_view=holder.getView(R.id.dyn_spz_view);
        dyn_user_view.setData(bean,isVIP);
        dyn_user_view.setCallBack((dynamicMyInfo, isVip) -> {
            List<HomeTopicIndexNewList.DataBean.DataListBean> listBean=getData();
            for(int i=0;i<listBean.size();i++){
                if(listBean.get(i).getUserInfo().getUid()==isVip){
                    listBean.get(i).setIsFollow(dynamicMyInfo.getData().getIsFollow());
                }
            }
            notifyDataSetChanged();
        });

        dyn_tag_view.setData(bean);
        dyn_content_view.setData(bean,isSpecil);
        // DynamicSPZView gets the adapter position at bind time and reports it back through
        // notifyCallBack. notifyItemChanged with a payload then rebinds only that row.
        dyn_spz_view.setData(bean,isSpecil,holder.getAdapterPosition());
        dyn_spz_view.setCallBack(new DynamicSPZView.SPZCallBack() {
            @Override
            public void notifyCallBack(int position) {
                notifyItemChanged(position,"shuaxin");
            }
        });
        ll_dynamic.setOnClickListener(v -> {
            // Opening the detail screen goes through LoginCheckUtils.checkToken, whose callback
            // starts DynamicDetailActivity with the topic tid and false. An entry without topic
            // info does nothing.
            LoginCheckUtils.checkToken(mActivity, new LoginCheckUtils.ICallBack() {
                @Override
                public void onCallBack() {
                    HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfo = bean.getTopicInfo();
                    if (topicInfo != null) {
                        DynamicDetailActivity.startActivity(mActivity, bean.getTopicInfo().getTid(), false);
                    }

                }
            });

        });

    }
}
