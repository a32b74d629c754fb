/*
 * Displays a list of key/value option rows and, when a row is tapped, packs that row's key and
 * value into a one-entry JSON object. While the next level would still be 6 or less, the tap opens
 * SaleProcessActivity one level deeper, passing aid, rentSell and either topGroup or the row's
 * typeId. At the last level the tap hands the JSON string to the registered ICallBack instead. The
 * click handler reads level, aid, rentSell, topGroup and the callback at tap time, so callers must
 * set them before rows can be tapped.
 */
package com.pelvador.pt.model.transsale.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;
import com.pelvador.pt.model.transsale.ui.SaleProcessActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleProcessAdapter extends RecyclerView.Adapter<SaleProcessAdapter.ConsignmentTypeViewHolder> {
    private Context context;
    private List<ConsignmentTypeBean.DataBean> dataBeanList;
    private int level;
    private String topGroup;
    private int key;
    private int rentSell;

    public void setRentSell(int rentSell) {
        this.rentSell = rentSell;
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

    private int aid;


    public String getTopGroup() {
        return topGroup;
    }

    public void setTopGroup(String topGroup) {
        this.topGroup = topGroup;
    }


    public int getK() {
        return key;
    }

    public void setK(int key) {
        this.key = key;
    }


    public SaleProcessAdapter(Context context, List<ConsignmentTypeBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;

    }

    /**
     * Written only in the branch without topGroup. The topGroup branch forwards whatever value
     * this field already holds, which is 0 if it was never written.
     */
    private int typeId;


    @Override
    public ConsignmentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root gets default layout params rather than ones
        // resolved against the RecyclerView.
        ConsignmentTypeViewHolder holder = new ConsignmentTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_type, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(ConsignmentTypeViewHolder holder, final int position) {
        holder.content.setText(dataBeanList.get(position).getV());
        holder.content_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Whatever getK returns is turned into a string key. For example, a row with k
                    // 3 and v "X" yields {"3":"X"}.
                    jsonObject.put(dataBeanList.get(position).getK() + "",
                            dataBeanList.get(position).getV());
                } catch (JSONException e) {
                    // If put fails, the object stays empty and the flow continues with "{}".
                    e.printStackTrace();
                }

                Log.e("ConsignmentTypeAdapter", "level:" + level);
                // The deepest level is 6. For example, a tap at level 5 opens level 6, while a tap
                // at level 6 goes to the callback.
                if (level + 1 <= 6) {
                    if (topGroup != null) {
                        SaleProcessActivity.startActivity(aid, level + 1, topGroup, jsonObject.toString(), typeId, rentSell);
                    } else {
                        typeId = dataBeanList.get(position).getTypeId();
                        SaleProcessActivity.startActivity(aid, level + 1, jsonObject.toString(), typeId, rentSell);
                    }
                } else {
                    // With no callback registered, a tap at the last level does nothing beyond the
                    // log line.
                    if (mCallBack != null) {
                        mCallBack.callBack(jsonObject.toString());
                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Looks up the row's click area and its text view once per holder, so binding does not repeat
     * the lookups.
     */
    class ConsignmentTypeViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout content_relayout;
        private final TextView content;

        public ConsignmentTypeViewHolder(View itemView) {
            super(itemView);
            content_relayout = (RelativeLayout) itemView.findViewById(R.id.content_relayout);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }


    private ICallBack mCallBack;

    public void setiCallBack(ICallBack iCallBack) {
        this.mCallBack = iCallBack;
    }

    /**
     * Receives the JSON criteria string from a tap at the deepest level.
     */
    public interface ICallBack {
        void callBack(String criteria);
    }

    private String secondGroup;


    public void setSecondGroup(String secondGroup) {
        this.secondGroup = secondGroup;
    }
}
