/*
 * Drives the address screens end to end under Robolectric. Each test makes a user, signs in, seeds
 * or reads backend.store directly, then builds activities, clicks views and hands results between
 * them by hand, since Robolectric records started activities without launching them. Requests and
 * location lookups finish later, so checks wait through await on conditions. Lists are read only
 * through texts, which lets the looper run first. The @After idle drains what the last click
 * queued, so no work carries into the next test.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.AddAddressActivity;
import com.dalvonix.facaiwuliu.Activity.AddressListActivity;
import com.dalvonix.facaiwuliu.Activity.ChooseCityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BackendTest {
    /**
     * The permissions granted by locateAt and refused one by one in the denial test. Its length
     * must match what the map screen requests.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Job 1: the address book lists, sets the default, edits through the map screen, deletes down to none. */
    @Test
    public void addressBookSetsDefaultEditsAndDeletes() {
        JSONObject user = newUser("1");
        signIn(user);
        // Both seeded rows have is_default "0", so each row starts with the "设为默认" label.
        stored(user, "四川省", "成都市", "青羊区", "人民南路一段8号");
        stored(user, "北京市", "北京市", "东城区", "王府井大街1号");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, type("发货地址")).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycle);
        // Rows appear only after the list request answers, hence the wait. Each row's info line
        // joins province, city and area.
        await(() -> texts(rv, R.id.tv_address_info).size() == 2);
        assertEquals(Arrays.asList("四川省成都市青羊区", "北京市北京市东城区"), texts(rv, R.id.tv_address_info));
        assertEquals(Arrays.asList("设为默认", "设为默认"), texts(rv, R.id.tv_default));

        // Row 1 is the 北京 address. The store's second record turning "1" shows the request reached
        // the backend, not just the label.
        rv.getChildAt(1).findViewById(R.id.tv_default).performClick();
        await(() -> texts(rv, R.id.tv_default).equals(Arrays.asList("设为默认", "默认地址")));
        assertEquals("1", addresses(user).get(1).getString("is_default"));

        // edit the first one on the map screen: the device stands near 骡马市 in 成都
        rv.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        // The edit is only recorded as a started activity, so the test builds AddAddressActivity
        // itself from the recorded intent.
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The position is in place before the map screen exists, so its first location already
        // lands near 骡马市.
        locateAt(30.6655, 104.0662);
        AddAddressActivity map = Robolectric.buildActivity(AddAddressActivity.class, edit.intent).setup().get();
        await(() -> "四川省成都市青羊区人民中路二段".equals(text(map, R.id.tv_location_1)));
        ((TextView) map.findViewById(R.id.et_location_2)).setText("5号");
        map.findViewById(R.id.btn_submit).performClick();
        // 1002 is the code the list screen takes as an edit, and the result is passed back by hand
        // with receiveResult.
        assertEquals(1002, shadowOf(map).getResultCode());
        shadowOf(list).receiveResult(edit.intent, 1002, shadowOf(map).getResultIntent());
        // The located road plus the typed "5号" form the new detail. The area stays 青羊区 because the
        // position is still in that district.
        await(() -> texts(rv, R.id.tv_address).get(0).equals("人民中路二段5号"));
        assertEquals("青羊区", addresses(user).get(0).getString("area"));

        // Deleting row 0 moves the 北京 row to the top, so the second click on row 0 removes the
        // last address.
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        await(() -> texts(rv, R.id.tv_address).equals(Arrays.asList("王府井大街1号")));
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Both the store and the screen are awaited, because the store empties when the request is
        // handled and the list only after its answer.
        await(() -> addresses(user).isEmpty());
        await(() -> texts(rv, R.id.tv_address).isEmpty());
    }

    /** Job 1: opened for picking, a row goes back with the result code and extras each caller reads. */
    @Test
    public void pickingAnAddressReturnsItToTheCaller() {
        JSONObject user = newUser("1");
        signIn(user);
        String id = stored(user, "四川省", "成都市", "青羊区", "人民南路一段8号");
        // Each caller type pairs with the result code the list must answer: 发货地址 202, 送达地址 302,
        // changDetail 402.
        String[][] cases = {{"发货地址", "202"}, {"送达地址", "302"}, {"changDetail", "402"}};
        for (String[] c : cases) {
            AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, type(c[0])).setup().get();
            RecyclerView rv = list.findViewById(R.id.recycle);
            await(() -> texts(rv, R.id.tv_address).size() == 1);
            // A tap on the row itself, not on one of its buttons, picks the address.
            rv.getChildAt(0).performClick();
            assertEquals(Integer.parseInt(c[1]), shadowOf(list).getResultCode());
            Intent result = shadowOf(list).getResultIntent();
            assertEquals(id, result.getStringExtra("lo_id"));
            // changDetail gets only the id back. The other two types also get the joined region as
            // lo_1 and the street detail as lo_2.
            if (c[0].equals("changDetail")) {
                assertNull(result.getStringExtra("lo_1"));
            } else {
                assertEquals("四川省成都市青羊区", result.getStringExtra("lo_1"));
                assertEquals("人民南路一段8号", result.getStringExtra("lo_2"));
            }
            // Picking closes the list, so a fresh activity is built for each case.
            assertTrue(list.isFinishing());
        }
    }

    /** Job 2: located, moved, nearby places paged and restarted, keywords searched in the city, a place tapped, saved. */
    @Test
    public void newAddressOnTheMap() {
        JSONObject user = newUser("1");
        signIn(user);
        locateAt(30.6580, 104.0660);
        AddAddressActivity map = Robolectric.buildActivity(AddAddressActivity.class, type("add")).setup().get();
        await(() -> "四川省成都市青羊区人民南路一段".equals(text(map, R.id.tv_location_1)));
        // The located city also names the city chooser button.
        assertEquals("成都市", text(map, R.id.right_text));

        // the nearby places, ten a page; the end of the list brings the next page
        RecyclerView rv = map.findViewById(R.id.recycle);
        await(() -> rv.getAdapter().getItemCount() == 10);
        // Tapping the address line opens the nearby list.
        map.findViewById(R.id.tv_location_1).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_list_poi).getVisibility());
        assertEquals("天府广场", texts(rv, R.id.tv_search_1).get(0));
        // frame lays the list out so scrollBy has rows to move, and 10000 px goes past the end
        // whatever the row height.
        frame();
        rv.scrollBy(0, 10000);
        await(() -> rv.getAdapter().getItemCount() > 10);

        // the finger drags the map down about 1.2 km: the centre is now beside 骡马市
        View mapView = map.findViewById(R.id.mapView);
        drag(mapView, 0, 600);
        await(() -> "四川省成都市青羊区人民中路二段".equals(text(map, R.id.tv_location_1)));
        // the nearby list starts again at the new centre's first page
        await(() -> !texts(rv, R.id.tv_search_1).isEmpty());
        // The first row is now the place nearest the new centre.
        assertEquals("骡马市", texts(rv, R.id.tv_search_1).get(0));

        // a keyword with no match in the city leaves no row to tap
        ((TextView) map.findViewById(R.id.et_search)).setText("王府");
        frame();
        // No await is needed: an empty list is the expected end state.
        assertTrue(texts(rv, R.id.tv_search_1).isEmpty());

        // the end of a keyword's list brings that keyword's next page in the city
        ((TextView) map.findViewById(R.id.et_search)).setText("青羊区");
        // 青羊区 matches eleven places: ten on the first page and one on the next.
        await(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 10000);
        await(() -> rv.getAdapter().getItemCount() == 11);
        // texts reads only rows on screen, so the last position is scrolled into view to make
        // 宽窄巷子, the eleventh place, the bottom row.
        rv.scrollToPosition(10);
        List<String> rows = texts(rv, R.id.tv_search_1);
        assertEquals("宽窄巷子", rows.get(rows.size() - 1));

        // a keyword finds places anywhere in the current city
        ((TextView) map.findViewById(R.id.et_search)).setText("文殊");
        await(() -> texts(rv, R.id.tv_search_1).equals(Arrays.asList("文殊院")));
        // Tapping a result shows the choose panel, hides the list and puts the place's name into a
        // view inside mapView.
        rv.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_choose_dialog).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.ll_list_poi).getVisibility());
        assertEquals("文殊院", ((TextView) mapView.findViewById(R.id.tv_name)).getText().toString());
        // the map's move to the place keeps the place's address and the keyword's list
        frame();
        // Region and street come from the tapped place, and the list still holds the single 文殊
        // result rather than the new centre's nearby places.
        assertEquals("四川省成都市青羊区", text(map, R.id.tv_location_1));
        assertEquals("文殊院街", text(map, R.id.et_location_2));
        assertEquals(1, rv.getAdapter().getItemCount());

        ((TextView) map.findViewById(R.id.et_location_2)).append("2号");
        map.findViewById(R.id.btn_submit).performClick();
        await(map::isFinishing);
        // 2002 tells the caller a new address was added. The stored record splits the region into
        // province, city and area and keeps the typed text after the street.
        assertEquals(2002, shadowOf(map).getResultCode());
        JSONObject saved = addresses(user).get(0);
        assertEquals(Arrays.asList("四川省", "成都市", "青羊区", "文殊院街2号"), Arrays.asList(saved.getString("province"),
                saved.getString("city"), saved.getString("area"), saved.getString("address")));
    }

    /** Job 3: the city chooser from the map: sorted by initial, index bar, search, choice moves the map. */
    @Test
    public void chooseACityAndTheMapMovesThere() {
        signIn(newUser("1"));
        locateAt(30.6580, 104.0660);
        AddAddressActivity map = Robolectric.buildActivity(AddAddressActivity.class, type("add")).setup().get();
        // The chooser is opened only once the located city shows.
        await(() -> "成都市".equals(text(map, R.id.right_text)));
        map.findViewById(R.id.right_text).performClick();
        ShadowActivity.IntentForResult open = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), open.intent.getComponent().getClassName());

        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, open.intent).setup().get();
        frame();
        assertEquals("当前城市：成都市", text(choose, R.id.tv_location));
        RecyclerView rv = choose.findViewById(R.id.recycle);
        // 31 cities in all. texts sees only those on screen, and the first four are sorted by
        // letter, then by pinyin.
        assertEquals(31, rv.getAdapter().getItemCount());
        List<String> names = texts(rv, R.id.tv_city_name);
        assertEquals(Arrays.asList("北京", "成都", "重庆", "大连"), names.subList(0, 4));
        assertEquals("B", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_letter)).getText().toString());
        // 重庆, the second city under C, hides its letter header, which shows only on the first city
        // of a letter.
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.tv_letter).getVisibility());

        // touching "H" on the index bar (8th of A-Z#) scrolls to 哈尔滨, the first H city
        View bar = choose.findViewById(R.id.side_bar);
        // y at 7.5 of 27 slots is the middle of slot 7, "H" in the index bar's letters.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 7.5f / 27);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 7.5f / 27);
        frame();
        int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        // The list scrolls so that the first H city becomes the top visible row.
        assertEquals("哈尔滨", ((TextView) rv.getLayoutManager().findViewByPosition(first).findViewById(R.id.tv_city_name)).getText().toString());

        // pinyin or Chinese
        ((TextView) choose.findViewById(R.id.city_search)).setText("hang");
        // A pinyin fragment matches inside the whole pinyin: hang is in shanghai, nanchang and
        // hangzhou. The order on screen isn't checked, hence sorted.
        assertEquals(Arrays.asList("上海", "南昌", "杭州"), sorted(texts(rv, R.id.tv_city_name)));
        // an emptied box brings every city back in the sorted order
        ((TextView) choose.findViewById(R.id.city_search)).setText("");
        assertEquals(names, texts(rv, R.id.tv_city_name));
        ((TextView) choose.findViewById(R.id.city_search)).setText("北");
        // Chinese text matches the names themselves.
        assertEquals(Arrays.asList("北京"), texts(rv, R.id.tv_city_name));

        rv.getChildAt(0).findViewById(R.id.tv_city_name).performClick();
        assertEquals(202, shadowOf(choose).getResultCode());
        assertEquals("北京", shadowOf(choose).getResultIntent().getStringExtra("choose"));
        assertTrue(choose.isFinishing());

        // Handing the result back moves the map to the chosen city, and its address line is then
        // read at the new centre.
        shadowOf(map).receiveResult(open.intent, 202, shadowOf(choose).getResultIntent());
        await(() -> "北京市北京市东城区东长安街".equals(text(map, R.id.tv_location_1)));
    }

    /** Refused location: a toast says so and the city chooser stays shut. */
    @Test
    public void deniedLocationKeepsTheChooserShut() {
        signIn(newUser("1"));
        AddAddressActivity map = Robolectric.buildActivity(AddAddressActivity.class, type("add")).setup().get();
        // One denied result per requested permission.
        int[] denied = new int[LOCATION.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        assertEquals(LOCATION.length, shadowOf(map).getLastRequestedPermission().requestedPermissions.length);
        // Consumes any activity started during setup, so the assertNull below sees only what the
        // click starts.
        shadowOf(map).getNextStartedActivity();
        // 112 is the request code the screen answers to, and the denial is reported by a toast.
        map.onRequestPermissionsResult(112, LOCATION, denied);
        assertEquals("您已拒绝了定位权限的请求，请前往设置授予权限，并确认打开GPS定位开关", ShadowToast.getTextOfLatestToast());
        map.findViewById(R.id.right_text).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** No position yet: the backend refuses an address without a region and the screen stays. */
    @Test
    public void addressWithoutARegionIsRefused() {
        JSONObject user = newUser("1");
        signIn(user);
        // Permissions are granted but no last known position is set, so the screen has no region.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        AddAddressActivity map = Robolectric.buildActivity(AddAddressActivity.class, type("add")).setup().get();
        ((TextView) map.findViewById(R.id.et_location_2)).setText("2号");
        map.findViewById(R.id.btn_submit).performClick();
        // The refusal arrives as a toast after the save request answers. The screen stays open and
        // nothing is stored.
        await(() -> "请选择地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(map.isFinishing());
        assertTrue(addresses(user).isEmpty());

        // opened from the address book, the detail goes back alone, not after a "null"
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, type("edit")).setup().get();
        ((TextView) edit.findViewById(R.id.et_location_2)).setText("2号");
        edit.findViewById(R.id.btn_submit).performClick();
        // In edit mode the typed detail goes back in the Address extra with nothing before it.
        assertEquals("2号", shadowOf(edit).getResultIntent().getStringExtra("Address"));
    }

    /** Runs what the last click left queued (ButterKnife's debounce re-enables clicks by a post). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers

    private static Intent type(String type) {
        // The screens under test take their mode from this extra.
        return new Intent().putExtra("type", type);
    }

    /** An address the user saved earlier (kept as the backend keeps it); answers its id. */
    private static String stored(JSONObject user, String province, String city, String area, String address) {
        JSONObject a = new JSONObject();
        a.put("user_id", user.getString("id"));
        a.put("province", province);
        a.put("city", city);
        a.put("area", area);
        a.put("address", address);
        // Every seeded row starts non-default, and every seeded row gets type "1".
        a.put("is_default", "0");
        a.put("type", "1");
        // Both this helper and addresses touch the store only while holding its monitor.
        synchronized (backend.store) {
            return backend.store.insert("addresses", a).getString("id");
        }
    }

    private static List<JSONObject> addresses(JSONObject user) {
        synchronized (backend.store) {
            // Filters by user id, so other users' rows don't count, and the order is the store's
            // own.
            return backend.store.all("addresses", a -> a.getString("user_id").equals(user.getString("id")));
        }
    }

    /** The device's last known position, with location allowed. */
    private static void locateAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The fix is stamped with the current time.
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Lets the window lay itself out. */
    private static void frame() {
        // Advances the main looper's clock by 100 ms, running everything due in that time,
        // including layout passes and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of view id in the list's rows on screen. */
    private static List<String> texts(RecyclerView rv, int id) {
        // A frame runs first so rows bound since the last change are laid out. Only children on
        // screen are read, not the whole adapter.
        frame();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        // Natural String order, so the comparison ignores the order shown on screen.
        copy.sort(null);
        return copy;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // recycle hands the event back to MotionEvent's pool once it has been dispatched.
        e.recycle();
    }

    private static void drag(View v, float dx, float dy) {
        // Starts at mid-width, a quarter down the height, and moves in four equal steps before
        // lifting at the end point, so dy 600 moves 150 px per step.
        float x = v.getWidth() / 2f, y = v.getHeight() / 4f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 4; i++) touch(v, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }
}
