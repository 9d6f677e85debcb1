/*
 * Drives the settings screens under Robolectric against the backend from BackendTest. Each test
 * signs in a fresh user, opens a screen from a row of SettingActivity, types into fields and
 * clicks. It then checks toasts, the next started activity and the stored user. Results that
 * depend on the backend are checked through await, while checks the screen makes before any
 * request are asserted right after the click. The phone test builds each following screen from the
 * intent the previous one started, so its extras carry over, and it ends with a login on the new
 * phone.
 */
package com.dalvonix.facaiwuliu;

import static com.dalvonix.facaiwuliu.HomeTest.click;
import static com.dalvonix.facaiwuliu.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.AlterPwsActivity;
import com.dalvonix.facaiwuliu.Activity.BindPhoneActivity;
import com.dalvonix.facaiwuliu.Activity.LoginActivity;
import com.dalvonix.facaiwuliu.Activity.SettingActivity;
import com.dalvonix.facaiwuliu.Activity.VerifyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTest {

    /**
     * Replaces the field's whole text, so a later call overwrites the earlier value instead of
     * appending to it.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens the screen that a click on the settings row starts. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        // A new SettingActivity is built on every call, so each test starts from a clean settings
        // screen.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, row);
        // getNextStartedActivity removes the intent from the shadow's queue, so a later check on s
        // does not see it again.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the started intent keeps the extras that SettingActivity put on it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits for the toast that the backend's answer shows. */
    private static void awaitToast(String text) {
        // Comparing with text.equals(...) returns false rather than throwing while no toast has
        // been shown yet, when the latest toast text is null.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        JSONObject user = newUser("1");
        signIn(user);
        AlterPwsActivity a = open(R.id.ll_alter_pws, AlterPwsActivity.class);

        // With every field empty, the refusal comes without waiting, so the form checks this
        // before any request is sent.
        click(a, R.id.btn_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_pws_old, "654321");
        type(a, R.id.et_pws_new, "abcdef");
        type(a, R.id.et_pws_second, "abcdef");
        click(a, R.id.btn_submit);
        // The test expects the stored password to be "123456", as the assertion further down
        // confirms, so "654321" is refused as the old password.
        awaitToast("原密码错误");

        type(a, R.id.et_pws_old, "123456");
        type(a, R.id.et_pws_second, "abcdeg");
        click(a, R.id.btn_submit);
        awaitToast("两次输入的新密码不一致");
        // A mismatched confirmation leaves the stored password untouched; this test expects the
        // backend to update this same user object.
        assertEquals("123456", user.getString("password"));

        type(a, R.id.et_pws_second, "abcdef");
        click(a, R.id.btn_submit);
        await(a::isFinishing);
        assertEquals("abcdef", user.getString("password"));
    }

    @Test
    public void changePhoneWithCodesThenTheNewPhoneLogsIn() {
        JSONObject user = newUser("2");
        signIn(user);
        String oldPhone = user.getString("phone");
        VerifyPhoneActivity v = open(R.id.ll_alter_phone, VerifyPhoneActivity.class);
        assertEquals(oldPhone, text(v, R.id.tv_phone));

        click(v, R.id.tv_getCode);
        await(() -> backend.lastCode(oldPhone, 5) != null);
        answered();
        // This picks a code that is sure to differ from the real one. If the sent code is
        // "000000", it types "111111"; otherwise it types "000000".
        type(v, R.id.et_code, "000000".equals(backend.lastCode(oldPhone, 5)) ? "111111" : "000000");
        click(v, R.id.btn_submit);
        awaitToast("验证码错误");
        // A refused code starts no further screen.
        assertNull(shadowOf(v).getNextStartedActivity());

        type(v, R.id.et_code, backend.lastCode(oldPhone, 5));
        click(v, R.id.btn_submit);
        await(v::isFinishing);
        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        // A second user created with newUser supplies a phone number that is already registered,
        // so binding to it must be refused.
        String taken = newUser("1").getString("phone");
        type(b, R.id.et_phone, taken);
        click(b, R.id.tv_getCode);
        await(() -> backend.lastCode(taken, 5) != null);
        answered();
        type(b, R.id.et_code, backend.lastCode(taken, 5));
        click(b, R.id.btn_bind);
        awaitToast("该手机号已注册");

        String newPhone = newPhone();
        type(b, R.id.et_phone, newPhone);
        click(b, R.id.tv_getCode);
        await(() -> backend.lastCode(newPhone, 5) != null);
        answered();
        type(b, R.id.et_code, backend.lastCode(newPhone, 5));
        click(b, R.id.btn_bind);
        await(b::isFinishing);
        // After a successful bind, the app's stored phone and the backend's user record both hold
        // the new number.
        assertEquals(newPhone, App.getPhone(context()));
        assertEquals(newPhone, user.getString("phone"));

        // the new phone logs in with the same password
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, newPhone);
        type(login, R.id.et_pws, "123456");
        click(login, R.id.btn_login);
        // The wait uses peek so the intent stays queued for the getNextStartedActivity call on the
        // next line.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingANewPhoneNeedsTheOldOneVerifiedFirst() {
        // BindPhoneActivity is opened directly here, without the intent VerifyPhoneActivity would
        // start, so the old phone has not been verified.
        signIn(newUser("1"));
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        String phone = newPhone();
        type(b, R.id.et_phone, phone);
        click(b, R.id.tv_getCode);
        await(() -> backend.lastCode(phone, 5) != null);
        answered();
        type(b, R.id.et_code, backend.lastCode(phone, 5));
        click(b, R.id.btn_bind);
        awaitToast("请先验证原手机号");
        assertFalse(b.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        signIn(newUser("1"));
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.btn_logout);
        // Logout needs no wait: the cookie and user type are already empty strings, and the login
        // flag is false, when the click returns.
        assertEquals("", App.getCookie(context()));
        assertEquals("", App.getUserType(context()));
        assertFalse(App.getLogin(context()));
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
