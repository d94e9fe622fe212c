/*
 * Shows a splash screen, requests a start-page image address from the server, then opens
 * MainFargmentActivity. onCreate fires the request, styles the status bar and starts two timed
 * paths that share the bo flag. One is a 2-second timer whose end reveals the skip label and
 * starts a 3-second countdown. The other is a 5-second delayed post that opens the main screen.
 * Tapping the label opens it at once and clears bo so the delayed post does nothing, and onDestroy
 * removes pending posts and cancels both timers.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.StatusBar;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends AppCompatActivity {

    Activity activity;
    ImageView imageView;
    public TextView textView;
    private MyCountDownTimer mc;
    private MyCountDownTimers my;
    private Handler handler = new Handler();
    protected int stateColor = R.color.colorPrimary;
    /**
     * Cleared by the skip tap, so a delayed post that runs before onDestroy cannot open the main
     * screen a second time.
     */
    boolean bo = true;
    /**
     * Filled by the request's callback; while it stays empty, the countdown loads no image.
     */
    public String urls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getData();
        activity = this;
        imageView = findViewById(R.id.sp_img);
        ActivityUtil.addActivity(activity);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBar.setBackgroundResource(this, stateColor);
        StatusBarLightMode(activity);
        textView = findViewById(R.id.sp_btn);
        // The 2000 ms here plus the 3000 ms countdown started in its onFinish end at about the
        // same time as the 5000 ms post. The label therefore counts down until the main screen
        // opens.
        mc = new MyCountDownTimer(2000, 1000);
        mc.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bo) {
                    Intent intent = new Intent(SplashActivity.this, MainFargmentActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }, 5000);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bo = false;
                Intent intent = new Intent(SplashActivity.this, MainFargmentActivity.class);
                startActivity(intent);
                // The first timer is cancelled here, the second countdown in onDestroy.
                mc.cancel();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, so leaving the splash before 5 s keeps the main
        // screen from opening later.
        handler.removeCallbacksAndMessages(null);
        mc.cancel();
        // my exists only after the first timer has finished.
        if (my != null) {
            my.cancel();
        }
    }


    /**
     * @param activity
     * @return 1:MIUI 2:Flyme 3:android6.0
     */
    public static int StatusBarLightMode(Activity activity) {
        // Tries MIUI, then Flyme, then the standard light-status-bar flag from API 23, stopping at
        // the first that succeeds. 0 means none was applied, which is also the result below API
        // 19.
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            if (BaseToolbarActivity.MIUISetStatusBarLightMode(activity, true)) {
                result = 1;
            } else if (BaseToolbarActivity.FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }

    public void getData() {
        HttpParams httpParams = new HttpParams();
        post(Constantssss.STARTPAPE, httpParams, 1, false);
    }

    /**
     * Posts the parameters to url, tagged with this activity. Only a successful response is used,
     * to read data.imgSrc into urls.
     */
    public void post(final String url, HttpParams httpParams, final int what, boolean b, boolean... falgs) {
        Log.v("this", url + "?" + httpParams.toString() + " ,what==" + what);
        ((PostRequest) OkGo.post(url).tag(this).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("this", what + "-" + s);
                // If parsing fails, the exception is ignored and urls keeps its earlier value.
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    urls = jsonObject.getJSONObject("data").getString("imgSrc");
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    /**
     * Runs after the first timer. Each tick shows the seconds left and, once urls is set, loads
     * the image again, so an address that arrives during the countdown still appears.
     */
    class MyCountDownTimers extends CountDownTimer {

        public MyCountDownTimers(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            textView.setText("正在跳转");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns 2999 into 2, so the label may never show 3.
            textView.setText("跳转(" + millisUntilFinished / 1000 + ")");
            if (!urls.equals("")) {
                Glide.with(SplashActivity.this).load(urls).asBitmap().into(imageView);
            }
        }
    }

    /**
     * Silent first phase: its ticks do nothing, and its onFinish reveals the skip label and starts
     * the visible countdown.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            textView.setVisibility(View.VISIBLE);
            my = new MyCountDownTimers(3000, 1000);
            my.start();
        }
    }
}
