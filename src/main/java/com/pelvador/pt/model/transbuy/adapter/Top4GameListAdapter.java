/*
 * Shows a row of game tiles, each with an icon and a name. One tile can be selected, and each tap
 * is reported to a registered listener. Selection is stored on the beans themselves: a tap
 * rewrites the flag on every item and refreshes the whole list. Binding then draws the check mark
 * and blue name for the selected tile.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class Top4GameListAdapter extends BaseQuickAdapter<Game4AppTopBean.DataBean.ListBean, BaseViewHolder> {
    public Top4GameListAdapter(List<Game4AppTopBean.DataBean.ListBean> data) {
        super(R.layout.adapter_top4_game_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Game4AppTopBean.DataBean.ListBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ImageFilterView ift_img = helper.getView(R.id.ifv_img);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_game_name = helper.getView(R.id.tv_game_name);


        boolean isSelect = item.isSelect();
        if (isSelect){
            iv_select.setVisibility(View.VISIBLE);
            tv_game_name.setTextColor(Color.parseColor("#2f74ff"));
        }else {
            iv_select.setVisibility(View.GONE);
            tv_game_name.setTextColor(Color.parseColor("#999999"));
        }

        String image = item.getImage();
        String game_name = item.getName();
        int gameType = item.getGameType();

        Glide.with(mContext).load(image).into(ift_img);

        // Names containing either of two substrings are replaced by a fixed display name. All
        // other names are shown unchanged.
        if(game_name.contains("穿越火线")){
            game_name = "穿越火线手游";
        }else if(game_name.contains("星穹铁道")){
            game_name = "崩坏星穹铁道";
        }

        tv_game_name.setText(""+game_name);

        item.getList();

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Game4AppTopBean.DataBean.ListBean> list1 = getData();
                // A tile with gameType -1 never changes the selection but still reaches the
                // callback. Otherwise, in a three-item list, a tap at position 1 leaves the flags
                // false, true, false, and notifyDataSetChanged rebinds every tile to match.
                if(gameType!=-1){
                    for (int i = 0; i < list1.size(); i++) {
                        if(helper.getAdapterPosition()==i){
                            list1.get(i).setSelect(true);
                        }else {
                            list1.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                }

               if(callBack!=null){
                   callBack.callBack(item);
               }


            }
        });

    }

    /**
     * Optional listener. While it is unset, taps only update the selection.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(Game4AppTopBean.DataBean.ListBean listBean);
    }
}
