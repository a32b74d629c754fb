/*
 * Shows one step of the consignment category chain as a list of type names; a tap starts either
 * the next step or the listing form. The host sets level, aid, topGroup, secondGroup, typeId and
 * rentSell through the setters. The click reads these fields when the tap happens, not at bind
 * time, so they must be set before the user taps. The constructor keeps the given list by
 * reference, and the item count follows it.
 */
package com.pelvador.pt.model.zhjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.model.zhjs.ConsignmentTypeActivity;
import com.pelvador.pt.model.zhjs.Information1Activity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows of one step of the account consignment chain (type, channel, server). A tap opens the next
 * step at level + 1, or after the last step (level 6) the listing form.
 */
public class ConsignmentTypeAdapter extends RecyclerView.Adapter<ConsignmentTypeAdapter.ConsignmentTypeViewHolder> {

    private Context context;

    private List<ConsignmentTypeBean.DataBean> dataBeanList;

    /**
     * The step this adapter shows; each tap compares level + 1 with 6.
     */
    private int level;

    private int aid;

    /**
     * Null on the type step. A non-null value means the type is already chosen, and the stored
     * typeId is carried along.
     */
    private String topGroup;

    private String secondGroup;

    /**
     * Carried through the chain, and overwritten by the tapped row on the type step.
     */
    private int typeId;

    private int rentSell;

    public ConsignmentTypeAdapter(Context context, List<ConsignmentTypeBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setTopGroup(String topGroup) {
        this.topGroup = topGroup;
    }

    public void setSecondGroup(String secondGroup) {
        this.secondGroup = secondGroup;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setRentSell(int rentSell) {
        this.rentSell = rentSell;
    }

    @NonNull
    @Override
    public ConsignmentTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConsignmentTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_type, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsignmentTypeViewHolder holder, final int position) {
        holder.content.setText(dataBeanList.get(position).getTypeName());
        // The captured position indexes dataBeanList again at tap time.
        holder.content_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row goes on as {"<typeId>":"<typeName>"}.
                JSONObject jsonObject = new JSONObject();
                try {
                    // The int id becomes the string key. On a JSONException the stack trace is
                    // printed and the step goes on with whatever the object holds.
                    jsonObject.put(dataBeanList.get(position).getTypeId() + "", dataBeanList.get(position).getTypeName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // For example, a tap at level 5 opens one more step at level 6, while a tap at
                // level 6 gives 7 and goes to the form.
                if (level + 1 <= 6) {
                    // The type step (no topGroup yet) fixes the typeId for the rest of the chain.
                    if (topGroup != null) {
                        ConsignmentTypeActivity.startActivity(aid, level + 1, topGroup, jsonObject.toString(), typeId, rentSell);
                    } else {
                        // Written to the field before the call, so the next step receives the
                        // tapped row's id.
                        typeId = dataBeanList.get(position).getTypeId();
                        ConsignmentTypeActivity.startActivity(aid, level + 1, jsonObject.toString(), typeId, rentSell);
                    }
                } else {
                    // aid goes on as a String, and the tapped row's JSON is passed together with
                    // topGroup and secondGroup.
                    Information1Activity.startActivity(typeId, String.valueOf(aid), topGroup, secondGroup, jsonObject.toString(), rentSell);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the held list, so changes to that list only appear after a notify call.
        return dataBeanList.size();
    }

    class ConsignmentTypeViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout content_relayout;
        private final TextView content;

        public ConsignmentTypeViewHolder(View view) {
            super(view);
            content_relayout = view.findViewById(R.id.content_relayout);
            content = view.findViewById(R.id.content);
        }
    }
}
