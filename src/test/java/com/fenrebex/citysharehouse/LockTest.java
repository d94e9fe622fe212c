/*
 * Drives the app end to end under Robolectric against the stub server from TestSupport and a
 * FakeLock. A test books a paid stay for member 6, installs a lock whose id, address and password
 * match that stay's key, logs in and taps a home grid function. It then runs the looper until the
 * lock, a toast or a screen shows the outcome. Waits go through until, since the lock library's
 * steps are delayed messages that only run as the looper clock advances. The last test points the
 * key service at a path that the server answers with an error.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.OpenLockXQ;
import com.fenrebex.citysharehouse.module.staynavagation.DmsKeyListActivity;
import com.fenrebex.citysharehouse.module.staynavagation.StayNavagationActivity;

import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.fenrebex.citysharehouse.module.staynavagation.DoorKeys;
import com.fenrebex.citysharehouse.utils.Constantssss;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-in navigation and the door locks, from the home grid, with a member's paid stay and the test's lock. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * PHONE and PASSWORD are the log-in that home() uses. MEMBER is the member id that the stays
     * are booked for and that the key service is given.
     */
    private static final String PHONE = "13800138005", PASSWORD = "pass666", MEMBER = "6";

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Runs the main looper, its clock going on (the lock library's steps are delayed messages), until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, 20 s, while each turn advances the looper clock by 100
        // ms. The 5 ms sleep gives threads outside the looper time to work.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            FakeLock.run(100);
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The home screen with the member logged in. */
    private static Activity home() {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, PHONE, PASSWORD);
        return main;
    }

    /** Whether the app holds the key of the lock (its KEYLOCKID) and a scan found the lock nearby. */
    private static boolean nearBy(String lockId) {
        // isNearBy comes from a scan, so this stays false until the library has scanned after the
        // keys were loaded.
        for (KeyObject key : App.getKeyList()) {
            if (lockId.equals(key.getKEYLOCKID()) && key.isNearBy()) return true;
        }
        return false;
    }

    /** Taps the home grid's function and waits for the screen that it opens. */
    private static ActivityController<? extends Activity> openFromGrid(Activity main, int position) {
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, position, position);
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            // The started activity is built from the intent's class name and taken through setup,
            // so it is created, started and resumed with that intent.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aMemberWithoutAPaidStayHasNoDoorToOpen() {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, "13800138007", "pass888"); // member 8: no test gives it a stay
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, 2, 2);
        // Grid item 2 here gives the no-key toast and starts no screen, which the next assert
        // checks.
        TestSupport.waitFor(() -> main.getString(R.string.lock_no_key).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void checkInNavigationShowsTheRoomAndItsWayAndOpensItsDoorAfterTheFaceCheck() {
        TestSupport.paidStay(MEMBER, "2");
        // The lock's id, address and password are those of the key the server gives for stay 2. A
        // password other than the one the app deciphers from that key would get status 1.
        FakeLock lock = FakeLock.install("20000202", "C0:77:AC:20:02:02", "B9718E82");
        Activity main = home();
        ActivityController<? extends Activity> controller = openFromGrid(main, 2);
        Activity stay = controller.get();
        assertTrue(stay instanceof StayNavagationActivity);
        TestSupport.waitFor(() -> TestSupport.texts(stay.findViewById(R.id.ruzhu_fangjian)).contains("国贸小区-两室一厅")
                && TestSupport.texts(stay.findViewById(R.id.as_fjh)).contains("房间号:4-202"));

        // The way there: the map app gets the walk to the house.
        PackageInfo map = new PackageInfo();
        // With the map app installed, its choice in the dialog starts an intent whose data is the
        // walking route to the house.
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        TestSupport.click(stay.findViewById(R.id.ruzhu_daohang));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.findViewById(R.id.map_baidu));
        String route = shadowOf(stay).getNextStartedActivity().getDataString();
        assertTrue(route, route.contains("destination=39.9") && route.endsWith("&mode=walking"));

        // The door: the face check first, then the lock that the scan found opens and the server hears of it.
        until(() -> nearBy("20000202"));
        TestSupport.click(stay.findViewById(R.id.ruzhu_kaimen));
        TestSupport.waitFor(() -> shadowOf(stay).peekNextStartedActivity() != null);
        // The stay screen is paused and stopped while the face screen is in front, then restarted
        // and resumed once it finishes, as the platform would do.
        controller.pause().stop();
        Activity face = TestSupport.next(stay);
        assertTrue(face instanceof FaceAuthenticationActivity);
        TestSupport.click(face.findViewById(R.id.bt_next));
        TestSupport.waitFor(face::isFinishing);
        controller.restart().resume();
        TestSupport.settle(200);
        // The second tap, after the face check, is the one that opens, and the lock must open
        // exactly once.
        TestSupport.click(stay.findViewById(R.id.ruzhu_kaimen));
        until(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, lock.opens());
    }

    @Test
    public void theDoorKeysOpenTheCommunityGateOfTheStay() {
        TestSupport.paidStay(MEMBER, "1");
        FakeLock gate = FakeLock.install("10000001", "C0:77:AC:10:00:01", "0B2677E9");
        Activity main = home();
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, 7, 7);
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DmsKeyListActivity.class.getName(), intent.getComponent().getClassName());
        Activity keys = TestSupport.open(intent);
        until(() -> gate.opens() == 1);
        assertTrue(keys.isFinishing());
    }

    @Test
    public void theRoomDoorTellsWhenNoLockIsInReach() {
        TestSupport.paidStay(MEMBER, "1");
        FakeLock.noLockNearby();
        Activity room = openFromGrid(home(), 1).get();
        assertTrue(room instanceof OpenLockXQ);
        TestSupport.waitFor(() -> TestSupport.texts(room.findViewById(R.id.as_fjh)).contains("房间号:3-201"));
        // Lets 11 s of the library's delayed steps run with no lock in range before the tap.
        FakeLock.run(11000);
        TestSupport.click(room.findViewById(R.id.ruzhu_kaimen));
        until(() -> "请靠近设备,并检查是否点亮门锁".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLockThatRefusesStaysShutAndNothingIsReported() {
        TestSupport.paidStay(MEMBER, "1");
        FakeLock lock = FakeLock.install("10000201", "C0:77:AC:10:02:01", "B097849D");
        // From here on, every command gets status 11.
        lock.refuse();
        Activity room = openFromGrid(home(), 1).get();
        until(() -> nearBy("10000201"));
        ShadowToast.reset(); // only the toasts from the tap on: an earlier test's late open report may show one before
        TestSupport.click(room.findViewById(R.id.ruzhu_kaimen));
        until(() -> "未注册".equals(ShadowToast.getTextOfLatestToast())); // the lock's refusal, as the app shows it
        assertEquals(0, lock.opens());
        assertFalse(ShadowToast.showedToast("开锁成功")); // shown only once the server took the open report
    }

    @Test
    public void aKeyServiceThatAnswersWithAnErrorStatusIsReportedAsAFailedLogIn() {
        DMSPub dms = DMSPub.instance(RuntimeEnvironment.getApplication());
        // The key service is given the server's host with Gone appended, and that path answers the
        // log-in with an error status. result starts at 1, so it only becomes -1 once
        // onTokenCallBack reports the failure.
        dms.dmsPubInit(RuntimeEnvironment.getApplication(), Constantssss.httpHost + "Gone", DoorKeys.DMS_APPID, DoorKeys.DMS_APPKEY, PHONE, MEMBER);
        int[] result = {1};
        DMSCallBack callBack = new DMSCallBack() {
            @Override
            public void onTokenCallBack(int status, String token) {
                result[0] = status;
            }

            @Override
            public void onDMSKeyListCallBack(int status, List keyList) {
            }

            @Override
            public void onOpenLockResult(int status, int operation, String deviceId) {
            }

            @Override
            public void netWorkResult(int status) {
            }
        };
        dms.addResultCallBack(callBack);
        dms.loginDMS();
        until(() -> result[0] == -1);
        // The callback is removed so that it does not outlive this test.
        dms.removeResultCallBack(callBack);
    }
}
