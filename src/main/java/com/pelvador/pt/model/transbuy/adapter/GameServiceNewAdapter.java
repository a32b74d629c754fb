/*
 * Shows a list of plain strings as selectable pill rows. convert writes each string and paints its
 * row orange when the row's adapter position equals selectPostion, and grey otherwise. A tap does
 * not change the selection here; it only forwards the row's current position to the registered
 * onClick listener. For the highlight to move, the owner must call setSelectPostion and then
 * notify the adapter to rebind.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameServiceNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> serviceList;
    /**
     * Position of the highlighted row. It defaults to 0, so the first row is highlighted until
     * this is set.
     */
    private int selectPostion;

    /**
     * This only stores the value; rows already on screen keep their old colors until the adapter
     * is notified to rebind them.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }

    public GameServiceNewAdapter(Context context, List<String> serviceList) {
        super(R.layout.adapter_game_service_new, serviceList);
        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        final TextView content = holder.getView(R.id.content);
        ImageView iv_img = holder.getView(R.id.iv_img);

        content.setText(data);

        if (selectPostion == holder.getAdapterPosition()) {
            rl_root.setBackgroundResource(R.drawable.shape_solid_fc822d_50);
            content.setTextColor(Color.parseColor("#fc822d"));
        } else {
            rl_root.setBackgroundResource(R.drawable.shape_solid_0d000000_50);
            content.setTextColor(Color.parseColor("#292929"));
        }


        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // The position is read at click time rather than captured in convert, so the
                    // reported index follows later inserts or moves. It is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onClick.onItemClick(holder.getAdapterPosition());
                }

            }
        });

    }

    public interface onClick {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnClick is called; until then, taps are ignored.
     */
    private onClick onClick;

    public void setOnClick(GameServiceNewAdapter.onClick onClick) {
        this.onClick = onClick;
    }

}
