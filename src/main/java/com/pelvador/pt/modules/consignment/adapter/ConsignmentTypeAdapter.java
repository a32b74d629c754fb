/*
 * Lists the category types for one step of a drill-down chain. The caller sets aid, level,
 * topGroup, secondGroup and typeId before the user taps a row. A tap builds a one-entry JSON
 * object that maps the tapped typeId to its name. While the next level stays at 6 or below, the
 * tap opens another ConsignmentTypeActivity one level deeper. Past that, it opens
 * InformationActivity with the context gathered so far.
 */
package com.pelvador.pt.modules.consignment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.modules.consignment.activity.ConsignmentTypeActivity;
import com.pelvador.pt.modules.consignment.activity.InformationActivity;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsignmentTypeAdapter extends RecyclerView.Adapter<ConsignmentTypeAdapter.ConsignmentTypeViewHolder> {

    private Context context;

    //类型数据
    private List<ConsignmentTypeBean.DataBean> dataBeanList;

    /**
     * Depth of this screen in the chain. It starts at 0 when the caller never sets it.
     */
    private int level;

    private int aid;

    private String topGroup;

    private String secondGroup;

    private int typeId;

    public ConsignmentTypeAdapter(Context context, List<ConsignmentTypeBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getTopGroup() {
        return topGroup;
    }

    public void setTopGroup(String topGroup) {
        this.topGroup = topGroup;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setSecondGroup(String secondGroup) {
        this.secondGroup = secondGroup;
    }

    @NonNull
    @Override
    public ConsignmentTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConsignmentTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_type, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsignmentTypeViewHolder holder, final int position) {

        holder.content.setText(dataBeanList.get(position).getTypeName());

        holder.content_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The key is the typeId turned into a string. On JSONException the stack trace is
                // printed and the object, possibly empty, is still passed on.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(dataBeanList.get(position).getTypeId() + "", dataBeanList.get(position).getTypeName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logs the current level at error priority on every tap.
                Log.e("ConsignmentTypeAdapter", "level:" + level);
                // For example, level 5 gives 6, which passes and opens the next type screen. Level
                // 6 gives 7, which goes to InformationActivity.
                if (level + 1 <= 6) {
                    // With a topGroup, the typeId set by the caller is passed on unchanged.
                    // Without one, the tapped row's typeId is used and no topGroup is sent.
                    if (topGroup != null) {
                        ConsignmentTypeActivity.startActivity(aid, level + 1, topGroup, jsonObject.toString(), typeId);
                    } else {
                        // This writes to the adapter's field, so the tapped typeId also stays in
                        // place for later taps and for getTypeId.
                        typeId = dataBeanList.get(position).getTypeId();
                        ConsignmentTypeActivity.startActivity(aid, level + 1, jsonObject.toString(), typeId);
                    }
                } else {
                    // The typeId passed here is whatever setTypeId or an earlier tap left in the
                    // field.
                    InformationActivity.startActivity(typeId, String.valueOf(aid), topGroup, secondGroup, jsonObject.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this throws.
        return dataBeanList.size();
    }

    class ConsignmentTypeViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout content_relayout;
        private final TextView content;

        public ConsignmentTypeViewHolder(View view) {
            super(view);
            content_relayout = (RelativeLayout) view.findViewById(R.id.content_relayout);
            content = (TextView) view.findViewById(R.id.content);
        }
    }
}
