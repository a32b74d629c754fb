/*
 * RecyclerView adapter for a list of titled tabs whose look follows each FirstTabBean's isSelect
 * flag. Taps on a row are reported with the row's position and title. The adapter never changes
 * selection itself, so the callback receiver must update the flags and notify the adapter for the
 * highlight to move.
 */
package com.pelvador.pt.model.transsale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;

import java.util.List;

public class FirstTabAdapter extends RecyclerView.Adapter<FirstTabAdapter.FirstTabViewHolder> {

    private Context context;

    /**
     * Holds the caller's list directly, so the caller's changes show after a notify call.
     */
    private List<FirstTabBean> stringList;
    private onClick onClick;

    public FirstTabAdapter(Context context, List<FirstTabBean> stringList) {
        this.context = context;
        this.stringList = stringList;

    }

    @Override
    public FirstTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        return new FirstTabViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_first_tab, null));
    }

    @Override
    public void onBindViewHolder(final FirstTabViewHolder holder, final int position) {
        // Both branches set all three views, so a recycled row never keeps the previous row's
        // styling. Selected rows get the marker image, blue text and a white background; the
        // others get grey text on light grey.
        if (stringList.get(position).isSelect()) {
            holder.select_image.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#2f74ff"));
            holder.title_relayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.title.setTextColor(Color.parseColor("#666666"));
            holder.select_image.setVisibility(View.GONE);
            holder.title_relayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        holder.title.setText(stringList.get(position).getTitle());

        holder.title_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnClick must be called before any row is
                // tapped, or the tap throws a NullPointerException.
                onClick.onItemClick(position, stringList.get(position).getTitle());
            }
        });
    }

    public void setOnClick(FirstTabAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    class FirstTabViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout title_relayout;
        private final ImageView select_image;
        private final TextView title;

        public FirstTabViewHolder(View itemView) {
            super(itemView);
            this.title_relayout = itemView.findViewById(R.id.title_relayout);
            this.select_image = itemView.findViewById(R.id.select_image);
            this.title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * The lower-case name is the interface type, and setOnClick's parameter shares it.
     */
    public interface onClick {
        void onItemClick(int position, String title);
    }
}
