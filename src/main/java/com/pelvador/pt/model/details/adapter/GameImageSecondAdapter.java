/*
 * Adapter for one category's image grid whose pictures come from SSListBean entries.
 * onBindViewHolder loads each entry's URL with Glide, falling back to the default icon on error,
 * and hides the caption. For type 3 it also sets the row height from the screen width. Tapping a
 * picture opens ShareGroupDialog with that picture's URL. setType has to be called before the
 * first bind for the type-3 height to apply.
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
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.utils.DisplayUtil;

import java.util.List;

/**
 * Grid cells for one image category whose pictures come from ssList (types 2 and 3 of
 * GameImageListAdapter). The entries carry only a URL, so the caption stays hidden.
 */
public class GameImageSecondAdapter extends RecyclerView.Adapter<GameImageSecondAdapter.GameImageSecondViewHolder> {

    /**
     * Kept by reference, so the caller's later changes show after a notify call. A null list makes
     * getItemCount throw.
     */
    private List<GameDetailBean.DataBean.SSListBean> ssList;
    private Context context;
    /**
     * Stays 0 unless setType is called. Only the value 3 changes anything, and only the row
     * height.
     */
    private int type;

    public GameImageSecondAdapter(List<GameDetailBean.DataBean.SSListBean> ssList, Context context) {
        this.ssList = ssList;
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public GameImageSecondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameImageSecondViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_image, null));
    }

    @Override
    public void onBindViewHolder(GameImageSecondViewHolder holder, int position) {
        // The URL is read once per bind and captured by the click listener below, so a tap shares
        // the picture this holder is showing now.
        String url = ssList.get(position).getUrl();
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon))
                .load(url)
                .into(holder.image);
        // Hidden on every bind, because SSListBean entries bring no caption text to fill it with.
        holder.title.setVisibility(View.GONE);
        // Type 3 pictures are wide cards: like type 4 in GameImageAdapter, the row height follows
        // the screen width (1080 px / 3.85 gives 280 px).
        if (type == 3) {
            ViewGroup.LayoutParams params = holder.image_relayout.getLayoutParams();
            params.height = (int) (DisplayUtil.getScreenWidth() / 3.85);
            holder.image_relayout.setLayoutParams(params);
        }
        // A new listener is set on each bind, so a recycled holder never keeps the URL of the row
        // it showed before.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareGroupDialog(context, url).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per list entry, with no header or footer cells.
        return ssList.size();
    }

    class GameImageSecondViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout image_relayout;
        private final ImageView image;
        private final TextView title;

        public GameImageSecondViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            image_relayout = itemView.findViewById(R.id.image_relayout);
        }
    }
}
