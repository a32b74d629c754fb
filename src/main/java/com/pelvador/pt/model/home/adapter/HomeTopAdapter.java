/*
 * Fills each home-screen game tile with a name and icon, and routes taps by game type. A type-0
 * game whose id holds a comma has one id per platform, so the tap opens a system chooser first.
 * Chosen ids are passed to the listener, which the hosting screen sets before any tap.
 */
package com.pelvador.pt.model.home.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.home.bean.HomeTopListBean;
import com.pelvador.pt.model.home.dialog.SelectSystemDialog;
import com.pelvador.pt.model.transbuy.ui.SFSYGameConsignmentActivity;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class HomeTopAdapter extends BaseQuickAdapter<HomeTopListBean.DataBean, BaseViewHolder> {

  /**
   * Invoked without a null check on every type-0 tap, so it has to be set before the list is
   * shown.
   */
  private OnClickListener onClickListener;
  public HomeTopAdapter() {
    super(R.layout.adapter_home_game_icon);
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeTopListBean.DataBean bean) {
    LinearLayout gameLayout = helper.getView(R.id.game_layout);
    ImageView gameIcon = helper.getView(R.id.game_icon);
    TextView gameTitle = helper.getView(R.id.game_title);
    // A missing name shows as empty text, which then also keeps the tile from matching the "全部"
    // check below.
    if (bean.getGameName() != null) {
      gameTitle.setText(bean.getGameName());
    } else {
      gameTitle.setText("");
    }
    if (bean.getImage() != null) {
      GlideImageLoader.displayRoundImage(mContext, bean.getImage(), gameIcon);
    } else {
      // A missing image shows the bundled all-games icon instead of loading anything.
      gameIcon.setImageResource(R.drawable.icon_game_icon_all);
    }
    gameLayout.setOnClickListener(v -> {
      // The check reads the displayed title, not the bean, and the "全部" tile opens the consignment
      // list with id "-1".
      if (gameTitle.getText().toString().equals("全部")) {
        SFSYGameConsignmentActivity.startActivity(mContext, "-1");
      } else {
        // Type 0 goes to the listener, type 1 goes through GoHomeUtils, and type 2 or any other
        // type does nothing on tap.
        if (bean.getGameType() == 0) {
          // A comma means the id holds both platform ids, so the user picks one in the dialog;
          // otherwise the whole id is used.
          if (bean.getZhuGameId().indexOf(",") != -1) {
            showDialog(bean.getZhuGameId(), bean.getGameName());
          } else {
            onClickListener.onScreenClick(bean.getZhuGameId(), bean.getGameName());
          }
        } else if (bean.getGameType() == 2) {
        } else if (bean.getGameType() == 1) {
          GoHomeUtils.getGame((Activity) mContext, bean.getGameName());
        }
      }
    });
  }

  public interface OnClickListener {

    void onScreenClick(String zhuGameId, String gameName);
  }

  public void showDialog(String zhuGameId, String gameName) {
    SelectSystemDialog selectSystemDialog = new SelectSystemDialog(mContext);
    selectSystemDialog.setOnClickListener(new SelectSystemDialog.OnClickListener() {
      @Override public void onAndroidClick() {
        // The second comma-separated part is the Android id: for "11,22", Android gets "22".
        String s = zhuGameId.split(",")[1];
        Log.e(TAG, "安卓" + s);
        selectSystemDialog.dismiss();
        onClickListener.onScreenClick(s, gameName);
      }

      @Override public void onIosClick() {
        // The first part is the iOS id: for "11,22", iOS gets "11". The dialog closes before the
        // listener runs.
        String s = zhuGameId.split(",")[0];
        Log.e(TAG, "ios" + s);
        selectSystemDialog.dismiss();
        onClickListener.onScreenClick(s, gameName);
      }
    });
    selectSystemDialog.show();
  }
}
