/*
 * Shows a vertical list of tab titles and styles each row by the selected flag in its
 * FirstTabBean. A tap only reports the position and title to the listener set through setOnClick.
 * The caller must change the selected flags and notify the adapter for the highlight to move.
 */
package com.pelvador.pt.modules.consignment.adapter;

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
import com.pelvador.pt.model.transsale.bean.FirstTabBean;

import java.util.List;

public class FirstTabAdapter extends RecyclerView.Adapter<FirstTabAdapter.FirstTabViewHolder> {

    private Context context;

    private List<FirstTabBean> stringList;

    /**
     * Must be set before any row is tapped, or the click handler dereferences null.
     */
    private onClick onClick;

    public FirstTabAdapter(Context context, List<FirstTabBean> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public FirstTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FirstTabViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_first_tab,null));
    }

    @Override
    public void onBindViewHolder(@NonNull FirstTabViewHolder holder, final int position) {

        // Both branches set the marker, text color and background, because holders are recycled
        // and would otherwise keep the last row's look. The selected row shows the marker on a
        // white background.
        if (stringList.get(position).isSelect()){

            holder.select_image.setVisibility(View.VISIBLE);

            holder.title.setTextColor(Color.parseColor("#2f74ff"));

            holder.title_relayout.setBackgroundColor(Color.parseColor("#ffffff"));

        }else {

            holder.title.setTextColor(Color.parseColor("#666666"));

            holder.select_image.setVisibility(View.GONE);

            holder.title_relayout.setBackgroundColor(Color.parseColor("#f5f5f5"));

        }

        holder.title.setText(stringList.get(position).getTitle());

        holder.title_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, so rows must be rebound after the list
                // changes.
                onClick.onItemClick(position,stringList.get(position).getTitle());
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

        public FirstTabViewHolder(View view) {
            super(view);
            title_relayout = (RelativeLayout) view.findViewById(R.id.title_relayout);
            select_image = (ImageView) view.findViewById(R.id.select_image);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Callback for row taps. It receives the tapped index and that row's title.
     */
    public interface onClick{
        void onItemClick(int position,String title);
    }
}
