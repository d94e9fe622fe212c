/*
 * Opens a live-stream screen. initData names the broadcaster from the "phone" extra, then creates
 * one player, gives it the "videoPath" extra and the surface's holder, and starts it. onDestroy
 * releases that same player before the base class tears the screen down.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.view.SurfaceView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * Plays a broadcast's pull URL ("videoPath") in the live player and names its broadcaster ("phone").
 */
public class NEVideoPlayerActivity extends BaseToolbarActivity {
    private NELivePlayer player;

    @Override
    protected int getContentView() {
        return R.layout.activity_ne_video_player;
    }

    @Override
    protected void initData() {
        initToobar("直播");
        ((TextView) findViewById(R.id.player_phone)).setText(getString(R.string.live_anchor, getIntent().getStringExtra("phone")));
        // The source and the display are both set on the new player before start(), so playback
        // begins with its stream and its surface already known.
        player = NELivePlayer.create();
        player.setDataSource(getIntent().getStringExtra("videoPath"));
        player.setDisplay(((SurfaceView) findViewById(R.id.player_view)).getHolder());
        player.start();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
