/*
 * Exercises the live list, the broadcaster's login and broadcast, and video likes from the main
 * screen, checking both what the screens show and the server's seed records, which the app's
 * requests change. The broadcast and video helpers read a seed record by id on each call, so later
 * assertions see values the app has written. The shown helper forces a layout before it collects
 * texts, because RecyclerView rows only exist once the list is laid out. TestSupport.next yields
 * the activity a click started, and waitFor polls a condition while the app's requests complete.
 */
package com.fenrebex.citysharehouse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.Live.LiveStreamingActivity;
import com.fenrebex.citysharehouse.module.my.activity.LiveActivity;
import com.fenrebex.citysharehouse.module.my.activity.LiveDataActivity;
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity;
import com.fenrebex.citysharehouse.module.my.activity.VidoActivity;
import com.fenrebex.citysharehouse.module.zhibo.NEVideoPlayerActivity;
import com.fenrebex.citysharehouse.module.zhibo.ZhiBoActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching broadcasts, broadcasting, and videos with likes. The live list, the broadcaster's login and the
 * videos are opened from the main screen as the 'my' tab would open them (nothing in the app opens them yet).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static JSONObject broadcast(String id) {
        for (Object b : TestSupport.server().seed.getJSONArray("broadcasts")) {
            // Searches the server's seed afresh on each call, so a change the app made through the
            // server shows up in the next lookup.
            if (((JSONObject) b).getString("broadcast_id").equals(id)) return (JSONObject) b;
        }
        // A missing record fails the test with the id that was asked for.
        throw new AssertionError(id);
    }

    private static JSONObject video(String id) {
        for (Object v : TestSupport.server().seed.getJSONArray("videos")) {
            if (((JSONObject) v).getString("v_id").equals(id)) return (JSONObject) v;
        }
        throw new AssertionError(id);
    }

    /** Lays out the screen's views (lists that got rows since), then its visible texts. */
    private static java.util.List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 4000 specs give the whole tree a fixed size. Without a layout pass,
        // zb_list binds no rows, so its texts and findViewHolderForAdapterPosition would find
        // nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs work that layout posted to the main looper before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.texts(root);
    }

    @Test
    public void aBroadcastOnAirOpensInThePlayerFromTheListAndFromItsType() {
        Activity main = TestSupport.startMain();
        TestSupport.click(main.findViewById(R.id.home_live));
        Activity live = TestSupport.next(main);
        // The list fills after a server reply, so each poll lays the screen out again until the
        // row appears.
        TestSupport.waitFor(() -> shown(live).contains("夜游后海"));
        assertTrue(shown(live).contains("城市生活"));
        assertFalse(shown(live).contains("民宿开箱"));
        TestSupport.clickText(live.getWindow().getDecorView(), "夜游后海");
        Activity player = TestSupport.next(live);
        assertTrue(player instanceof NEVideoPlayerActivity);
        // The player gets the broadcast's stream path appended to the test server's address.
        assertEquals(TestSupport.server().address + "live/2.flv", player.getIntent().getStringExtra("videoPath"));
        assertTrue(TestSupport.texts(player.findViewById(R.id.player_phone)).contains("主播：13900139002"));

        ((RecyclerView) live.findViewById(R.id.zb_list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.live_more).performClick();
        // The live_more button in row 1 opens the screen for that row's type instead of the
        // player.
        Activity type = TestSupport.next(live);
        assertTrue(type instanceof ZhiBoActivity);
        TestSupport.waitFor(() -> shown(type).contains("锦江之星探房"));
        TestSupport.clickText(type.getWindow().getDecorView(), "锦江之星探房");
        Activity typePlayer = TestSupport.next(type);
        assertEquals(TestSupport.server().address + "live/3.flv", typePlayer.getIntent().getStringExtra("videoPath"));
    }

    @Test
    public void aBroadcasterLogsInRenamesTheBroadcastAndGoesLive() {
        // Granted before the broadcaster screens open, so their permission checks pass without a
        // grant dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Activity main = TestSupport.startMain();
        TestSupport.click(main.findViewById(R.id.home_broadcaster));
        Activity login = TestSupport.next(main);
        TestSupport.type(login, R.id.ed_phone, "13900139004");
        TestSupport.type(login, R.id.ed_passwored, "live444");
        TestSupport.click(login.findViewById(R.id.bt_login));
        Activity data = TestSupport.next(login, LiveDataActivity.class);
        // The name field is filled from the server, so the test waits for the current name before
        // overwriting it.
        TestSupport.waitFor(() -> TestSupport.texts(data.findViewById(R.id.al_name)).contains("小区样板间"));

        TestSupport.type(data, R.id.al_name, "样板间直播");
        File cover = TestSupport.photo();
        ImageItem item = new ImageItem();
        item.path = cover.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Picking a photo takes three steps: the click opens a dialog, its album item starts the
        // picker for a result, and the test answers that request itself with an ImageItem that
        // points at the test photo.
        TestSupport.click(data.findViewById(R.id.ld_img));
        TestSupport.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        TestSupport.click(data.findViewById(R.id.ld_xg));
        // The test waits until the seed record carries the new name. The cover is then expected
        // under Uploads/live/ with the uploaded file's name.
        TestSupport.waitFor(() -> "样板间直播".equals(broadcast("4").getString("broadcast_name")));
        assertEquals("Uploads/live/" + cover.getName(), broadcast("4").getString("broadcast_img"));

        TestSupport.click(data.findViewById(R.id.al_ks));
        Activity streaming = TestSupport.next(data);
        assertTrue(streaming instanceof LiveStreamingActivity);
        TestSupport.waitFor(() -> TestSupport.texts(streaming.findViewById(R.id.live_state)).contains("直播中"));
        // While streaming, the record's live flag reads "1"; once stop finishes the screen, it
        // reads "0".
        assertEquals("1", broadcast("4").getString("live"));
        TestSupport.click(streaming.findViewById(R.id.live_stop));
        TestSupport.waitFor(streaming::isFinishing);
        assertEquals("0", broadcast("4").getString("live"));
    }

    @Test
    public void aMemberLikesAVideoAndTakesTheLikeBackWhilePlayingIt() {
        Activity main = TestSupport.startMain();
        // The likers list holds this member as "8", which the later assertions check.
        TestSupport.logIn(main, "13800138007", "pass888");
        TestSupport.click(main.findViewById(R.id.home_video));
        Activity videos = TestSupport.next(main);
        TestSupport.waitFor(() -> shown(videos).contains("房间开箱"));
        // The row shows the like count the seed gives this video before the member likes it.
        assertTrue(shown(videos).contains("点赞：2"));
        TestSupport.clickText(videos.getWindow().getDecorView(), "房间开箱");
        Activity play = TestSupport.next(videos);
        assertTrue(play instanceof PlayActivity);
        assertEquals(TestSupport.server().address + "Uploads/video/v2.mp4", play.getIntent().getStringExtra("videoUrl"));
        assertTrue(TestSupport.texts(play.findViewById(R.id.play_content)).contains("大床房的一天。"));

        TestSupport.click(play.findViewById(R.id.play_like));
        // A successful like switches the button text to 取消赞.
        TestSupport.waitFor(() -> TestSupport.texts(play.findViewById(R.id.play_like)).contains("取消赞"));
        assertTrue(video("2").getJSONArray("likers").contains("8"));

        // The list is not reloaded: the video opens again as not liked, and a second like is refused.
        TestSupport.clickText(videos.getWindow().getDecorView(), "房间开箱");
        // The second play screen opens from the same unreloaded list, so it starts in the
        // not-liked state.
        Activity again = TestSupport.next(videos);
        TestSupport.click(again.findViewById(R.id.play_like));
        // The server refuses the repeated like, and the app reports it with a toast.
        TestSupport.waitFor(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.texts(again.findViewById(R.id.play_like)).contains("点赞"));
        // Exactly one "8" entry means the refused like added nothing to the record.
        assertEquals(1, video("2").getJSONArray("likers").stream().filter("8"::equals).count());

        // The first play screen still shows 取消赞, so clicking it there takes the like back.
        TestSupport.click(play.findViewById(R.id.play_like));
        TestSupport.waitFor(() -> TestSupport.texts(play.findViewById(R.id.play_like)).contains("点赞"));
        assertFalse(video("2").getJSONArray("likers").contains("8"));
    }

    @Test
    public void aBroadcasterLoginWithAWrongPasswordIsRefused() {
        Activity main = TestSupport.startMain();
        TestSupport.click(main.findViewById(R.id.home_broadcaster));
        Activity login = TestSupport.next(main);
        // The password belongs to the other broadcaster account, so the toast must appear and no
        // activity may start.
        TestSupport.type(login, R.id.ed_phone, "13900139005");
        TestSupport.type(login, R.id.ed_passwored, "live444");
        TestSupport.click(login.findViewById(R.id.bt_login));
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

}
