/*
 * Books a room from the home screen and pays for it from the member's balance, under Robolectric,
 * against the stub server started before the class. The first tap on pay leads to setting a
 * payment password, which is then checked on the server. The second tap pays, and the test waits
 * until the server-side balance has dropped by the room's price.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.view.View;

import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Booking a room and paying it from the balance, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void aBookedRoomIsPaidFromTheBalanceOnceAPaymentPasswordIsSet() {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, "13800138000", "abc123");
        // The banner's picture has no id of its own, so the first ImageView under the banner,
        // depth first, is tapped.
        TestSupport.click(TestSupport.find(main.findViewById(R.id.home_banner), android.widget.ImageView.class));
        Activity hotel = TestSupport.next(main);
        TestSupport.waitFor(() -> TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).contains("锦江之星-大床房"));
        TestSupport.click(hotel.findViewById(R.id.tv_appointment));
        Activity confirm = TestSupport.next(hotel, HouseDetailsActivity.class);
        TestSupport.click(confirm.findViewById(R.id.tv_next));
        Activity pay = TestSupport.next(confirm, OrderPayActivity.class);
        assertEquals("￥199", TestSupport.texts(pay.findViewById(R.id.total_money)).get(0));

        TestSupport.click(pay.findViewById(R.id.rl_account_pay));
        // Here this tap opens the screen that sets a payment password instead of paying.
        TestSupport.click(pay.findViewById(R.id.tv_next));
        Activity password = TestSupport.next(pay, SetPaymentPasswordActivity.class);
        View keypad = password.getWindow().getDecorView();
        // Typed twice: once to enter the password and once to confirm it.
        TestSupport.typeOnKeypad(keypad, "123456");
        TestSupport.typeOnKeypad(keypad, "123456");
        TestSupport.waitFor(password::isFinishing);
        assertEquals("123456", TestSupport.server().member("13800138000").getString("paypassword"));

        double before = TestSupport.server().member("13800138000").getDoubleValue("money");
        TestSupport.click(pay.findViewById(R.id.tv_next));
        TestSupport.typePayPassword("123456");
        // The balance is a double, so it is compared within 0.001: with 1000 before, the wait ends
        // once it reads 801.
        TestSupport.waitFor(() -> Math.abs(TestSupport.server().member("13800138000").getDoubleValue("money") - (before - 199)) < 0.001);
    }
}
