/*
 * Drives the app under Robolectric as one member against a local test server, covering booking
 * from the hotel banner or a home grid entry, the five order tabs and the actions each order state
 * offers. The server's order state codes come out of the asserts: 1 is unpaid, 2 paid, 3 checked
 * out, 4 rated and 5 cancelled. Helpers put orders into a given state through server posts, log in
 * on a fresh main screen, open an orders tab and read its list through the adapter. Tests do not
 * clean up the orders they create, so they look for their own order by order number, usually at
 * the top of a refreshed list, rather than counting rows. Result-returning screens are opened by
 * hand from the recorded intent, and their result is handed back to the caller with receiveResult.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.AddFollowActivtiyt;
import com.fenrebex.citysharehouse.module.my.activity.DepositActivity;
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationActivity;
import com.fenrebex.citysharehouse.module.my.activity.MapPathActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.SearchActivity;
import com.fenrebex.citysharehouse.module.my.fragment.AlreadyCancelFragment;
import com.fenrebex.citysharehouse.module.my.fragment.CompletedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.EvaluatedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.PaidFragment;
import com.fenrebex.citysharehouse.module.my.fragment.UnpaidFragment;
import com.fenrebex.citysharehouse.module.reservation.activity.CouponChoseActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.FaPiaoManagerActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking with its choices, the five order tabs with what each order offers, and rating, as member 3. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * Member 3's id, login phone and password, and the six-digit pay password that the class setup
     * registers and that the keypad is given when paying from the balance.
     */
    private static final String ID = "3", PHONE = "13800138002", PASSWORD = "pass333", PAY = "246810";

    @BeforeClass
    public static void startServer() {
        // Called once before any test so the test server is running before the setup post below.
        TestSupport.server();
        // Sets member 3's pay password, sent twice (once as the confirmation field), so every
        // balance payment in this class can use PAY.
        TestSupport.post("Base/paypassword", "member_id", ID, "password", PAY, "towpassword", PAY);
    }

    // ---- helpers

    private static JSONObject member() {
        // Returns the member record the test server holds, so the deposit test can change it in
        // place and read the balance and deposit flag afterwards.
        return TestSupport.server().memberById(ID);
    }

    private static JSONObject order(String id) {
        // Fetches one order's detail by its server id and returns the data object, where state,
        // end dates and totals are checked.
        return TestSupport.post("Order/order_det", "id", id).getJSONObject("data");
    }

    /** Member 3's newest order in the state. */
    private static JSONObject newest(String state) {
        // Takes element 0 of page 1 of the member's orders in that state, so the result is the
        // newest order only if the server lists newest first; it throws if the page is empty.
        return TestSupport.post("Order/order", "member_id", ID, "state", state, "next", "1").getJSONArray("data").getJSONObject(0);
    }

    /** An unpaid order of member 3 for the house, today to tomorrow. */
    private static JSONObject unpaid(String houseId) {
        // Check-in is today and check-out tomorrow, so each order is one night and carries the
        // date in ISO form (yyyy-MM-dd), the same form the date pickers and asserts use.
        LocalDate today = LocalDate.now();
        return TestSupport.post("Order/add_order", "member_id", ID, "id", houseId,
                "check_time", today.toString(), "end_time", today.plusDays(1).toString()).getJSONObject("data");
    }

    private static Activity loggedIn() {
        // Every test starts from a new main activity, so no screen or list state carries over from
        // an earlier test.
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, PHONE, PASSWORD);
        return main;
    }

    /** The orders tab of the main screen, on its tab at the index (0 paid, 1 unpaid, 2 completed, 3 rated, 4 cancelled). */
    private static ListView ordersTab(Activity main, int index, Class<? extends Fragment> type) {
        // Goes to the orders page through the bottom bar text first, because the tab strip and the
        // order fragments only exist once that page is shown.
        TestSupport.clickText(main.findViewById(R.id.main_re), main.getString(R.string.order_tab));
        // Tab children are clicked by position, so the index passed must match the tab order given
        // in the comment above.
        TestSupport.click(((ViewGroup) main.findViewById(R.id.main_table)).getChildAt(index));
        // Fragments are searched by class because the manager may hold several order fragments at
        // once; the first one of the requested type is used.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.lv_view);
        }
        // Reached only when no fragment of that type is attached, such as when the tab click did
        // not switch pages.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The order numbers that the list shows. */
    private static List<String> numbers(ListView list) {
        // Paid-tab rows and the other tabs use two different bean classes, so each row is cast to
        // whichever it is before its order number is read.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Any row that is not a MyOrderBean is cast to OrderBeans.DataBean, so a third row
            // type would fail here with a ClassCastException.
            out.add(row instanceof com.fenrebex.citysharehouse.bean.MyOrderBean ? ((com.fenrebex.citysharehouse.bean.MyOrderBean) row).getOrder_number()
                    : ((com.fenrebex.citysharehouse.bean.OrderBeans.DataBean) row).getOrder_number());
        }
        return out;
    }

    /** Waits until the list (refreshed by a pull down) shows the order first. */
    private static void refreshUntilFirst(ListView list, String orderNumber) {
        // The pull gesture goes to the list's parent, the refresh layout that wraps it, not to the
        // ListView itself.
        TestSupport.pullDown((View) list.getParent());
        // Waits for both a non-empty adapter and the right first number, because the first check
        // alone passes on the rows shown before the refresh.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && numbers(list).get(0).equals(orderNumber));
    }

    /** The row's button (by id) tapped, as the adapter binds it. */
    private static void tapInRow(ListView list, int position, int id) {
        // Builds the row view fresh from the adapter with no recycled view and clicks the child
        // with that id, so the click runs the listener the adapter binds for that position.
        TestSupport.click(list.getAdapter().getView(position, null, list).findViewById(id));
    }

    /** Opens the detail screen (of the type) of the list's row. */
    private static Activity openRow(Activity main, ListView list, int position, Class<? extends Activity> type) {
        // A null view is enough because the order lists use only the position and id to pick the
        // order to open.
        list.performItemClick(null, position, position);
        // Returns the activity started from the main screen, which must be of the given type.
        return TestSupport.next(main, type);
    }

    /** The intent that the activity started last, taken off both of Robolectric's (global) queues. */
    private static Intent started(Activity from) {
        // Waits until an intent has been recorded, since the click may start the next screen only
        // after an asynchronous step.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Empties the for-result queue so an entry left there cannot be mistaken for the next
        // start in a later call; the loop ends when that queue returns null.
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            continue;
        }
        // The intent returned is the one later passed to receiveResult, which must be the same
        // request object the screen was started with.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Pays from the balance on the pay screen with the password typed on its keypad. */
    private static void payFromBalance(Activity pay, String password) {
        // Chooses the balance option before the next button, since the pay screen uses the option
        // selected at the moment next is pressed.
        TestSupport.click(pay.findViewById(R.id.rl_account_pay));
        TestSupport.click(pay.findViewById(R.id.tv_next));
        // The password is typed on the on-screen keypad after next is pressed; a wrong one is
        // refused with a toast, as the password test checks.
        TestSupport.typePayPassword(password);
    }

    /** The booking confirmation of the banner's hotel (house 1, 199 a night). */
    private static Activity confirmationOfTheBannerHotel(Activity main) {
        // Clicks the first ImageView found in the home banner, which the wait below expects to be
        // the hotel named in the assertion.
        TestSupport.click(TestSupport.find(main.findViewById(R.id.home_banner), android.widget.ImageView.class));
        Activity hotel = TestSupport.next(main);
        // Waits for the hotel name to load because the appointment button should only be used once
        // the details have arrived from the server.
        TestSupport.waitFor(() -> TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).contains("锦江之星-大床房"));
        TestSupport.click(hotel.findViewById(R.id.tv_appointment));
        // Returns the booking confirmation screen, where the booking tests pick companions,
        // coupons and invoices.
        return TestSupport.next(hotel, HouseDetailsActivity.class);
    }

    // ---- jobs

    @Test
    public void aBookingTakesACompanionACouponAndANewInvoiceAndAlipayOrWeChatLeaveItUnpaid() {
        Activity main = loggedIn();
        Activity confirm = confirmationOfTheBannerHotel(main);

        // Adds a companion: the add screen is opened from the recorded intent, filled in, and its
        // result is handed back to the confirmation screen.
        TestSupport.click(confirm.findViewById(R.id.add));
        Intent followRequest = started(confirm);
        Activity follow = TestSupport.open(followRequest);
        assertTrue(follow instanceof AddFollowActivtiyt);
        TestSupport.type(follow, R.id.add_xm, "王小明");
        TestSupport.type(follow, R.id.add_sfz, "110101199202021234");
        TestSupport.click(follow.findViewById(R.id.add));
        // Saving must finish the add screen at once; its result code and intent are read only
        // after that.
        assertTrue(follow.isFinishing());
        // Hands the result to the confirmation screen as the answer to the same request intent,
        // which is how the companion reaches the order placed later.
        shadowOf(confirm).receiveResult(followRequest, shadowOf(follow).getResultCode(), shadowOf(follow).getResultIntent());

        TestSupport.click(confirm.findViewById(R.id.ll_coupon));
        Intent couponRequest = started(confirm);
        Activity coupons = TestSupport.open(couponRequest);
        assertTrue(coupons instanceof CouponChoseActivity);
        ListView couponList = coupons.findViewById(R.id.lv_view);
        int usable = -1;
        for (int i = 0; i < couponList.getAdapter().getCount(); i++) {
            // Keeps the index of the last row that shows the coupon title; if no row shows it,
            // usable stays -1 and the click below uses an invalid position.
            if (TestSupport.texts(couponList.getAdapter().getView(i, null, couponList)).contains("满100减20")) usable = i;
        }
        couponList.performItemClick(null, usable, usable);
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(couponRequest, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The 199 room price less the 20 taken off by the chosen coupon gives 179, shown with one
        // decimal as "179.0".
        assertEquals("179.0", ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString());

        TestSupport.click(confirm.findViewById(R.id.ha_xzfp));
        Intent invoiceRequest = started(confirm);
        Activity invoices = TestSupport.open(invoiceRequest);
        assertTrue(invoices instanceof FaPiaoManagerActivity);
        ListView invoiceList = invoices.findViewById(R.id.fapiao_lv);
        // The invoice list starts with exactly one saved invoice; the later count of two shows the
        // new one was saved.
        TestSupport.waitFor(() -> invoiceList.getAdapter().getCount() == 1);
        TestSupport.click(invoices.findViewById(R.id.base_toolbar_right));
        Activity form = TestSupport.next(invoices);
        assertTrue(form instanceof InvoiceInformationActivity);
        // Picks the personal invoice layout before filling in name, phone and address.
        TestSupport.click(form.findViewById(R.id.layout_personal));
        TestSupport.type(form, R.id.m_name, "李四");
        TestSupport.type(form, R.id.m_phone, PHONE);
        TestSupport.type(form, R.id.m_address, "北京市东城区东长安街3号");
        TestSupport.click(form.findViewById(R.id.tv_next));
        // Saving posts the form and closes the screen only after the server answers, so the test
        // waits instead of checking at once.
        TestSupport.waitFor(form::isFinishing);
        // Opens a second invoice list from the same request intent, so its result can still be
        // matched to the confirmation screen's request.
        Activity again = TestSupport.open(invoiceRequest);
        ListView againList = again.findViewById(R.id.fapiao_lv);
        TestSupport.waitFor(() -> againList.getAdapter().getCount() == 2);
        // The new invoice is expected at position 0, so choosing the first row selects the one
        // just added, which the name check below confirms.
        againList.performItemClick(null, 0, 0);
        shadowOf(confirm).receiveResult(invoiceRequest, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("李四", ((TextView) confirm.findViewById(R.id.fapiao_name)).getText().toString());
        TestSupport.click(confirm.findViewById(R.id.d));

        TestSupport.click(confirm.findViewById(R.id.tv_next));
        Activity pay = TestSupport.next(confirm, OrderPayActivity.class);
        // The pay screen shows the coupon price with the currency sign and no decimals, "￥179".
        assertEquals("￥179", TestSupport.texts(pay.findViewById(R.id.total_money)).get(0));
        JSONObject placed = newest("1");
        // Each companion name is stored with a trailing comma, so one companion yields its name
        // plus one comma.
        assertEquals("王小明,", placed.getString("co_resident"));
        assertEquals("2", placed.getString("invoice"));
        assertEquals("2", placed.getString("invoice_type"));
        // Coupon 1's state in the server seed must read "1" once the order has been placed with
        // it.
        assertEquals("1", couponState("1"));

        TestSupport.click(pay.findViewById(R.id.rl_alipay));
        TestSupport.click(pay.findViewById(R.id.tv_next));
        // The first payment option's reply counts as unpaid here, so the screen shows the
        // payment-failed toast and stays open.
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the Alipay stand-in answers unpaid
        TestSupport.click(pay.findViewById(R.id.rl_wechat));
        TestSupport.click(pay.findViewById(R.id.tv_next));
        // With no WeChat app installed the second option only shows a toast, so the order stays
        // unpaid, as the state check below confirms.
        TestSupport.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("1", order(placed.getString("id")).getString("state"));
    }

    @Test
    public void bookingForSomeoneTakesTheChosenDatesTheGuestsNameAndPhoneAndATypedCoResident() {
        Activity main = loggedIn();
        // The try block guarantees the static reset in finally runs even when an assertion fails.
        try {
            ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, 9, 9);
            Activity screen = TestSupport.next(main);
            TestSupport.click(screen.findViewById(R.id.layout_city));
            // The city screen is taken straight off the started queue, since it is opened at once
            // without an asynchronous step.
            Intent request = shadowOf(screen).getNextStartedActivity();
            Activity cities = TestSupport.open(request);
            ((ListView) TestSupport.find(cities.getWindow().getDecorView(), ListView.class)).performItemClick(null, 0, 0);
            // The first city in the list is returned to the search screen as its chosen city.
            shadowOf(screen).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
            // Check-in two days ahead and check-out two days after that, so the placed order must
            // carry exactly these two ISO dates.
            LocalDate from = LocalDate.now().plusDays(2), to = from.plusDays(2);
            TestSupport.click(screen.findViewById(R.id.layout_time));
            TestSupport.pickDates(from.toString(), to.toString());
            TestSupport.click(screen.findViewById(R.id.tv_up));
            Activity hotels = TestSupport.next(screen);
            ListView list = hotels.findViewById(R.id.lv_view);
            // The hotel list fills asynchronously, so the test waits for a non-empty adapter
            // before opening the first hotel.
            TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            list.performItemClick(null, 0, 0);
            Activity hotel = TestSupport.next(hotels);
            assertTrue(hotel instanceof HotelDetailsActivity);
            TestSupport.waitFor(() -> !TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).isEmpty());
            TestSupport.click(hotel.findViewById(R.id.tv_appointment));
            Activity confirm = TestSupport.next(hotel, HouseDetailsActivity.class);
            TestSupport.type(confirm, R.id.name, "陈七");
            TestSupport.type(confirm, R.id.phone_num, "13912345678");
            // Types the co-resident's name and ID number straight into the confirmation form,
            // instead of adding a companion through the add screen.
            TestSupport.type(confirm, R.id.ah_gssf, "周八");
            TestSupport.type(confirm, R.id.ah_sfz, "110101199303031234");
            TestSupport.click(confirm.findViewById(R.id.tv_next));
            TestSupport.next(confirm, OrderPayActivity.class);
            JSONObject placed = newest("1");
            // The notmi value "2" comes with the guest name and phone typed here, not the member's
            // own; the co-resident again carries a trailing comma.
            assertEquals(Arrays.asList("2", "陈七", "13912345678", from.toString(), to.toString(), "周八,"), Arrays.asList(placed.getString("notmi"),
                    placed.getString("resident"), placed.getString("phone"), placed.getString("check_time"), placed.getString("end_time"), placed.getString("co_resident")));
        } finally {
            // Clears the static App.OUTTYPE whether or not the test passed, so the value does not
            // carry into other tests run in the same JVM.
            App.OUTTYPE = "";
        }
    }

    @Test
    public void aMemberWithoutADepositPaysItThroughDepositActivityWhenBooking() {
        // Saves the admittance value so the finally block can put it back exactly.
        String admittance = member().getString("is_admittance");
        try {
            // No deposit and admittance "B" make the appointment button ask for a deposit before
            // booking.
            member().put("deposits", "0");
            member().put("is_admittance", "B");
            // Reads the balance before paying so the check afterwards can look for exactly the 500
            // deposit being taken.
            double before = member().getDoubleValue("money");
            Activity main = loggedIn();
            TestSupport.click(TestSupport.find(main.findViewById(R.id.home_banner), android.widget.ImageView.class));
            Activity hotel = TestSupport.next(main);
            TestSupport.waitFor(() -> TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).contains("锦江之星-大床房"));
            TestSupport.click(hotel.findViewById(R.id.tv_appointment));
            // Waits for a support AlertDialog that is actually showing, not just any dialog,
            // before confirming it.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            TestSupport.confirm();
            Activity deposit = TestSupport.next(hotel, DepositActivity.class);
            TestSupport.click(deposit.findViewById(R.id.rl_account_pay));
            TestSupport.click(deposit.findViewById(R.id.tv_up));
            TestSupport.typePayPassword(PAY);
            TestSupport.waitFor(deposit::isFinishing);
            assertEquals("1", member().getString("deposits"));
            // For example, a balance of 1000 before must read 500 after; the 0.001 tolerance
            // covers double rounding.
            assertEquals(before - 500, member().getDoubleValue("money"), 0.001);
        } finally {
            // Puts back a paid deposit and the saved admittance even when the test fails, since
            // the member record is shared by every test in this class.
            member().put("deposits", "1");
            member().put("is_admittance", admittance);
        }
    }

    @Test
    public void theOrderTabsListEachStatePageByPageAndOpenTheirDetailScreens() {
        // Creates six unpaid orders so the unpaid tab has more than its first page of five rows
        // and needs a second page.
        for (int i = 0; i < 6; i++) unpaid("3");
        JSONObject paid = TestSupport.paidStay(ID, "3");
        JSONObject completed = TestSupport.paidStay(ID, "3");
        // Checks one of the two paid stays out, which moves it to the completed tab.
        TestSupport.post("Retreat/out_housing", "member_id", ID, "id", completed.getString("id"));
        JSONObject cancelled = unpaid("3");
        // Cancels a fresh unpaid order so the cancelled tab has a known newest row.
        TestSupport.post("order/cancellation_order", "member_id", ID, "order_id", cancelled.getString("id"));
        // Counts unpaid orders on the server's first two pages, which is what the list should hold
        // after one load-more.
        int unpaidCount = TestSupport.post("Order/order", "member_id", ID, "state", "1", "next", "1").getJSONArray("data").size()
                + TestSupport.post("Order/order", "member_id", ID, "state", "1", "next", "2").getJSONArray("data").size();

        Activity main = loggedIn();
        ListView unpaidList = ordersTab(main, 1, UnpaidFragment.class);
        // Five rows on first load, then a pull up loads the next page until the count matches the
        // two server pages.
        TestSupport.waitFor(() -> unpaidList.getAdapter().getCount() == 5);
        TestSupport.pullUp((View) unpaidList.getParent());
        TestSupport.waitFor(() -> unpaidList.getAdapter().getCount() == unpaidCount);
        Activity detail = openRow(main, unpaidList, 0, OrderDetailsActivity.class);
        assertEquals(detail.getString(R.string.waite_pay), ((TextView) detail.findViewById(R.id.m_status)).getText().toString());
        // Runs the tasks that are due at once on the main looper, so the countdown text is filled
        // before it is read.
        TestSupport.settle(0);
        String left = ((TextView) detail.findViewById(R.id.end_pay_time)).getText().toString();
        // The remaining payment time must look like minutes and seconds starting with 2 or 3; for
        // example "29:58" passes and "19:58" fails.
        assertTrue(left, left.matches("[23]\\d:\\d\\d"));

        ListView paidList = ordersTab(main, 0, PaidFragment.class);
        refreshUntilFirst(paidList, paid.getString("order_number"));
        detail = openRow(main, paidList, 0, OrderDetailsActivity.class);
        assertEquals(detail.getString(R.string.already_pay_money), ((TextView) detail.findViewById(R.id.m_status)).getText().toString());

        ListView completedList = ordersTab(main, 2, CompletedFragment.class);
        refreshUntilFirst(completedList, completed.getString("order_number"));
        // A checked-out row must show the checked-out label.
        assertTrue(TestSupport.texts(completedList.getAdapter().getView(0, null, completedList)).contains("已退房"));
        detail = openRow(main, completedList, 0, OrderDetailsActivity.class);
        assertEquals(detail.getString(R.string.already_complete), ((TextView) detail.findViewById(R.id.m_status)).getText().toString());

        ListView cancelledList = ordersTab(main, 4, AlreadyCancelFragment.class);
        refreshUntilFirst(cancelledList, cancelled.getString("order_number"));
        // A cancelled row must show the cancelled label.
        assertTrue(TestSupport.texts(cancelledList.getAdapter().getView(0, null, cancelledList)).contains("已退订"));
        detail = openRow(main, cancelledList, 0, OrderDetailsActivity.class);
        assertEquals(detail.getString(R.string.already_cancel), ((TextView) detail.findViewById(R.id.m_status)).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsDetailScreenAndMovesToThePaidTabWhereItStaysPaidPastItsPaymentTime() {
        JSONObject order = unpaid("3");
        Activity main = loggedIn();
        ListView unpaidList = ordersTab(main, 1, UnpaidFragment.class);
        TestSupport.waitFor(() -> unpaidList.getAdapter().getCount() > 0 && numbers(unpaidList).get(0).equals(order.getString("order_number")));
        Activity detail = openRow(main, unpaidList, 0, OrderDetailsActivity.class);
        // Opens payment from the detail screen's pay button rather than from the list row.
        TestSupport.click(detail.findViewById(R.id.btn_pay));
        Activity pay = TestSupport.next(detail);
        assertTrue(pay instanceof OrderPayActivity);
        payFromBalance(pay, PAY);
        TestSupport.waitFor(pay::isFinishing);
        // State "2" confirms the server recorded the balance payment, not just that the pay screen
        // closed.
        assertEquals("2", order(order.getString("id")).getString("state"));
        ListView paidList = ordersTab(main, 0, PaidFragment.class);
        refreshUntilFirst(paidList, order.getString("order_number"));
        TextView status = openRow(main, paidList, 0, OrderDetailsActivity.class).findViewById(R.id.m_status);
        String paid = status.getText().toString();
        // Moves the main looper 31 minutes ahead so any timer still running on the detail screen
        // would fire; the paid status text must stay the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals(paid, status.getText().toString());
        // Refreshes the unpaid tab, whose list is the same unpaidList object, so the paid order
        // must now be missing from it.
        TestSupport.pullDown((View) ordersTab(main, 1, UnpaidFragment.class).getParent());
        TestSupport.waitFor(() -> !numbers(unpaidList).contains(order.getString("order_number")));
    }

    @Test
    public void cancellingAnUnpaidOrderOrAPaidBookingMovesItToTheCancelledTabAndRefundsThePaidOne() {
        // Uses house 5 here, while the other unpaid-order tests use house 3.
        JSONObject order = unpaid("5");
        Activity main = loggedIn();
        ListView unpaidList = ordersTab(main, 1, UnpaidFragment.class);
        TestSupport.waitFor(() -> unpaidList.getAdapter().getCount() > 0 && numbers(unpaidList).get(0).equals(order.getString("order_number")));
        // Cancels from the row's own button and confirms the dialog; state 5 on the server means
        // cancelled.
        tapInRow(unpaidList, 0, R.id.quxai);
        TestSupport.confirm();
        TestSupport.waitFor(() -> "5".equals(order(order.getString("id")).getString("state")));
        TestSupport.waitFor(() -> !numbers(unpaidList).contains(order.getString("order_number")));

        // Books five days ahead so the paid order can still be cancelled, which the row's cancel
        // label checks.
        LocalDate later = LocalDate.now().plusDays(5);
        JSONObject booking = TestSupport.post("Order/add_order", "member_id", ID, "id", "5", "check_time", later.toString(),
                "end_time", later.plusDays(1).toString()).getJSONObject("data");
        // Pays the booking through the server's balance endpoint instead of the UI; the balance is
        // read after this so only the refund changes it.
        TestSupport.post("Accountpay/clean_pay", "member_id", ID, "order_number", booking.getString("order_number"), "paypassword", PAY);
        double before = member().getDoubleValue("money");
        ListView paidList = ordersTab(main, 0, PaidFragment.class);
        refreshUntilFirst(paidList, booking.getString("order_number"));
        // A paid booking that has not started shows the cancel label, and the same return_money
        // button is the one tapped.
        assertTrue(TestSupport.texts(paidList.getAdapter().getView(0, null, paidList)).contains("退订"));
        tapInRow(paidList, 0, R.id.return_money);
        TestSupport.confirm();
        TestSupport.waitFor(() -> "5".equals(order(booking.getString("id")).getString("state")));
        // The refund must raise the balance by exactly 129, the amount paid for the one night at
        // house 5.
        assertEquals(before + 129, member().getDoubleValue("money"), 0.001);

        ListView cancelledList = ordersTab(main, 4, AlreadyCancelFragment.class);
        refreshUntilFirst(cancelledList, booking.getString("order_number"));
        // The cancelled tab lists the paid booking first and the unpaid order cancelled earlier
        // second, as the later cancellation comes first.
        assertEquals(order.getString("order_number"), numbers(cancelledList).get(1));
    }

    @Test
    public void aCheckedOutStayIsRatedWithStarsTagsTextAndAPhotoAndMovesToTheRatedTab() {
        JSONObject stay = TestSupport.paidStay(ID, "6");
        Activity main = loggedIn();
        ListView paidList = ordersTab(main, 0, PaidFragment.class);
        refreshUntilFirst(paidList, stay.getString("order_number"));
        // A stay that has begun shows the check-out label on the same return_money button that
        // cancels a booking in the earlier test.
        assertTrue(TestSupport.texts(paidList.getAdapter().getView(0, null, paidList)).contains("退房"));
        tapInRow(paidList, 0, R.id.return_money);
        TestSupport.confirm();
        // State "3" means checked out, which moves the order to the completed tab.
        TestSupport.waitFor(() -> "3".equals(order(stay.getString("id")).getString("state")));

        ListView completedList = ordersTab(main, 2, CompletedFragment.class);
        refreshUntilFirst(completedList, stay.getString("order_number"));
        tapInRow(completedList, 0, R.id.ll_estimate);
        Activity rate = TestSupport.next(main);
        assertTrue(rate instanceof EstimatedActivity);
        GridView tags = rate.findViewById(R.id.signal_grid_view);
        // Five tags load at first; tapping the fourth star (child index 3) reloads the grid to
        // three tags.
        TestSupport.waitFor(() -> tags.getAdapter().getCount() == 5);
        TestSupport.click(((ViewGroup) rate.findViewById(R.id.ll_score)).getChildAt(3));
        TestSupport.waitFor(() -> tags.getAdapter().getCount() == 3);
        // The third tag, at index 2, must be the one later stored on the comment.
        assertTrue(TestSupport.texts(tags.getAdapter().getView(2, null, tags)).contains("安静舒适"));
        tags.performItemClick(null, 2, 2);
        TestSupport.type(rate, R.id.content, "安静整洁，下次还来。");
        GridView photos = rate.findViewById(R.id.grid_view);
        photos.performItemClick(null, 0, 0);
        // Tapping the first photo cell starts the image picker, whose intent is the request the
        // result below answers.
        Intent pick = started(rate);
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        // Sends back one file path under the "result" key, so the saved comment must hold exactly
        // one image.
        shadowOf(rate).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(TestSupport.photo().getPath()))));
        TestSupport.click(rate.findViewById(R.id.tv_next));
        TestSupport.waitFor(rate::isFinishing);

        JSONObject rated = order(stay.getString("id"));
        assertEquals("4", rated.getString("state"));
        // The comment just saved is the last one in the server seed's comments array.
        JSONArray comments = TestSupport.server().seed.getJSONArray("comments");
        JSONObject comment = comments.getJSONObject(comments.size() - 1);
        // The types value "4" matches the fourth star tapped above; tags must be a one-element
        // JSON array.
        assertEquals(Arrays.asList("6", "4", "安静整洁，下次还来。", "[\"安静舒适\"]"), Arrays.asList(comment.getString("housing_id"),
                comment.getString("types"), comment.getString("content"), comment.getJSONArray("tags").toJSONString()));
        assertEquals(1, comment.getJSONArray("img").size());
        ListView ratedList = ordersTab(main, 3, EvaluatedFragment.class);
        refreshUntilFirst(ratedList, stay.getString("order_number"));
        assertTrue(TestSupport.texts(ratedList.getAdapter().getView(0, null, ratedList)).contains("安静整洁，下次还来。"));
        // Refreshes the completed tab through the same completedList object, so the rated stay
        // must have left it.
        TestSupport.pullDown((View) ordersTab(main, 2, CompletedFragment.class).getParent());
        TestSupport.waitFor(() -> !numbers(completedList).contains(stay.getString("order_number")));
        openRow(main, ratedList, 0, OrderDetailsActivity.class);
    }

    @Test
    public void aCompletedOrderIsDeletedFromItsTab() {
        JSONObject stay = TestSupport.paidStay(ID, "8");
        TestSupport.post("Retreat/out_housing", "member_id", ID, "id", stay.getString("id"));
        Activity main = loggedIn();
        ListView completedList = ordersTab(main, 2, CompletedFragment.class);
        refreshUntilFirst(completedList, stay.getString("order_number"));
        tapInRow(completedList, 0, R.id.delete);
        TestSupport.confirm();
        TestSupport.waitFor(() -> !numbers(completedList).contains(stay.getString("order_number")));
        // Once deleted, a detail request for that id answers with code "0" rather than data.
        assertEquals("0", TestSupport.post("Order/order_det", "id", stay.getString("id")).getString("code"));
    }

    @Test
    public void aPaidStayIsExtendedToAChosenDateAndTheExtensionPaid() {
        JSONObject stay = TestSupport.paidStay(ID, "9");
        // The new end is two days after the current one, so the extension covers two extra nights.
        String end = stay.getString("end_time_housing"), newEnd = LocalDate.parse(end).plusDays(2).toString();
        Activity main = loggedIn();
        ListView paidList = ordersTab(main, 0, PaidFragment.class);
        refreshUntilFirst(paidList, stay.getString("order_number"));
        tapInRow(paidList, 0, R.id.continue_setting);
        // On an own paid stay this row button opens the renewal screen, which starts at the
        // current end date.
        Activity renew = TestSupport.next(main, OrderDetailsActivity.class);
        assertEquals(end, ((TextView) renew.findViewById(R.id.in)).getText().toString());
        TestSupport.click(renew.findViewById(R.id.ll_chose_time));
        TestSupport.waitFor(() -> TestSupport.popup() != null && TestSupport.popup().isShowing());
        TestSupport.pickDates(newEnd);
        // Two extra nights come to 438, so 219 a night; the text keeps its leading colon.
        TestSupport.waitFor(() -> ((TextView) renew.findViewById(R.id.total_money)).getText().toString().equals(":￥438"));
        assertEquals(newEnd, ((TextView) renew.findViewById(R.id.out)).getText().toString());
        TestSupport.click(renew.findViewById(R.id.btn_pay));
        Activity pay = TestSupport.next(renew, OrderPayActivity.class);
        assertEquals("￥438", TestSupport.texts(pay.findViewById(R.id.total_money)).get(0));
        payFromBalance(pay, PAY);
        TestSupport.waitFor(pay::isFinishing);
        JSONObject extended = order(stay.getString("id"));
        // The stored total of 657 is three times 219, and the end date is the one picked.
        assertEquals(Arrays.asList(newEnd, "657"), Arrays.asList(extended.getString("end_time_housing"), extended.getString("total")));
    }

    @Test
    public void aPaidOrderShowsItsRouteIsBookedAgainAndAnOrderForSomeoneIsShared() {
        LocalDate today = LocalDate.now();
        // Books house 7 for someone else with their name and phone, then pays it through the
        // server, so the paid tab lists it first.
        JSONObject other = TestSupport.post("Order/add_order_notmi", "member_id", ID, "id", "7", "check_time", today.toString(),
                "end_time", today.plusDays(1).toString(), "resident", "周一", "phone", "13911112222").getJSONObject("data");
        TestSupport.post("Accountpay/clean_pay", "member_id", ID, "order_number", other.getString("order_number"), "paypassword", PAY);
        Activity main = loggedIn();
        ListView paidList = ordersTab(main, 0, PaidFragment.class);
        refreshUntilFirst(paidList, other.getString("order_number"));
        tapInRow(paidList, 0, R.id.continue_setting);
        // The same row button on an order for someone opens a share dialog instead of the renewal
        // screen; the wait checks the dialog holds the share option.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_wx) != null);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx));

        // Orders for someone open a different detail screen than the member's own orders.
        Activity detail = openRow(main, paidList, 0, HeOrderDetailsActivity.class);
        TestSupport.click(detail.findViewById(R.id.ll_look_road));
        Activity route = TestSupport.next(detail);
        assertTrue(route instanceof MapPathActivity);
        // Clears the recorded dialogs so the wait below can only be met by the dialog the share
        // button opens.
        ShadowDialog.reset();
        TestSupport.click(detail.findViewById(R.id.aod_fenx));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_qq) != null);

        // A second paid stay at house 7 for the member, now newest, so the same list shows it
        // first after a refresh.
        JSONObject mine = TestSupport.paidStay(ID, "7");
        refreshUntilFirst(paidList, mine.getString("order_number"));
        Activity own = openRow(main, paidList, 0, OrderDetailsActivity.class);
        TestSupport.click(own.findViewById(R.id.btn_brd));
        // The one button leads to search without a result request, so the plain started queue
        // holds it.
        assertEquals(SearchActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(own.findViewById(R.id.btn_pay));
        // On this screen the pay button asks for new dates first, then opens the hotel page again
        // for the same house, id "7".
        TestSupport.pickDates(today.plusDays(3).toString(), today.plusDays(4).toString());
        Intent again = shadowOf(own).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("7", again.getStringExtra("HOUSE_ID"));
    }

    // ---- rules

    @Test
    public void paymentFromTheBalanceNeedsTheRightPassword() {
        JSONObject order = unpaid("3");
        Activity main = loggedIn();
        ListView unpaidList = ordersTab(main, 1, UnpaidFragment.class);
        TestSupport.waitFor(() -> unpaidList.getAdapter().getCount() > 0 && numbers(unpaidList).get(0).equals(order.getString("order_number")));
        // Opens payment from the row's pay area this time, rather than from the detail screen.
        tapInRow(unpaidList, 0, R.id.ll_pay);
        Activity pay = TestSupport.next(main);
        // A wrong six-digit password must bring the wrong-password toast and leave the order
        // unpaid, state "1".
        payFromBalance(pay, "111111");
        TestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order(order.getString("id")).getString("state"));
    }

    @Test
    public void aCouponThatDoesNotApplyCanNotBeChosen() {
        Activity main = loggedIn();
        Activity confirm = confirmationOfTheBannerHotel(main);
        TestSupport.click(confirm.findViewById(R.id.ll_coupon));
        Activity coupons = TestSupport.next(confirm, CouponChoseActivity.class);
        ListView list = coupons.findViewById(R.id.lv_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.addAll(TestSupport.texts(list.getAdapter().getView(i, null, list)));
        // The list must show both a coupon whose threshold the 199 price reaches and one whose
        // threshold it does not.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("满1000减100", "满50减10")));
        // Assumes each row yields three texts with the title first, so the title's index divided
        // by three is its row; for example index 6 is row 2.
        int tooBig = titles.indexOf("满1000减100") / 3;
        list.performItemClick(null, tooBig, tooBig);
        // Choosing a coupon whose threshold the price does not reach shows the cannot-use message
        // and leaves the screen open.
        assertEquals(coupons.getString(R.string.this_coupon_cannot_use), ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
    }

    private static String couponState(String id) {
        // Looks the coupon up in the server seed by id and returns its state, or null when no
        // coupon has that id.
        for (Object o : TestSupport.server().seed.getJSONArray("coupons")) {
            if (((JSONObject) o).getString("id").equals(id)) return ((JSONObject) o).getString("state");
        }
        return null;
    }
}
