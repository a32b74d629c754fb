/*
 * Binds a grid of images, each with a caption, where the image list and the caption list are
 * matched by position. GameImageListAdapter builds one of these for each category row from index
 * lookups. Each bind loads the image through GlideImageLoader and sets the caption.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.List;

//图片加标题的子列表
public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.GameImageViewHolder> {
    /**
     * Kept by reference and not copied; entry i is drawn beside entry i of textList.
     */
    private List<String> imageList;
    private List<String> textList;
    private Context context;

    public GameImageAdapter(List<String> imageList, List<String> textList, Context context) {
        this.imageList = imageList;
        this.textList = textList;
        this.context = context;
    }


    @NonNull
    @Override
    public GameImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameImageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_image, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameImageViewHolder holder, int position) {
        GlideImageLoader.displayImage(context, imageList.get(position), holder.image);
        holder.title.setText(textList.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count comes only from imageList, so textList needs at least as many entries or
        // get throws IndexOutOfBoundsException while binding.
        return imageList.size();
    }

    class GameImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView title;

        public GameImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }

    }
}
