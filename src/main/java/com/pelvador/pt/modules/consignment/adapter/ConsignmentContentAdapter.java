/*
 * Shows a list of games as rows, each with an image and a name, plus buttons that open other
 * screens. The type flag picks the buttons for every row. Type 0 shows the two platform buttons
 * and any other value shows the detail button. The platform buttons open ConsignmentTypeActivity
 * with the aid from one entry of the item's sub-list. The detail button opens GameListActivity by
 * game name. Neither update nor setType refreshes the rows, so callers must call a notify method
 * afterwards.
 */
package com.pelvador.pt.modules.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.modules.consignment.activity.ConsignmentTypeActivity;
import com.pelvador.pt.modules.consignment.bean.ConsignmentContentBean;
import com.pelvador.pt.modules.game.activity.GameListActivity;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.List;

public class ConsignmentContentAdapter extends RecyclerView.Adapter<ConsignmentContentAdapter.ConsignmentContentViewHolder> {

    private Context context;
    private List<ConsignmentContentBean.DataBean.AllListBean> allListBeanList;
    /**
     * Starts at 0, so rows show the platform buttons until setType changes it.
     */
    private int type;

    public ConsignmentContentAdapter(Context context, List<ConsignmentContentBean.DataBean.AllListBean> allListBeanList) {
        this.context = context;
        this.allListBeanList = allListBeanList;
    }

    /**
     * Replaces the list reference without a notify call. Rows already on screen still show the old
     * data until the caller calls notifyDataSetChanged.
     */
    public void update(List<ConsignmentContentBean.DataBean.AllListBean> allListBeanList) {
        this.allListBeanList = allListBeanList;
    }

    /**
     * Rows bound before this call keep their old button visibility until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the attached list does not apply the layout
        // params of the row's root.
        return new ConsignmentContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_content, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsignmentContentViewHolder holder, final int position) {

        // Both branches set all three buttons, because a recycled holder may still show what its
        // last mode left.
        if (type == 0) {
            holder.game_android.setVisibility(View.VISIBLE);
            holder.game_ios.setVisibility(View.VISIBLE);
            holder.game_detail.setVisibility(View.GONE);
        } else {
            holder.game_android.setVisibility(View.GONE);
            holder.game_ios.setVisibility(View.GONE);
            holder.game_detail.setVisibility(View.VISIBLE);
        }

        GlideImageLoader.displayImage(context, allListBeanList.get(position).getImage(), holder.iv_img);

        holder.game_name.setText(allListBeanList.get(position).getName());

        // The listener captures the position at bind time. If items move without a rebind, a click
        // reads whichever item is now at that index.
        holder.game_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's sub-list needs at least two entries here. Entry 1 feeds this button
                // and entry 0 feeds the next one, and with a one-entry list get(1) throws
                // IndexOutOfBoundsException.
                ConsignmentTypeActivity.startActivity(allListBeanList.get(position).getList().get(1).getAid());
            }
        });

        holder.game_ios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsignmentTypeActivity.startActivity(allListBeanList.get(position).getList().get(0).getAid());
            }
        });

        holder.game_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameListActivity.startActivity(allListBeanList.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this throws.
        return allListBeanList.size();
    }

    class ConsignmentContentViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_img;
        private final TextView game_name;
        private final TextView game_android;
        private final TextView game_ios;
        private final TextView game_detail;

        public ConsignmentContentViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            game_name = (TextView) view.findViewById(R.id.game_name);
            game_android = (TextView) view.findViewById(R.id.game_android);
            game_ios = (TextView) view.findViewById(R.id.game_ios);
            game_detail = (TextView) view.findViewById(R.id.game_detail);
        }
    }
}
