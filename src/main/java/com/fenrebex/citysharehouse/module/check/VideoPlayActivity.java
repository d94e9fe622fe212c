/*
 * Shows a single video in a JCVideoPlayerStandard player, using the URL passed in the launching
 * Intent under "videoUrl". initData sets up the toolbar and hands that URL to the bound player.
 * The on-screen back arrow closes the screen at once, while the system back key first lets the
 * player handle it. Pausing the screen releases the players so playback does not go on in the
 * background.
 */
package com.fenrebex.citysharehouse.module.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayActivity extends BaseToolbarActivity {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.video_player_item_1)
    JCVideoPlayerStandard mSuperVideoPlayer;
    private String TEST_URL = "http://2449.vod.myqcloud.com/2449_22ca37a6ea9011e5acaaf51d105342e3.f20.mp4";
    private String videoUrl = "";

    @Override
    protected void initBase() {
        // stateColor is assigned before super.initBase so the base class already sees it while it
        // runs its setup.
        stateColor = R.color.text_color;
        super.initBase();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {
        initToobar("视频",R.mipmap.youbiaobai);
        setToolbarColor(R.color.text_color);

        // If the Intent carries no "videoUrl" extra, this is null and is passed to setUp as it is.
        videoUrl = getIntent().getStringExtra("videoUrl");
        mSuperVideoPlayer.setUp(videoUrl, 0, "");

    }

    @OnClick(R.id.ic_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key itself, for example to leave
        // fullscreen, and the activity then stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The call is static, so it releases every player the library tracks, not just this
        // screen's.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
