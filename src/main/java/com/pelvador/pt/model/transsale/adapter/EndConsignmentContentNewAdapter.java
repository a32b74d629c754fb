/*
 * RecyclerView adapter that shows one row per game entry, with an image, a name and platform
 * labels, and reports taps on those labels to a registered listener. update replaces the held list
 * and redraws every row. onBindViewHolder chooses which labels show from the size of each entry's
 * inner list and wires their clicks to send an aid and a platform code. The listener is optional:
 * with none set, taps do nothing.
 */
package com.pelvador.pt.model.transsale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EndConsignmentContentNewAdapter extends RecyclerView.Adapter<EndConsignmentContentNewAdapter.ConsignmentContentViewHolder> {

    private Context context;

    /**
     * Owned by the adapter and never null; update copies entries into it instead of keeping the
     * caller's list.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList;

    private OnClickListener onClickListener;

    public EndConsignmentContentNewAdapter(Context context) {
        this.context = context;
        allListBeanList = new ArrayList<>();
    }

    /**
     * Clears before adding, so no old rows remain. A null argument makes addAll throw after the
     * list has already been cleared.
     */
    public void update(List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList) {
        this.allListBeanList.clear();
        this.allListBeanList.addAll(allListBeanList);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it
        // later.
        return new ConsignmentContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_content, null));
    }

    @Override
    public void onBindViewHolder(final ConsignmentContentViewHolder holder, final int position) {

        // With a null list, or a size other than 1 or 2, the three platform views stay hidden.
        holder.game_android.setVisibility(View.GONE);
        holder.game_ios.setVisibility(View.GONE);
        holder.game_detail.setVisibility(View.GONE);
        if (allListBeanList.get(position).getList() != null) {

            // With one platform, only the combined label shows and its text comes from gameOS. For
            // example, 1 gives the Android label and 5 gives the interoperable one.
            if (allListBeanList.get(position).getList().size() == 1) {
                holder.game_android.setVisibility(View.GONE);
                holder.game_ios.setVisibility(View.GONE);
                holder.game_detail.setVisibility(View.VISIBLE);
                int gameOS = allListBeanList.get(position).getList().get(0).getGameOS();
                String name;
                if(gameOS==0){
                    name="苹果版";
                }else if(gameOS==1){
                    name="安卓版";
                }else{
                    name="互通";
                }
                holder.game_detail.setText(name);
            } else if (allListBeanList.get(position).getList().size() == 2) {
                holder.game_android.setVisibility(View.VISIBLE);
                holder.game_ios.setVisibility(View.VISIBLE);
                holder.game_detail.setVisibility(View.GONE);
                holder.game_android.setText("安卓版");
                holder.game_ios.setText("苹果版");
            }
        }

        GlideImageLoader.displayImage(context, allListBeanList.get(position).getImage(), holder.iv_img);
        holder.game_name.setText(allListBeanList.get(position).getName());

        // Each listener reads the list at tap time, using the position captured when the row was
        // bound.
        holder.game_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "";
                // The Android label is visible only for two-entry lists, where entry 1's aid is
                // sent. With entries of aid 11 and 22, a tap sends "22" with platform 0. For any
                // other size an empty string is sent.
                int size = allListBeanList.get(position).getList().size();

                if (size == 1) {
                    s = "" + allListBeanList.get(position).getList().get(0).getAid();
                } else if (allListBeanList.get(position).getList().size() == 2) {
                    s = "" + allListBeanList.get(position).getList().get(1).getAid();
                }
                if (onClickListener != null) {
                    onClickListener.onScreenClick(s, allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(), allListBeanList.get(position).getBrief(),0);
                }
            }
        });

        holder.game_ios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Apple label sends entry 0 with platform 1, so in the example above a tap
                // sends "11". The entry name is passed both as names and as game_tags.
                if (onClickListener != null) {
                    onClickListener.onScreenClick("" + allListBeanList.get(position).getList().get(0).getAid(), allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(), allListBeanList.get(position).getBrief(),1);
                }
            }
        });

        holder.game_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Reports entry 0 with platform 1 for the Apple version (gameOS 0), else 0.
                    onClickListener.onScreenClick("" + allListBeanList.get(position).getList().get(0).getAid(), allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(), allListBeanList.get(position).getBrief(),allListBeanList.get(position).getList().get(0).getGameOS() == 0 ? 1 : 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts outer entries, not the inner platform lists.
        return allListBeanList.size();
    }


    class ConsignmentContentViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_img;
        private final TextView game_name;
        private final TextView game_android;
        private final TextView game_ios;
        private final TextView game_detail;

        public ConsignmentContentViewHolder(View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
            game_name = itemView.findViewById(R.id.game_name);

            game_android = itemView.findViewById(R.id.game_android);
            game_ios = itemView.findViewById(R.id.game_ios);
            game_detail = itemView.findViewById(R.id.game_detail);
        }
    }

    /**
     * aids carries the aid as a string. platform is 1 for the Apple label or a single entry with
     * gameOS 0, and 0 otherwise.
     */
    public interface OnClickListener {
        void onScreenClick(String aids, String names, String game_tags, int gameType, String brief,int platform);
    }
}
