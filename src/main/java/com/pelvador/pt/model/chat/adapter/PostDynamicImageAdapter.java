/*
 * Drives a picture-picker grid that shows the chosen media as thumbnails with delete buttons.
 * While fewer than selectMax items are chosen, it adds one extra add cell at the end. Tapping the
 * add cell calls the add listener so the caller can supply a new list through setList. Deleting
 * removes the item from the held list in place and tells the item listener. The list reference is
 * shared through setList and getList, so changes made on either side are seen by the other.
 */
package com.pelvador.pt.model.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.pelvador.pt.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择Adapter
 */

public class PostDynamicImageAdapter extends RecyclerView.Adapter<PostDynamicImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on chosen items; once the list size reaches it, the add cell disappears.
     */
    private int selectMax = 9;

    private Activity context;

    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setmOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public PostDynamicImageAdapter(Context context) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        this.context = (Activity) context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list object itself and does not notify, so callers must refresh the view
     * after setting it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    @Override
    public int getItemCount() {
        // With selectMax 9, four items give 5 cells (four thumbnails plus the add cell), and nine
        // items give 9 cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image_post, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // The add cell is the position just past the last media item; when the list is full, that
        // position is never requested because getItemCount stops at the list size.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.pic_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.iv_play_video.setVisibility(View.GONE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = viewHolder.getAdapterPosition();
                    // getAdapterPosition() 可能返回 -1，需避免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // The item is removed from the shared list before notifying, so
                        // onItemDelete sees the list already shortened.
                        list.remove(index);
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemDelete(index);
                        }
                        notifyItemRemoved(index);
                        // Rebinds the rows from index onward so their positions and the add cell
                        // match the shifted list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });

            // Here position is below list.size(), because the add cell took the only other
            // position.
            LocalMedia media = list.get(position);

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            // When the library returns 2 for the media's type, the play overlay is shown; any
            // other value hides it, which also resets a recycled row.
            if (pictureType == 2) {
                viewHolder.iv_play_video.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_play_video.setVisibility(View.GONE);
            }

            String path;
            // A cropped but uncompressed item uses the crop path, any compressed item uses the
            // compress path, and everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // The size is logged in whole kilobytes by integer division, so 1536 bytes logs as
                // 1k.
                Logger.i("compress image result:" + new File(media.getCompressPath()).length() / 1024 + "k");
                Logger.i("压缩地址::" + media.getCompressPath());
            }

            Logger.i("原图地址::" + media.getPath());

            if (media.isCut()) {
                Logger.i("裁剪地址::" + media.getCutPath());
            }

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_F6F6F6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The row click is wired only if a listener was registered before this bind, so
                // setting the listener later affects only rows bound after that.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });

            }
        }
    }

    protected OnItemClickListener mItemClickListener;

    public  void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
        void onItemDelete(int position);
    }

    /**
     * Holds the views of one cell; the same layout serves both the add cell and the thumbnails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;


    ImageView iv_play_video;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
            iv_play_video = view.findViewById(R.id.iv_play_video);
        }
    }

    public List<LocalMedia> getList() {
        return list;
    }
    public void removeList() {
       // Clears the shared list in place without notifying, so the caller must refresh the view.
       list.clear();
    }
}
