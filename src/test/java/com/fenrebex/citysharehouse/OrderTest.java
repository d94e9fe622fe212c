package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.view.PasswordView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a room and paying it from the balance, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static void typeOnKeypad(View root, String digits) {
        for (char digit : digits.toCharArray()) TestSupport.clickText(root, String.valueOf(digit));
    }

    @Test
    public void aBookedRoomIsPaidFromTheBalanceOnceAPaymentPasswordIsSet() {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, "13800138000", "abc123");
        TestSupport.click(TestSupport.find(main.findViewById(R.id.home_banner), android.widget.ImageView.class));
        Activity hotel = TestSupport.next(main);
        TestSupport.waitFor(() -> TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).contains("锦江之星-大床房"));
        TestSupport.click(hotel.findViewById(R.id.tv_appointment));
        TestSupport.waitFor(() -> shadowOf(hotel).peekNextStartedActivity() != null);
        assertEquals(HouseDetailsActivity.class.getName(), shadowOf(hotel).peekNextStartedActivity().getComponent().getClassName());
        Activity confirm = TestSupport.next(hotel);
        TestSupport.click(confirm.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity pay = TestSupport.next(confirm);
        assertTrue(pay instanceof OrderPayActivity);
        assertEquals("￥199", TestSupport.texts(pay.findViewById(R.id.total_money)).get(0));

        TestSupport.click(pay.findViewById(R.id.rl_account_pay));
        TestSupport.click(pay.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                && shadowOf(pay).peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(SetPaymentPasswordActivity.class.getName()));
        Intent request = shadowOf(pay).getNextStartedActivityForResult().intent;
        Activity password = TestSupport.open(request);
        assertTrue(password instanceof SetPaymentPasswordActivity);
        View keypad = password.getWindow().getDecorView();
        typeOnKeypad(keypad, "123456");
        typeOnKeypad(keypad, "123456");
        TestSupport.waitFor(password::isFinishing);
        assertEquals("123456", TestSupport.server().member("13800138000").getString("paypassword"));

        TestSupport.click(pay.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && TestSupport.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), PasswordView.class) != null);
        typeOnKeypad(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "123456");
        TestSupport.waitFor(() -> "801".equals(TestSupport.server().member("13800138000").getString("money")));
    }
}
