/*
 * Binds images with captions from two parallel lists indexed by position. The item count follows
 * imageList, so textList needs at least as many entries. Images load through Glide with mr_icon
 * shown on error, and tapping one opens a ShareGroupDialog for that image URL. Setting type 4
 * makes each row's height depend on the screen width.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.utils.DisplayUtil;

import java.util.List;

public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.GameImageViewHolder> {

    private List<String> imageList;
    private List<String> textList;

    private Context context;
    private int type;


    public GameImageAdapter(List<String> imageList, List<String> textList, Context context) {
        this.imageList = imageList;
        this.textList = textList;
        this.context = context;
    }

    /**
     * Only the value 4 is checked in this adapter; any other value leaves rows at their layout
     * size.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public GameImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not resolved
        // against the RecyclerView.
        return new GameImageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_image, null));
    }

    @Override
    public void onBindViewHolder(GameImageViewHolder holder, int position) {
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon))
                .load(imageList.get(position))
                .into(holder.image);

        holder.title.setText(textList.get(position));
        // For type 4, the image container's height is the screen width divided by 3.85. For
        // example, 1080 px wide gives (int) 280.5 = 280 px.
        if (type == 4) {
            int width = DisplayUtil.getScreenWidth();
            ViewGroup.LayoutParams params = holder.image_relayout.getLayoutParams();
            params.height = (int) (width / 3.85);
        }
        // The listener captures position at bind time, so the dialog opens the URL bound to this
        // row.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareGroupDialog(context, imageList.get(position)).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class GameImageViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout image_relayout;
        private final ImageView image;
        private final TextView title;

        public GameImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            image_relayout = itemView.findViewById(R.id.image_relayout);
        }
    }
}
