/*
 * Renders images in one of six modes chosen by type. Type 0 shows one row per URL in realImgList.
 * Types 1 to 5 show one row per category in pigImgCatListBeanList, each with a title and a nested
 * RecyclerView built from the indices the category holds. Types 1, 4 and 5 resolve those indices
 * in pigImgList and pigImgNameList for a GameImageAdapter; types 2 and 3 resolve them in
 * ssListBeanList for a GameImageSecondAdapter. The plain-reference setters must be called before
 * the first bind that reads their lists.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GameImageListAdapter extends RecyclerView.Adapter<GameImageListAdapter.GameImageListViewHolder> {

    /**
     * pigImgList and pigImgNameList are indexed by the same category values, so they must line up
     * index for index.
     */
    private List<String> pigImgList;
    /**
     * setRealImgList copies into this list, so later changes to the caller's list do not show
     * here.
     */
    private List<String> realImgList;
    private List<String> pigImgNameList;
    private int type;
    private Context context;
    /**
     * Also filled by copying; it is never null, because the constructor creates it.
     */
    private List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatListBeanList;
    private List<GameDetailBean.DataBean.SSListBean> ssListBeanList;


    /**
     * pigImgList, pigImgNameList and ssListBeanList start out null and are assigned only by their
     * setters.
     */
    public GameImageListAdapter(Context context) {
        this.context = context;
        realImgList = new ArrayList<>();
        pigImgCatListBeanList = new ArrayList<>();
    }

    /**
     * Stores the caller's list without copying and without notifying, unlike setRealImgList.
     */
    public void setPigImgList(List<String> pigImgList) {
        this.pigImgList = pigImgList;
    }

    public void setSsListBeanList(List<GameDetailBean.DataBean.SSListBean> ssListBeanList) {
        this.ssListBeanList = ssListBeanList;
    }

    public void setRealImgList(List<String> realImgList) {
        this.realImgList.clear();
        this.realImgList.addAll(realImgList);
        notifyDataSetChanged();
    }

    public void setPigImgNameList(List<String> pigImgNameList) {
        this.pigImgNameList = pigImgNameList;
    }

    /**
     * Changes which list getItemCount reads but does not notify; the rows refresh on the next
     * setRealImgList or setPigImgCatListBeanList call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setPigImgCatListBeanList(List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatListBeanList) {
        this.pigImgCatListBeanList.clear();
        this.pigImgCatListBeanList.addAll(pigImgCatListBeanList);
        notifyDataSetChanged();
    }

    @Override
    public GameImageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameImageListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_detail_image, null));
    }

    @Override
    public void onBindViewHolder(GameImageListViewHolder holder, int position) {
        // holder.image is GONE for types 1 to 5, so this listener takes clicks only in type 0.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareGroupDialog(context, realImgList.get(position)).show();
            }
        });
        if (type == 0) {
            holder.image_relayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon))
                    .load(realImgList.get(position))
                    .into(holder.image);
        } else if (type == 1) {
            holder.image_title.setText(pigImgCatListBeanList.get(position).getKey());
            holder.image_relayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            // Types 1 to 3 use a three-column grid, type 4 uses two columns, and type 5 uses a
            // vertical list.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            List<String> imageList = new ArrayList<>();
            List<String> textList = new ArrayList<>();
            // Each category value is an index into the source lists. For example, a category
            // holding [0, 2] pulls the first and third URL and name. An index outside those lists
            // throws IndexOutOfBoundsException.
            for (Integer integer : pigImgCatListBeanList.get(position).getValue()) {
                imageList.add(pigImgList.get(integer));
                textList.add(pigImgNameList.get(integer));
            }
            // Type 1 leaves the child adapter at its default type 0, so images keep their layout
            // height.
            GameImageAdapter adapter = new GameImageAdapter(imageList, textList, context);
            // With nested scrolling off, the inner grid does not take part in nested scrolling
            // with the outer list.
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
        } else if (type == 2) {
            holder.image_title.setText(pigImgCatListBeanList.get(position).getKey());
            holder.image_relayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            List<GameDetailBean.DataBean.SSListBean> list = new ArrayList<>();
            for (Integer integer : pigImgCatListBeanList.get(position).getValue()) {
                list.add(ssListBeanList.get(integer));
            }
            GameImageSecondAdapter adapter = new GameImageSecondAdapter(list, context);
            // This branch matches the type 3 branch except for the type value passed to the child
            // adapter.
            adapter.setType(type);
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
        } else if (type == 3) {
            holder.image_title.setText(pigImgCatListBeanList.get(position).getKey());
            holder.image_relayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            List<GameDetailBean.DataBean.SSListBean> list = new ArrayList<>();
            for (Integer integer : pigImgCatListBeanList.get(position).getValue()) {
                list.add(ssListBeanList.get(integer));
            }
            GameImageSecondAdapter adapter = new GameImageSecondAdapter(list, context);
            adapter.setType(type);
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
        } else if (type == 4) {
            holder.image_title.setText(pigImgCatListBeanList.get(position).getKey());
            holder.image_relayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            List<String> imageList = new ArrayList<>();
            List<String> textList = new ArrayList<>();
            for (Integer integer : pigImgCatListBeanList.get(position).getValue()) {
                imageList.add(pigImgList.get(integer));
                textList.add(pigImgNameList.get(integer));
            }
            GameImageAdapter adapter = new GameImageAdapter(imageList, textList, context);
            holder.recyclerView.setNestedScrollingEnabled(false);
            // Passing type 4 on makes GameImageAdapter size each image container from the screen
            // width.
            adapter.setType(type);
            holder.recyclerView.setAdapter(adapter);
        }else if (type == 5){
            holder.image_title.setText(pigImgCatListBeanList.get(position).getKey());
            holder.image_relayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<String> imageList = new ArrayList<>();
            List<String> textList = new ArrayList<>();
            for (Integer integer : pigImgCatListBeanList.get(position).getValue()) {
                imageList.add(pigImgList.get(integer));
                textList.add(pigImgNameList.get(integer));
            }
            // Builds the same child adapter as type 1, laid out as a single-column vertical list.
            GameImageAdapter adapter = new GameImageAdapter(imageList, textList, context);
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Type 0 counts URLs; any other type counts categories, so a type outside 0 to 5 still
        // creates category rows that bind only the click listener.
        if (type == 0) {
            return realImgList.size();
        } else {
            return pigImgCatListBeanList.size();
        }
    }


    class GameImageListViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final RecyclerView recyclerView;
        private final RelativeLayout image_relayout;
        private final TextView image_title;

        /**
         * All four views are looked up for every row; which of them show depends on type.
         */
        public GameImageListViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image_title = itemView.findViewById(R.id.image_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            image_relayout = itemView.findViewById(R.id.image_relayout);
        }
    }
}
