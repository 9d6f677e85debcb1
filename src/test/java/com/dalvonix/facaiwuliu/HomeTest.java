/*
 * Covers the home screen and the small screens reached from it. Each test signs in a fresh shipper
 * (group "1") or driver (group "2") and drives a real activity under Robolectric. Clicks run the
 * main looper afterwards so posted work and navigation finish before the check, and opened screens
 * are read back from the shadow activity's queue of started intents. Some tests fill the backend's
 * store directly, under its lock, before opening a screen, and read it again afterwards to prove
 * what the screen sent.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.ContactUsActivity;
import com.dalvonix.facaiwuliu.Activity.DriverFreightActivity;
import com.dalvonix.facaiwuliu.Activity.DriverListActivity;
import com.dalvonix.facaiwuliu.Activity.IdeaActivity;
import com.dalvonix.facaiwuliu.Activity.MessageActivity;
import com.dalvonix.facaiwuliu.Activity.MyLimitActivity;
import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.PersonActivity;
import com.dalvonix.facaiwuliu.Activity.PostponeFeeActivity;
import com.dalvonix.facaiwuliu.Activity.SearchActivity;
import com.dalvonix.facaiwuliu.Activity.SettingActivity;
import com.dalvonix.facaiwuliu.Activity.ShareActivity;
import com.dalvonix.facaiwuliu.Activity.UserFreightActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /**
     * Idling the main looper after the click lets handlers and runnables the click posted finish
     * before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click on the view opens the screen, with the "type" extra when one is given. */
    private static void assertOpens(Activity a, int id, Class<?> screen, String type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the screen
        // opened by its own click; a null type asserts that the extra is absent.
        click(a, id);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
    }

    /** Plays the drawer's slide: the frames that a screen would draw (Robolectric draws none). */
    private static void slide(DrawerLayout drawer) {
        // Fifty steps of 20 ms give one second of main-looper time, and computeScroll moves the
        // drawer one step of its settle animation each time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static int bannerPages(MainActivity a) {
        // The cast relies on the banner's first child being its ViewPager; the adapter comes after
        // the screen has loaded, so the count waits for it.
        ViewPager pager = (ViewPager) ((Banner) a.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getAdapter() != null);
        return pager.getAdapter().getCount();
    }

    /**
     * For a shipper the banner has three pages and the limit entry shows; the drawer opens from
     * the user row and closes from its back icon, and every entry must open its screen with the
     * right type.
     */
    @Test
    public void shipperHomeShowsBannerDrawerAndOpensEveryScreen() {
        JSONObject user = newUser("1");
        signIn(user);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(a, R.id.tv_user_name).length() > 0);
        assertEquals(user.getString("user_nickname"), text(a, R.id.tv_user_name));
        assertEquals(user.getString("phone"), text(a, R.id.tv_user_phone));
        assertEquals("货主", text(a, R.id.tv_userType));
        assertEquals(3, bannerPages(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_limit).getVisibility());

        DrawerLayout drawer = a.findViewById(R.id.drawerlayout);
        click(a, R.id.rl_user);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(a, R.id.iv_back);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        assertOpens(a, R.id.ll_person, PersonActivity.class, null);
        assertOpens(a, R.id.ll_search, SearchActivity.class, null);
        assertOpens(a, R.id.ll_contact, ContactUsActivity.class, null);
        assertOpens(a, R.id.ll_idea, IdeaActivity.class, null);
        assertOpens(a, R.id.ll_share, ShareActivity.class, null);
        assertOpens(a, R.id.ll_setting, SettingActivity.class, null);
        assertOpens(a, R.id.ll_limit, MyLimitActivity.class, null);
        assertOpens(a, R.id.rl_msg, MessageActivity.class, null);
        // The order shortcuts pass their tab as type: the see-all link "0" and the four menu
        // buttons "1" to "4".
        assertOpens(a, R.id.tv_search_all, OrderActivity.class, "0");
        assertOpens(a, R.id.ll_menu_btn1, OrderActivity.class, "1");
        assertOpens(a, R.id.ll_menu_btn2, OrderActivity.class, "2");
        assertOpens(a, R.id.ll_menu_btn3, OrderActivity.class, "3");
        assertOpens(a, R.id.ll_menu_btn4, OrderActivity.class, "4");
        assertOpens(a, R.id.rl_main_btn_1, UserFreightActivity.class, "首页");
        assertOpens(a, R.id.rl_main_btn_2, DriverListActivity.class, "1");
        assertOpens(a, R.id.rl_main_btn_3, PostponeFeeActivity.class, "1");
    }

    @Test
    public void driverHomeHasDriverBannerAndNoLimit() {
        JSONObject user = newUser("2");
        signIn(user);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(a, R.id.tv_userType).length() > 0);
        assertEquals("司机", text(a, R.id.tv_userType));
        assertEquals(2, bannerPages(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_limit).getVisibility());
        assertOpens(a, R.id.ll_menu_btn1, OrderActivity.class, "0");
        assertOpens(a, R.id.rl_main_btn_1, DriverFreightActivity.class, null);
        assertOpens(a, R.id.rl_main_btn_2, DriverListActivity.class, "2");
    }

    @Test
    public void messagesArePagedNewestFirst() {
        JSONObject user = newUser("2");
        signIn(user);
        // Twelve messages sharing one create_time are stored under the store's lock before the
        // screen opens.
        synchronized (backend.store) {
            for (int i = 1; i <= 12; i++) {
                JSONObject m = new JSONObject();
                m.put("user_id", user.getString("id"));
                m.put("title", "消息" + i);
                m.put("content", "内容" + i);
                m.put("create_time", "2026-01-01 10:00");
                backend.store.insert("messages", m);
            }
        }
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle);
        // The first page holds ten of the twelve.
        await(() -> list.getAdapter().getItemCount() == 10);
        // Measured and laid out by hand at 480 by 800, so the list has child rows to read and can
        // scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Message 12, inserted last, is on top even though every create_time is equal.
        assertEquals("消息12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Scrolling far past the end loads the second page, bringing the count to twelve.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void newUserGetsWelcomeMessage() {
        // Nothing is inserted, yet the list must hold exactly one message for the new account.
        signIn(newUser("1"));
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void profileChangesAvatarNameSexAddressAndHomeShowsIt() throws Exception {
        JSONObject user = newUser("1");
        signIn(user);
        PersonActivity p = Robolectric.buildActivity(PersonActivity.class).setup().get();
        EditText name = p.findViewById(R.id.et_name);
        await(() -> name.getText().length() > 0);
        assertEquals(user.getString("phone"), text(p, R.id.tv_phone));

        // avatar: picked in the system picker, uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The read permission was granted just before, so the head tap goes straight to the system
        // picker.
        click(p, R.id.rl_head);
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        // The file holds only the first four bytes of a PNG signature, which is enough to be
        // picked and sent as the avatar.
        File img = File.createTempFile("head", ".png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));

        // An empty nickname is refused with a toast before anything is saved.
        name.setText("");
        click(p, R.id.btn_submit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        name.setText("新名字");
        click(p, R.id.rb_woman);
        ((EditText) p.findViewById(R.id.et_address)).setText("杭州市西湖区");
        // The submit waits until the latest dialog has closed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(p, R.id.btn_submit);
        await(p::isFinishing);
        // The user object is read after the screen finished: the saved values must be on it, with
        // rb_woman stored as sex "2" and the avatar URL under the backend's base URL.
        assertEquals("新名字", user.getString("user_nickname"));
        assertEquals("2", user.getString("sex"));
        assertEquals("杭州市西湖区", user.getString("address"));
        assertTrue(user.getString("head_img").startsWith(backend.baseUrl()));

        // A fresh home screen must show the new nickname.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(a, R.id.tv_user_name).equals("新名字"));
    }

    @Test
    public void searchHistoryListsWordsAndClears() {
        JSONObject user = newUser("1");
        signIn(user);
        // Three words are stored with one repeated; the list shows two rows, so a repeated word
        // appears once.
        synchronized (backend.store) {
            for (String w : new String[]{"上海", "北京", "上海"}) {
                JSONObject r = new JSONObject();
                r.put("user_id", user.getString("id"));
                r.put("word", w);
                backend.store.insert("search_history", r);
            }
        }
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_clear).getVisibility());
        // Clearing empties the list and shows the empty view, and the check below requires every
        // history row of this user to be gone from the store.
        click(a, R.id.tv_clear);
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(backend.store.all("search_history", r -> user.getString("id").equals(r.getString("user_id"))).isEmpty());
    }

    @Test
    public void contactUsShowsTheContactDetails() {
        signIn(newUser("2"));
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The expected values come from the backend's seed data, so the screen must show exactly
        // what the backend hands out.
        JSONObject contact = backend.seed.getJSONObject("home").getJSONObject("contact");
        await(() -> text(a, R.id.tv_phone).length() > 0);
        assertEquals(contact.getString("mobile"), text(a, R.id.tv_phone));
        assertEquals(contact.getString("email"), text(a, R.id.tv_email));
        assertEquals(contact.getString("address"), text(a, R.id.tv_address));
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        JSONObject user = newUser("1");
        signIn(user);
        IdeaActivity a = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        // Empty feedback is refused with a toast and the screen stays open.
        click(a, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_content)).setText("希望增加夜间配送");
        click(a, R.id.btn_submit);
        await(a::isFinishing);
        // The sent text is stored in the body field of the user's ideas row.
        JSONObject idea = backend.store.find("ideas", r -> user.getString("id").equals(r.getString("user_id")));
        assertEquals("希望增加夜间配送", idea.getString("body"));
    }

    @Test
    public void shareShowsTheUsersImage() {
        JSONObject user = newUser("2");
        signIn(user);
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ImageView image = a.findViewById(R.id.iv_share);
        // The share image loads asynchronously; once it shows, a share_images row must exist for
        // the user.
        await(() -> image.getDrawable() != null);
        assertNotNull(backend.store.find("share_images", r -> user.getString("id").equals(r.getString("user_id"))));
    }
}
