/*
 * Plays one video URL passed in through the intent. start stores the URL under the playUrl extra,
 * initView reads it back and makes the back control close the screen, and processLogic loads the
 * URL into the player and starts it.
 */
package com.pelvador.pt.model.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.weight.MyJZVideoPlayerStandard2;

public class ViedoPlayActivity extends BaseActivity {

    private String playUrl;

    public static void start(Activity activity, String playUrl) {
        Intent intent = new Intent(activity, ViedoPlayActivity.class);
        intent.putExtra("playUrl", playUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiaozi_play);
        setStatusBarImmerse();
        playUrl = getIntent().getStringExtra("playUrl");

        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Uses the playUrl read in initView, which stays null unless initView ran first; the title
        // is passed as an empty string.
        MyJZVideoPlayerStandard2 videoPlayer = (MyJZVideoPlayerStandard2) findViewById(R.id.jzplayerview);
        videoPlayer.setUp(playUrl,
                "", 0);
        videoPlayer.startVideo();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once the screen is paused this releases every player, not only this one.
        JzvdStd.releaseAllVideos();
    }
}
