/*
 * Drives an outer image list that runs in one of two modes chosen by type: one screenshot per row,
 * or one row per category holding a title and a three-column grid of captioned images. In category
 * mode each row turns its category's index list into image and caption lists and hands them to a
 * fresh GameImageAdapter. setType, setPigImgList and setPigImgNameList do not refresh the view.
 * They should be called before setRealImgList or setPigImgCatListBeanList, whose
 * notifyDataSetChanged triggers binding.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

//嵌套的父列表
public class GameImageListAdapter extends RecyclerView.Adapter<GameImageListAdapter.GameImageListViewHolder> {
    private Context context;
    private List<String> pigImgList;//图片集合
    private List<String> pigImgNameList;//名字
    /**
     * Each entry's getValue() holds positions into pigImgList and pigImgNameList, and getKey() is
     * the row title.
     */
    private List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatListBeanList;//分类，值为图片下标
    private List<String> realImgList;//截图集合
    private int type;  //0:显示realImgList截图，其他：按分类显示图片

    public GameImageListAdapter(Context context) {
        this.context = context;
        realImgList = new ArrayList<>();
        pigImgCatListBeanList = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself and does not notify, so rows only pick it up on their next
     * bind.
     */
    public void setPigImgList(List<String> pigImgList) {//外部接口，接受图片集合
        this.pigImgList = pigImgList;
    }

    //外部接口：下面的realImgList集合
    public void setRealImgList(List<String> realImgList) {
        // Copies the entries into this adapter's own list, so later changes to the caller's list
        // are not seen here.
        this.realImgList.clear();
        this.realImgList.addAll(realImgList);
        notifyDataSetChanged();
    }

    //外部接口：图片名字集合
    public void setPigImgNameList(List<String> pigImgNameList) {
        this.pigImgNameList = pigImgNameList;
    }

    //外部接口，设置类型，0：显示截图，其他：按分类显示图片
    public void setType(int type) {
        // Changing type alone does not redraw; getItemCount and onBindViewHolder read it on the
        // next notify.
        this.type = type;
    }

    //外部接口，设置分类集合数据
    public void setPigImgCatListBeanList(List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatListBeanList) {
        this.pigImgCatListBeanList.clear();
        this.pigImgCatListBeanList.addAll(pigImgCatListBeanList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public GameImageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameImageListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_detail_image, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameImageListViewHolder holder, int position) {
        //0:显示单张截图，其他：显示分类标题和图片网格
        if (type == 0) {
            // Both views are set on every bind because a recycled holder may last have been bound
            // in the other mode.
            holder.image_relayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            GlideImageLoader.displayImage(context, realImgList.get(position), holder.image);
        } else {
            holder.image_title.setText(pigImgCatListBeanList.get(position).getKey());
            holder.image_relayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            // A new layout manager and child adapter are built on every bind, so the grid always
            // matches the current category.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            List<String> imgList = new ArrayList<>();
            List<String> textList = new ArrayList<>();
            //分类中的下标，去集合里面找图片，去集合里面找名字
            for (Integer i : pigImgCatListBeanList.get(position).getValue()) {
                imgList.add(this.pigImgList.get(i));
                textList.add(this.pigImgNameList.get(i));
            }
            GameImageAdapter gameImageAdapter = new GameImageAdapter(imgList, textList, context);
            // The inner grid sits inside a row of the outer list, so its own nested scrolling is
            // switched off and the outer list handles scrolling.
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(gameImageAdapter);
        }
    }

    @Override
    public int getItemCount() {
        //0:截图数量，其他：分类数量
        if (type == 0) {
            return realImgList.size();
        }
        return pigImgCatListBeanList.size();
    }

    class GameImageListViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView image_title;
        private final RecyclerView recyclerView;
        private final RelativeLayout image_relayout;

        public GameImageListViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image_title = itemView.findViewById(R.id.image_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            image_relayout = itemView.findViewById(R.id.image_relayout);
        }
    }
}
