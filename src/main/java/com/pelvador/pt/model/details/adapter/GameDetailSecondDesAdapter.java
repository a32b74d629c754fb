/*
 * Shows a list of text lines with case-insensitive keyword highlighting and a collapse/expand
 * toggle row. addList appends lines to two lists. When more than five lines are present,
 * stringList is cut to six entries whose last reads "更多", secondList gets "收起" appended, and isAll
 * becomes true. isAll selects which list getItemCount and onBindViewHolder read. Tapping a row
 * calls setAll, which switches lists and rebinds everything.
 */
package com.pelvador.pt.model.details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;

import java.util.ArrayList;
import java.util.List;

public class GameDetailSecondDesAdapter extends RecyclerView.Adapter<GameDetailSecondDesAdapter.GameDetailDesViewHolder> {

    /**
     * The collapsed list: once more than five lines are added it holds five lines plus "更多".
     */
    private List<String> stringList;
    /**
     * The expanded list: every added line, plus a trailing "收起" when more than five were added.
     */
    private List<String> secondList;
    /**
     * Keywords to color in each row; null or empty means the rows show plain text.
     */
    private List<String> hightList;
    private Context context;
    /**
     * True shows stringList and false shows secondList. With five or fewer lines it stays false,
     * so secondList is shown with no toggle row.
     */
    private boolean isAll = false;

    public GameDetailSecondDesAdapter(Context context) {
        this.context = context;
        stringList = new ArrayList<>();
        secondList = new ArrayList<>();
    }

    public void setHightList(List<String> hightList) {
        this.hightList = hightList;
    }

    /**
     * Example: adding eight lines gives secondList those eight plus "收起" (nine rows) and
     * stringList lines one to five plus "更多" (six rows). isAll is set to true, so six rows show. A
     * null list changes nothing.
     */
    public void addList(List<String> list) {
        if (list != null) {
            stringList.addAll(list);
            secondList.addAll(list);
            if (stringList.size() > 5) {
                //取前5条数据、
                isAll = true;
                secondList.add("收起");
                // Keeps the first six entries, then overwrites the sixth with "更多", so the
                // collapsed view shows five real lines and the toggle.
                stringList = stringList.subList(0, 6);
                stringList.set(5, "更多");
            } else {
                isAll = false;
            }
        }
    }

    /**
     * Switching lists changes getItemCount, so the whole data set is rebound.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
        notifyDataSetChanged();
    }

    @Override
    public GameDetailDesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not resolved
        // against the RecyclerView.
        return new GameDetailDesViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_game_des_content, null));
    }

    @Override
    public void onBindViewHolder(GameDetailDesViewHolder holder, int position) {
        // The two branches differ only in the list read. The entry is converted from HTML to plain
        // text, and each non-empty keyword found in it, ignoring case, is colored orange at its
        // first occurrence. If the text is empty, setText is not called for this row.
        if (isAll) {
            String content = (String) Html.fromHtml(stringList.get(position)).toString();
            if (!TextUtils.isEmpty(content)) {
                if (hightList != null && hightList.size() > 0) {
                    // start is recomputed inside the loop before each use, so this first lookup
                    // only gives it an initial value.
                    int start = content.toLowerCase().indexOf(hightList.get(0).toLowerCase());
                    SpannableString spannableString = new SpannableString(content);
                    for (int i = 0; i < hightList.size(); i++) {
                        String hight = hightList.get(i);
                        if (!TextUtils.isEmpty(hight)) {
                            if (content.toLowerCase().contains(hight.toLowerCase())) {
                                start = content.toLowerCase().indexOf(hight.toLowerCase());
                                // Example: content "Level 60 Max" with keyword "max" gives start 9
                                // and a span from 9 to 12.
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff891a")), start, start + hight.length(), 18);
                            }
                        }
                    }
                    holder.content.setText(spannableString);
                } else {
                    holder.content.setText(content);
                }
            }
        } else {
            String content = (String) Html.fromHtml(secondList.get(position)).toString();
            if (!TextUtils.isEmpty(content)) {
                if (hightList != null && hightList.size() > 0) {
                    int start = content.toLowerCase().indexOf(hightList.get(0).toLowerCase());
                    SpannableString spannableString = new SpannableString(content);
                    for (int i = 0; i < hightList.size(); i++) {
                        String hight = hightList.get(i);
                        if (!TextUtils.isEmpty(hight)) {
                            if (content.toLowerCase().contains(hight.toLowerCase())) {
                                start = content.toLowerCase().indexOf(hight.toLowerCase());
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff891a")), start, start + hight.length(), 18);
                            }
                        }
                    }
                    holder.content.setText(spannableString);
                } else {
                    holder.content.setText(content);
                }
            }
        }

        // Toggle rows get blue text. Every other row is reset to dark gray, because a recycled
        // holder may previously have shown a toggle.
        if (holder.content.getText().toString().equals("更多") || holder.content.getText().toString().equals("收起")) {
            holder.content.setTextColor(Color.parseColor("#2f74ff"));
        } else {
            holder.content.setTextColor(Color.parseColor("#292929"));
        }

        // The text is checked at click time: "更多" switches to the expanded secondList, and any
        // other row, not only "收起", switches back to stringList.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        if (isAll) {
            return stringList.size();
        } else {
            return secondList.size();
        }
    }

    class GameDetailDesViewHolder extends RecyclerView.ViewHolder {


        private final TextView content;

        public GameDetailDesViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }
}
