/*
 * Exercises the company and driver certification forms and the back-office review that follows. It
 * checks both the refusals the forms give and what reaches the backend's store. Photos are chosen
 * by clicking a slot, catching the picker intent and returning a temp file that holds the PNG;
 * uploaded files are fetched back by URL and compared byte for byte. review posts straight to the
 * backend's admin endpoint, and a later password login shows which screen the result leads to.
 * Login and input helpers come from AuthTest.
 */
package com.dalvonix.facaiwuliu;

import static com.dalvonix.facaiwuliu.AuthTest.assertOpens;
import static com.dalvonix.facaiwuliu.AuthTest.awaitToast;
import static com.dalvonix.facaiwuliu.AuthTest.click;
import static com.dalvonix.facaiwuliu.AuthTest.next;
import static com.dalvonix.facaiwuliu.AuthTest.passwordLogin;
import static com.dalvonix.facaiwuliu.AuthTest.type;
import static com.dalvonix.facaiwuliu.AuthTest.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.ApplyFailActivity;
import com.dalvonix.facaiwuliu.Activity.ApplySuccessActivity;
import com.dalvonix.facaiwuliu.Activity.CompanyAuthActivity;
import com.dalvonix.facaiwuliu.Activity.DriverAuthActivity;
import com.dalvonix.facaiwuliu.Activity.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Company and driver certification with photo upload, and the review results. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends BackendTest {
    /**
     * The path is relative to the directory the tests run in; the bytes are read once and used for
     * every upload and comparison.
     */
    static final byte[] PNG = read("stubs/backend/files/guide1.png");

    /** Taps a photo slot and picks a picture in the system picker that the Matisse stand-in opens. */
    static void pick(Activity a, int slot) {
        // Permissions are granted first so the click goes straight to the picker instead of a
        // permission request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, slot);
        // Taken without waiting: the picker intent is expected to be started by the click itself.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        try {
            File photo = File.createTempFile("photo", ".png", a.getCacheDir());
            Files.write(photo.toPath(), PNG);
            // Delivers the temp file as the result of that picker intent, as if the user had
            // chosen it.
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fills what the company form requires: the three text fields and the business licence photo.
     */
    static void fillCompany(CompanyAuthActivity a) {
        type(a, R.id.et_company_title, "顺达物流有限公司");
        type(a, R.id.et_company_address, "成都市武侯区1号");
        type(a, R.id.et_linkman, "王经理");
        pick(a, R.id.rl_business);
    }

    static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The back office's review call. */
    static JSONObject review(String phone, String status, String reason) throws Exception {
        // The reason is URL-encoded as UTF-8 because it carries free text; the reply is parsed as
        // JSON whose "code" the tests check.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "admin/review").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("phone=" + phone + "&status=" + status + "&reason=" + java.net.URLEncoder.encode(reason, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static JSONObject certification(String table, JSONObject user) {
        synchronized (backend.store) {
            // Finds the row whose "user" field equals the user's "id".
            return backend.store.find(table, r -> r.getString("user").equals(user.getString("id")));
        }
    }

    @Test
    public void companyCertification() throws Exception {
        JSONObject user = user("1", "3", "");
        Intent open = passwordLogin(user.getString("phone"), "123456");
        assertOpens(CompanyAuthActivity.class, open);
        CompanyAuthActivity a = Robolectric.buildActivity(CompanyAuthActivity.class, open).setup().get();

        click(a, R.id.tv_tips);
        Intent notice = next(a);
        assertOpens(UserAgreementActivity.class, notice);
        assertEquals("公司认证", notice.getStringExtra("type"));

        // each field left empty is refused in turn, then the missing licence
        int[] filled = {0, R.id.et_company_title, R.id.et_company_address, R.id.et_linkman};
        String[] refusals = {"请输入公司名称", "请输入公司地址", "请输入联系人", "请选择营业执照"};
        // Pass i submits with the fields before it filled: at i=0 nothing is filled and the name
        // is refused; at i=3 all three texts hold "x" and the missing licence is refused.
        for (int i = 0; i < filled.length; i++) {
            if (filled[i] != 0) type(a, filled[i], "x");
            click(a, R.id.btn_submit);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        // Overwrites the placeholder texts and picks the licence, which completes the form.
        fillCompany(a);
        click(a, R.id.btn_submit);
        Intent done = next(a);
        assertOpens(ApplySuccessActivity.class, done);
        assertEquals("公司认证", done.getStringExtra("type"));

        JSONObject form = certification("company_auth", user);
        assertEquals("顺达物流有限公司", form.getString("company_title"));
        // The stored business value is a URL that serves back exactly the uploaded bytes.
        assertArrayEquals(PNG, get(form.getString("business")));
        // Submitting moves the user to pending status "0".
        assertEquals("0", user.getString("audit_status"));
    }

    @Test
    public void driverCertification() throws Exception {
        JSONObject user = user("2", "3", "");
        // Logged in through signIn instead of the login screen, so the driver form is set up bare.
        signIn(user);
        DriverAuthActivity a = Robolectric.setupActivity(DriverAuthActivity.class);
        int[] fields = {R.id.et_driver_name, R.id.et_card_num, R.id.et_vehicle_long, R.id.et_vehicle_width,
                R.id.et_vehicle_height, R.id.et_vehicle_lifang, R.id.et_vehicle_dun};
        String[] values = {"李师傅", "川A12345", "9.6", "2.3", "2.5", "55", "18"};
        for (int i = 0; i < fields.length; i++) type(a, fields[i], values[i]);
        for (int slot : new int[]{R.id.rl_card_t, R.id.rl_card_f, R.id.rl_dr_t, R.id.rl_dr_f, R.id.rl_yy_t, R.id.rl_bd_t, R.id.iv_add_t, R.id.iv_add_f}) {
            pick(a, slot);
        }
        click(a, R.id.btn_submit);
        // Everything else is filled, so the only refusal left is the unchecked agreement box.
        assertEquals("请您阅读并勾选同意协议", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_tips);
        assertEquals("司机认证", next(a).getStringExtra("type"));
        click(a, R.id.checkbox);
        click(a, R.id.btn_submit);
        Intent done = next(a);
        assertOpens(ApplySuccessActivity.class, done);
        assertEquals("司机认证", done.getStringExtra("type"));

        JSONObject form = certification("driver_auth", user);
        assertEquals("川A12345", form.getString("license"));
        // Field names are the ones the backend stores, car_lenght included.
        assertEquals("9.6", form.getString("car_lenght"));
        for (String photo : new String[]{"identity_front", "identity_reverse", "driving", "license_a", "operate", "chit", "car_hend", "car_side"}) {
            assertArrayEquals(PNG, get(form.getString(photo)));
        }
        assertEquals("0", user.getString("audit_status"));
    }

    @Test
    public void reviewResultDecidesTheNextLogin() throws Exception {
        JSONObject shipper = user("1", "0", "");
        JSONObject driver = user("2", "0", "");
        assertEquals("0", review(shipper.getString("phone"), "2", "").getString("code")); // a rejection needs its reason
        // Reviews answer code "0" when refused and "1" when applied; the reasonless rejection and
        // status "3" are refused, so the shipper is still pending when the rejection with a reason
        // arrives.
        assertEquals("0", review(shipper.getString("phone"), "3", "").getString("code"));
        assertEquals("1", review(shipper.getString("phone"), "2", "营业执照已过期").getString("code"));
        assertEquals("1", review(driver.getString("phone"), "1", "").getString("code"));
        assertEquals("0", review(driver.getString("phone"), "2", "重复审核").getString("code")); // no longer pending

        Intent rejected = passwordLogin(shipper.getString("phone"), "123456");
        assertOpens(ApplyFailActivity.class, rejected);
        // The failure screen's tips text includes the stored reason, and its button leads back to
        // the company form to apply again.
        ApplyFailActivity fail = Robolectric.buildActivity(ApplyFailActivity.class, rejected).setup().get();
        assertTrue(((TextView) fail.findViewById(R.id.tv_tips_2)).getText().toString().contains("营业执照已过期"));
        click(fail, R.id.btn_back_home);
        assertOpens(CompanyAuthActivity.class, next(fail));

        // The approved driver now goes home and is logged in.
        assertOpens(MainActivity.class, passwordLogin(driver.getString("phone"), "123456"));
        assertTrue(App.getLogin(context()));
    }
}
