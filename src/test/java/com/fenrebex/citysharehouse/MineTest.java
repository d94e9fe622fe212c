/*
 * Exercises the my tab and the screens under it, mostly as member 4. Member 4's username and
 * password are read from the stub server at call time, so a test that changed them still logs in
 * with the current values. Most tests go through myTab, then an entry of lv_personal_view by
 * position, then TestSupport.next for the started screen. Pickers, dialogs and results are driven
 * through Robolectric shadows, which record started intents and let the test deliver results by
 * hand. Server effects are checked by reading the member record or the seed's feedback array after
 * the app's request.
 */
package com.fenrebex.citysharehouse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenrebex.citysharehouse.module.CutPictureActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.AboutUsActivity;
import com.fenrebex.citysharehouse.module.my.activity.ChangePhoneNumActivity;
import com.fenrebex.citysharehouse.module.my.activity.CommonProblemActivity;
import com.fenrebex.citysharehouse.module.my.activity.FeedbackActivity;
import com.fenrebex.citysharehouse.module.my.activity.FinishChangePhoneNumActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyQrCodeActivity;
import com.fenrebex.citysharehouse.module.my.activity.PersonalActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPasswordActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPasswordIdentifyPhoneActivity;
import com.fenrebex.citysharehouse.module.system.SystemActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 'my' tab: profile, settings, system messages, the QR code, and the SMS code rules under them. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Member id used by every test except the unverified-profile one; it is also compared with
     * App.UID after login.
     */
    private static final String ID = "4";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.server();
    }

    /**
     * Called again for each check rather than stored, so values read after a request reflect what
     * the server holds then.
     */
    private static JSONObject member() {
        return server.memberById(ID);
    }

    /** The main screen with member 4 logged in (with its phone and password as they are now), on the 'my' tab. */
    private static Activity myTab() {
        // Username and password are looked up now, because other tests in this class change them.
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, member().getString("username"), member().getString("password"));
        TestSupport.clickText(main.findViewById(R.id.main_re), "我的");
        ListView entries = (ListView) main.findViewById(R.id.lv_personal_view);
        // The entries appear only after the tab switch has been handled; waiting for an adapter
        // keeps callers from reading a null one.
        TestSupport.waitFor(() -> entries.getAdapter() != null);
        return main;
    }

    /** Opens the entry of the 'my' tab at the position. */
    private static Activity entry(Activity main, int position) {
        ((ListView) main.findViewById(R.id.lv_personal_view)).performItemClick(null, position, position);
        // Position 0 leads to system messages, 5 to the QR code and 6 to settings, as the tests
        // below assert by screen class.
        return TestSupport.next(main);
    }

    private static Activity settings() {
        Activity set = entry(myTab(), 6);
        assertTrue(set instanceof SetActivity);
        return set;
    }

    @Test
    public void theMyTabShowsTheMemberAndTheProfileChangesNicknameAndAvatar() throws Exception {
        Activity main = myTab();
        assertTrue(TestSupport.texts(main.findViewById(R.id.layout_personal)).contains("赵六"));
        // the seven entries, the system messages with the count of the member's messages
        assertEquals(7, ((ListView) main.findViewById(R.id.lv_personal_view)).getAdapter().getCount());
        assertEquals("系统消息", TestSupport.texts(((ListView) main.findViewById(R.id.lv_personal_view)).getChildAt(0)).get(0));
        assertTrue(TestSupport.texts(main.findViewById(R.id.lv_personal_view)).contains("7"));

        TestSupport.click(main.findViewById(R.id.layout_personal));
        Activity personal = TestSupport.next(main);
        assertTrue(personal instanceof PersonalActivity);
        // The verified state arrives from the server, hence the wait. For a verified member,
        // tapping the real-name row starts no screen.
        TestSupport.waitFor(() -> TestSupport.texts(personal.findViewById(R.id.layout_real_name)).contains("已认证"));
        TestSupport.click(personal.findViewById(R.id.layout_real_name));
        assertNull(shadowOf(personal).getNextStartedActivity());

        TestSupport.click(personal.findViewById(R.id.layout_name));
        // The nickname dialog is the latest one shown. Confirming it must update both App.NICKNAME
        // and the server record.
        Dialog input = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.ed_content)).setText("小赵");
        TestSupport.click(input.findViewById(R.id.tv_determine));
        TestSupport.waitFor(() -> "小赵".equals(App.NICKNAME));
        assertEquals("小赵", member().getString("nickname"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage permissions granted, choosing the album option must start an ACTION_PICK
        // for a result. The test answers it with a local photo file.
        TestSupport.click(personal.findViewById(R.id.layout_icon));
        TestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestSupport.photo())));
        // The picked image leads to a second activity started for a result. It is opened for real
        // with that intent, and its OK button writes a non-empty file whose path comes back in the
        // path extra.
        Intent cutting = shadowOf(personal).getNextStartedActivityForResult().intent;
        Activity cut = TestSupport.open(cutting);
        assertTrue(cut instanceof CutPictureActivity);
        TestSupport.click(cut.findViewById(R.id.tv_ok));
        String cutPath = shadowOf(cut).getResultIntent().getStringExtra("path");
        assertTrue(new File(cutPath).length() > 0);
        // Feeding the cutter's result back to the profile triggers the upload. The wait ends when
        // the server's img ends with the cut file's name and App.IMG holds the same value.
        shadowOf(personal).receiveResult(cutting, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        TestSupport.waitFor(() -> member().getString("img").endsWith(new File(cutPath).getName()) && member().getString("img").equals(App.IMG));
        ImageView avatar = (ImageView) personal.findViewById(R.id.iv_icon);
        // the server's picture, which Glide fades in over the placeholder (a failed load leaves the placeholder)
        TestSupport.waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable && ((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideDrawable);
    }

    @Test
    public void thePasswordIsChangedWithAnSmsCodeAndTheMemberLogsInWithTheNewOne() {
        Activity set = settings();
        String phone = member().getString("username");
        String old = member().getString("password");
        TestSupport.click(set.findViewById(R.id.layout_set_password));
        Activity identify = TestSupport.next(set);
        assertTrue(identify instanceof SetPasswordIdentifyPhoneActivity);
        // The identify screen already shows the member's phone, and the code is requested under
        // the uppassword purpose.
        assertEquals(phone, TestSupport.texts(identify.findViewById(R.id.phone_num)).get(0));
        TestSupport.type(identify, R.id.ed_code, TestSupport.newSmsCode(identify.findViewById(R.id.tv_get_code), phone, "uppassword"));
        TestSupport.click(identify.findViewById(R.id.next));
        Activity password = TestSupport.next(identify);
        assertTrue(password instanceof SetPasswordActivity);
        TestSupport.type(password, R.id.new_psw, "new444x");
        TestSupport.type(password, R.id.confirm_new_psw, "new444x");
        TestSupport.click(password.findViewById(R.id.tv_ok));
        // Saving the new password returns to the main screen with the member logged out, and the
        // settings screen finishes on the way.
        Activity main = TestSupport.next(password, MainFargmentActivity.class);
        assertTrue(App.UID.isEmpty());
        assertTrue(set.isFinishing());

        ((android.widget.GridView) main.findViewById(R.id.home_function)).performItemClick(null, 1, 1);
        // With no member logged in, grid position 1 leads to login. There the old password is
        // refused and the new one logs member 4 back in.
        Activity login = TestSupport.next(main);
        assertTrue(login instanceof LoginActivity);
        TestSupport.type(login, R.id.ed_phone, phone);
        TestSupport.type(login, R.id.ed_passwored, old);
        TestSupport.click(login.findViewById(R.id.bt_login));
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the password is retyped; the phone stays from the first attempt.
        TestSupport.type(login, R.id.ed_passwored, "new444x");
        TestSupport.click(login.findViewById(R.id.bt_login));
        TestSupport.waitFor(() -> ID.equals(App.UID));
    }

    @Test
    public void thePhoneNumberIsChangedWithACodeSentToTheNewNumber() {
        Activity set = settings();
        TestSupport.click(set.findViewById(R.id.layout_set_phone));
        Activity change = TestSupport.next(set);
        assertTrue(change instanceof ChangePhoneNumActivity);
        // The code is requested for the new number, not the current one. The record's username has
        // already changed by the time the finish screen appears.
        TestSupport.type(change, R.id.phone_num, "13900139004");
        TestSupport.type(change, R.id.ed_code, TestSupport.newSmsCode(change.findViewById(R.id.tv_get_code), "13900139004", "phone"));
        TestSupport.click(change.findViewById(R.id.bt_registered));
        Activity finish = TestSupport.next(change, FinishChangePhoneNumActivity.class);
        assertEquals("13900139004", member().getString("username"));
        TestSupport.click(finish.findViewById(R.id.confirm));
        assertTrue(finish.isFinishing());
    }

    @Test
    public void feedbackIsSentWithItsPhotos() throws Exception {
        Activity set = settings();
        TestSupport.click(set.findViewById(R.id.layout_feedback));
        Activity feedback = TestSupport.next(set);
        assertTrue(feedback instanceof FeedbackActivity);
        android.widget.GridView grid = (android.widget.GridView) feedback.findViewById(R.id.grid_view);
        // Item 0 of the grid starts a picker for a result. Two paths are returned in its result
        // extra, after which the grid counts three items.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File a = TestSupport.photo(), b = TestSupport.photo();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(a.getPath());
        photos.add(b.getPath());
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", photos));
        assertEquals(3, grid.getAdapter().getCount());
        // Sending with no problem text is refused with a toast, before the form finishes.
        TestSupport.click(feedback.findViewById(R.id.tv_next));
        assertEquals(feedback.getString(R.string.please_write_your_problem), ShadowToast.getTextOfLatestToast());
        TestSupport.type(feedback, R.id.content, "门锁不灵");
        TestSupport.type(feedback, R.id.phone, "13800138003");
        TestSupport.type(feedback, R.id.context_personal, "赵先生");
        TestSupport.click(feedback.findViewById(R.id.tv_next));
        TestSupport.waitFor(feedback::isFinishing);
        // The last feedback record on the server is the one just sent. Its img list holds the two
        // files' names in the order they were picked.
        JSONArray all = server.seed.getJSONArray("feedback");
        JSONObject sent = all.getJSONObject(all.size() - 1);
        assertEquals("门锁不灵", sent.getString("content"));
        assertEquals(java.util.Arrays.asList(a.getName(), b.getName()), sent.getJSONArray("img").toJavaList(String.class));
    }

    @Test
    public void settingsShowCommonProblemsAboutAndTheHotline() {
        Activity set = settings();
        // The hotline number arrives after the screen opens, so the wait comes before the tap.
        // Confirming the dialog starts ACTION_DIAL with a tel: URI.
        TestSupport.waitFor(() -> TestSupport.texts(set.findViewById(R.id.layout_phone)).contains("4008001234"));
        TestSupport.click(set.findViewById(R.id.layout_phone));
        TestSupport.confirm();
        Intent dial = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        TestSupport.click(set.findViewById(R.id.layout_common));
        Activity problems = TestSupport.next(set);
        assertTrue(problems instanceof CommonProblemActivity);
        ListView list = (ListView) problems.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        assertTrue(TestSupport.texts(list).contains("如何预订房间？"));

        TestSupport.click(set.findViewById(R.id.layout_about));
        Activity about = TestSupport.next(set);
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(TestSupport.texts(about.getWindow().getDecorView()).contains("城市共享房"));
    }

    @Test
    public void logOutClearsTheMemberAndOpensTheLogin() {
        Activity set = settings();
        // Logging out asks for confirmation first. After it, the UID is empty, settings finishes
        // and LoginActivity is started.
        TestSupport.click(set.findViewById(R.id.bt_exit));
        TestSupport.confirm();
        assertTrue(App.UID.isEmpty());
        assertTrue(set.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesComeInPagesOfFive() {
        // Five messages load at first and seven after pulling up on the refresh layout, matching
        // the 7 shown on the tab.
        Activity system = entry(myTab(), 0);
        assertTrue(system instanceof SystemActivity);
        ListView list = (ListView) system.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        TestSupport.pullUp(system.findViewById(R.id.layout_refreshLayout));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 7);
    }

    @Test
    public void theQrCodeCarriesTheInviteLinkThatIsShared() throws Exception {
        Activity qr = entry(myTab(), 5);
        assertTrue(qr instanceof MyQrCodeActivity);
        // The expected invite link is built from the stub address and the member id. The app logs
        // it under the tag this, and the wait matches that log message exactly.
        String invite = server.address + "gxf/invite.php?member_id=" + ID;
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("this").stream().anyMatch(l -> invite.equals(l.msg)));
        ImageView code = (ImageView) qr.findViewById(R.id.code);
        TestSupport.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The displayed bitmap is read back pixel by pixel and decoded with ZXing, so the check is
        // on what is shown, not on the logged value.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        RGBLuminanceSource luminance = new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels);
        assertEquals(invite, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(luminance))).getText());
        // The toolbar's right button opens the share dialog, and choosing share_wx must dismiss
        // it.
        TestSupport.click(qr.findViewById(R.id.base_toolbar_right));
        Dialog share = ShadowDialog.getLatestDialog();
        TestSupport.click(share.findViewById(R.id.share_wx));
        assertFalse(share.isShowing());
    }

    @Test
    public void theProfileOfAnUnverifiedMemberLinksToRealNameAuthentication() {
        Activity main = TestSupport.startMain();
        // Member 2 is used because its profile shows it as unverified; its real-name row then
        // starts RealNameAuthenticationActivity.
        JSONObject unverified = server.memberById("2"); // only read here
        TestSupport.logIn(main, unverified.getString("username"), unverified.getString("password"));
        TestSupport.clickText(main.findViewById(R.id.main_re), "我的");
        TestSupport.click(main.findViewById(R.id.layout_personal));
        Activity personal = TestSupport.next(main);
        // A fixed pause rather than a condition: the real-name text is checked once, after the
        // profile has had time to load.
        TestSupport.settle(300);
        assertTrue(TestSupport.texts(personal.findViewById(R.id.layout_real_name)).contains("未认证"));
        TestSupport.click(personal.findViewById(R.id.layout_real_name));
        assertEquals(RealNameAuthenticationActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        Activity set = settings();
        String phone = member().getString("username");
        String password = member().getString("password");
        TestSupport.click(set.findViewById(R.id.layout_set_password));
        Activity identify = TestSupport.next(set);
        // A code is requested so one exists, then the other six-digit value is typed: 000001 if
        // the real code is 000000, otherwise 000000.
        String wrong = TestSupport.newSmsCode(identify.findViewById(R.id.tv_get_code), phone, "uppassword").equals("000000") ? "000001" : "000000";
        TestSupport.type(identify, R.id.ed_code, wrong);
        TestSupport.click(identify.findViewById(R.id.next));
        // The identify step moves on even with a wrong code. The refusal only comes when the new
        // password is saved, and then the password and login stay as they were.
        Activity step2 = TestSupport.next(identify);
        TestSupport.type(step2, R.id.new_psw, "other444");
        TestSupport.type(step2, R.id.confirm_new_psw, "other444");
        TestSupport.click(step2.findViewById(R.id.tv_ok));
        TestSupport.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(password, member().getString("password"));
        assertEquals(ID, App.UID);

        // Settings is still open, so the phone change is tried from it with a wrong code for
        // another new number.
        TestSupport.click(set.findViewById(R.id.layout_set_phone));
        Activity change = TestSupport.next(set);
        TestSupport.type(change, R.id.phone_num, "13900139005");
        TestSupport.type(change, R.id.ed_code, TestSupport.newSmsCode(change.findViewById(R.id.tv_get_code), "13900139005", "phone").equals("000000") ? "000001" : "000000");
        TestSupport.click(change.findViewById(R.id.bt_registered));
        TestSupport.waitForReply(); // the refusal: the app shows nothing but the end of its loading dialog
        // No finish screen may start, and the username must still be the old phone.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals(phone, member().getString("username"));
    }
}
