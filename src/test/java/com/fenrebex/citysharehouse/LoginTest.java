/*
 * Drives the login, registration and password-reset screens on Robolectric against a stub server
 * that the whole class shares. Most tests reach LoginActivity through the home grid and fill its
 * form. They then wait on App's member fields, on toasts or on screens finishing to see how the
 * app handled the server's reply. Tests that repoint a static endpoint or App flag save the old
 * value and restore it in a finally block, so later tests see the original. Registration and reset
 * request a real SMS code through TestSupport.newSmsCode, and the server's member records are
 * checked afterwards.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;

import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.login.ForgetPasswordActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RegisterActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register with real-name authentication, the forgotten password, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept for the class so tests can read member records and the base address from the server
     * instance that startServer obtained.
     */
    private static StubServer server;

    /**
     * Runs once before any test, so the server is in place before any screen sends a request.
     */
    @BeforeClass
    public static void startServer() {
        server = TestSupport.server();
    }

    /** The login screen as the home grid opens it for a function that needs a member. */
    private static Activity openLogin() {
        // Grid position 1 is expected to open the login screen here; the assertion stops the test
        // early if it leads anywhere else.
        Activity main = TestSupport.startMain();
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, 1, 1);
        Activity login = TestSupport.next(main);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /**
     * Fills both fields and presses login without waiting. Callers wait on App.UID or on a toast
     * for the outcome, while local validation toasts appear during the click itself.
     */
    private static void logIn(Activity login, String phone, String password) {
        TestSupport.type(login, R.id.ed_phone, phone);
        TestSupport.type(login, R.id.ed_passwored, password);
        TestSupport.click(login.findViewById(R.id.bt_login));
    }

    @Test
    public void loginStoresTheMemberAndReturnsToTheMainScreen() {
        Activity login = openLogin();
        logIn(login, "13800138000", "abc123");
        // Blocks until the reply has been handled; asserting straight after the click would still
        // see an empty UID.
        TestSupport.waitFor(() -> !App.UID.isEmpty());
        assertEquals("1", App.UID);
        assertEquals("张三", App.NICKNAME);
        // The UID must also be written to the private login preferences, not only to App, so it is
        // read back from there.
        assertEquals("1", login.getSharedPreferences("login", Context.MODE_PRIVATE).getString("UID", ""));
        assertTrue(login.isFinishing());
        // Login finishes itself and explicitly starts the main screen instead of just returning to
        // the screen that opened it.
        assertEquals(MainFargmentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badInputIsRefusedBeforeAnythingIsSent() {
        Activity login = openLogin();
        // A ten-digit phone fails the phone check, so the password check is not reached. With
        // eleven digits, the three-character password is refused next. Both toasts are read
        // immediately, with no wait.
        logIn(login, "1380013800", "abc123");
        assertEquals(login.getString(R.string.please_input_right_phone_num), ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "abc");
        assertEquals(login.getString(R.string.please_input_right_psw), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAFailedRequestShowsTheNetworkMessage() {
        Activity login = openLogin();
        // abc124 is one character off the password that succeeds above, so the server refuses it
        // and the app shows the server's own message.
        logIn(login, "13800138000", "abc124");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(App.UID.isEmpty());

        // Points the login endpoint at a path the stub answers with a failure. The static address
        // is restored in finally even if the wait times out, since other tests use the same field.
        String address = Constantssss.LOGIN;
        Constantssss.LOGIN = server.address + "gxf/api.php/Index/missing";
        try {
            logIn(login, "13800138000", "abc123");
            TestSupport.waitFor(() -> login.getString(R.string.get_failed_please_check).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Constantssss.LOGIN = address;
        }
        // Neither failure may set a member or close the login screen.
        assertTrue(App.UID.isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backFromLoginReturnsToTheMainScreen() {
        Activity login = openLogin();
        // Back does not simply pop the stack: the login screen finishes and starts the main
        // screen.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertEquals(MainFargmentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithRealNameThenLogInWithTheNewAccount() {
        Activity login = openLogin();
        // Registration passes through three screens: real-name details, the face check, then the
        // account form.
        TestSupport.click(login.findViewById(R.id.tv_register));
        Activity realName = TestSupport.next(login);
        TestSupport.type(realName, R.id.real_name, "李四");
        TestSupport.type(realName, R.id.identify_num, "110101199202023456");
        TestSupport.click(realName.findViewById(R.id.bt_next));
        Activity face = TestSupport.next(realName, FaceAuthenticationActivity.class);
        TestSupport.click(face.findViewById(R.id.bt_next));
        Activity register = TestSupport.next(face);
        assertTrue(register instanceof RegisterActivity);

        String phone = "13900000001";
        TestSupport.type(register, R.id.phone_num, phone);
        // The code is requested through the form's own get-code button for this phone and the
        // register purpose, so the typed code is one the server issued.
        TestSupport.type(register, R.id.ed_code, TestSupport.newSmsCode(register.findViewById(R.id.tv_get_code), phone, "register"));
        TestSupport.type(register, R.id.ed_passwored, "pass1234");
        TestSupport.type(register, R.id.ed_confirm_passwored, "pass1234");
        TestSupport.click(register.findViewById(R.id.iv_alarm));
        TestSupport.click(register.findViewById(R.id.bt_registered));
        // Success is seen as the form finishing. The server record must then carry auth 1 and the
        // name typed on the first screen, showing the real-name data reached the register request.
        TestSupport.waitFor(register::isFinishing);
        assertEquals("1", server.member(phone).getString("auth"));
        assertEquals("李四", server.member(phone).getString("cert_name"));

        // The login screen is still open underneath, so the new account logs in through it, and
        // its UID must equal the id the server assigned.
        logIn(login, phone, "pass1234");
        TestSupport.waitFor(() -> !App.UID.isEmpty());
        assertEquals(server.member(phone).getString("id"), App.UID);
    }

    @Test
    public void aWrongCodeRegistersNobody() {
        // RegisterActivity is opened directly, skipping the real-name screens, so the static
        // App.RENAL_TYPE and App.REAL_TYPE are set by hand and put back in finally.
        String renalType = App.RENAL_TYPE, realType = App.REAL_TYPE;
        App.RENAL_TYPE = "注册";
        App.REAL_TYPE = "NOAUTO";
        try {
            Activity register = TestSupport.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegisterActivity.class));
            String phone = "13900000002";
            TestSupport.type(register, R.id.phone_num, phone);
            String code = TestSupport.newSmsCode(register.findViewById(R.id.tv_get_code), phone, "register");
            TestSupport.click(register.findViewById(R.id.iv_alarm));
            TestSupport.type(register, R.id.ed_passwored, "pass1234");
            TestSupport.type(register, R.id.ed_confirm_passwored, "pass1234");
            // Types a six-digit code certain to differ from the real one: if the real code is
            // 000000 it types 000001, otherwise 000000.
            TestSupport.type(register, R.id.ed_code, code.equals("000000") ? "000001" : "000000");
            TestSupport.click(register.findViewById(R.id.bt_registered));
            TestSupport.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
            // A refused code must leave no member for the phone and keep the form open.
            assertEquals(null, server.member(phone));
            assertFalse(register.isFinishing());
        } finally {
            App.RENAL_TYPE = renalType;
            App.REAL_TYPE = realType;
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Activity login = openLogin();
        TestSupport.click(login.findViewById(R.id.tv_pass_lost));
        Activity forget = TestSupport.next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        String phone = "13800138001";
        TestSupport.type(forget, R.id.phone_num, phone);
        TestSupport.type(forget, R.id.ed_code, TestSupport.newSmsCode(forget.findViewById(R.id.tv_get_code), phone, "password"));
        TestSupport.type(forget, R.id.ed_passwored, "newpass1");
        TestSupport.type(forget, R.id.ed_confirm_passwored, "newpass1");
        TestSupport.click(forget.findViewById(R.id.confirm));
        TestSupport.waitFor(forget::isFinishing);

        // oldpass1 is taken as this phone's password before the reset. It must now be refused
        // while newpass1 logs in, which shows the server stored the reset.
        logIn(login, phone, "oldpass1");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, phone, "newpass1");
        TestSupport.waitFor(() -> !App.UID.isEmpty());
    }
}
