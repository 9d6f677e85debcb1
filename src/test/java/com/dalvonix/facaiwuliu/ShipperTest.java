/*
 * Drives the shipper's screens under Robolectric against the backend from BackendTest. Tests seed
 * users, addresses and trucks directly into backend.store, then open an activity with the extras
 * it reads. They fill the freight form through its real address results and picker dialogs, and
 * check both the started intents and the records the backend stored. The static helpers at the
 * bottom (pick, click, type, text, layout, rowTexts, rowView) wrap each tap with a main-looper
 * idle and force RecyclerView layout, so rows and dialogs exist before they are read. Store access
 * is wrapped in synchronized on backend.store.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.AddressListActivity;
import com.dalvonix.facaiwuliu.Activity.DriverDetailActivity;
import com.dalvonix.facaiwuliu.Activity.DriverListActivity;
import com.dalvonix.facaiwuliu.Activity.PublishActivity;
import com.dalvonix.facaiwuliu.Activity.SearchActivity;
import com.dalvonix.facaiwuliu.Activity.UserAgreementActivity;
import com.dalvonix.facaiwuliu.Activity.UserFreightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A certified shipper publishes cargo, finds a free driver, sees and books the driver. */
@RunWith(RobolectricTestRunner.class)
public class ShipperTest extends BackendTest {

    @Test
    public void publishCargo() {
        JSONObject shipper = newUser("1");
        signIn(shipper);
        // The form is opened with type "首页" and no truck id, which is the publishing path, unlike
        // the booking path in bookDriver.
        UserFreightActivity act = freightForm("首页", null);
        fillForm(act, shipper);

        click(act, R.id.tv_rule);
        Intent rules = shadowOf(act).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen gets type "预约" even though this form was opened with "首页".
        assertEquals("预约", rules.getStringExtra("type"));

        click(act, R.id.btn_submit);
        // Submitting goes through the backend, so the next screen is waited for instead of read
        // right away.
        Intent next = awaitNext(act);
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user", next.getStringExtra("type"));
        JSONObject cargo = cargoOf(shipper);
        assertEquals("publish", cargo.getString("kind"));
        assertEquals("抢单中", cargo.getString("cargo_status"));
        // The address info is built from the chosen start address's province, city and area,
        // joined by spaces.
        assertEquals("河北省 石家庄市 长安区", cargo.getString("f_address_info"));
        assertEquals("钢材", cargo.getString("cargo_title"));
        // Wheel value 1 in fillForm shows "2小时" and is stored as "2".
        assertEquals("2", cargo.getString("truck_time"));

        PublishActivity done = Robolectric.buildActivity(PublishActivity.class, next).setup().get();
        assertEquals("发布成功", text(done, R.id.tv_tips_1));
    }

    @Test
    public void emptyFieldsAreRefused() {
        JSONObject shipper = newUser("1");
        signIn(shipper);
        UserFreightActivity act = freightForm("首页", null);
        click(act, R.id.btn_submit);
        // The refusal is asserted with no wait, so the form checks for empty fields before any
        // request is sent.
        assertEquals("您有未选择或未填写的数据", ShadowToast.getTextOfLatestToast());

        fillForm(act, shipper);
        ((EditText) act.findViewById(R.id.et_max_height)).setText("");
        click(act, R.id.btn_submit);
        assertEquals("您有未选择或未填写的数据", ShadowToast.getTextOfLatestToast());

        ((EditText) act.findViewById(R.id.et_max_height)).setText("1.5");
        ((CheckBox) act.findViewById(R.id.checkbox)).setChecked(false);
        click(act, R.id.btn_submit);
        assertEquals("请阅读并勾选同意平台预约规则", ShadowToast.getTextOfLatestToast());
        // Runs any posted work first, so the two checks below can't pass only because the request
        // had not started yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        assertEquals(null, cargoOf(shipper));
    }

    @Test
    public void findFreeDrivers() {
        JSONObject driver = newUser("2");
        // Eleven trucks on one route, one more than the ten rows the first page holds, so the
        // route's results need a second page.
        for (int i = 0; i < 11; i++) truck(driver, "江苏省", "南京市", "浙江省", "杭州市");
        JSONObject other = newUser("2");
        truck(other, "北京市", "北京市", "上海市", "上海市");
        JSONObject shipper = newUser("1");
        signIn(shipper);

        Intent intent = new Intent(context(), DriverListActivity.class).putExtra("type", "1");
        DriverListActivity act = Robolectric.buildActivity(DriverListActivity.class, intent).setup().get();
        assertEquals("空闲司机", text(act, R.id.title_toolBar));
        RecyclerView list = act.findViewById(R.id.recycle);
        // Unfiltered, the list shows ten of the twelve trucks, and the other driver's truck is
        // expected among them.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(rowTexts(list, R.id.tv_name).contains(other.getString("user_nickname")));

        // start city 江苏省/南京市, then end city 浙江省/杭州市: only the first driver's trucks
        pick(act.findViewById(R.id.ll_start), 5, 0);
        assertEquals("南京市", text(act, R.id.tv_start));
        await(() -> list.getAdapter().getItemCount() == 10);
        pick(act.findViewById(R.id.ll_end), 6, 0);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(driver.getString("user_nickname"), rowTexts(list, R.id.tv_name).get(0));
        assertEquals("浙江省杭州市", rowTexts(list, R.id.tv_end_location).get(0));

        // the end of the list loads page 2 with the same two cities
        layout(list);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 11);
        // Exactly one history row for the city pair shows that loading page 2 with the same cities
        // does not record the search again.
        assertEquals(1, backend.store.all("search_history", h -> h.getString("user_id").equals(shipper.getString("id"))
                && h.getString("word").equals("南京市,杭州市")).size());

        click(act, R.id.right_icon);
        // Consuming this intent here means the next getNextStartedActivity call sees only the one
        // the row click starts.
        assertEquals(SearchActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        click(rowView(list, 0));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(DriverDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void driverDetail() {
        JSONObject driver = newUser("2");
        JSONObject truck = truck(driver, "河北省", "石家庄市", "山东省", "济南市");
        signIn(newUser("1"));

        Intent intent = new Intent(context(), DriverDetailActivity.class).putExtra("id", truck.getString("id"));
        DriverDetailActivity act = Robolectric.buildActivity(DriverDetailActivity.class, intent).setup().get();
        await(() -> !text(act, R.id.tv_driver_name).isEmpty());
        assertEquals(driver.getString("user_nickname"), text(act, R.id.tv_driver_name));
        // The start location is the truck's place: province and city joined, as truck() builds it.
        assertEquals("河北省石家庄市", text(act, R.id.tv_start_location));
        // The weight comes from surplus_tonnage "8" with "吨" appended.
        assertEquals("8吨", text(act, R.id.tv_residue_weight));
        assertEquals("车况良好", text(act, R.id.tv_content_driver));
        // Two rows, one per image URL that truck() stores.
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.recycle_driver)).getAdapter().getItemCount());

        click(act, R.id.btn_submit);
        Intent book = shadowOf(act).getNextStartedActivity();
        assertEquals(UserFreightActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("预约", book.getStringExtra("type"));
        assertEquals(truck.getString("id"), book.getStringExtra("id"));
    }

    @Test
    public void bookDriver() {
        JSONObject driver = newUser("2");
        JSONObject truck = truck(driver, "河北省", "石家庄市", "山东省", "济南市");
        JSONObject shipper = newUser("1");
        signIn(shipper);
        // Passing the truck's id on a "预约" form turns the submit into a booking of that truck.
        UserFreightActivity act = freightForm("预约", truck.getString("id"));
        fillForm(act, shipper);
        click(act, R.id.btn_submit);
        Intent next = awaitNext(act);
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yuyue", next.getStringExtra("type"));
        JSONObject cargo = cargoOf(shipper);
        assertEquals("yuyue", cargo.getString("kind"));
        assertEquals("确认中", cargo.getString("cargo_status"));
        assertEquals(truck.getString("id"), cargo.getString("truck_id"));
        // The driver id is the truck's user_id, so the cargo record links the booking to the
        // truck's owner.
        assertEquals(driver.getString("id"), cargo.getString("driver_id"));
    }

    // ---- helpers ----

    private static UserFreightActivity freightForm(String type, String id) {
        // The id extra is only set when one is given, so the publishing path has no "id" extra at
        // all.
        Intent intent = new Intent(context(), UserFreightActivity.class).putExtra("type", type);
        if (id != null) intent.putExtra("id", id);
        return Robolectric.buildActivity(UserFreightActivity.class, intent).setup().get();
    }

    /** Fills every field of the form as a user would: addresses from the book, pickers, typing. */
    private static void fillForm(UserFreightActivity act, JSONObject shipper) {
        // The result codes 202 and 302 go back as the result code for the start and end address
        // requests.
        chooseAddress(act, R.id.ll_start_lo, "发货地址", 202, address(shipper, "河北省", "石家庄市", "长安区"));
        chooseAddress(act, R.id.ll_end_lo, "送达地址", 302, address(shipper, "山东省", "济南市", "历下区"));
        // With -1 on both wheels, the picker's current values are submitted as they stand.
        pick(act.findViewById(R.id.ll_start), -1, -1);
        pick(act.findViewById(R.id.ll_end), -1, -1);
        pick(act.findViewById(R.id.ll_zcTime), 1, -1);
        assertEquals("2小时", text(act, R.id.tv_zc_time));
        pick(act.findViewById(R.id.ll_special), 0, -1);
        assertEquals("无", text(act, R.id.tv_special));
        // The start time is already filled in when the form opens, and no picker is used for it
        // here.
        assertTrue(text(act, R.id.tv_start_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        type(act, R.id.et_name, "钢材");
        type(act, R.id.et_weight, "5");
        type(act, R.id.et_volume, "10");
        type(act, R.id.et_max_long, "3");
        type(act, R.id.et_max_width, "2");
        type(act, R.id.et_max_height, "1.5");
        type(act, R.id.et_money, "1200");
        ((CheckBox) act.findViewById(R.id.checkbox)).setChecked(true);
        // Drains every queued started intent, so a test's next getNextStartedActivity sees only
        // what submit or a later click starts.
        while (shadowOf(act).getNextStartedActivity() != null) {
            // the address book requests are done with
        }
    }

    private static void chooseAddress(Activity act, int row, String type, int result, JSONObject address) {
        click(act, row);
        // Takes the request the row click started and checks it targets the address list with the
        // expected type extra.
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(type, request.intent.getStringExtra("type"));
        // Returns what the address list would: lo_1 is province+city+area concatenated, lo_2 the
        // street, lo_id the record id.
        Intent data = new Intent()
                .putExtra("lo_1", address.getString("province") + address.getString("city") + address.getString("area"))
                .putExtra("lo_2", address.getString("address"))
                .putExtra("lo_id", address.getString("id"));
        // Delivers the result to the activity as the answer to the intent it started.
        shadowOf(act).receiveResult(request.intent, result, data);
    }

    /**
     * Stores an address with a fixed street and is_default "0" for the user, and returns what
     * insert returns.
     */
    static JSONObject address(JSONObject user, String province, String city, String area) {
        JSONObject a = new JSONObject();
        a.put("user_id", user.getString("id"));
        a.put("province", province);
        a.put("city", city);
        a.put("area", area);
        a.put("address", "幸福路8号");
        a.put("is_default", "0");
        // Store access is locked on backend.store, as every other store access in this class is.
        synchronized (backend.store) {
            return backend.store.insert("addresses", a);
        }
    }

    /** A free truck of the driver as publishDriver keeps it. */
    static JSONObject truck(JSONObject driver, String province, String city, String toProvince, String toCity) {
        JSONObject t = new JSONObject();
        t.put("user_id", driver.getString("id"));
        t.put("free_time", "2026-12-20");
        t.put("province", province);
        t.put("city", city);
        // When province equals city, as with 北京市/北京市, place is just the city; otherwise the two
        // are concatenated, as in "河北省石家庄市".
        t.put("place", province.equals(city) ? city : province + city);
        JSONObject to = new JSONObject();
        to.put("province", toProvince);
        to.put("city", toCity);
        // The destination is kept as a one-element array, while purpose_info holds the same place
        // as text, built by the rule used for place.
        JSONArray purpose = new JSONArray();
        purpose.add(to);
        t.put("purpose", purpose);
        t.put("purpose_info", toProvince.equals(toCity) ? toCity : toProvince + toCity);
        t.put("surplus_tonnage", "8");
        t.put("surplus_cube", "30");
        t.put("car_desc", "车况良好");
        JSONArray images = new JSONArray();
        images.add(backend.fileUrl("guide1.png"));
        images.add(backend.fileUrl("guide2.png"));
        t.put("image", images);
        synchronized (backend.store) {
            return backend.store.insert("trucks", t);
        }
    }

    /**
     * Returns the first cargo with the user's id, or whatever find returns when there is none;
     * emptyFieldsAreRefused expects null.
     */
    private static JSONObject cargoOf(JSONObject user) {
        synchronized (backend.store) {
            return backend.store.find("cargo", c -> user.getString("id").equals(c.getString("user_id")));
        }
    }

    private static Intent awaitNext(Activity act) {
        // The one-element array lets the lambda keep the intent it dequeued. A second
        // getNextStartedActivity call would return the following intent, not this one.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the picker behind a view (waiting for its options, e.g. the provinces or the backend's
     * lists), turns the wheels to the given values (-1 keeps one) and submits.
     */
    static void pick(View opener, int first, int second) {
        // The dialog shown before the click, so a dialog left from earlier is not taken for the
        // new picker.
        Dialog before = ShadowDialog.getLatestDialog();
        Dialog[] picker = new Dialog[1];
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A new, showing dialog with wheels is the picker. If its first wheel has a max value
            // of 0, its options are not loaded yet, so it is dismissed and opened again.
            if (d != null && d != before && d.isShowing() && wheel(d, 0) != null) {
                if (wheel(d, 0).getMaxValue() > 0) {
                    picker[0] = d;
                    return true;
                }
                d.dismiss();
            }
            // The opener is clicked again only when no new dialog is showing. A loading dialog has
            // no wheels, so the loop just keeps waiting while it is up.
            if (d == before || d == null || !d.isShowing()) opener.performClick();
            return false;
        });
        if (first >= 0) wheel(picker[0], 0).setValue(first);
        if (second >= 0) wheel(picker[0], 1).setValue(second);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker[0].findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The i-th wheel of a picker dialog, or null for another dialog (e.g. the loading one). */
    private static NumberPicker wheel(Dialog d, int i) {
        // Every step is checked, so a dialog with any other layout gives null instead of throwing.
        ViewGroup content = d.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        View wheels = root instanceof ViewGroup ? ((ViewGroup) root).getChildAt(1) : null;
        View w = wheels instanceof ViewGroup ? ((ViewGroup) wheels).getChildAt(i) : null;
        return w instanceof NumberPicker ? (NumberPicker) w : null;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click at a time until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(Activity act, int id) {
        click(act.findViewById(id));
    }

    static void type(Activity act, int id, String value) {
        ((EditText) act.findViewById(id)).setText(value);
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    static void layout(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An exact 480 by 800 size and a layout pass make the list create its row views; without
        // them getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The texts of one view of each row on screen. */
    static List<String> rowTexts(RecyclerView list, int id) {
        // Only rows laid out on screen are read, not every item in the adapter.
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static View rowView(RecyclerView list, int position) {
        // Scrolling first makes sure the row at that position is laid out, so findViewByPosition
        // can return it.
        list.scrollToPosition(position);
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }
}
