/*
 * Drives the driver's screens under Robolectric against the local backend inherited from
 * BackendTest. Each test signs in a user made by newUser, builds an activity and taps and types
 * through the ShipperTest helpers. It then checks both what the screen shows and what the backend
 * store holds. Cargo rows are written straight into the store by cargo() instead of through the
 * app, so listing, detail and bidding need no shipper session. Loaded data arrives asynchronously,
 * so every check on it goes through await first.
 */
package com.dalvonix.facaiwuliu;

import static com.dalvonix.facaiwuliu.ShipperTest.click;
import static com.dalvonix.facaiwuliu.ShipperTest.layout;
import static com.dalvonix.facaiwuliu.ShipperTest.pick;
import static com.dalvonix.facaiwuliu.ShipperTest.rowTexts;
import static com.dalvonix.facaiwuliu.ShipperTest.rowView;
import static com.dalvonix.facaiwuliu.ShipperTest.text;
import static com.dalvonix.facaiwuliu.ShipperTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.DriverFreightActivity;
import com.dalvonix.facaiwuliu.Activity.DriverListActivity;
import com.dalvonix.facaiwuliu.Activity.PublishActivity;
import com.dalvonix.facaiwuliu.Activity.UserDetailActivity;
import com.dalvonix.facaiwuliu.View.ActionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A certified driver publishes a free truck, browses cargo, sees a cargo and bids on it. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest extends BackendTest {

    /**
     * Fills the whole free-truck form and submits it, then follows the stored truck from the
     * backend into a shipper's list of free drivers.
     */
    @Test
    public void publishFreeTruck() throws Exception {
        JSONObject driver = newUser("2");
        signIn(driver);
        DriverFreightActivity act = Robolectric.buildActivity(DriverFreightActivity.class).setup().get();
        assertEquals("我有空闲车", text(act, R.id.title_toolBar));
        pick(act.findViewById(R.id.ll_free_time), 1, -1);
        RecyclerView rows = act.findViewById(R.id.recycle_location);
        // Row 0 of the location list is the departure and row 1 the first destination, as the
        // place and purpose_info checks below confirm; each row opens its own picker.
        pick(rowView(rows, 0), 4, 0);
        pick(rowView(rows, 1), 12, 0);
        // The add tile appends one more destination row; the assertion expects four rows, the two
        // never picked still empty.
        click(act, R.id.ll_add);
        assertEquals("[四川省成都市, 山东省济南市, , ]", rowTexts(rows, R.id.tv_location).toString());
        type(act, R.id.et_weight, "8");
        type(act, R.id.et_volume, "30");
        type(act, R.id.et_content, "车况良好");
        addPhoto(act);

        click(act, R.id.btn_submit);
        // A lambda cannot assign a local, so the started intent is kept in a one-element array;
        // getNextStartedActivity removes what it returns, so the intent must be held the moment it
        // appears.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(PublishActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("driver", next[0].getStringExtra("type"));
        // Searched by user_id, so this finds the truck of the driver just created.
        JSONObject truck = backend.store.find("trucks", t -> driver.getString("id").equals(t.getString("user_id")));
        // The departure row feeds place and the destination row purpose_info.
        assertEquals("四川省成都市", truck.getString("place"));
        assertEquals("山东省济南市", truck.getString("purpose_info"));
        // The one picture is the one addPhoto delivered.
        assertEquals(1, truck.getJSONArray("image").size());

        // the truck shows in the shippers' free-driver list
        signIn(newUser("1"));
        // Type "1" makes DriverListActivity list free trucks, while browseCargo uses type "2" to
        // list cargo.
        Intent list = new Intent(context(), DriverListActivity.class).putExtra("type", "1");
        DriverListActivity drivers = Robolectric.buildActivity(DriverListActivity.class, list).setup().get();
        RecyclerView recycle = drivers.findViewById(R.id.recycle);
        await(() -> recycle.getAdapter().getItemCount() > 0);
        // Row 0 must be the truck the driver has just published.
        assertEquals(driver.getString("user_nickname"), rowTexts(recycle, R.id.tv_name).get(0));
    }

    /**
     * Starts from an empty form and fills one field per step, so each refusal shows which check
     * comes next: free time, departure, destination, weight, volume, description, picture.
     */
    @Test
    public void emptyFieldsAreRefused() {
        signIn(newUser("2"));
        DriverFreightActivity act = Robolectric.buildActivity(DriverFreightActivity.class).setup().get();
        RecyclerView rows = act.findViewById(R.id.recycle_location);
        submitRefused(act, "请选择空闲时间");
        pick(act.findViewById(R.id.ll_free_time), 0, -1);
        submitRefused(act, "请选择出发地");
        pick(rowView(rows, 0), 0, 0);
        // Row 2 is tapped while row 1 is still empty; out-of-order destinations get a toast
        // instead of a picker.
        click(rowView(rows, 2));
        assertEquals("请按照顺序选择目的地", ShadowToast.getTextOfLatestToast());
        submitRefused(act, "请选择目的地");
        pick(rowView(rows, 1), 1, 0);
        submitRefused(act, "请输入剩余吨数");
        type(act, R.id.et_weight, "8");
        submitRefused(act, "请输入剩余立方数");
        type(act, R.id.et_volume, "30");
        submitRefused(act, "请输入货车现状描述");
        type(act, R.id.et_content, "车况良好");
        submitRefused(act, "请选择上传车辆图片");

        // opened again: a row tapped before this screen has read its cities opens no picker
        ActivityController<DriverFreightActivity> again = Robolectric.buildActivity(DriverFreightActivity.class)
                .create().start().postCreate(null).resume();
        // Without visible() the controller does not lay the list out, so it is measured and laid
        // out by hand at 480 by 800 to give it a row to tap.
        RecyclerView rows2 = again.get().findViewById(R.id.recycle_location);
        rows2.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows2.layout(0, 0, 480, 800);
        // The latest dialog is remembered so the early tap can be shown to open none.
        Dialog before = ShadowDialog.getLatestDialog();
        rows2.getChildAt(0).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        // After visible() the same row opens its picker and takes a city as usual.
        again.visible();
        pick(rowView(rows2, 0), 4, 0);
        assertEquals("四川省成都市", rowTexts(rows2, R.id.tv_location).get(0));
    }

    /**
     * Eleven cargos share one route and a twelfth, inserted last, has another, so both paging and
     * filtering leave a visible difference.
     */
    @Test
    public void browseCargo() {
        JSONObject shipper = newUser("1");
        for (int i = 0; i < 11; i++) cargo(shipper, "广东省", "广州市", "上海市", "上海市");
        JSONObject other = cargo(shipper, "北京市", "北京市", "浙江省", "宁波市");
        signIn(newUser("2"));

        Intent intent = new Intent(context(), DriverListActivity.class).putExtra("type", "2");
        DriverListActivity act = Robolectric.buildActivity(DriverListActivity.class, intent).setup().get();
        assertEquals("全部货源", text(act, R.id.title_toolBar));
        RecyclerView list = act.findViewById(R.id.recycle);
        // Pages hold ten rows, so 10 of the 12 show first.
        await(() -> list.getAdapter().getItemCount() == 10);
        // The cargo inserted last heads the list, so rows come newest first.
        assertEquals(other.getString("deliver"), rowTexts(list, R.id.tv_start_1).get(0));

        // Picking a start and then an end each reloads the list; with eleven matching cargos the
        // first page stays full at 10.
        pick(act.findViewById(R.id.ll_start), 7, 0);
        await(() -> list.getAdapter().getItemCount() == 10);
        pick(act.findViewById(R.id.ll_end), 1, 0);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The differently routed cargo no longer heads the list after both filters, and the later
        // count of 11 shows only the same-route cargos remain.
        assertEquals("广东省 广州市 天河区", rowTexts(list, R.id.tv_start_1).get(0));
        // The weight line joins cargo_tonnage 5 and cargo_cube 10 as 5吨、10立方.
        assertEquals("5吨、10立方", rowTexts(list, R.id.tv_weight).get(0));
        // Laying the list out gives it a size, so the far scroll reaches the end and loads page
        // two, which holds the eleventh matching cargo.
        layout(list);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 11);

        click(rowView(list, 0));
        // Tapping a cargo row opens its detail in UserDetailActivity.
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());

        // opened again without the type extra: a tap before this screen has read its cities opens
        // no picker; once read, the start city filters the cargo
        ActivityController<DriverListActivity> again = Robolectric.buildActivity(DriverListActivity.class,
                new Intent(context(), DriverListActivity.class)).create().start().postCreate(null).resume();
        // The latest dialog is kept to show the early tap opens none; the toast checked next is
        // what the tap shows instead.
        Dialog before = ShadowDialog.getLatestDialog();
        again.get().findViewById(R.id.ll_start).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals("数据加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
        // After visible() this list, opened with no type extra, still loads ten cargo rows, and
        // the start filter narrows them as before.
        RecyclerView rows = again.visible().get().findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() == 10);
        pick(again.get().findViewById(R.id.ll_start), 7, 0);
        await(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("广东省 广州市 天河区", rowTexts(rows, R.id.tv_start_1).get(0));
    }

    @Test
    public void cargoDetail() {
        JSONObject cargo = cargo(newUser("1"), "河北省", "石家庄市", "山东省", "济南市");
        signIn(newUser("2"));
        UserDetailActivity act = detail(cargo);
        assertEquals("货源详情", text(act, R.id.title_toolBar));
        // The start line is the deliver string cargo() built from province, city and the fixed
        // district.
        assertEquals("河北省 石家庄市 天河区", text(act, R.id.tv_start_1));
        assertEquals("钢材", text(act, R.id.tv_name));
        // Each field adds its unit to the raw value cargo() stored: tonnage 5 as 5吨, cargo_wide 2
        // as 2m, truck_time 2 as 2小时, freight 1200 after ￥.
        assertEquals("5吨", text(act, R.id.tv_weight));
        assertEquals("2m", text(act, R.id.tv_width_max));
        assertEquals("2小时", text(act, R.id.tv_zc_time));
        assertEquals("￥1200", text(act, R.id.tv_money));
    }

    @Test
    public void bidOnCargo() {
        JSONObject cargo = cargo(newUser("1"), "河北省", "石家庄市", "山东省", "济南市");
        JSONObject driver = newUser("2");
        signIn(driver);
        UserDetailActivity act = detail(cargo);
        click(act, R.id.btn_submit);
        // The bid is confirmed through an ActionDialog; waiting until it is both the latest dialog
        // and showing means the request has returned.
        await(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog && ShadowDialog.getLatestDialog().isShowing());
        // Read off the object cargo() returned: the bid is expected to have set the status to 确认中
        // and driver_id to the bidder on that stored row.
        assertEquals("确认中", cargo.getString("cargo_status"));
        assertEquals(driver.getString("id"), cargo.getString("driver_id"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's right button closes the detail screen.
        click(dialog.findViewById(R.id.tv_right));
        assertTrue(act.isFinishing());

        // a second driver comes too late
        signIn(newUser("2"));
        UserDetailActivity late = detail(cargo);
        // The second driver's bid is refused with 该货源已被抢, and driver_id keeps the first bidder.
        click(late, R.id.btn_submit);
        await(() -> "该货源已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(driver.getString("id"), cargo.getString("driver_id"));
    }

    // ---- helpers ----

    private static UserDetailActivity detail(JSONObject cargo) {
        // Opens the detail for the cargo id and returns only once tv_name has text, meaning the
        // loaded cargo has been shown.
        Intent intent = new Intent(context(), UserDetailActivity.class).putExtra("id", cargo.getString("id"));
        UserDetailActivity act = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        await(() -> !text(act, R.id.tv_name).isEmpty());
        return act;
    }

    /**
     * Submits and checks the refusal toast, then runs the main looper so work posted by the tap is
     * done before the next step fills a field.
     */
    private static void submitRefused(Activity act, String toast) {
        click(act, R.id.btn_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the add tile and answers the system's image picker with one picture. */
    private static void addPhoto(Activity act) throws Exception {
        // Permissions are granted first so the tap on the add tile is not held up by a permission
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Row 0 of the picture grid is the add tile.
        click(rowView(act.findViewById(R.id.recycle_pic), 0));
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(request.intent, shadowOf(act).getNextStartedActivity()); // the same start, off the plain list too
        // An image from the backend's files is copied into the cache dir and handed back as the
        // picked content's Uri.
        File photo = new File(context().getCacheDir(), "truck.png");
        Files.copy(Paths.get("stubs/backend/files/guide1.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One picture added brings the grid's count to two.
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.recycle_pic)).getAdapter().getItemCount());
    }

    /** A cargo of the shipper open to bids, as publishData keeps it. */
    private static JSONObject cargo(JSONObject shipper, String province, String city, String toProvince, String toCity) {
        JSONObject c = new JSONObject();
        // System.nanoTime gives each cargo its own order number, even when many are made in a
        // loop.
        c.put("order_no", "T" + System.nanoTime());
        c.put("kind", "publish");
        c.put("cargo_status", "抢单中");
        c.put("user_id", shipper.getString("id"));
        c.put("driver_id", "");
        c.put("truck_id", "");
        // deliver and take are "province city district" strings; the list and detail screens show
        // deliver unchanged, as browseCargo and cargoDetail assert.
        c.put("deliver", province + " " + city + " 天河区");
        c.put("f_address_info", c.getString("deliver"));
        c.put("f_address", "幸福路8号");
        c.put("take", toProvince + " " + toCity + " 黄浦区");
        c.put("s_address_info", c.getString("take"));
        c.put("s_address", "和平路1号");
        c.put("start_time", "2026-12-20 10:00");
        c.put("truck_time", "2");
        c.put("arrive_time", "2026-12-21 10:00");
        c.put("cargo_title", "钢材");
        c.put("cargo_tonnage", "5");
        c.put("cargo_cube", "10");
        c.put("cargo_length", "3");
        c.put("cargo_wide", "2");
        c.put("cargo_high", "1");
        c.put("freight", "1200");
        c.put("special_goods", "无");
        c.put("cargo_desc", "");
        c.put("create_time", "2026-12-15 10:00");
        c.put("arrive_images", new JSONArray());
        c.put("is_pay", "0");
        // Inserts under the store's lock, as every other write to the store in these tests does.
        synchronized (backend.store) {
            return backend.store.insert("cargo", c);
        }
    }
}
