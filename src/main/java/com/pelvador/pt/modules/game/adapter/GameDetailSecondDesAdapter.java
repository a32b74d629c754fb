/*
 * Shows a list of HTML-formatted text rows that can collapse to its first five entries plus a "更多"
 * row, or expand to every entry plus a "收起" row. addList fills both row lists and picks the
 * starting state. getItemCount and onBindViewHolder read whichever list isAll selects, and tapping
 * a row calls setAll, which flips isAll and rebinds every row.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;

import java.util.ArrayList;
import java.util.List;

//第二个简介适配器
public class GameDetailSecondDesAdapter extends RecyclerView.Adapter<GameDetailSecondDesAdapter.GameDetailDesViewHolder> {
    /**
     * Collapsed rows: after addList with more than five entries, the first five entries followed
     * by "更多".
     */
    private List<String> stringList;
    /**
     * Expanded rows: every added entry, followed by "收起" when there are more than five.
     */
    private List<String> secondList;
    private Context context;
    /**
     * True selects stringList and false selects secondList, in both getItemCount and
     * onBindViewHolder.
     */
    private boolean isAll = false;

    public GameDetailSecondDesAdapter(Context context) {
        this.context = context;
        stringList = new ArrayList<>();
        secondList = new ArrayList<>();
    }

    //外部接口，增加列表
    public void addList(List<String> list) {
        if (list != null) {
            stringList.addAll(list);
            secondList.addAll(list);
            // Example: 8 entries give stringList 6 rows (entries 0 to 4, then "更多") and secondList
            // 9 rows (all 8, then "收起"), and the list starts collapsed.
            if (stringList.size() > 5) {//大于5条时，收起状态只显示前5条加“更多”
                isAll = true;
                secondList.add("收起");
                // subList(0, 6) keeps six rows so that index 5 can be overwritten with "更多".
                stringList = stringList.subList(0, 6);
                stringList.set(5, "更多");
            } else {
                // With five or fewer entries both lists hold the same rows, so switching isAll
                // later shows the same items.
                isAll = false;
            }

        }
    }

    public void setAll(boolean all) {//为true时显示stringList，否则显示secondList
        isAll = all;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameDetailDesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameDetailDesViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_des_content, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GameDetailDesViewHolder holder, int position) {
        //根据isAll选择显示的集合
        if (isAll) {
            holder.content.setText(Html.fromHtml(stringList.get(position)));
        } else {
            holder.content.setText(Html.fromHtml(secondList.get(position)));
        }
        //更多，或者收起，蓝色字体
        if (holder.content.getText().toString().equals("更多") || holder.content.getText().toString().equals("收起")) {
            holder.content.setTextColor(Color.parseColor("#2f74ff"));
        } else {
            holder.content.setTextColor(Color.parseColor("#292929"));
        }
        //点击事件，更多和收起
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on "更多" expands to secondList, and a tap on any other row, including "收起",
                // collapses to stringList.
                if (holder.content.getText().toString().equals("更多")) {
                    setAll(false);
                } else {
                    setAll(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        //判断展示的长度
        if (isAll) {
            return stringList.size();
        }
        return secondList.size();
    }


    class GameDetailDesViewHolder extends RecyclerView.ViewHolder {

        private final TextView content;

        public GameDetailDesViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);

        }
    }
}
