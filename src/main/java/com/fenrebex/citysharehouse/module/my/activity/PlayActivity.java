/*
 * initData sets up the player, cover, title and description from intent extras and wires the like
 * button. isTop holds the state currently shown; a tap sends the opposite value with the member
 * and video ids under tag 1, and getCode flips the shown state only when the reply code is "1".
 * Back and pause defer to the player library.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lzy.okgo.model.HttpParams;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays one video of VideoAdapter's list ("videoUrl", cover "imgUrl") with its description, and likes
 * or unlikes it for the member (LIKEVIDEO; "is_top" "1" when liked).
 */
public class PlayActivity extends BaseToolbarActivity {
    private TextView like;
    private String isTop;

    @Override
    protected int getContentView() {
        return R.layout.activity_play;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("v_name"));
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) findViewById(R.id.play_player);
        player.setUp(getIntent().getStringExtra("videoUrl"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, getIntent().getStringExtra("v_name"));
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(player.thumbImageView);
        ((TextView) findViewById(R.id.play_content)).setText(getIntent().getStringExtra("v_content"));
        like = (TextView) findViewById(R.id.play_like);
        // Any is_top other than "1", including a missing extra, starts as not liked.
        showLike("1".equals(getIntent().getStringExtra("is_top")));
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("member_id", App.UID);
                params.put("v_id", getIntent().getStringExtra("v_id"));
                // Example: when shown as liked (isTop "1") the tap sends "0"; otherwise it sends
                // "1".
                params.put("is_top", "1".equals(isTop) ? "0" : "1");
                postResponse(Constantssss.LIKEVIDEO, params, 1, false);
            }
        });
    }

    private void showLike(boolean liked) {
        isTop = liked ? "1" : "0";
        // A liked video shows the unlike text, so the label names the action a tap will take.
        like.setText(liked ? R.string.video_unlike : R.string.video_like);
    }

    @Override
    protected void getCode(String code, String info, int what) {
        super.getCode(code, info, what);
        // Each call shows info, but the state changes only on code "1", so a failed request leaves
        // the label and isTop untouched.
        ShowToast(info);
        if ("1".equals(code)) {
            showLike(!"1".equals(isTop));
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself (backPress returns true), the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
