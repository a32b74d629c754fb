/*
 * Shows game server entries as a single-choice list of labels and highlights the entry whose
 * select flag is set. Tapping a row clears the flag on every entry, sets it on the tapped one,
 * redraws all rows, and then reports that entry's id and parent server name to the listener. The
 * listener is registered through setOnClick and must be set before any row is tapped.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.modules.game.bean.GameServiceListBean;

import java.util.List;

public class GameServiceAdapter extends RecyclerView.Adapter<GameServiceAdapter.SecondPoPViewHolder> {

    private Context context;
    /**
     * Selection is stored in each bean's select flag; the click handler changes these beans in
     * place, so the list the caller holds reflects the current choice.
     */
    private List<GameServiceListBean.DataBean> commTypeListBeanList;

    public GameServiceAdapter(Context context, List<GameServiceListBean.DataBean> commTypeListBeanList) {
        this.context = context;
        this.commTypeListBeanList = commTypeListBeanList;
    }

    @NonNull
    @Override
    public SecondPoPViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecondPoPViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_second_popupwindow, null));
    }

    /**
     * Only swaps the list reference; no notify call is made here, so the caller has to trigger a
     * refresh for the new entries to appear.
     */
    public void update(List<GameServiceListBean.DataBean> list) {
        this.commTypeListBeanList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull SecondPoPViewHolder holder, int position) {
        // Both branches set background and text colour, because a reused holder may still show the
        // other state.
        if (commTypeListBeanList.get(position).isSelect()) {
            holder.content.setBackgroundResource(R.drawable.shape_game_select);
            holder.content.setTextColor(Color.parseColor("#4191ea"));
        } else {
            holder.content.setBackgroundResource(R.drawable.shape_game_unselect);
            holder.content.setTextColor(Color.parseColor("#343434"));

        }

        holder.content.setText(commTypeListBeanList.get(position).getParentGameServer());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(GameServiceListBean.DataBean dataBean:commTypeListBeanList){
                    dataBean.setSelect(false);
                }
                commTypeListBeanList.get(position).setSelect(true);
                // Rebinds every row so the previously highlighted entry returns to the unselected
                // style before the listener is told about the new choice.
                notifyDataSetChanged();
                onClick.onItemClick(commTypeListBeanList.get(position).getId(),commTypeListBeanList.get(position).getParentGameServer());
            }
        });
    }

    @Override
    public int getItemCount() {
        return commTypeListBeanList.size();
    }

    class SecondPoPViewHolder extends RecyclerView.ViewHolder {


        private final TextView content;


        public SecondPoPViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);

        }
    }

    private onClick onClick;

    public void setOnClick(GameServiceAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {

        void onItemClick(String id, String name);
    }
}
