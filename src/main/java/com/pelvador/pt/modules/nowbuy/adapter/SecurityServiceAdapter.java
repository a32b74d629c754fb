/*
 * Shows three fixed sections of guarantee items, each with a coloured title and a nested list
 * built by SecurityServiceChildAdapter. setGuaranteeBean1 stores the bean in a static field and
 * groups item names by grade 1, 2 and 3 into three lists; onCreateViewHolder groups them again
 * from that field. Every child adapter reads the same static bean. It must therefore be set before
 * rows are shown, and it also holds the selection state that the children toggle.
 */
package com.pelvador.pt.modules.nowbuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityServiceAdapter extends RecyclerView.Adapter<SecurityServiceAdapter.ViewHolder> {
    Context context;
    /**
     * Static, so every instance shares it and SecurityServiceChildAdapter reads it directly;
     * setGuaranteeBean1 writes it.
     */
    public static GuaranteeBean guaranteeBean;

    /**
     * These hold the names of grade 1, 2 and 3 items. The child adapters receive these same list
     * objects, so clearing and refilling them changes what the children show on their next bind.
     */
    ArrayList<String> strings1=new ArrayList<>();
    ArrayList<String> strings2=new ArrayList<>();
    ArrayList<String> strings3=new ArrayList<>();
    public static ArrayList<String> stringCname=new ArrayList<>();

    public  GuaranteeBean guaranteeBean1;
    private List<GuaranteeBean.DataBean> data;

    public SecurityServiceAdapter(Context context) {
        this.context =context;
    }

    /**
     * A null data list leaves all three lists empty. Items whose grade is not 1, 2 or 3 are left
     * out of every list.
     */
    public void setGuaranteeBean1(GuaranteeBean guaranteeBean) {
        this.guaranteeBean = guaranteeBean;
        data=guaranteeBean.getData();
        strings1.clear();
        strings2.clear();
        strings3.clear();
        if (data!=null){
            // Walks from the end, so each list holds names in reverse order of data. For example,
            // grades [1, 2, 1] with names A, B, C give strings1 = [C, A] and strings2 = [B].
            for (int i = data.size()-1; i >=0; i--) {
                if (data.get(i).getGrade()==1){
                    strings1.add(data.get(i).getCname());
                } else if (data.get(i).getGrade()==2){
                    strings2.add(data.get(i).getCname());
                } else if (data.get(i).getGrade()==3){
                    strings3.add(data.get(i).getCname());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View inflate = LayoutInflater.from(context).inflate(R.layout.security_service_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        // Each time a row view is created, the lists are rebuilt from the static bean in the same
        // reverse order as setGuaranteeBean1, using one pass per grade.
        strings1.clear();
        strings2.clear();
        strings3.clear();

        // 按等级把保障项名称分到三组
        if (guaranteeBean.getData()!=null){
            for (int i = guaranteeBean.getData().size()-1; i >=0; i--) {
                if (guaranteeBean.getData().get(i).getGrade()==1){

                    strings1.add(guaranteeBean.getData().get(i).getCname());
                }
            }
            for (int i = guaranteeBean.getData().size()-1; i >=0; i--) {
                if (guaranteeBean.getData().get(i).getGrade()==2){
                    strings2.add(guaranteeBean.getData().get(i).getCname());
                }
            }
            for (int i = guaranteeBean.getData().size()-1; i >=0; i--) {
                if (guaranteeBean.getData().get(i).getGrade()==3){
                    strings3.add(guaranteeBean.getData().get(i).getCname());
                }
            }
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position picks the section: 0 uses the grade 1 names, 1 uses grade 2 and 2 uses
        // grade 3. Each section gets its own title colour, a lighter child colour, and a new child
        // adapter and layout manager on every bind.
        switch (position) {
            case 0:
                holder.tvSecurityServiceItemTitle.setText("不能转移且是找回证据");
                holder.tvSecurityServiceItemTitle.setBackgroundColor(Color.parseColor("#6ab895"));

                // The trailing 1 is passed to the child as superNum.
                SecurityServiceChildAdapter securityServiceChildAdapter=new SecurityServiceChildAdapter(context,strings1, Color.parseColor("#84e6ba"),1);
                holder.rlvSecurityServiceItem.setAdapter(securityServiceChildAdapter);
                holder.rlvSecurityServiceItem.setLayoutManager(new LinearLayoutManager(context));

                break;

            case 1:
                holder.tvSecurityServiceItemTitle.setText("一定时间后可转移且是找回证据");
                holder.tvSecurityServiceItemTitle.setBackgroundColor(Color.parseColor("#c59633"));

                SecurityServiceChildAdapter securityServiceChildAdapter2=new SecurityServiceChildAdapter(context,strings2, Color.parseColor("#f6bc41"),1);
                holder.rlvSecurityServiceItem.setAdapter(securityServiceChildAdapter2);
                holder.rlvSecurityServiceItem.setLayoutManager(new LinearLayoutManager(context));
                break;

            case 2:
                holder.tvSecurityServiceItemTitle.setText("满足条件可立即转移且是找回证据");
                holder.tvSecurityServiceItemTitle.setBackgroundColor(Color.parseColor("#c76960"));
                SecurityServiceChildAdapter securityServiceChildAdapter3=new SecurityServiceChildAdapter(context,strings3, Color.parseColor("#f98377"),1);
                holder.rlvSecurityServiceItem.setAdapter(securityServiceChildAdapter3);
                holder.rlvSecurityServiceItem.setLayoutManager(new LinearLayoutManager(context));

                break;
        }
    }



    @Override
    public int getItemCount() {
        // Once a bean is set there are always three sections, even when some groups are empty;
        // before that there are none.
        if (guaranteeBean==null) return 0;
        return 3;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSecurityServiceItemTitle;
        private RecyclerView rlvSecurityServiceItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSecurityServiceItemTitle = itemView.findViewById(R.id.tv_security_service_item__title);
            rlvSecurityServiceItem = itemView.findViewById(R.id.rlv_security_service_item);



        }
    }
    private void initView() {

    }
}
