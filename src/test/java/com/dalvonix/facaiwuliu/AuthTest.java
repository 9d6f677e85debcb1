/*
 * Drives the app's login, registration and password-reset screens under Robolectric against the
 * in-process backend from BackendTest. The tests check which screen each outcome opens and what
 * login state App keeps. Helpers type into fields, click and then run the looper, and pop started
 * intents; passwordLogin chains them into a whole login on a fresh LoginActivity. Tests build each
 * next screen from the popped intent, so that screen receives the extras its predecessor sent.
 * Login state lives in App's stored settings, so it carries from one login to the next within a
 * test. CertificationTest reuses these helpers statically.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.ApplyFailActivity;
import com.dalvonix.facaiwuliu.Activity.ApplySuccessActivity;
import com.dalvonix.facaiwuliu.Activity.CompanyAuthActivity;
import com.dalvonix.facaiwuliu.Activity.DriverAuthActivity;
import com.dalvonix.facaiwuliu.Activity.ForgetPwsActivity;
import com.dalvonix.facaiwuliu.Activity.LoginActivity;
import com.dalvonix.facaiwuliu.Activity.RegisterActivity;
import com.dalvonix.facaiwuliu.Activity.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register, password and code login with their routing, forgotten password, agreements, session end. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends BackendTest {

    /**
     * Sets the text directly on the view found by id, so the id must name an EditText in the
     * activity's layout, or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view; the looper runs after it so that the next click isn't debounced. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits with peek, which leaves the intent queued, then takes it with getNextStartedActivity,
     * so each started screen is returned once and a later call sees the start after it.
     */
    static Intent next(Activity a) {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Compares only the target class name; the intent must be explicit, since an intent without a
     * component has nothing to compare.
     */
    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Only the latest toast is compared, so a toast that a later one replaced before the poll is
     * never matched.
     */
    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Makes a stored user through newUser and then overwrites its review fields; in these tests
     * "0" leads to the pending screen, "2" to the failure screen with desc as its text, "3" to a
     * certification form and "1" home.
     */
    static JSONObject user(String group, String auditStatus, String desc) {
        JSONObject user = newUser(group);
        user.put("audit_status", auditStatus);
        user.put("audit_desc", desc);
        return user;
    }

    /** Logs in by password on the login screen and answers the screen it opens. */
    static Intent passwordLogin(String phone, String password) {
        // A fresh LoginActivity each call, so input or a code-login mode left on another instance
        // does not carry over.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pws, password);
        click(login, R.id.btn_login);
        return next(login);
    }

    /**
     * Reads a string from the "auth" part of the backend's seed data, which holds the texts the
     * agreement pages are expected to show.
     */
    static String seed(String key) {
        return backend.seed.getJSONObject("auth").getString(key);
    }

    @Test
    public void registerThenBackToLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_register);
        Intent open = next(login);
        assertOpens(RegisterActivity.class, open);
        // The register screen is built from the popped intent rather than set up bare, so it
        // receives whatever extras the login screen put on it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();

        click(register, R.id.tv_agreement);
        Intent agreement = next(register);
        assertOpens(UserAgreementActivity.class, agreement);
        assertEquals("注册", agreement.getStringExtra("type"));

        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_getCode);
        // Waits until the backend holds a code for this phone, then answered lets the response's
        // toast run before it is checked.
        await(() -> backend.lastCode(phone, 1) != null);
        answered();
        awaitToast("验证码已发送");
        // While the resend countdown runs, the get-code link stays unclickable.
        assertFalse(register.findViewById(R.id.tv_getCode).isClickable());
        // The code is read back from the backend's record, the same value the app just asked it to
        // send.
        type(register, R.id.et_code, backend.lastCode(phone, 1));
        type(register, R.id.et_pws, "abc123");
        click(register, R.id.rb_driver);
        click(register, R.id.btn_register);
        // Registration closes the screen on success; waiting for isFinishing covers the answer's
        // round trip before the toast is checked.
        await(register::isFinishing);
        awaitToast("注册成功");

        // the new driver logs in and is asked for certification
        assertOpens(DriverAuthActivity.class, passwordLogin(phone, "abc123"));
        // The user type stored on login is the group chosen by the radio button, "2" for a driver.
        assertEquals("2", App.getUserType(context()));
    }

    @Test
    public void passwordLoginRoutesByCertificationStatus() {
        JSONObject approved = user("1", "1", "");
        Intent home = passwordLogin(approved.getString("phone"), "123456");
        assertOpens(MainActivity.class, home);
        assertTrue(App.getLogin(context()));
        // The backend's token for the user is stored as the app's cookie;
        // anEndedSessionReturnsToLogin depends on this being the current token.
        assertEquals(approved.getString("token"), App.getCookie(context()));
        assertEquals(approved.getString("phone"), App.getPhone(context()));
        assertEquals("1", App.getUserType(context()));
        // Clears the login flag so the following logins start signed out and the pending case can
        // show that the flag stays false.
        App.setLogin(context(), false);

        Intent pending = passwordLogin(user("2", "0", "").getString("phone"), "123456");
        assertOpens(ApplySuccessActivity.class, pending);
        // A pending driver gets "login_driver" and a pending shipper "login_user" (checked below),
        // with the content taken from the seed's status_desc text for status "0".
        assertEquals("login_driver", pending.getStringExtra("type"));
        assertEquals(backend.seed.getJSONObject("auth").getJSONObject("status_desc").getString("0"), pending.getStringExtra("content"));
        assertFalse(App.getLogin(context()));
        assertEquals("login_user", passwordLogin(user("1", "0", "").getString("phone"), "123456").getStringExtra("type"));

        // The rejection reason stored as audit_desc is passed through as the failure screen's
        // content.
        Intent rejected = passwordLogin(user("1", "2", "营业执照不清晰").getString("phone"), "123456");
        assertOpens(ApplyFailActivity.class, rejected);
        assertEquals("营业执照不清晰", rejected.getStringExtra("content"));

        // Status "3" sends each group to its own certification form: shipper "1" to the company
        // form, driver "2" to the driver form.
        assertOpens(CompanyAuthActivity.class, passwordLogin(user("1", "3", "").getString("phone"), "123456"));
        assertOpens(DriverAuthActivity.class, passwordLogin(user("2", "3", "").getString("phone"), "123456"));
    }

    @Test
    public void codeLogin() {
        JSONObject user = newUser("2");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText pws = login.findViewById(R.id.et_pws);
        // Switches to code login: the get-code row shows and the field's title becomes the code
        // title.
        click(login, R.id.tv_loginCode);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_getCode).getVisibility());
        assertEquals("验证码", ((TextView) login.findViewById(R.id.tv_pws_title)).getText().toString());
        // back to the password and again to the code: the field is a text password again
        click(login, R.id.tv_loginCode);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pws.getInputType());
        click(login, R.id.tv_loginCode);

        type(login, R.id.et_phone, user.getString("phone"));
        click(login, R.id.rl_getCode);
        // The backend's code for this phone is awaited under 3, as registration waits under 1 and
        // password reset under 2.
        await(() -> backend.lastCode(user.getString("phone"), 3) != null);
        answered();
        // Once the answer arrives the label becomes a countdown ending in "s"; waiting for it
        // shows the send succeeded before the code is typed.
        await(() -> ((TextView) login.findViewById(R.id.tv_code)).getText().toString().endsWith("s"));
        // In code mode the code goes into the same et_pws field that otherwise holds the password.
        type(login, R.id.et_pws, backend.lastCode(user.getString("phone"), 3));
        click(login, R.id.btn_login);
        assertOpens(MainActivity.class, next(login));
        assertTrue(App.getLogin(context()));
    }

    @Test
    public void forgottenPassword() {
        JSONObject user = newUser("1");
        String phone = user.getString("phone");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_forget);
        Intent open = next(login);
        assertOpens(ForgetPwsActivity.class, open);
        ForgetPwsActivity forget = Robolectric.buildActivity(ForgetPwsActivity.class, open).setup().get();
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_getCode);
        await(() -> backend.lastCode(phone, 2) != null);
        answered();
        type(forget, R.id.et_code, backend.lastCode(phone, 2));
        type(forget, R.id.et_pws, "newpass1");
        click(forget, R.id.btn_submit);
        // The reset screen finishes once the backend accepts the new password.
        await(forget::isFinishing);

        // A fresh login screen shows that the old password is now refused and the new one reaches
        // home.
        LoginActivity old = Robolectric.setupActivity(LoginActivity.class);
        type(old, R.id.et_phone, phone);
        type(old, R.id.et_pws, "123456");
        click(old, R.id.btn_login);
        awaitToast("密码错误");
        assertOpens(MainActivity.class, passwordLogin(phone, "newpass1"));
    }

    @Test
    public void agreementPagesShowTheServedTexts() {
        JSONObject agreement = backend.seed.getJSONObject("auth").getJSONObject("agreement");
        // Each row holds the type extra sent to the agreement screen, the expected toolbar title
        // and the text the backend serves for it.
        String[][] pages = {{"注册", "用户协议", agreement.getString("register")}, {"预约", "平台预约规则", agreement.getString("platform")},
                {"公司认证", "认证须知", seed("company_notice")}, {"司机认证", "认证须知", seed("driver_notice")}};
        for (String[] page : pages) {
            UserAgreementActivity a = Robolectric.buildActivity(UserAgreementActivity.class,
                    new Intent(context(), UserAgreementActivity.class).putExtra("type", page[0])).setup().get();
            TextView content = a.findViewById(R.id.tv_content);
            // The content loads from the backend after setup, so it is awaited; the toolbar title
            // is checked at once.
            await(() -> page[2].equals(content.getText().toString()));
            assertEquals(page[1], ((TextView) a.findViewById(R.id.title_toolBar)).getText().toString());
        }
    }

    @Test
    public void anEndedSessionReturnsToLogin() throws Exception {
        JSONObject user = user("1", "3", "");
        signIn(user);
        // Store changes are made under its lock, like every store access in these tests, while the
        // in-process backend is running.
        synchronized (backend.store) {
            backend.store.newToken(user); // logged in elsewhere: the stored token is no longer known
        }
        // Set up directly on the company form with the stale login, so that a complete submit
        // reaches the backend with the old token.
        CompanyAuthActivity company = Robolectric.setupActivity(CompanyAuthActivity.class);
        CertificationTest.fillCompany(company);
        click(company, R.id.btn_submit);
        // The refused token makes the app open login, show the session-end toast, finish the form
        // and clear the cookie, login flag and user type.
        assertOpens(LoginActivity.class, next(company));
        awaitToast("登录已失效，请重新登录");
        assertTrue(company.isFinishing());
        assertEquals("", App.getCookie(context()));
        assertFalse(App.getLogin(context()));
        assertEquals("", App.getUserType(context()));
    }

    @Test
    public void harmlessMistakesAreRefused() {
        JSONObject user = newUser("1");
        String phone = user.getString("phone");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Rows of phone, password and expected refusal; "1380013" is too short and gets the same
        // message as an empty phone.
        String[][] passwordMode = {{"", "x", login.getString(R.string.emptyPhone)}, {"1380013", "123456", login.getString(R.string.emptyPhone)},
                {phone, "", login.getString(R.string.emptyCPws)}};
        for (String[] c : passwordMode) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_pws, c[1]);
            click(login, R.id.btn_login);
            // Checked right after the click without waiting: these refusals happen before any
            // request.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // With a valid phone, a wrong password reaches the backend, so its toast is awaited.
        type(login, R.id.et_pws, "wrong12");
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        type(login, R.id.et_phone, newPhone());
        click(login, R.id.btn_login);
        awaitToast("该手机号未注册");

        // Code mode: an empty code is refused locally, "000000" by the backend, and neither starts
        // a screen.
        click(login, R.id.tv_loginCode);
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.emptyCode), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pws, "000000");
        click(login, R.id.btn_login);
        awaitToast("验证码错误");
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        // On registration, an already registered phone is refused when the code is requested.
        click(register, R.id.tv_getCode);
        awaitToast("该手机号已注册");
        String fresh = newPhone();
        type(register, R.id.et_phone, fresh);
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pws, "abc123");
        click(register, R.id.btn_register);
        // Without a user type the form is refused locally; after picking shipper a five-character
        // password is refused, then the made-up code is refused and no user is stored for the
        // fresh phone.
        assertEquals("请选择用户类型", ShadowToast.getTextOfLatestToast());
        click(register, R.id.rb_shipper);
        type(register, R.id.et_pws, "12345");
        click(register, R.id.btn_register);
        awaitToast("密码为6-12位");
        type(register, R.id.et_pws, "abc123");
        click(register, R.id.btn_register);
        awaitToast("验证码错误");
        assertEquals(null, backend.store.user(fresh));
    }
}
