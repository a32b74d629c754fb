/*
 * Binds game tiles the same way as the other all-games adapter, but with its own layout and
 * all-tile drawable. Here the all tile starts DynamicHomeActivity with the inherited context
 * instead of opening a web list. Ordinary tiles load their icon URL with Glide and still open the
 * per-game free evaluation form through AgentWebActivity.loadUrlAddToken.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.ui.DynamicHomeActivity;
import com.pelvador.pt.model.transbuy.bean.GameEvaluateListBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameAddAllFanAdapter extends BaseQuickAdapter<GameEvaluateListBean.DataBean, BaseViewHolder> {


    public GameAddAllFanAdapter(List<GameEvaluateListBean.DataBean> list) {
        super(R.layout.adapter_home_game_icon_fan, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, final GameEvaluateListBean.DataBean item) {
        LinearLayout gameLayout = helper.getView(R.id.game_layout);
        ImageFilterView ivGameIcon = helper.getView(R.id.game_icon);
        TextView texTGameTitle = helper.getView(R.id.game_title);
        // Captured as final locals for the listener, which is replaced on each bind so reused
        // views follow their current item.
        final boolean all = item.isAll();
        final String gameName = item.getGameName();
        String image = item.getImage();

        texTGameTitle.setText(gameName);
        if (all) {
            // The all tile uses a bundled drawable, so no remote image is loaded for it.
            ivGameIcon.setImageResource(R.drawable.icon_game_icon_all_fan);
        } else {
            Glide.with(mContext).load(image)
                    .into(ivGameIcon);
        }

        gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (all) {
                    DynamicHomeActivity.startActivity(mContext);
                } else {
                    // Uri.encode keeps names containing spaces or reserved characters from
                    // splitting the query; e.g. "A&B" becomes "A%26B".
                    String url = "http://www.shop.example/web/index.html?fromType=shop#/freeEvaluateForm?gameName=" + Uri.encode(gameName); //免费游戏表单
                    AgentWebActivity.loadUrlAddToken(url);
                }
            }
        });

    }
}
