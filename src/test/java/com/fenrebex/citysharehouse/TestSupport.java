package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in (one per JVM), waiting for replies, reading a screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in before the app's Constantssss reads its address. */
    public static StubServer server() {
        try {
            return StubServer.ensureStarted();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies come from the stand-in on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the time, for replies that change nothing that a test could wait for. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The app from its start: the launcher, whose skip button opens the main screen. */
    public static Activity startMain() {
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        click(splash.findViewById(R.id.sp_btn));
        return next(splash);
    }

    /** The manifest's launcher activity, started. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the screen that the activity started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs (ButterKnife's click guard re-arms itself on it). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs the member in through the login screen that the home grid opens for a member's function. */
    public static void logIn(Activity main, String phone, String password) {
        ((android.widget.GridView) main.findViewById(R.id.home_function)).performItemClick(null, 1, 1);
        Activity login = next(main);
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_passwored, password);
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> !App.UID.isEmpty() && shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity(); // the main screen that the login goes back to
    }

    /** A pull up on a refresh layout, past its footer, with its list at the end: the next page. */
    public static void pullUp(View layout) {
        android.widget.ListView list = (android.widget.ListView) find(layout, android.widget.ListView.class);
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root of the type, depth first. */
    public static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text under root: the nearest view from it upwards that listens for taps. */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton)) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The popup window shown last. */
    public static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Posts the form (keys and values) to the stand-in's path, as the app does, and returns its reply. */
    public static com.alibaba.fastjson.JSONObject post(String path, String... form) {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        okhttp3.Request request = new okhttp3.Request.Builder().url(server().address + "gxf/api.php/" + path).post(body.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A paid stay of the member in the house from today to tomorrow, booked and paid through the stand-in's paths. */
    public static com.alibaba.fastjson.JSONObject paidStay(String memberId, String houseId) {
        java.time.LocalDate today = java.time.LocalDate.now();
        com.alibaba.fastjson.JSONObject order = post("Order/add_order", "member_id", memberId, "id", houseId,
                "check_time", today.toString(), "end_time", today.plusDays(1).toString()).getJSONObject("data");
        String password = server().memberById(memberId).getString("paypassword");
        if (password == null || password.isEmpty()) {
            password = "123456";
            post("Base/paypassword", "member_id", memberId, "password", password, "towpassword", password);
        }
        com.alibaba.fastjson.JSONObject paid = post("Accountpay/clean_pay", "member_id", memberId, "order_number", order.getString("order_number"), "paypassword", password);
        assertTrue(paid.getString("info"), "1".equals(paid.getString("code")));
        return post("Order/order_det", "id", order.getString("id")).getJSONObject("data");
    }
}
