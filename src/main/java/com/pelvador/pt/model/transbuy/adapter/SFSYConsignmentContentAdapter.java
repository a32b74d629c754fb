/*
 * Shows a list of entries as rows with an image, a name and a "选择" button, and reports button taps
 * to a single registered listener. The adapter keeps its own list: update replaces its contents
 * and redraws every row, and getItemCount and each bind read from it. Each row is set up from the
 * entry at its position. The button appears only when the entry's nested list is non-null, and it
 * can be tapped only when getHasComm() returns 0.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class SFSYConsignmentContentAdapter extends RecyclerView.Adapter<SFSYConsignmentContentAdapter.ConsignmentContentViewHolder> {
    private int gameCompanyId = 0;
    private Context context;
    private String commPropertyType = "-1";

    /**
     * Owned by the adapter and never replaced; update copies the caller's elements into it, so
     * later changes to the caller's list are not shown until update is called again.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList;
    private OnClickListener onClickListener;

    public void setGameCompanyId(int gameCompanyId) {
        this.gameCompanyId = gameCompanyId;
    }

    public interface OnClickListener {
        void onScreenClick(String screenUrl, String gameCategory,String company,int gameType,String dataSrc,int hasComm,String gameId);
    }

    public SFSYConsignmentContentAdapter(Context context) {
        this.context = context;
        allListBeanList=new ArrayList<>();
    }

    /**
     * Clears before adding, so the new list replaces the old rows instead of being appended to
     * them.
     */
    public void update(List<EndGameConsignmentBean.DataBean.AllListBean> list){
        allListBeanList.clear();
        allListBeanList.addAll(list);
        // Every row is rebound, because no finer change is reported.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsignmentContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ConsignmentContentViewHolder holder, final int position) {
        // An entry with a null nested list gets its name only, and the button is hidden.
        if (allListBeanList.get(position).getList() != null) {
            final int hasComm = allListBeanList.get(position).getHasComm();
            String name = allListBeanList.get(position).getName();
            holder.game_name.setText("" + name);
            holder.game_detail.setVisibility(View.VISIBLE);
            holder.game_detail.setText("选择");

            // When hasComm is 0 the button is orange and tappable. Any other value makes it grey
            // and removes the tap handler, so a recycled holder that earlier showed a tappable row
            // does not keep its old handler.
            if (hasComm == 0) {
                holder.game_detail.setBackgroundResource(R.drawable.game_android_shape);
                holder.game_detail.setTextColor(Color.parseColor("#fc822d"));
                holder.game_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {

                            // The aid of the first nested element, turned into a string, becomes
                            // screenUrl. The name is passed as both gameCategory and company, the
                            // brief as dataSrc, and hasComm as a fixed 0.
                            onClickListener.onScreenClick( "" + allListBeanList.get(position).getList().get(0).getAid(),
                                    allListBeanList.get(position).getName(), allListBeanList.get(position).getName(),allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(),0,allListBeanList.get(position).getGameId());
                        }
                    }
                });
            } else {
                holder.game_detail.setBackgroundResource(R.drawable.shape_react_bg_f0f0f0_50);
                holder.game_detail.setTextColor(Color.parseColor("#666666"));
                holder.game_detail.setOnClickListener(null);
            }
        } else {
            holder.game_name.setText("" + allListBeanList.get(position).getName());
            // A name that is null shows as the text "null", because it is joined to an empty
            // string.
            holder.game_detail.setVisibility(View.GONE);
        }

       // The image is loaded in both branches, so every row gets its picture whether or not the
       // button is shown.
       GlideImageLoader.displayImage(context,allListBeanList.get(position).getImage(),holder.iv_img);
    }

    @Override
    public int getItemCount() {
        return allListBeanList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so later binds reuse them.
     */
    class ConsignmentContentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private final TextView game_name;
        private final TextView game_android;
        private final TextView game_ios;
        private final TextView game_detail;

        public ConsignmentContentViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            game_name = (TextView) itemView.findViewById(R.id.game_name);
            game_android = (TextView) itemView.findViewById(R.id.game_android);
            game_ios = (TextView) itemView.findViewById(R.id.game_ios);
            game_detail = (TextView) itemView.findViewById(R.id.game_detail);
        }
    }
}
