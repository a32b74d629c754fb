package com.pelvador.pt.model.transbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.fragment.GameAllListWMSYFragment;

/**
 * The account goods of one game (aid), shown by GameAllListWMSYFragment. startClear brings an
 * open instance back to the top instead of stacking another one, and switches it to the new game.
 */
public class GameSelectActivity extends BaseActivity {

    private GameAllListWMSYFragment fragment;

    public static void startClear(Context context, String aid) {
        Intent intent = new Intent(context, GameSelectActivity.class);
        intent.putExtra("aid", aid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_select);
        setStatusTextColorBlack();
        fragment = new GameAllListWMSYFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", getIntent().getStringExtra("aid"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Reached through startClear while this screen is already open.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fragment.refreshDataFromT(intent.getStringExtra("aid"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
