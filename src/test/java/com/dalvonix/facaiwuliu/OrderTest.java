/*
 * Drives the order screens and the backend's order rules end to end under Robolectric. Each test
 * puts records straight into the backend's store, opens a screen signed in as a shipper or a
 * driver, taps its views, then reads back both the rows on show and the same store records. The
 * helpers at the bottom lay lists out by hand so their rows exist as child views, and they tap
 * only after the main looper has run. They also post raw form requests for the rules no screen
 * reaches. Status assertions rely on the record objects handed to the store being the ones the
 * backend later changes.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.AddressListActivity;
import com.dalvonix.facaiwuliu.Activity.ArriveActivity;
import com.dalvonix.facaiwuliu.Activity.LookPicActivity;
import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.OrderDetailActivity;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.shehuan.nicedialog.NiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The order lists, actions on an order, arrival photos, order detail and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends BackendTest {

    // ---- jobs ----

    /** Job 1, shipper: "我的发布" by status (paged, refreshed, searched) and "我的预约". */
    @Test
    public void shipperOrderLists() {
        // Eleven open orders are one more than the first load shows, so the list holds ten rows
        // until it asks for the next page.
        JSONObject shipper = newUser("1"), driver = newUser("2");
        for (int i = 0; i < 11; i++) cargo(shipper, "publish", "抢单中", null, "钢材" + i);
        JSONObject bid = cargo(shipper, "publish", "确认中", driver, "水泥");
        JSONObject booking = cargo(shipper, "yuyue", "确认中", driver, "木材");

        // Type "1" opens a shipper on "我的发布", where the status strip ll_2 shows and every open
        // order offers 取消订单.
        OrderActivity a = openOrders(shipper, "1");
        assertEquals("我的发布", text(a, R.id.tv_title_1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_2).getVisibility());
        await(() -> rows(a, R.id.tv_orderId).size() == 10);
        assertTrue(rows(a, R.id.tv_status).stream().allMatch("抢单中"::equals));
        assertTrue(rows(a, R.id.tv_btn).stream().allMatch("取消订单"::equals));

        // scrollToEnd lays the list out short and scrolls far past its end, which makes the
        // refresh layout fetch the page holding the eleventh order.
        scrollToEnd(shownList(a));
        await(() -> rows(a, R.id.tv_orderId).size() == 11);

        // Made after the first load, this order shows only once the pull-down reloads page one,
        // and it lands in row 0 because the list puts the newest order on top.
        JSONObject newest = cargo(shipper, "publish", "抢单中", null, "新货");
        pullDown(a);
        await(() -> row(a, R.id.tv_orderId, 0).contains(newest.getString("order_no")));

        // "钢材3" matches exactly one of 钢材0 to 钢材10; 钢材10 contains "钢材1" but not "钢材3", so the
        // count is one.
        search(a, "钢材3");
        await(() -> rows(a, R.id.tv_orderId).size() == 1);
        // The empty search drops the word first; the ll_3 tab then lists just the 确认中 bid out of
        // the twelve publish orders.
        search(a, "");
        click(a, R.id.ll_3);
        await(() -> rows(a, R.id.tv_orderId).size() == 1);
        assertTrue(rows(a, R.id.tv_orderId).get(0).contains(bid.getString("order_no")));

        // The second title tab holds bookings: the status strip hides, and the row shows the
        // booked driver's nickname and the free time of his truck.
        click(a, R.id.ll_title_2);
        await(() -> rows(a, R.id.tv_orderId).size() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.ll_2).getVisibility());
        assertTrue(rows(a, R.id.tv_orderId).get(0).contains(booking.getString("order_no")));
        assertEquals(driver.getString("user_nickname"), rows(a, R.id.tv_name).get(0));
        assertEquals("空闲时间:2026-12-20", rows(a, R.id.tv_date).get(0));

        // a new search empties the rows on show: scrolling before its answer binds none of the old ones
        for (int i = 0; i < 5; i++) cargo(shipper, "yuyue", "确认中", driver, "木材" + i);
        // Five more bookings make six; the empty search reloads, so all six are bound before the
        // race below starts.
        search(a, "");
        await(() -> rows(a, R.id.tv_orderId).size() == 6);
        RecyclerView bookings = shownList(a);
        // A 600 px window leaves rows off screen, so the large scroll right after the "木材" search
        // would ask for more. All six titles contain "木材", so any count but six means old rows
        // were mixed into the answer.
        layout(bookings, 600);
        search(a, "木材");
        bookings.scrollBy(0, 100000);
        await(() -> rows(a, R.id.tv_orderId).size() == 6);
    }

    /** Job 1, driver: "我的抢单" (his bids, no 抢单中 tab) and "我的预约". */
    @Test
    public void driverOrderLists() {
        // Four orders, three of them held by the driver; the 抢单中 one has no driver and never shows
        // in his lists.
        JSONObject shipper = newUser("1"), driver = newUser("2");
        cargo(shipper, "publish", "抢单中", null, "没人抢");
        cargo(shipper, "publish", "确认中", driver, "水泥");
        cargo(shipper, "publish", "进行中", driver, "钢管");
        JSONObject booking = cargo(shipper, "yuyue", "确认中", driver, "木材");

        // Type "0" opens the driver's bid list without the status strip. The booking sits on the
        // second tab, so the first shows two rows, newest first, each status bringing its own
        // button.
        OrderActivity a = openOrders(driver, "0");
        assertEquals("我的抢单", text(a, R.id.tv_title_1));
        assertEquals(View.GONE, a.findViewById(R.id.ll_2).getVisibility());
        await(() -> rows(a, R.id.tv_orderId).size() == 2);
        assertEquals(List.of("进行中", "确认中"), rows(a, R.id.tv_status));
        assertEquals(List.of("到达目的地", "取消订单"), rows(a, R.id.tv_btn));

        click(a, R.id.ll_title_2);
        await(() -> rows(a, R.id.tv_orderId).size() == 1);
        assertTrue(rows(a, R.id.tv_orderId).get(0).contains(booking.getString("order_no")));
        assertEquals(View.VISIBLE, rowViews(a, R.id.tv_ok).get(0).getVisibility());

        // turning the phone makes the screen anew: its lists are there once, one of them on show
        ActivityController<OrderActivity> turned = Robolectric.buildActivity(OrderActivity.class, a.getIntent()).setup();
        // The second controller is built on the first screen's intent, so it opens the same list
        // type; it is turned with recreate(), and the looper then runs so the restored fragments
        // settle.
        answered();
        turned.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only fragments placed in R.id.framelayout count. Nine of them with exactly one not
        // hidden shows the recreated screen kept one set of lists and no duplicates beside them.
        List<Fragment> lists = new ArrayList<>();
        for (Fragment f : turned.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.framelayout) lists.add(f);
        }
        assertEquals(9, lists.size());
        assertEquals(1, lists.stream().filter(f -> !f.isHidden()).count());
        await(() -> rows(turned.get(), R.id.tv_orderId).size() == 2);
    }

    /** Job 2, shipper: cancel a 确认中 order, confirm an arrived order and an arrived booking in the dialog. */
    @Test
    public void shipperActionsFromLists() {
        // Type "2" opens the shipper on the tab holding the 确认中 bid, whose only button is 取消订单.
        JSONObject shipper = newUser("1"), driver = newUser("2");
        JSONObject bid = cargo(shipper, "publish", "确认中", driver, "水泥");
        OrderActivity a = openOrders(shipper, "2");
        await(() -> rows(a, R.id.tv_btn).equals(List.of("取消订单")));
        // The cancel takes the row out of this tab, sets the store record to 已取消 and shows a
        // toast; the ll_5 tab then lists it with 查看详情.
        rowViews(a, R.id.tv_btn).get(0).performClick();
        await(() -> rows(a, R.id.tv_orderId).isEmpty());
        assertEquals("已取消", bid.getString("cargo_status"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_5);
        await(() -> rows(a, R.id.tv_status).equals(List.of("已取消")));
        assertEquals("查看详情", rows(a, R.id.tv_btn).get(0));

        // The arrived order is made while a tab is on show, so the ll_1 click reloads. The row
        // index is looked up, not assumed, and kept in a final local so the lambdas can use it.
        JSONObject arrived = cargo(shipper, "publish", "已到达", driver, "钢管");
        click(a, R.id.ll_1);
        await(() -> rows(a, R.id.tv_status).contains("已到达"));
        int row = rows(a, R.id.tv_status).indexOf("已到达");
        assertEquals("确认到达", rows(a, R.id.tv_btn).get(row));
        rowViews(a, R.id.tv_btn).get(row).performClick();
        // 确认到达 asks first: only the dialog's tv_ok sends the call, after which the same row turns
        // 已完成 in place.
        confirmDialog(a);
        await(() -> row(a, R.id.tv_status, row).equals("已完成"));
        assertEquals("已完成", arrived.getString("cargo_status"));

        // The same confirm path for a booking, on the second title tab.
        JSONObject booked = cargo(shipper, "yuyue", "已到达", driver, "木材");
        click(a, R.id.ll_title_2);
        await(() -> rows(a, R.id.tv_btn).equals(List.of("确认到达")));
        rowViews(a, R.id.tv_btn).get(0).performClick();
        confirmDialog(a);
        await(() -> rows(a, R.id.tv_status).equals(List.of("已完成")));
        assertEquals("已完成", booked.getString("cargo_status"));

        // a booking cancelled while a search reloads the list: its answer takes out no other row
        JSONObject first = cargo(shipper, "yuyue", "确认中", driver, "钢丝");
        cargo(shipper, "yuyue", "确认中", driver, "钢筋");
        // The two new bookings sit above the finished one, newest first, so row 1 holds 钢丝, the
        // record kept as first.
        search(a, "");
        await(() -> rows(a, R.id.tv_status).equals(List.of("确认中", "确认中", "已完成")));
        synchronized (backend.store) { // the backend answers neither tap until both are made
            // Both the cancel of row 1 and the reload are sent while the lock is held, so their
            // answers may arrive in either order. The expected rows keep 钢丝 in its place as 已取消
            // and leave the other two alone.
            rowViews(a, R.id.tv_btn).get(1).performClick();
            search(a, "");
        }
        await(() -> rows(a, R.id.tv_status).equals(List.of("确认中", "已取消", "已完成")));
        assertEquals("已取消", first.getString("cargo_status"));
        // After answered() the rows are read once more, so no late answer may remove or restore a
        // row.
        answered();
        assertEquals(List.of("确认中", "已取消", "已完成"), rows(a, R.id.tv_status));
    }

    /** Job 2, driver: a 进行中 order opens ArriveActivity; a booking is confirmed (sureOrder). */
    @Test
    public void driverActionsFromLists() {
        JSONObject shipper = newUser("1"), driver = newUser("2");
        JSONObject running = cargo(shipper, "publish", "进行中", driver, "钢管");
        JSONObject booking = cargo(shipper, "yuyue", "确认中", driver, "木材");
        // The driver's 进行中 order shows 到达目的地, which starts ArriveActivity with the order number as
        // "id" and "发布" as "type", the same extras arrivalWithPhotos passes by hand.
        OrderActivity a = openOrders(driver, "0");
        await(() -> rows(a, R.id.tv_btn).equals(List.of("到达目的地")));
        rowViews(a, R.id.tv_btn).get(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArriveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(running.getString("order_no"), next.getStringExtra("id"));
        assertEquals("发布", next.getStringExtra("type"));

        click(a, R.id.ll_title_2);
        await(() -> rows(a, R.id.tv_status).equals(List.of("确认中")));
        // tv_ok on a 确认中 booking confirms it for the driver: the row turns 进行中, gains 到达目的地 and
        // hides tv_ok.
        rowViews(a, R.id.tv_ok).get(0).performClick();
        await(() -> rows(a, R.id.tv_status).equals(List.of("进行中")));
        assertEquals("到达目的地", rows(a, R.id.tv_btn).get(0));
        assertEquals(View.GONE, rowViews(a, R.id.tv_ok).get(0).getVisibility());
        assertEquals("进行中", booking.getString("cargo_status"));
    }

    /** Job 3: the driver picks a photo, it is uploaded and the loading arrival is reported. */
    @Test
    public void arrivalWithPhotos() throws Exception {
        JSONObject shipper = newUser("1"), driver = newUser("2");
        JSONObject order = cargo(shipper, "publish", "进行中", driver, "钢管");
        signIn(driver);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(context(), ArriveActivity.class).putExtra("id", order.getString("order_no")).putExtra("type", "发布");
        ArriveActivity a = Robolectric.buildActivity(ArriveActivity.class, intent).setup().get();
        // Submitting before any photo is chosen is refused with a toast.
        click(a, R.id.btn_submit);
        assertEquals("请选择到达图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = a.findViewById(R.id.recycle);
        layout(grid, 2000);
        // With no photos the grid holds only the add cell at index 0; tapping it starts an
        // ACTION_GET_CONTENT pick for a result.
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real PNG is copied into the cache dir and returned as a file Uri, so the screen has
        // bytes to upload; REPLACE_EXISTING keeps a rerun from failing on the copy.
        File photo = new File(context().getCacheDir(), "arrive.png");
        Files.copy(Paths.get("stubs/backend/files/guide1.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Laid out again so the new cell becomes a child: one photo plus the add cell makes two.
        layout(grid, 2000);
        assertEquals(2, grid.getChildCount());

        click(a, R.id.btn_submit);
        // Submit uploads the photo and reports the arrival, and the screen finishing marks the
        // end. The record then holds 已到达 and one image URL served by the backend, not the local
        // file path.
        await(a::isFinishing);
        assertEquals("已到达", order.getString("cargo_status"));
        JSONArray images = order.getJSONArray("arrive_images");
        assertEquals(1, images.size());
        assertTrue(images.getString(0).startsWith(backend.baseUrl()));

        // nine photos chosen: the add cell, still in the grid, opens no picker
        ArriveActivity full = Robolectric.buildActivity(ArriveActivity.class, intent).setup().get();
        // A fresh screen on the same intent starts with an empty grid. The ClipData carries nine
        // items, one from newRawUri and eight added, all for the same file.
        RecyclerView nine = full.findViewById(R.id.recycle);
        layout(nine, 2000);
        nine.getChildAt(0).performClick();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo));
        for (int i = 1; i < 9; i++) clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(full).receiveResult(shadowOf(full).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        layout(nine, 2000);
        // Ten children are nine photos with the add cell kept last at index 9; at nine photos its
        // tap starts nothing, so the next result request is null.
        assertEquals(10, nine.getChildCount());
        nine.getChildAt(9).performClick();
        assertNull(shadowOf(full).getNextStartedActivityForResult());
    }

    /** Job 4: a published order's detail, its pictures in the viewer, and the confirmation of arrival. */
    @Test
    public void publishedOrderDetail() {
        JSONObject shipper = newUser("1"), driver = newUser("2");
        JSONObject order = cargo(shipper, "publish", "已到达", driver, "钢管");
        // Two image URLs stored on the record give the detail's picture grid two cells.
        order.put("arrive_images", JSONArray.parseArray(JSON.toJSONString(List.of(backend.fileUrl("guide1.png"), backend.fileUrl("guide2.png")))));
        OrderDetailActivity a = openDetail(shipper, order, "发布");
        // scroll_1 turning visible marks the published-order layout as filled. The fields below
        // are the cargo helper's values with units added, such as cargo_tonnage "12" shown as
        // "12吨" and truck_time "2" as "2小时".
        await(() -> a.findViewById(R.id.scroll_1).getVisibility() == View.VISIBLE);
        assertEquals("订单详情", text(a, R.id.title_toolBar));
        assertEquals("已到达", text(a, R.id.tv_status_1));
        assertEquals("浙江省 杭州市 西湖区", text(a, R.id.tv_start_1));
        assertEquals("中山路2号", text(a, R.id.tv_end_2));
        assertEquals("2小时", text(a, R.id.tv_zc_time));
        assertEquals("钢管", text(a, R.id.tv_name));
        assertEquals("12吨", text(a, R.id.tv_weight));
        assertEquals("2.5m", text(a, R.id.tv_height_max));
        assertEquals("无", text(a, R.id.tv_content));
        assertEquals(order.getString("order_no"), text(a, R.id.tv_orderId));
        assertEquals("确认到达", text(a, R.id.tv_cancel));

        RecyclerView pics = a.findViewById(R.id.recycle);
        layout(pics, 2000);
        assertEquals(2, pics.getChildCount());
        // Tapping the second picture hands the viewer a list holding only that URL, so the viewer
        // has one page and shows "1/1".
        pics.getChildAt(1).performClick();
        Intent look = shadowOf(a).getNextStartedActivity();
        assertEquals(List.of(backend.fileUrl("guide2.png")), look.getSerializableExtra("data"));
        LookPicActivity viewer = Robolectric.buildActivity(LookPicActivity.class, look).setup().get();
        assertEquals("1/1", text(viewer, R.id.tv_num));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The bottom bar of an 已到达 order confirms through the dialog. Once the order is 已完成 the
        // bar hides, and tv_refund shows the freight "3000" behind a ￥ sign.
        click(a, R.id.rl_btn_bottom);
        confirmDialog(a);
        await(() -> text(a, R.id.tv_status_1).equals("已完成"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_btn_bottom).getVisibility());
        assertEquals("￥3000", text(a, R.id.tv_refund));
    }

    /** Job 4: the shipper changes the destination through the address book, then cancels. */
    @Test
    public void changeDestinationThenCancel() {
        JSONObject shipper = newUser("1");
        JSONObject order = cargo(shipper, "publish", "抢单中", null, "钢管");
        JSONObject address = new JSONObject();
        address.put("user_id", shipper.getString("id"));
        address.put("province", "上海市");
        address.put("city", "上海市");
        address.put("area", "浦东新区");
        address.put("address", "世纪大道100号");
        // The address goes straight into the store and gets its id there; the faked picker result
        // then returns that id as "lo_id".
        synchronized (backend.store) {
            backend.store.insert("addresses", address);
        }
        OrderDetailActivity a = openDetail(shipper, order, "发布");
        // tv_change_end shows for this 抢单中 order, and its click starts AddressListActivity for a
        // result with type "changDetail".
        await(() -> a.findViewById(R.id.tv_change_end).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_change_end);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("changDetail", pick.intent.getStringExtra("type"));
        // The screen takes result code 402 carrying "lo_id" as a chosen address and shows that
        // address's lines as the destination.
        shadowOf(a).receiveResult(pick.intent, 402, new Intent().putExtra("lo_id", address.getString("id")));
        await(() -> text(a, R.id.tv_end_2).equals("世纪大道100号"));
        assertEquals("上海市 上海市 浦东新区", text(a, R.id.tv_end_1));

        // An 抢单中 order's bottom button cancels with no dialog: the screen finishes, and the record
        // turns 已取消.
        assertEquals("取消订单", text(a, R.id.tv_cancel));
        click(a, R.id.rl_btn_bottom);
        await(a::isFinishing);
        assertEquals("已取消", order.getString("cargo_status"));
    }

    /** Job 4: a booking's detail shows the booked driver and truck. */
    @Test
    public void bookingDetail() {
        JSONObject shipper = newUser("1"), driver = newUser("2");
        JSONObject booking = cargo(shipper, "yuyue", "确认中", driver, "木材");
        // Type "预约" switches the detail to scroll_2, filled from the booking's driver and truck:
        // the truck's place, surplus_tonnage "10" as "10吨", car_desc and its one image.
        OrderDetailActivity a = openDetail(shipper, booking, "预约");
        await(() -> a.findViewById(R.id.scroll_2).getVisibility() == View.VISIBLE);
        assertEquals("确认中", text(a, R.id.tv_status_2));
        assertEquals(driver.getString("user_nickname"), text(a, R.id.tv_driver_name));
        assertEquals("空闲时间:2026-12-20", text(a, R.id.tv_driver_time));
        assertEquals("浙江省 杭州市", text(a, R.id.tv_start_location));
        assertEquals("10吨", text(a, R.id.tv_residue_weight));
        assertEquals("厢式货车", text(a, R.id.tv_content_driver));
        assertEquals(booking.getString("order_no"), text(a, R.id.tv_orderId_driver));
        RecyclerView pics = a.findViewById(R.id.recycle_driver);
        layout(pics, 2000);
        assertEquals(1, pics.getChildCount());
        assertEquals("取消订单", text(a, R.id.tv_cancel));
    }

    // ---- state-transition rules of the backend ----

    @Test
    public void transitionRules() throws Exception {
        // Each rule is checked through a raw post, with the status set by cargo directly and no
        // screen involved; assertFail pins both code "0" and the exact message.
        JSONObject shipper = newUser("1"), driver = newUser("2");
        JSONObject running = cargo(shipper, "publish", "进行中", driver, "钢管");
        // A 进行中 order refuses cancellation, from the shipper with type "1" on one path and from
        // the driver with type "2" on the booking path.
        assertFail("订单进行中，不能取消", post("v1/5f2800bcc76dd", shipper, "order_no", no(running), "type", "1"));
        JSONObject booked = cargo(shipper, "yuyue", "进行中", driver, "木材");
        assertFail("订单进行中，不能取消", post("v1/5f2a1071aabb1", driver, "order_no", no(booked), "type", "2"));

        // The driver may not act on an open order he never bid on, yet he may cancel his own 确认中
        // bid. The shipper's address change on that bid is refused while it is 确认中.
        JSONObject open = cargo(shipper, "publish", "抢单中", null, "钢材");
        assertFail("无权操作该订单", post("v1/5f2800bcc76dd", driver, "order_no", no(open), "type", "2"));
        JSONObject bid = cargo(shipper, "publish", "确认中", driver, "水泥");
        assertFail("订单确认中，不能操作", post("v1/5f39e3a896c93", shipper, "order_no", no(bid), "address_id", "1"));
        assertOk(post("v1/5f2800bcc76dd", driver, "order_no", no(bid), "type", "2"));
        assertEquals("已取消", bid.getString("cargo_status"));

        // the platform confirms a bid; only the driver reports arrival, only the shipper finishes
        JSONObject bid2 = cargo(shipper, "publish", "确认中", driver, "水泥");
        // admin/confirmBid is posted with no user token and moves the bid to 进行中.
        assertOk(post("admin/confirmBid", null, "order_no", no(bid2)));
        assertEquals("进行中", bid2.getString("cargo_status"));
        // The upload record gets its id from insert, and arrival posts name uploads by that id.
        JSONObject photo = new JSONObject();
        photo.put("path", backend.fileUrl("guide1.png"));
        synchronized (backend.store) {
            backend.store.insert("uploads", photo);
        }
        // For the arrival report the shipper is refused outright, and an unknown upload id and an
        // empty value each get their own message. Finishing a 进行中 order is refused as well.
        assertFail("无权操作该订单", post("v1/5f293ff660e63", shipper, "order_no", no(bid2), "arrive_images", photo.getString("id")));
        assertFail("图片不存在，请重新上传", post("v1/5f293ff660e63", driver, "order_no", no(bid2), "arrive_images", "no-such"));
        assertFail("请上传到达图片", post("v1/5f293ff660e63", driver, "order_no", no(bid2), "arrive_images", ""));
        assertFail("订单进行中，不能操作", post("v1/5f3c90e19f75a", shipper, "order_no", no(bid2)));

        // A booking moves from 确认中 to 进行中 only by its driver, and a second confirm then fails on
        // the new status. The arrival stores the upload's path in arrive_images, and only the
        // shipper may finish the booking, which also fills actual_seven_time.
        JSONObject booking = cargo(shipper, "yuyue", "确认中", driver, "木材");
        assertFail("无权操作该订单", post("v1/5f4c4526b286b", shipper, "order_no", no(booking)));
        assertOk(post("v1/5f4c4526b286b", driver, "order_no", no(booking)));
        assertFail("订单进行中，不能操作", post("v1/5f4c4526b286b", driver, "order_no", no(booking)));
        assertOk(post("v1/5f2a10b20b7f3", driver, "order_no", no(booking), "arrive_images", photo.getString("id")));
        assertEquals(List.of(backend.fileUrl("guide1.png")), booking.getJSONArray("arrive_images"));
        assertFail("无权操作该订单", post("v1/5f2a10ff23b46", driver, "order_no", no(booking)));
        assertOk(post("v1/5f2a10ff23b46", shipper, "order_no", no(booking)));
        assertEquals("已完成", booking.getString("cargo_status"));
        assertTrue(!booking.getString("actual_seven_time").isEmpty());
    }

    /**
     * A second shipper made by newUser("1") may neither read the first shipper's order nor see it
     * in his list, while the list filters are checked on the first shipper's two orders.
     */
    @Test
    public void accessAndListRules() throws Exception {
        JSONObject shipper = newUser("1"), other = newUser("1"), driver = newUser("2");
        JSONObject order = cargo(shipper, "publish", "确认中", driver, "钢管");
        cargo(shipper, "publish", "抢单中", null, "钢材");
        assertFail("无权操作该订单", post("v1/5f27ee3a2fe33", other, "order_no", no(order)));
        // Type "0" holds both orders and type "2" only the 确认中 one; "like" keeps titles containing
        // 钢管, and page 2 is empty because two orders fill less than one page.
        assertEquals(0, post("v1/5f27d715ce3cc", other, "type", "0", "page", "1").getJSONArray("data").size());
        assertEquals(2, post("v1/5f27d715ce3cc", shipper, "type", "0", "page", "1").getJSONArray("data").size());
        assertEquals(1, post("v1/5f27d715ce3cc", shipper, "type", "2", "page", "1").getJSONArray("data").size());
        assertEquals(1, post("v1/5f27d715ce3cc", shipper, "type", "0", "page", "1", "like", "钢管").getJSONArray("data").size());
        assertEquals(0, post("v1/5f27d715ce3cc", shipper, "type", "0", "page", "2").getJSONArray("data").size());
        // The driver's list path with type "2" finds his one 确认中 bid, while type "9" fails with
        // 参数错误.
        assertEquals(1, post("v1/5f2d106693a61", driver, "type", "2", "page", "1").getJSONArray("data").size());
        assertFail("参数错误", post("v1/5f27d715ce3cc", shipper, "type", "9", "page", "1"));

        // An address owned by the other shipper counts as not existing for this one.
        JSONObject address = new JSONObject();
        address.put("user_id", other.getString("id"));
        synchronized (backend.store) {
            backend.store.insert("addresses", address);
        }
        JSONObject open = cargo(shipper, "publish", "抢单中", null, "钢材");
        assertFail("地址不存在", post("v1/5f39e3a896c93", shipper, "order_no", no(open), "address_id", address.getString("id")));
        // With no token the answer carries code "-201" rather than the "0" of a refused request.
        assertEquals("-201", post("v1/5f27d715ce3cc", null, "type", "0").getString("code"));
    }

    // ---- helpers ----

    /** A record of table "cargo" as the freight endpoints make it (publishData, bookData, submitRob). */
    private static JSONObject cargo(JSONObject shipper, String kind, String status, JSONObject driver, String title) {
        // The order number is "OT" plus System.nanoTime(), giving each record its own number for
        // the row checks that look for it with contains.
        JSONObject r = new JSONObject();
        r.put("order_no", "OT" + System.nanoTime());
        r.put("kind", kind);
        r.put("user_id", shipper.getString("id"));
        r.put("driver_id", driver == null ? "" : driver.getString("id"));
        // Bookings ("yuyue") also get one of the driver's trucks, so that kind needs a non-null
        // driver; publish orders leave truck_id empty, and driver_id stays empty while no driver
        // holds the order.
        r.put("truck_id", "yuyue".equals(kind) ? truck(driver).getString("id") : "");
        r.put("f_address_id", "");
        r.put("s_address_id", "");
        r.put("start_time", "2026-12-20");
        r.put("truck_time", "2");
        r.put("arrive_time", "2026-12-22");
        r.put("cargo_title", title);
        r.put("cargo_tonnage", "12");
        r.put("cargo_cube", "30");
        r.put("cargo_length", "6");
        r.put("cargo_wide", "2");
        r.put("cargo_high", "2.5");
        r.put("freight", "3000");
        r.put("special_goods", "无");
        r.put("cargo_desc", "");
        r.put("deliver", "浙江省 杭州市 西湖区");
        r.put("f_address_info", "浙江省 杭州市 西湖区");
        r.put("f_address", "文三路1号");
        r.put("take", "江苏省 南京市 玄武区");
        r.put("s_address_info", "江苏省 南京市 玄武区");
        r.put("s_address", "中山路2号");
        r.put("create_time", "2026-12-15 10:00:00");
        // arrive_images starts empty; tests that need pictures replace it or let the arrival call
        // fill it.
        r.put("arrive_images", new JSONArray());
        r.put("is_pay", "0");
        r.put("cargo_status", status);
        // The insert holds the store's lock, the same one shipperActionsFromLists holds to keep
        // the backend from answering.
        synchronized (backend.store) {
            backend.store.insert("cargo", r);
        }
        return r;
    }

    /** A driver's free truck (publishDriver). */
    private static JSONObject truck(JSONObject driver) {
        JSONObject t = new JSONObject();
        t.put("user_id", driver.getString("id"));
        t.put("free_time", "2026-12-20");
        t.put("place", "浙江省 杭州市");
        t.put("purpose_info", "江苏省 南京市");
        t.put("surplus_tonnage", "10");
        t.put("surplus_cube", "20");
        t.put("car_desc", "厢式货车");
        // The image list holds one backend URL, which bookingDetail counts as one picture cell.
        t.put("image", JSONArray.parseArray(JSON.toJSONString(List.of(backend.fileUrl("guide1.png")))));
        synchronized (backend.store) {
            backend.store.insert("trucks", t);
        }
        return t;
    }

    private static String no(JSONObject order) {
        return order.getString("order_no");
    }

    private static OrderActivity openOrders(JSONObject user, String type) {
        // The user is signed in before setup(), which takes the screen through create and resume
        // at once; type picks the list it opens on.
        signIn(user);
        Intent intent = new Intent(context(), OrderActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static OrderDetailActivity openDetail(JSONObject user, JSONObject order, String type) {
        signIn(user);
        Intent intent = new Intent(context(), OrderDetailActivity.class).putExtra("id", no(order)).putExtra("type", type);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a bound view (its debouncing listener takes one tap a frame, so the looper runs first). */
    private static void click(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void search(OrderActivity a, String word) {
        ((TextView) a.findViewById(R.id.et_content)).setText(word);
        // The word typed into et_content goes out with the tv_search tap, and an empty word lists
        // the whole tab again.
        click(a, R.id.tv_search);
    }

    /** The list of the order fragment on show. */
    private static RecyclerView shownList(FragmentActivity a) {
        // Running the looper first lets pending fragment show and hide steps land before the
        // hidden flags are read. The first BaseFragment that is not hidden and has a view is taken
        // as the one on show.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden() && f.getView() != null) return f.getView().findViewById(R.id.recycle);
        }
        throw new AssertionError("no list on show");
    }

    private static void layout(RecyclerView list, int height) {
        // Rows become child views only once the list is laid out; the exact 1080 px width and the
        // chosen height decide how many rows get bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The views with this id in the rows of the list on show, top to bottom. */
    private static List<View> rowViews(FragmentActivity a, int id) {
        RecyclerView list = shownList(a);
        // The 20000 px height is meant to bind every row at once; rows beyond it would be missing
        // from the result.
        layout(list, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i).findViewById(id));
        return out;
    }

    /** The text of row i ("" while the list has no such row). */
    private static String row(FragmentActivity a, int id, int i) {
        List<String> rows = rows(a, id);
        // Returning "" keeps an await condition from throwing while the list is still shorter than
        // i.
        return i < rows.size() ? rows.get(i) : "";
    }

    private static List<String> rows(FragmentActivity a, int id) {
        List<String> out = new ArrayList<>();
        for (View v : rowViews(a, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Scrolls a short list window to its end: the refresh layout asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        layout(list, 600);
        list.scrollBy(0, 100000);
    }

    /** Drags the list on show down from its top: the refresh layout reloads it. */
    private static void pullDown(FragmentActivity a) {
        // The refresh layout is the list's direct parent. The touch goes down at y 100 and drags
        // 400 px in two moves before lifting.
        View smart = (View) shownList(a).getParent();
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** Taps "确认" in the confirm-arrival dialog on show. */
    private static void confirmDialog(FragmentActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first NiceDialog fragment with a view is taken, and its tv_ok is the confirm
            // button.
            if (f instanceof NiceDialog && f.getView() != null) {
                f.getView().findViewById(R.id.tv_ok).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog on show");
    }

    private static JSONObject post(String path, JSONObject user, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A null user sends no user-token header, which accessAndListRules uses to get the
        // not-signed-in answer.
        if (user != null) c.setRequestProperty("user-token", user.getString("token"));
        StringBuilder body = new StringBuilder();
        // form is read as name and value pairs: only values are URL-encoded as UTF-8, so names
        // must be plain, and an odd count throws on the missing value.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so every rule here is expected as a
        // normal answer whose code field tells success from refusal.
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void assertOk(JSONObject answer) {
        // The answer's msg is the failure text, so a refused call shows why it failed.
        assertEquals(answer.getString("msg"), "1", answer.getString("code"));
    }

    private static void assertFail(String msg, JSONObject answer) {
        assertEquals("0", answer.getString("code"));
        assertEquals(msg, answer.getString("msg"));
    }
}
