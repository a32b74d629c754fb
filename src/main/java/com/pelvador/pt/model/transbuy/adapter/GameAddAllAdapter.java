/*
 * Binds each evaluate-list entry to a game tile that shows its title and icon, and sends taps to
 * web pages opened through AgentWebActivity.loadUrlAddToken. An entry flagged by isAll() acts as
 * the "all games" tile. It gets a fixed local drawable and opens the free evaluation game list.
 * Every other entry loads its image URL with Glide and opens the free evaluation form for that
 * game.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameEvaluateListBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameAddAllAdapter extends BaseQuickAdapter<GameEvaluateListBean.DataBean, BaseViewHolder> {


    public GameAddAllAdapter(List<GameEvaluateListBean.DataBean> list) {
        super(R.layout.adapter_home_game_icon, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, final GameEvaluateListBean.DataBean item) {
        LinearLayout gameLayout = helper.getView(R.id.game_layout);
        ImageFilterView ivGameIcon = helper.getView(R.id.game_icon);
        TextView texTGameTitle = helper.getView(R.id.game_title);
        // all and gameName are final so the click listener below can capture them. The listener is
        // rebuilt on every bind, so a recycled view always acts on its current item.
        final boolean all = item.isAll();
        final String gameName = item.getGameName();
        String image = item.getImage();

        texTGameTitle.setText(gameName);
        if (all) {
            // The all tile shows a bundled drawable, so it needs no image URL.
            ivGameIcon.setImageResource(R.drawable.icon_game_icon_all);
        } else {
            Glide.with(mContext).load(image)
                    .into(ivGameIcon);
        }

        gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (all) {
                    String url = "http://www.shop.example/web/index.html?fromType=shop#/freeEvaluateGames"; //免费测评游戏列表
                    AgentWebActivity.loadUrlAddToken(url);
                } else {
                    // Uri.encode escapes the game name so spaces, "&" or "#" cannot break the
                    // query inside the URL fragment.
                    String url = "http://www.shop.example/web/index.html?fromType=shop#/freeEvaluateForm?gameName=" + Uri.encode(gameName); //免费游戏表单
                    AgentWebActivity.loadUrlAddToken(url);
                }
            }
        });

    }
}
