/*
 * Shows picked image sources as tiles, with an extra add tile at the end while fewer than
 * selectMax images exist. Tapping the add tile calls onAddPicClick. Tapping a tile's delete icon
 * calls onItemClick with its position. The adapter never changes its list, so the caller must add
 * or remove entries and notify it.
 */
package com.pelvador.pt.modules.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.List;

public class GlideImageAdapter extends RecyclerView.Adapter<GlideImageAdapter.TextViewHolder> {

    private Context context;

    private List<String> commentImageBeanList;

    private onClick onClick;

    /**
     * Cap on images. The add tile disappears once the list reaches this count.
     */
    private int selectMax = 3;

    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_PICTURE = 2;

    /**
     * The new cap applies the next time the item count is read, so call notifyDataSetChanged
     * afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public GlideImageAdapter(List<String> commentImageBeanList, Context context, onClick onClick) {
        this.commentImageBeanList = commentImageBeanList;
        this.context = context;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_upload, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final TextViewHolder holder, final int position) {
        // The view type separates the holder pools, so a picture holder never carries the add
        // tile's listener or icon.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.commentImage.setImageResource(R.drawable.ic_add_image);
            holder.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClick.onAddPicClick();
                }
            });
            holder.deleteImage.setVisibility(View.GONE);
        } else {

            holder.deleteImage.setVisibility(View.VISIBLE);

            GlideImageLoader.displayImage(context, commentImageBeanList.get(position), holder.commentImage);

            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only reports the index. Removing the entry and refreshing the list is left
                    // to the listener.
                    onClick.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 2 images and a cap of 3 this returns 3, the last being the add tile. With 3 images
        // it returns 3 with no add tile.
        if (commentImageBeanList.size() < selectMax) {
            return commentImageBeanList.size() + 1;
        } else {
            return commentImageBeanList.size();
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

    private boolean isShowAddItem(int position) {
        // The add tile sits at index size, one past the last image. For example, with 2 images it
        // is position 2, a position that exists only while the count is under selectMax.
        int size = commentImageBeanList.size() == 0 ? 0 : commentImageBeanList.size();
        return position == size;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {

        private final ImageView commentImage;
        private final ImageView deleteImage;

        public TextViewHolder(View view) {
            super(view);
            commentImage = (ImageView) view.findViewById(R.id.comment_image);
            deleteImage = (ImageView) view.findViewById(R.id.delete_image);
        }
    }

    /**
     * Callbacks for deleting the image at a position and for tapping the add tile.
     */
    public interface onClick {
        void onItemClick(int position);

        void onAddPicClick();
    }
}
