package com.fenrebex.citysharehouse.Live;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.activity.LiveDataActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lzy.okgo.model.HttpParams;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.vcloud.video.effect.vcloud.VCloudVideoEffect;

/**
 * The broadcast: previews the camera, starts the live on the server (STARTLIVE) and then pushes to
 * the "data" PublishParam's URL with its filter; stopping ends the live (ENDLIVE) and tells
 * LiveDataActivity through the "LiveStreamingStopFinished" broadcast.
 */
public class LiveStreamingActivity extends BaseToolbarActivity {
    private static final int START = 1, END = 2;
    private LiveDataActivity.PublishParam param;
    private lsMediaCapture capture;
    private VCloudVideoEffect effect;
    private TextView state;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_streaming;
    }

    @Override
    protected void initData() {
        initToobar("直播");
        param = (LiveDataActivity.PublishParam) getIntent().getSerializableExtra("data");
        state = (TextView) findViewById(R.id.live_state);
        capture = new lsMediaCapture(this);
        capture.startVideoPreview((SurfaceView) findViewById(R.id.live_preview), param.frontCamera);
        if (param.useFilter) {
            effect = new VCloudVideoEffect();
            effect.filterInitWithoutGLContext(this);
            effect.setFilterType(param.filterType);
        }
        findViewById(R.id.live_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopLive();
            }
        });
        post(Constantssss.STARTLIVE, appkey(), START, false);
    }

    private HttpParams appkey() {
        HttpParams params = new HttpParams();
        params.put("appkey", getIntent().getStringExtra("appkey"));
        return params;
    }

    private void stopLive() {
        capture.stopLiveStreaming();
        post(Constantssss.ENDLIVE, appkey(), END, false);
    }

    @Override
    public void LeftOnClick() {
        stopLive();
    }

    @Override
    public void onBackPressed() {
        stopLive();
    }

    @Override
    protected void getSuccess(String s, int what) {
        super.getSuccess(s, what);
        JSONObject reply = JSONObject.parseObject(s);
        if (!"1".equals(reply.getString("code"))) {
            ShowToast(reply.getString("info"));
        }
        if (what == START && "1".equals(reply.getString("code"))) {
            capture.startLiveStreaming(param.pushUrl);
            state.setText(R.string.live_on_air);
        } else if (what == END) {
            sendBroadcast(new Intent("LiveStreamingStopFinished").putExtra("LiveStreamingStopFinished", 1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (capture != null) {
            capture.stopVideoPreview();
            capture.destroyVideoPreview();
            capture.uninitLsMediaCapture(true);
        }
        if (effect != null) {
            effect.filterUnInit();
        }
        super.onDestroy();
    }
}
