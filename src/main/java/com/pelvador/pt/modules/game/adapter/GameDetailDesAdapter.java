/*
 * Renders a game's property list. Each row shows the key followed by "：" as a title, plus a nested
 * two-column grid of the values. The values come from splitting the property value on commas. When
 * the whole value contains "<br/>", each piece longer than five characters also loses a trailing
 * "<br/>". A fresh inner GameDetailSecondDesAdapter is built and filled on every bind.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailDesAdapter extends RecyclerView.Adapter<GameDetailDesAdapter.GameDetailViewHolder> {
    private Context context;
    private List<GameDetailBean.DataBean.PropertyListBean> propertyListBeanList;
    /**
     * Reassigned to a new ArrayList on every bind. A list handed to one row's inner adapter is
     * therefore never refilled for another row.
     */
    private List<String> stringList;

    public GameDetailDesAdapter(List<GameDetailBean.DataBean.PropertyListBean> propertyListBeanList, Context context) {
        this.propertyListBeanList=propertyListBeanList;
        this.context=context;
    }

    @Override
    public GameDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_game_des,null);
        return new GameDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GameDetailViewHolder holder,final int position) {
        // The key is shown with a full-width colon appended.
        holder.des_title.setText(propertyListBeanList.get(position).getKey()+"：");
        // Each comma-separated piece becomes one grid cell. For example, "Lv 30<br/>,Server 2"
        // gives "Lv 30<br/>" and "Server 2".
        String[] desData=propertyListBeanList.get(position).getValue().split(",");
        stringList=new ArrayList<>();
        // The trimming pass runs only when the full value contains "<br/>" somewhere. Otherwise
        // pieces are copied unchanged.
        if (propertyListBeanList.get(position).getValue().indexOf("<br/>")!=-1){
            for (String tag: desData){
                // Only the last five characters are checked, so "Lv 30<br/>" becomes "Lv 30" while
                // "Server 2" stays as is. A marker elsewhere in a piece is kept. A piece of five
                // characters or fewer, including a bare "<br/>", is kept whole.
                if (tag.length()>5){
                    if (tag.substring(tag.length()-5,tag.length()).indexOf("<br/>")!=-1){
                        stringList.add(tag.substring(0,tag.length()-5));
                    } else {
                        stringList.add(tag);
                    }
                } else {
                    stringList.add(tag);
                }
            }
        } else {
            for (String tag: desData){
                stringList.add(tag);
            }
        }
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        // A new inner adapter is filled with this row's pieces and attached on each bind,
        // replacing whatever the recycled holder showed.
        GameDetailSecondDesAdapter adapter=new GameDetailSecondDesAdapter(context);
        adapter.addList(stringList);
        holder.recyclerView.setAdapter(adapter);
    }
    @Override
    public int getItemCount() {
        return propertyListBeanList.size();
    }

    class GameDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView des_title;
        private final RecyclerView recyclerView;

        public GameDetailViewHolder(View itemView) {
            super(itemView);
            des_title = itemView.findViewById(R.id.des_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
