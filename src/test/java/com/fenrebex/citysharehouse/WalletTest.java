/*
 * Robolectric tests that drive the 'my' tab screens of the app as member 7 and check two things:
 * what the screens show, and the member's records read back through TestSupport.server() or
 * TestSupport.post. Each test starts from the main screen through fromMyTab, which logs in, opens
 * one entry and returns the screen it starts. Member 7's server-side data carries over from test
 * to test, because the server is reached once in @BeforeClass and nothing resets it. So
 * balance-dependent tests read the balance when they start instead of assuming it, and each
 * withdrawal test binds its own card number.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.AuthenticationInformationActivity;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationActivity;
import com.fenrebex.citysharehouse.module.my.activity.PhoneVerificationActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.my.activity.WithdrawalActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 'my' tab's collection, coupons, invoice headers, wallet and bank cards, for member 7. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * PAY_PASSWORD is both the payment password posted when a card is bound over the API and the
     * digits typed twice on the keypad in the UI flow.
     */
    private static final String MEMBER = "7", PHONE = "13800138006", PAY_PASSWORD = "123456";
    /** The 'my' tab's entries. */
    private static final int COLLECTION = 1, WALLET = 2, COUPONS = 3, INVOICES = 4;

    @BeforeClass
    public static void startServer() {
        // Reached before any test so the first test does not pay for starting it inside a UI wait.
        TestSupport.server();
    }

    /** The screen of the 'my' tab's entry, from the start, logged in as member 7. */
    private static Activity fromMyTab(int entry) {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, PHONE, "pass777");
        TestSupport.clickText(main.findViewById(R.id.main_re), main.getString(R.string.my_tab));
        ListView entries = (ListView) main.findViewById(R.id.lv_personal_view);
        // The tab's list fills in after the click, so clicking an entry before its adapter has all
        // 7 rows would miss.
        TestSupport.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 7);
        entries.performItemClick(null, entry, entry);
        return TestSupport.next(main);
    }

    private static double balance() {
        // Read from the server's member record rather than the screen, so tests can compare the
        // screen and the stored balance.
        return TestSupport.server().memberById(MEMBER).getDoubleValue("money");
    }

    /** The amount that the view shows. */
    private static double amount(View view) {
        // Only fits views whose first text is a plain number: a currency sign or unit in the text
        // makes parseDouble throw.
        return Double.parseDouble(TestSupport.texts(view).get(0));
    }

    /** A bank card of member 7 bound through the stand-in's paths, as the add-card screens do it. */
    private static String boundCard(String number) {
        // The binding steps run in order: register the holder and card to get bank_card_id,
        // request an SMS code for PHONE, confirm it with the code the server recorded for the
        // "bank" purpose, then bind the card with the payment password given twice.
        String id = TestSupport.post("Myaccount/add_bank_card_id_info", "member_id", MEMBER, "realname", "吴九", "mobile", PHONE,
                "id_card", "110101199001011007", "bank_card", number).getJSONObject("data").getString("bank_card_id");
        TestSupport.post("Myaccount/smobile", "member_id", MEMBER, "mobile", PHONE);
        TestSupport.post("Myaccount/mobile", "member_id", MEMBER, "mobile", PHONE, "yzm", TestSupport.server().smsCode(PHONE, "bank"));
        JSONObject bound = TestSupport.post("Myaccount/add_bank_list", "member_id", MEMBER, "bank_list", id,
                "password", PAY_PASSWORD, "paypassword", PAY_PASSWORD);
        // The server's info text is the failure message, so a refused binding reports the server's
        // reason.
        assertEquals(bound.getString("info"), "1", bound.getString("code"));
        return id;
    }

    private static JSONArray collection() {
        // Only the first page ("next" = 1), which is enough for the one or two houses this class
        // collects.
        return TestSupport.post("Collection/collection", "member_id", MEMBER, "next", "1").getJSONArray("data");
    }

    @Test
    public void collectedHousesAreListedOpenedAndDeleted() {
        // Houses 1 and 2 are collected over the API so the list has exactly two rows, of two kinds
        // that open different detail screens.
        TestSupport.post("Collection/add_collection", "member_id", MEMBER, "id", "1");
        TestSupport.post("Collection/add_collection", "member_id", MEMBER, "id", "2");
        Activity list = fromMyTab(COLLECTION);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        // Waits for laid-out children as well as adapter items, because the clicks below need the
        // row views themselves.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertTrue(TestSupport.texts(rows).contains("锦江之星-大床房"));

        TestSupport.click(rows.getChildAt(0));
        assertEquals(HotelDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(rows.getChildAt(1));
        assertEquals(CheckDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Deleting row 0 must remove house 1: the server check below expects only housing_id "2"
        // to remain.
        TestSupport.click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, collection().size());
        assertEquals("2", collection().getJSONObject(0).getString("housing_id"));
        // Removes the remaining house so member 7's collection is empty again for later tests.
        TestSupport.post("Collection/del_collection", "member_id", MEMBER, "id", "2");
    }

    @Test
    public void theMembersCouponsAreListedOnceAlsoWhenPulledUp() {
        Activity coupons = fromMyTab(COUPONS);
        View rows = coupons.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> TestSupport.texts(rows).contains("满200减30"));
        assertTrue(TestSupport.texts(rows).contains("未使用"));
        assertEquals(1, ((ListView) rows).getAdapter().getCount());
        // A pull-up loads the next page. The count staying at 1 after settling shows the one
        // coupon is not appended again.
        TestSupport.pullUp(coupons.findViewById(R.id.layout_refreshLayout));
        TestSupport.settle(1000);
        assertEquals(1, ((ListView) rows).getAdapter().getCount());
    }

    @Test
    public void invoiceHeadersAreListedAddedForACompanyAndEditedForAPerson() {
        Activity list = fromMyTab(INVOICES);
        ListView rows = (ListView) list.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> TestSupport.texts(rows).contains("吴九"));
        assertTrue(TestSupport.texts(rows).contains("个人"));

        TestSupport.click(list.findViewById(R.id.tv_add));
        Activity add = TestSupport.next(list);
        TestSupport.type(add, R.id.name, "北京吴九科技有限公司");
        TestSupport.type(add, R.id.tax, "91110108MA01WUJ97K");
        // The same tax number goes into both tax fields of the company form.
        TestSupport.type(add, R.id.qiye_tax, "91110108MA01WUJ97K");
        TestSupport.type(add, R.id.phone_num, "010-62550007");
        TestSupport.type(add, R.id.address, "北京市海淀区中关村大街7号");
        TestSupport.type(add, R.id.bank_name, "工商银行中关村支行");
        TestSupport.type(add, R.id.bank_num, "0200001009200000007");
        TestSupport.click(add.findViewById(R.id.tv_next));
        TestSupport.waitFor(add::isFinishing);

        View personal = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // texts(...).contains matches whole strings, so the company row "北京吴九科技有限公司" does not
            // match "吴九" here. If no row matches, personal stays null and the next line throws.
            if (TestSupport.texts(rows.getChildAt(i)).contains("吴九")) personal = rows.getChildAt(i);
        }
        TestSupport.click(personal.findViewById(R.id.m_change));
        // Filtered by class because the edit screen is opened from the list, which could also have
        // started other screens.
        Activity edit = TestSupport.next(list, InvoiceInformationActivity.class);
        assertEquals("吴九", TestSupport.texts(edit.findViewById(R.id.m_name)).get(0));
        TestSupport.type(edit, R.id.m_address, "北京市海淀区知春路7号");
        TestSupport.click(edit.findViewById(R.id.tv_next));
        TestSupport.waitFor(edit::isFinishing);

        // Reloads from the server, so the checks below see the stored company header and the
        // edited address.
        TestSupport.pullDown(list.findViewById(R.id.layout_refreshLayout));
        TestSupport.waitFor(() -> TestSupport.texts(rows).contains("北京吴九科技有限公司"));
        List<String> shown = TestSupport.texts(rows);
        assertTrue(shown.contains("单位"));
        assertTrue(shown.contains("北京市海淀区知春路7号"));
        int count = rows.getAdapter().getCount();
        // As with coupons, a pull-up past the last page must not duplicate the rows already shown.
        TestSupport.pullUp(list.findViewById(R.id.layout_refreshLayout));
        TestSupport.settle(1000);
        assertEquals(count, rows.getAdapter().getCount());
    }

    @Test
    public void anInvoiceFormMissingAFieldIsNotSent() {
        Activity list = fromMyTab(INVOICES);
        TestSupport.click(list.findViewById(R.id.tv_add));
        Activity add = TestSupport.next(list);
        // Counted before the click, so the check at the end shows the incomplete form added no
        // header.
        int before = TestSupport.post("Personal/invoice", "member_id", MEMBER).getJSONArray("data").size();
        TestSupport.type(add, R.id.name, "缺税号公司");
        TestSupport.type(add, R.id.phone_num, "010-62550008");
        TestSupport.click(add.findViewById(R.id.tv_next));
        // Only the tax number is left empty. The toast asking for it must appear, and the form
        // must stay open.
        TestSupport.settle(300);
        assertEquals(add.getString(R.string.please_input_tax_num), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, TestSupport.post("Personal/invoice", "member_id", MEMBER).getJSONArray("data").size());
    }

    @Test
    public void theWalletShowsTheBalanceAndRefundsTheDepositToIt() {
        Activity account = fromMyTab(WALLET);
        double before = balance();
        // The screen loads the balance asynchronously, so this waits until it matches the stored
        // value.
        TestSupport.waitFor(() -> amount(account.findViewById(R.id.tv_money)) == before);
        assertEquals(account.getString(R.string.deposit) + "500", TestSupport.texts(account.findViewById(R.id.tv_deposit)).get(0));
        assertEquals("押金退款", TestSupport.texts(account.findViewById(R.id.tv_deposit_refund)).get(0));

        TestSupport.click(account.findViewById(R.id.tv_deposit_refund));
        TestSupport.waitFor(() -> "0".equals(TestSupport.server().memberById(MEMBER).getString("deposits")));
        // Compared with a 0.001 tolerance because the balance is a double. This refund raises
        // member 7's balance for any later test, which is why those tests read it first.
        assertEquals(before + 500, balance(), 0.001);

        TestSupport.click(account.findViewById(R.id.base_toolbar_right));
        Activity statements = TestSupport.next(account);
        // The third tab (index 2) of the statements screen is where the refund's "+500元" entry is
        // expected.
        TestSupport.click(((android.view.ViewGroup) statements.findViewById(R.id.main_table)).getChildAt(2));
        TestSupport.waitFor(() -> TestSupport.texts(statements.findViewById(R.id.layout_content_aframe)).contains("+500元"));
        assertTrue(TestSupport.texts(statements.findViewById(R.id.layout_content_aframe)).contains("押金退款"));
    }

    @Test
    public void aTopUpOpensThePaymentScreenWithItsAmountAndStaysUnpaid() {
        Activity account = fromMyTab(WALLET);
        double before = balance();
        TestSupport.click(account.findViewById(R.id.tv_up));
        Activity recharge = TestSupport.next(account);
        TestSupport.type(recharge, R.id.ed_money, "100");
        TestSupport.click(recharge.findViewById(R.id.tv_up));
        Activity pay = TestSupport.next(recharge, OrderPayActivity.class);
        assertEquals("￥100", TestSupport.texts(pay.findViewById(R.id.total_money)).get(0));
        // Only the payment screen is opened and no payment completes, so the stored balance must
        // not change.
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void aPaidStayIsAStatementOfSpending() {
        // Pays a stay for member 7 on housing "3" through TestSupport. Its order_number and total
        // are what the statements list must show.
        JSONObject stay = TestSupport.paidStay(MEMBER, "3");
        Activity account = fromMyTab(WALLET);
        TestSupport.click(account.findViewById(R.id.base_toolbar_right));
        Activity statements = TestSupport.next(account);
        View tabs = statements.findViewById(R.id.layout_content_aframe);
        // Spending is shown with a leading "-" and the 元 suffix, for example "-" + total + "元".
        TestSupport.waitFor(() -> TestSupport.texts(tabs).contains("订单编号：" + stay.getString("order_number")));
        assertTrue(TestSupport.texts(tabs).contains("-" + stay.getString("total") + "元"));
    }

    @Test
    public void aWithdrawalTakesTheAmountFromTheBalanceToTheCard() {
        // A fresh card number per test, so bindings left by other tests do not decide which card
        // the screen shows.
        boundCard("6217001234567890123");
        Activity account = fromMyTab(WALLET);
        double before = balance();
        TestSupport.click(account.findViewById(R.id.tv_withdrawal));
        Activity withdrawal = TestSupport.next(account, WithdrawalActivity.class);
        assertEquals("建设银行(6217001234567890123)", TestSupport.texts(withdrawal.findViewById(R.id.tixian_bankcard)).get(0));
        // The withdrawal screen shows the current balance as its available change.
        assertEquals(before, amount(withdrawal.findViewById(R.id.tixian_lingqian)), 0.001);
        TestSupport.type(withdrawal, R.id.tixian_shuru, "100");
        TestSupport.click(withdrawal.findViewById(R.id.tixian));
        TestSupport.waitFor(withdrawal::isFinishing);
        // A withdrawal of 100 from a balance of 600.0 must leave 500.0 stored.
        assertEquals(before - 100, balance(), 0.001);
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        boundCard("6228481234567890123");
        Activity account = fromMyTab(WALLET);
        double before = balance();
        TestSupport.click(account.findViewById(R.id.tv_withdrawal));
        Activity withdrawal = TestSupport.next(account, WithdrawalActivity.class);
        // One more than the balance, so the amount can never fit: with a balance of 600.0 the
        // typed text is "601.0".
        TestSupport.type(withdrawal, R.id.tixian_shuru, String.valueOf(before + 1));
        TestSupport.click(withdrawal.findViewById(R.id.tixian));
        TestSupport.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdrawal.isFinishing());
        // Refused both on screen (the toast, screen still open) and on the server (balance
        // unchanged).
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void aBankCardIsIdentifiedCheckedByItsPhoneAndListed() {
        Activity account = fromMyTab(WALLET);
        TestSupport.click(account.findViewById(R.id.tv_card));
        Activity cards = TestSupport.next(account);
        TestSupport.click(cards.findViewById(R.id.base_toolbar_right));
        Activity add = TestSupport.next(cards);
        // Only the card number is typed. The next screen must show the bank name the app resolved
        // for it.
        TestSupport.type(add, R.id.bank_num, "6222021234567890123");
        TestSupport.click(add.findViewById(R.id.tv_next));
        Activity holder = TestSupport.next(add, AuthenticationInformationActivity.class);
        assertEquals("工商银行", TestSupport.texts(holder.findViewById(R.id.bank_name)).get(0));
        TestSupport.type(holder, R.id.card_name, "吴九");
        TestSupport.type(holder, R.id.identify_num, "110101199001011007");
        TestSupport.type(holder, R.id.phone_num, PHONE);
        TestSupport.click(holder.findViewById(R.id.tv_next));
        Activity phone = TestSupport.next(holder, PhoneVerificationActivity.class);
        // newSmsCode presses the get-code button and returns the code issued for PHONE and the
        // "bank" purpose, which is then typed in.
        TestSupport.type(phone, R.id.ed_code, TestSupport.newSmsCode(phone.findViewById(R.id.tv_get_code), PHONE, "bank"));
        TestSupport.click(phone.findViewById(R.id.tv_next));
        Activity password = TestSupport.next(phone, SetPaymentPasswordActivity.class);
        View keypad = password.getWindow().getDecorView();
        TestSupport.typeOnKeypad(keypad, PAY_PASSWORD);
        // Typed twice: once to set the payment password and once to confirm it.
        TestSupport.typeOnKeypad(keypad, PAY_PASSWORD);
        // The whole add-card chain must close, leaving the card list on top for the refresh below.
        TestSupport.waitFor(() -> password.isFinishing() && phone.isFinishing() && holder.isFinishing() && add.isFinishing());

        TestSupport.pullDown(cards.findViewById(R.id.layout_refreshLayout));
        TestSupport.waitFor(() -> TestSupport.texts(cards.findViewById(R.id.lv_view)).contains("6222021234567890123"));
        assertTrue(TestSupport.texts(cards.findViewById(R.id.lv_view)).contains("工商银行"));
    }

    @Test
    public void theCardsPhoneCheckRefusesAWrongCode() {
        // The card is registered directly with the API and the phone screen is opened with the
        // same extras the holder screen passes. This tests only the code check.
        String id = TestSupport.post("Myaccount/add_bank_card_id_info", "member_id", MEMBER, "realname", "吴九", "mobile", "13900139007",
                "id_card", "110101199001011007", "bank_card", "6258021234567890123").getJSONObject("data").getString("bank_card_id");
        Activity phone = TestSupport.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PhoneVerificationActivity.class)
                .putExtra("mobile", "13900139007").putExtra("realname", "吴九").putExtra("id_card", "110101199001011007").putExtra("bank_card_id", id));
        String code = TestSupport.newSmsCode(phone.findViewById(R.id.tv_get_code), "13900139007", "bank");
        // Turns the real code into a different six-digit one: "012345" gives "012346", and
        // "999999" wraps through % 1000000 to "000000". This assumes the code is all digits,
        // otherwise parseInt throws.
        TestSupport.type(phone, R.id.ed_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        TestSupport.click(phone.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must start no further screen, such as the payment password screen.
        assertEquals(null, shadowOf(phone).peekNextStartedActivity());
    }
}
