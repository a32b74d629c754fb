/*
 * Shows filter options as a single-choice text list, with the selected entry drawn in the
 * highlight colour. The select flag is kept in each FilterFirstListBean. A tap on a row's relayout
 * clears the flag on every bean, sets it on the tapped one, and redraws all rows. It then passes
 * the row's displayed text to the listener from setOnClick, which has to be registered before the
 * first tap.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.FilterFirstListBean;

import java.util.List;

public class GameSystemAdapter extends RecyclerView.Adapter<GameSystemAdapter.ThirdPoPViewHolder> {

    private Context context;
    /**
     * Read by getItemCount and each bind; the click handler mutates each bean's select flag in
     * place, so the caller's list sees the current choice.
     */
    private List<FilterFirstListBean> commTypeListBeanList;

    public GameSystemAdapter(Context context, List<FilterFirstListBean> commTypeListBeanList) {
        this.context = context;
        this.commTypeListBeanList = commTypeListBeanList;
    }

    @NonNull
    @Override
    public ThirdPoPViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThirdPoPViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_third_popupwindow, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdPoPViewHolder holder, int position) {
        // Both branches set the colour because holders are reused; only the text colour marks the
        // selection here, and the background is left as the layout defines it.
        if (commTypeListBeanList.get(position).isSelect()) {
            holder.content.setTextColor(Color.parseColor("#4191ea"));

        } else {
            holder.content.setTextColor(Color.parseColor("#343434"));
        }

        holder.content.setText(commTypeListBeanList.get(position).getContent());

        holder.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(FilterFirstListBean dataBean:commTypeListBeanList){
                    dataBean.setSelect(false);
                }
                commTypeListBeanList.get(position).setSelect(true);
                // Rebinds all rows so that the entry selected before this tap is drawn in the
                // normal colour again.
                notifyDataSetChanged();
                // The listener receives the text shown in the row, which is the bean's getContent
                // value bound above, not an index or id.
                onClick.onItemClick(holder.content.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return commTypeListBeanList.size();
    }

    class ThirdPoPViewHolder extends RecyclerView.ViewHolder {


        private final TextView content;
        private final ImageView image_check;
        private final RelativeLayout relayout;


        public ThirdPoPViewHolder(@NonNull View itemView) {
            super(itemView);
            relayout = itemView.findViewById(R.id.relayout);
            content = itemView.findViewById(R.id.content);
            image_check = itemView.findViewById(R.id.image_check);

        }
    }

    private onClick onClick;

    public void setOnClick(GameSystemAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {

        void onItemClick(String content);
    }
}
