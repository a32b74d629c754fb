/*
 * Lists games in a RecyclerView, each row showing the game image and name. Rows whose entry
 * carries a sub-list also show an "进入" button. Data arrives through update, which replaces the
 * adapter's own list and refreshes every row. When hasComm is 0, the button is styled orange and
 * reports a tap to the registered OnClickListener with the first sub-list entry's aid and the
 * game's name, type and brief. For any other value it is greyed out and its click listener is
 * removed.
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

public class EndConsignmentContentAdapter extends RecyclerView.Adapter<EndConsignmentContentAdapter.ConsignmentContentViewHolder>{
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList;
    private Context context;
    private int gameCompanyId=1;
    private EndConsignmentContentAdapter.OnClickListener onClickListener;

    public void setGameCompanyId(int gameCompanyId) {
        this.gameCompanyId = gameCompanyId;
    }

    public EndConsignmentContentAdapter(Context context){
        this.context = context;
        // The adapter owns its list and starts empty, so getItemCount is 0 until update runs.
        // Later changes to the caller's list do not reach the rows.
        allListBeanList=new ArrayList<>();
    }
    /**
     * Clears and refills the list in place, then notifyDataSetChanged rebinds every row. An empty
     * list leaves the view with no rows. Passing null makes addAll throw.
     */
    public void update(List<EndGameConsignmentBean.DataBean.AllListBean> list){
        allListBeanList.clear();
        allListBeanList.addAll(list);
        notifyDataSetChanged();
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        return new ConsignmentContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_content, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(EndConsignmentContentAdapter.ConsignmentContentViewHolder holder, final int position) {
        // When getList() is null this block is skipped, so the button's visibility, text, colors
        // and listener stay as an earlier bind on this holder left them.
        if (allListBeanList.get(position).getList() != null) {

            int hasComm = allListBeanList.get(position).getHasComm();
            // The Android and iOS labels are hidden for every row with a sub-list, and only the
            // detail button is shown.
            holder.game_android.setVisibility(View.GONE);
            holder.game_ios.setVisibility(View.GONE);
            holder.game_detail.setVisibility(View.VISIBLE);
            holder.game_detail.setVisibility(View.VISIBLE);
            holder.game_detail.setText("进入");
            // With hasComm 0, the button gets the orange style and a listener. Any other value
            // gets the grey style, and the listener is removed so a recycled row does not keep an
            // old click action.
            if (hasComm == 0) {

                holder.game_detail.setBackgroundResource(R.drawable.game_android_shape);
                holder.game_detail.setTextColor(Color.parseColor("#fc822d"));
                holder.game_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转
                        if (onClickListener != null) {
                            // The final position captured at bind time is used to look up the
                            // entry when the tap happens. get(0) needs at least one sub-list
                            // entry. The name is passed twice, as appName and appDisplayName, and
                            // tag is always 0.
                            onClickListener.onScreenClick(allListBeanList.get(position).getList().get(0).getAid() + "", allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(), allListBeanList.get(position).getBrief(), 0);
                        }

                    }
                });
            } else {
                holder.game_detail.setBackgroundResource(R.drawable.shape_react_bg_f0f0f0_50);
                holder.game_detail.setTextColor(Color.parseColor("#666666"));
                holder.game_detail.setOnClickListener(null);

            }

        }

        // The image and name are bound for every row, whether or not the row has a sub-list.
        GlideImageLoader.displayImage(context, allListBeanList.get(position).getImage(), holder.iv_img);
        holder.game_name.setText(allListBeanList.get(position).getName());

    }

    @Override
    public int getItemCount() {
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
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            game_name = (TextView) itemView.findViewById(R.id.game_name);
            game_android = (TextView) itemView.findViewById(R.id.game_android);
            game_ios = (TextView) itemView.findViewById(R.id.game_ios);
            game_detail = (TextView) itemView.findViewById(R.id.game_detail);
        }
    }

    /**
     * Receives the aid, the two name arguments, the game type, the brief and a tag value when a
     * row's enter button is tapped.
     */
    public interface OnClickListener {
        void onScreenClick(String aid, String appName, String appDisplayName, int type, String brief,int tag);
    }
}
