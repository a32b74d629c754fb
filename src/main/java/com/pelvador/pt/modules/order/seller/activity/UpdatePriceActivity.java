/*
 * Lets a seller edit a listed item's price, title, description and up to nine images, then sends
 * the changes through UpdatePricePresenter. On start it fills the fields from intent extras and
 * asks the presenter for the current details, which are applied in getUpdateDetail. Each picked
 * photo is uploaded separately, and each upload result is applied in getImage. Images live in two
 * index-aligned lists: imageList for what the grid shows and secondImageList for the paths sent on
 * submit, with imageNum counting them against the nine-image cap. update broadcasts "price" on the
 * "update" event bus channel and closes the screen.
 */
package com.pelvador.pt.modules.order.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.consignment.adapter.GlideImageAdapter;
import com.pelvador.pt.modules.consignment.bean.UploadImageBean;
import com.pelvador.pt.modules.consignment.dialog.BaseCenterDialog;
import com.pelvador.pt.modules.consignment.dialog.JiaoYiDialog;
import com.pelvador.pt.modules.consignment.dialog.PhotoDialog;
import com.pelvador.pt.modules.order.buyer.bean.UpdateDetailBean;
import com.pelvador.pt.modules.order.seller.presenter.UpdatePricePresenter;
import com.pelvador.pt.util.GlideEngine;
import com.pelvador.pt.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePriceActivity extends MvpActivity<UpdatePricePresenter> implements GlideImageAdapter.onClick, PhotoDialog.SetOnClick {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.game_account)
    EditText gameAccount;
    @BindView(R.id.danpin)
    TextView danpin;
    @BindView(R.id.tongyi_relayout)
    RelativeLayout tongyiRelayout;
    @BindView(R.id.protocol_text)
    TextView protocolText;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.commodity_title)
    EditText commodityTitle;
    @BindView(R.id.product_description)
    EditText productDescription;
    @BindView(R.id.image_prompt)
    TextView imagePrompt;
    @BindView(R.id.image_recyclerView)
    RecyclerView imageRecyclerView;

    private String name;
    private double price;
    private String commId;
    /**
     * The same list object the grid adapter was built with, so it must only be changed in place;
     * notifyDataSetChanged then makes the grid show the current contents.
     */
    private List<String> imageList; // 设置图片数据
    /**
     * Paths sent to the server; entry i always pairs with imageList entry i, and removals and
     * additions touch both lists together.
     */
    private List<String> secondImageList;
    /**
     * Cap on the number of images; it is also handed to the adapter and used to size each gallery
     * pick.
     */
    private int selcetMax = 9;
    private List<LocalMedia> selectList; // 设置图片数据
    private GlideImageAdapter glideImageAdapter;
    private PhotoDialog photoDialog;
    /**
     * Number of images currently held, raised by detail loading and uploads and lowered by
     * removals; compared with selcetMax before a picker is opened.
     */
    private int imageNum;
    /**
     * Rebuilt on every submit from secondImageList.
     */
    private String imagePath;

    @Override
    protected UpdatePricePresenter createPresenter() {
        return new UpdatePricePresenter(this);
    }

    @Override
    protected void setListener() {


        danpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaoYiDialog jiaoYiDialog = new JiaoYiDialog(UpdatePriceActivity.this, R.style.dialog);
                jiaoYiDialog.show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Joins the paths with ";" and cuts the trailing separator, e.g. ["a","b"] becomes
                // "a;b;" and then "a;b"; with no images the path is "".
                StringBuffer sb = new StringBuffer();
                if (secondImageList != null && secondImageList.size() > 0) {
                    for (String str : secondImageList) {
                        sb.append(str + ";");
                    }
                    imagePath = sb.substring(0, sb.length() - 1);
                } else {
                    imagePath = "";
                }

                // The price is sent as the text typed in gameAccount, along with the edited title
                // and description.
                mPresenter.updatePrice(UpdatePriceActivity.this, commId, gameAccount.getText().toString(), productDescription.getText().toString(), imagePath, commodityTitle.getText().toString());
            }
        });


        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentWebActivity.loadUrlXieyi(HttpConfig.USERAGREEMENT);
            }
        });

        //图片示例
        imagePrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a centered dialog with the example-image layout.
                BaseCenterDialog baseCenterDialog = new BaseCenterDialog(UpdatePriceActivity.this, R.style.dialog, R.layout.dialog_image_prompt);
                baseCenterDialog.show();
            }
        });

        danpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaoYiDialog jiaoYiDialog = new JiaoYiDialog(UpdatePriceActivity.this, R.style.dialog);
                jiaoYiDialog.show();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_price);
        setStatusTextDark();
        hideInputManager(this, gameAccount);

        title.setText("修改商品价格");

        Intent intent = getIntent();
        name = intent.getStringExtra("title");
        // Falls back to 0 when the extra is missing; shown via string concatenation, e.g. 10
        // appears as "10.0".
        price = intent.getDoubleExtra("price", 0);
        commId = intent.getStringExtra("commId");
        productTitle.setText("商品标题：" + name);
        commodityTitle.setText(name);
        // Puts the cursor at the end of the prefilled text; the price field below does the same.
        commodityTitle.setSelection(commodityTitle.getText().length());
        gameAccount.setText(price + "");
        gameAccount.setSelection(gameAccount.getText().length());
        imageList = new ArrayList<>();
        secondImageList = new ArrayList<>();
        // The adapter keeps a reference to imageList; this activity fills both remaining
        // parameters.
        glideImageAdapter = new GlideImageAdapter(imageList, this, this);
        // Three-column grid.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        glideImageAdapter.setSelectMax(selcetMax);
        imageRecyclerView.setAdapter(glideImageAdapter);


        // getUpdateDetail is where the fetched images and description are applied.
        mPresenter.getUpdateDetail(this, commId);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context.
     */
    public static void startActivity(String title, double price, String commId) {
        Intent intent = new Intent(BaseApplication.getInstance(), UpdatePriceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("commId", commId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Removes position i from both lists so they stay aligned; i must be a valid index in both.
     */
    @Override
    public void onItemClick(int i) {
        imageNum -= 1;
        imageList.remove(i);
        secondImageList.remove(i);
        glideImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPicClick() {
        // Opens the photo source dialog only while fewer than nine images are held, e.g. with 9 it
        // shows the limit toast instead.
        if (imageNum < selcetMax) {
            photoDialog = new PhotoDialog(this, R.style.dialog, this);
            photoDialog.show();
        } else {
            ToastUtil.showToast(this, "上传的图片不能超过九张");
        }
    }

    /**
     * Camera capture uses request code 909, the same as the gallery, so onActivityResult handles
     * both the same way.
     */
    @Override
    public void photo() {
        photoDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .isCompress(false) //是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    /**
     * Gallery pick limited to the free slots, e.g. with 6 images held at most 3 can be chosen, and
     * at least 1 must be.
     */
    @Override
    public void cream() {
        photoDialog.dismiss();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(selcetMax - imageNum)
                .minSelectNum(1)
                .isCompress(false) //是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled or failed pick changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 909:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia file : selectList
                            ) {
                                String file_name = file.getFileName();
                                Log.e("InformationActivity", "fileName--" + file_name);
                                // Gives an unnamed file a name built from the current time in
                                // milliseconds plus ".jpg".
                                if (file_name == null) {
                                    file_name = System.currentTimeMillis() + ".jpg";
                                }
                                Log.e("InformationActivity", file.getRealPath() + "空的");
                                // Uploads from the real path when one is known; otherwise it uses
                                // the media path, named by that path's last segment.
                                if (file.getRealPath() != null) {
                                    mPresenter.newUpload(this, new File(file.getRealPath()), file_name);

                                } else {
                                    mPresenter.newUpload(this, new File(file.getPath()), new File(file.getPath()).getName());
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Existing images come as a JSON object whose "全部" key holds an array; each entry is added to
     * both lists, so display and submit use the same path, and each adds one to imageNum. On
     * malformed JSON the stack trace is printed and any entries already added stay.
     */
    public void getUpdateDetail(UpdateDetailBean updateDetailBean) {
        if (updateDetailBean.getData() != null) {
            if (updateDetailBean.getData().getImagePath() != null) {

                try {
                    JSONObject jsonArray1 = new JSONObject(updateDetailBean.getData().getImagePath());
                    JSONArray jsonArray = jsonArray1.getJSONArray("全部");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            secondImageList.add(jsonArray.get(i).toString());
                            imageList.add(jsonArray.get(i).toString());
                            imageNum += 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Refreshes the grid even when parsing failed, showing whatever was added.
                glideImageAdapter.notifyDataSetChanged();
            }
            //产品描述
            if (updateDetailBean.getData().getCommDesc() != null) {
                try {
                    // The description is an array of objects; the one whose "ename" is "desc"
                    // supplies the text, and a later match overwrites an earlier one. A missing
                    // key makes getString throw, which ends the loop.
                    JSONArray jsonArray = new JSONArray(updateDetailBean.getData().getCommDesc());
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        if (jsonObject.getString("ename").equals("desc")) {
                            productDescription.setText(jsonObject.getString("value"));
                            productDescription.setSelection(productDescription.getText().length());
                            Log.e("UpdatePriceActivity", jsonObject.getString("value"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Posts "price" on the "update" channel so listeners can refresh, then closes this screen.
     */
    public void update() {
        LiveEventBus.get("update").post("price");
        finish();
    }

    /**
     * The grid shows the upload's tiny URL while the full image path is kept for submit, so for
     * uploaded images the two lists hold different values at the same index.
     */
    public void getImage(UploadImageBean uploadImageBean) {
        imageNum += 1;
        imageList.add(uploadImageBean.getData().getTinyUrl());
        secondImageList.add(uploadImageBean.getData().getImage());
        glideImageAdapter.notifyDataSetChanged();
    }


    /**
     * Logs the message and shows it as a toast.
     */
    public void onError(String msg) {
        Log.e("UpdatePriceActivity", msg);
        ToastUtil.showToast(this, msg);
    }
}
