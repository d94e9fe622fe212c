package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.fenrebex.citysharehouse.view.PasswordView;

import stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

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
            // A failed start becomes an assertion error, so callers need no throws clause and the
            // test fails at once.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies come from the stand-in on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition that already holds
            // passes even when the time is up.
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
        // Built on waitFor so the looper keeps running for the whole time instead of the thread
        // only sleeping.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The app from its start: the launcher, whose skip button opens the main screen. */
    public static Activity startMain() {
        Activity splash = launch();
        // The skip button is visible only after about two seconds of looper time.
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
        // getNextStartedActivity takes the intent off the queue, so each started screen is opened
        // at most once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    /** Waits until the activity started a screen of the type (for a result or not) and opens it; screens started after it are dropped. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array, because the lambda can't assign a local variable.
        Intent[] found = {null};
        waitFor(() -> {
            Intent intent;
            // Intents of other types taken off the queue before the match are lost. Once found[0]
            // is set, nothing more is taken.
            while (found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) found[0] = intent;
            }
            return found[0] != null;
        });
        return type.cast(open(found[0]));
    }

    static Activity open(Intent intent) {
        try {
            // This needs an explicit intent, because the component names the class to build. An
            // intent without one fails here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its first
            // requests are already sent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs (ButterKnife's click guard re-arms itself on it). */
    public static void click(View view) {
        // The assert fails when the view has no click listener, so a tap on the wrong view shows
        // up.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text is set directly with no key events, so only text watchers see the change.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the view that asks for an SMS code and returns the new code that the stand-in sent to the phone for the
     * purpose, once the app's loading dialog (if it shows one) is closed by the reply.
     */
    public static String newSmsCode(View send, String phone, String purpose) {
        // The code from before the tap, so a code left over from an earlier request is not taken
        // for the new one.
        String before = server().smsCode(phone, purpose);
        click(send);
        waitFor(() -> server().smsCode(phone, purpose) != null && !server().smsCode(phone, purpose).equals(before)
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        return server().smsCode(phone, purpose);
    }

    /** Types the digits on the number keypad under root. */
    public static void typeOnKeypad(View root, String digits) {
        // Each digit is found by its text and tapped. A digit missing from the keypad fails the
        // test.
        for (char digit : digits.toCharArray()) clickText(root, String.valueOf(digit));
    }

    /** Waits for the payment password dialog (a PasswordView) and types the digits on its keypad. */
    public static void typePayPassword(String digits) {
        // The dialog may open only after a reply, so this waits until it shows and holds a
        // PasswordView.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PasswordView.class) != null);
        typeOnKeypad(ShadowDialog.getLatestDialog().getWindow().getDecorView(), digits);
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the support and the platform AlertDialog are handled. Any other dialog fails the
        // cast.
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the loading dialog that the app shows while it waits for the server (the dialog shown last) is closed: the reply came. */
    public static void waitForReply() {
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog has to be the last dialog shown. If another dialog opened after it,
        // the assert fails.
        assertTrue("no loading dialog", loading instanceof android.app.ProgressDialog);
        waitFor(() -> !loading.isShowing());
    }

    /** A small PNG picture in a new file, as a photo that a picker hands back. */
    public static File photo() {
        try {
            // A new temp file on each call, so photos never overwrite one another.
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 40 by 30 PNG. The quality of 100 has no effect on PNG.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the member in through the login screen that the home grid opens for a member's function. */
    public static void logIn(Activity main, String phone, String password) {
        ((android.widget.GridView) main.findViewById(R.id.home_function)).performItemClick(null, 1, 1);
        Activity login = next(main);
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_passwored, password);
        click(login.findViewById(R.id.bt_login));
        // Waits for both the member id and the screen that the login starts once it is done.
        waitFor(() -> !App.UID.isEmpty() && shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity(); // the main screen that the login goes back to
    }

    /** A pull up on a refresh layout, past its footer, with its list at the end: the next page. */
    public static void pullUp(View layout) {
        // The layout should hold a ListView or a RecyclerView. With neither, rows is null and the
        // call fails.
        android.widget.ListView list = (android.widget.ListView) find(layout, android.widget.ListView.class);
        if (list != null) {
            // The last row is selected so the list sits at its end, where a pull up can start.
            list.setSelection(list.getAdapter().getCount() - 1);
        } else {
            RecyclerView rows = (RecyclerView) find(layout, RecyclerView.class);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        }
        // The scroll is applied before the touch events check where the list is.
        shadowOf(Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at y 800, moves to 400 and then 100, and lifts: a 700-pixel pull
        // upwards at x 100 over 150 ms of event time.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull down on a refresh layout, past its header, with its list at the top: the first page again. */
    public static void pullDown(View layout) {
        View list = find(layout, android.widget.ListView.class);
        // A ListView is scrolled to the top. A RecyclerView is left where it is.
        if (list != null) ((android.widget.ListView) list).setSelection(0);
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves to 400 and then 800, and lifts: a 700-pixel pull
        // downwards.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 800, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 100, 800, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root of the type, depth first. */
    public static View find(View root, Class<?> type) {
        // The root itself counts, so a view of the type is returned as it is.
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
        // The walk goes up to a parent with a click listener or a CompoundButton. If nothing up
        // the tree qualifies, it leaves the views and fails. Unlike click(), the result of the tap
        // is not checked.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        // The whole text must match exactly. The first match in depth-first order wins.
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

    /** Picks the day (yyyy-MM-dd) in the date popup that is showing, then its 完成. */
    public static void pickDates(String... days) {
        View content = popup().getContentView();
        RecyclerView rc = content.findViewById(R.id.rc_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rc.getAdapter();
        for (String day : days) {
            LocalDate date = LocalDate.parse(day);
            // A month header reads as the year, 年, the month without a leading zero, then 月.
            String month = date.getYear() + "年" + date.getMonthValue() + "月";
            boolean inMonth = false;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Each item is bound into a fresh holder rather than read from the screen, so days
                // that are not on screen are found too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rc, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                // Items without a tv_day are month headers. Each one sets inMonth for the days
                // that follow it.
                if (holder.itemView.findViewById(R.id.tv_day) == null) {
                    inMonth = ((TextView) holder.itemView).getText().toString().equals(month);
                } else if (inMonth && ((TextView) holder.itemView.findViewById(R.id.tv_day)).getText().toString().equals(String.valueOf(date.getDayOfMonth()))) {
                    click(holder.itemView);
                    // Only the first matching day in the month is tapped.
                    break;
                }
            }
        }
        click(content.findViewById(R.id.tv_complete));
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides everything under it, so nothing below it is listed.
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
        // The form comes in pairs of key and value. An odd count throws at the last key.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        okhttp3.Request request = new okhttp3.Request.Builder().url(server().address + "gxf/api.php/" + path).post(body.build()).build();
        // A new client for each call. The response is closed when the block ends.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A paid stay of the member in the house from today to tomorrow, booked and paid through the stand-in's paths. */
    public static com.alibaba.fastjson.JSONObject paidStay(String memberId, String houseId) {
        // Today and tomorrow by the JVM's clock and zone, so the stay is one night.
        LocalDate today = LocalDate.now();
        com.alibaba.fastjson.JSONObject order = post("Order/add_order", "member_id", memberId, "id", houseId,
                "check_time", today.toString(), "end_time", today.plusDays(1).toString()).getJSONObject("data");
        String password = server().memberById(memberId).getString("paypassword");
        // A member without a payment password gets 123456, set with both password fields alike.
        if (password == null || password.isEmpty()) {
            password = "123456";
            post("Base/paypassword", "member_id", memberId, "password", password, "towpassword", password);
        }
        com.alibaba.fastjson.JSONObject paid = post("Accountpay/clean_pay", "member_id", memberId, "order_number", order.getString("order_number"), "paypassword", password);
        // If code is not "1", the server's info text becomes the failure message.
        assertTrue(paid.getString("info"), "1".equals(paid.getString("code")));
        // The order is read back after the payment, so the returned fields show it paid.
        return post("Order/order_det", "id", order.getString("id")).getJSONObject("data");
    }
}
