/*
 * Exercises the home screen's check-out, cleaning and repair functions for member 5, who logs in
 * through the UI in each test. Each test first books and pays for a stay through the server's own
 * paths with paidStay, so the screens have data. It then drives the screens and checks both their
 * texts and the server's records, such as an order's state and the member's balance. A screen
 * started for a result is found with started and opened by hand. Its result is passed back with
 * receiveResult, because Robolectric records started screens but does not run them.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.module.cleaning.CleaningActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningDetailedActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningDetailsActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningListActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeDetailedActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeDetailsActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeListActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.WebViewActivity;
import com.fenrebex.citysharehouse.module.tuifang.HomeTuiFangActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-out, cleaning and repairs of member 5's stays, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * The login of the member whose server id is 5, the id that money and paidStay use.
     */
    private static final String PHONE = "13800138004", PASSWORD = "pass555";

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** The main screen with member 5 logged in. */
    private static Activity main() {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, PHONE, PASSWORD);
        return main;
    }

    /**
     * Clicks the grid cell at the position, using the position as the item id too. Position 8
     * opens check-out and position 11 opens cleaning, as the tests show.
     */
    private static void tapFunction(Activity main, int position) {
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, position, position);
    }

    /** The request for the screen of the type that the activity started (for a result or not); other started screens are dropped. */
    private static ShadowActivity.IntentForResult started(Activity from, Class<?> type) {
        // A one-element array lets the lambda hand its find out. Each pass drains the recorded
        // starts until one matches the type. Non-matching requests taken before it are consumed
        // and lost, while later ones stay queued for the next call.
        ShadowActivity.IntentForResult[] found = {null};
        TestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult request;
            while (found[0] == null && (request = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (request.intent.getComponent().getClassName().equals(type.getName())) found[0] = request;
            }
            return found[0] != null;
        });
        return found[0];
    }


    /** The list's row views, once it has at least the count. */
    private static ListView listWith(Activity activity, int count) {
        // The lookup is by id on the activity, so this only works for screens whose list is
        // lv_view.
        ListView list = (ListView) activity.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        // Measuring with 0 (an unspecified spec) and then laying out at 1080 by 5000 makes the
        // ListView create row views. Without the layout, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * Read as the server's string, so the wrong-password test can compare it exactly, while the
     * others parse it.
     */
    private static String money() {
        return TestSupport.server().memberById("5").getString("money");
    }

    @Test
    public void checkOutEndsTheStayAndHandsItsRedPacketBackToTheHomeScreen() {
        // Books and pays for house 1 from today to tomorrow, so check-out has a current stay to
        // end.
        JSONObject stay = TestSupport.paidStay("5", "1");
        Activity main = main();
        tapFunction(main, 8);
        // The check-out screen is started for a result, so it is found with started rather than
        // next, and the request is kept to answer later.
        ShadowActivity.IntentForResult request = started(main, HomeTuiFangActivity.class);
        Activity checkOut = TestSupport.open(request.intent);
        assertEquals("锦江之星-大床房-201", TestSupport.texts(checkOut.findViewById(R.id.hometuifang_title)).get(0));

        TestSupport.click(checkOut.findViewById(R.id.hometuifang_bt));
        TestSupport.confirm();
        TestSupport.waitFor(checkOut::isFinishing);
        // After check-out, the order's state on the server reads 3.
        assertEquals("3", TestSupport.post("Order/order_det", "id", stay.getString("id")).getJSONObject("data").getString("state"));
        // The screen closes with result code 102 and a url ending in this stay's order number,
        // which the home screen opens next.
        assertEquals(102, shadowOf(checkOut).getResultCode());
        String url = shadowOf(checkOut).getResultIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("?order_number=" + stay.getString("order_number")));

        // Hands check-out's result to the home screen by hand, which then starts a web screen with
        // the same url.
        shadowOf(main).receiveResult(request.intent, 102, shadowOf(checkOut).getResultIntent());
        assertEquals(url, started(main, WebViewActivity.class).intent.getStringExtra("url"));
    }

    @Test
    public void calledCleaningIsPaidFromTheBalanceAfterSettingThePaymentPassword() {
        TestSupport.paidStay("5", "3");
        // The password is cleared after paidStay, because paidStay sets one when it is empty. The
        // other order would leave it set, and the set-password step would not appear.
        TestSupport.server().memberById("5").put("paypassword", "");
        Activity main = main();
        tapFunction(main, 11);
        // Two CleaningActivity classes exist. This fully qualified one is the screen that calls a
        // cleaning, while the imported one is the payment screen.
        Activity call = TestSupport.next(main, com.fenrebex.citysharehouse.module.my.activity.CleaningActivity.class);
        TestSupport.waitFor(() -> TestSupport.texts(call.findViewById(R.id.ac_name)).contains("如家快捷"));
        assertEquals("标准间-20m²", TestSupport.texts(call.findViewById(R.id.ac_fx)).get(0));
        TestSupport.click(call.findViewById(R.id.hometuifang_bt));
        Activity pay = TestSupport.next(call, CleaningActivity.class);
        TestSupport.waitFor(() -> TestSupport.texts(pay.findViewById(R.id.total_money)).contains("￥50"));

        TestSupport.click(pay.findViewById(R.id.rl_account_pay));
        TestSupport.click(pay.findViewById(R.id.tv_up));
        // The pay screen starts the set-password screen for a result. Without the result passed
        // back below, the pay screen would not know a password now exists.
        ShadowActivity.IntentForResult request = started(pay, SetPaymentPasswordActivity.class);
        Activity password = TestSupport.open(request.intent);
        TestSupport.typeOnKeypad(password.getWindow().getDecorView(), "654321");
        TestSupport.typeOnKeypad(password.getWindow().getDecorView(), "654321");
        TestSupport.waitFor(password::isFinishing);
        shadowOf(pay).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(password).getResultIntent());

        String before = money();
        TestSupport.click(pay.findViewById(R.id.tv_up));
        // This must be the password just set on the keypad.
        TestSupport.typePayPassword("654321");
        TestSupport.waitFor(pay::isFinishing);
        // With 300 before, the balance must read 250, within 0.001.
        assertEquals(Double.parseDouble(before) - 50, Double.parseDouble(money()), 0.001);
    }

    @Test
    public void cleaningIsNotPaidWithAWrongPaymentPassword() {
        // paidStay sets 123456 only when no password is stored, and another test sets 654321. The
        // 000000 typed below is neither.
        TestSupport.paidStay("5", "5");
        Activity main = main();
        tapFunction(main, 11);
        Activity call = TestSupport.next(main, com.fenrebex.citysharehouse.module.my.activity.CleaningActivity.class);
        TestSupport.waitFor(() -> TestSupport.texts(call.findViewById(R.id.ac_name)).contains("汉庭酒店"));
        TestSupport.click(call.findViewById(R.id.hometuifang_bt));
        Activity pay = TestSupport.next(call, CleaningActivity.class);
        TestSupport.waitFor(() -> TestSupport.texts(pay.findViewById(R.id.total_money)).contains("￥50"));
        String before = money();
        TestSupport.click(pay.findViewById(R.id.rl_account_pay));
        TestSupport.click(pay.findViewById(R.id.tv_up));
        TestSupport.typePayPassword("000000");
        TestSupport.waitFor(pay::isFinishing); // the screen closes on a refusal as on a payment
        // A string comparison, so any change to the balance, however small, fails the test.
        assertEquals(before, money());
    }

    @Test
    public void theCleaningListRefreshesAndOpensAStaysDetailsAndTheCleaningSteps() {
        // The stay for house 6 gets its cleaning called and paid straight through the server,
        // using the member's stored password, so that its row shows no pay button.
        JSONObject paidFor = TestSupport.paidStay("5", "6");
        JSONObject cleaning = TestSupport.post("cleaning/call_clear", "member_id", "5", "housing_id", "6").getJSONObject("data");
        TestSupport.post("Accountpay/clean_pay", "member_id", "5", "order_number", cleaning.getString("order_number"),
                "paypassword", TestSupport.server().memberById("5").getString("paypassword"));
        Activity main = main();
        tapFunction(main, 11);
        Activity call = TestSupport.next(main, com.fenrebex.citysharehouse.module.my.activity.CleaningActivity.class);
        TestSupport.click(call.findViewById(R.id.base_toolbar_right));
        Activity list = TestSupport.next(call, CleaningListActivity.class);
        ListView rows = listWith(list, 1);
        // The list shows the newest stay first, and this stay was just booked.
        assertEquals(paidFor.getString("cell_address"), TestSupport.texts(rows.getChildAt(0)).get(0));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_next).getVisibility()); // its cleaning is paid

        // The row count is kept so the refresh can be waited for until exactly one new stay
        // appears.
        int count = rows.getAdapter().getCount();
        JSONObject newer = TestSupport.paidStay("5", "7");
        ((TwinklingRefreshLayout) list.findViewById(R.id.layout_refreshLayout)).startRefresh();
        rows = listWith(list, count + 1);
        assertEquals(newer.getString("cell_address"), TestSupport.texts(rows.getChildAt(0)).get(0));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_next).getVisibility());
        TestSupport.pullUp(list.findViewById(R.id.layout_refreshLayout));
        // Loading more changes nothing to wait on, so the looper just runs for a second. The count
        // then checks that no rows were added twice.
        TestSupport.settle(1000);
        assertEquals(count + 1, rows.getAdapter().getCount());

        // After the refresh, the paid stay for house 6 is the second row.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Activity details = TestSupport.next(list, CleaningDetailsActivity.class);
        assertEquals(paidFor.getString("order_number"), TestSupport.texts(details.findViewById(R.id.order_num)).get(0));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_status).getVisibility());

        // tv_add sits on the list screen, so it stays reachable after the details screen has been
        // opened.
        TestSupport.click(list.findViewById(R.id.tv_add));
        Activity steps = TestSupport.next(list, CleaningDetailedActivity.class);
        ListView cleanings = listWith(steps, 1);
        java.util.List<String> row = TestSupport.texts(cleanings.getChildAt(0));
        // The first three texts of the newest cleaning row are place, room and price, and the
        // fifth is its status. The fourth is not checked.
        assertEquals(java.util.Arrays.asList("国贸", "双床房 28㎡", "50"), row.subList(0, 3));
        assertEquals("待处理", row.get(4));
    }

    @Test
    public void aCleaningListRowBooksAndPaysTheCleaningOfItsOwnStay() {
        // Two stays with different cleaning prices let the test see which stay's price the pay
        // screen shows.
        JSONObject older = TestSupport.paidStay("5", "2"); // community housing: cleaning at 80
        TestSupport.paidStay("5", "9"); // the newest stay, a hotel room: cleaning at 50
        Activity main = main();
        tapFunction(main, 11);
        Activity call = TestSupport.next(main, com.fenrebex.citysharehouse.module.my.activity.CleaningActivity.class);
        TestSupport.click(call.findViewById(R.id.base_toolbar_right));
        Activity list = TestSupport.next(call, CleaningListActivity.class);
        ListView rows = listWith(list, 2);
        assertEquals(older.getString("cell_address"), TestSupport.texts(rows.getChildAt(1)).get(0));
        // The pay button is on the second row, the older stay. Showing 80 rather than 50 proves
        // the row passes its own stay.
        TestSupport.click(rows.getChildAt(1).findViewById(R.id.tv_next));
        Activity pay = TestSupport.open(started(list, CleaningActivity.class).intent);
        TestSupport.waitFor(() -> TestSupport.texts(pay.findViewById(R.id.total_money)).contains("￥80"));
        String before = money();
        TestSupport.click(pay.findViewById(R.id.rl_account_pay));
        TestSupport.click(pay.findViewById(R.id.tv_up));
        // Uses whatever password the member has stored, whether paidStay set it or an earlier test
        // did.
        TestSupport.typePayPassword(TestSupport.server().memberById("5").getString("paypassword"));
        TestSupport.waitFor(pay::isFinishing);
        assertEquals(Double.parseDouble(before) - 80, Double.parseDouble(money()), 0.001);
    }

    @Test
    public void aFaultIsReportedWithPhotosBeforeCheckOutAndListed() {
        // House 8 gives the repairs list a stay to report on.
        JSONObject stay = TestSupport.paidStay("5", "8");
        Activity main = main();
        tapFunction(main, 8);
        Activity checkOut = TestSupport.next(main, HomeTuiFangActivity.class);
        // From check-out, the toolbar's right button opens the list of stays for repairs.
        TestSupport.click(checkOut.findViewById(R.id.base_toolbar_right));
        Activity list = TestSupport.next(checkOut, GuaranteeListActivity.class);
        ListView rows = listWith(list, 1);
        assertEquals(stay.getString("cell_address"), TestSupport.texts(rows.getChildAt(0)).get(0));

        TestSupport.click(rows.getChildAt(0).findViewById(R.id.tv_next));
        // The report screen is started for a result, and its request is kept so the result can be
        // handed back to the list.
        ShadowActivity.IntentForResult request = started(list, GuaranteeActivity.class);
        Activity report = TestSupport.open(request.intent);
        TestSupport.click(report.findViewById(R.id.up_btn));
        // Submitting with no photo is refused on the screen itself, with a toast.
        assertEquals(report.getString(R.string.please_up_image), ShadowToast.getTextOfLatestToast());
        GridView photos = (GridView) report.findViewById(R.id.gr_image);
        // The first cell of the photo grid opens the image picker, again started for a result.
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = started(report, com.yuyh.library.imgsel.ImgSelActivity.class);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(TestSupport.photo().getPath());
        // The picker's answer is faked: a list of file paths under the extra named result, holding
        // one real PNG file.
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        TestSupport.click(report.findViewById(R.id.up_btn));
        TestSupport.waitForReply(); // the server's refusal: the app shows nothing but the end of its loading dialog
        assertFalse("the server wants the fault described", report.isFinishing());
        // The text is set directly, without key events.
        TestSupport.type(report, R.id.tv_text, "空调不制冷");
        TestSupport.click(report.findViewById(R.id.up_btn));
        TestSupport.waitFor(report::isFinishing);
        // A successful report closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());

        // The list gets the report's result and loads again, so it is waited on anew.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        rows = listWith(list, 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity details = TestSupport.next(list, CleaningDetailsActivity.class);
        // For this stay, the details screen hides the status block that the cleaning test saw
        // shown.
        assertEquals(View.GONE, details.findViewById(R.id.ll_status).getVisibility());

        TestSupport.click(list.findViewById(R.id.tv_add));
        Activity reports = TestSupport.next(list, GuaranteeDetailedActivity.class);
        ListView reported = listWith(reports, 1);
        // In a report row, the fourth text is its status.
        assertEquals("待处理", TestSupport.texts(reported.getChildAt(0)).get(3));
        reported.performItemClick(reported.getChildAt(0), 0, 0);
        // Only checks that tapping the row starts the report details screen.
        TestSupport.next(reports, GuaranteeDetailsActivity.class);
    }

}
