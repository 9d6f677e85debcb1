/*
 * Exercises the credit-limit screens and the postponement-fee and purchase applications. Limit
 * records are booked as a back office would, through the backend's admin/limit endpoint with
 * OkHttp, and stored rows are read back by phone to check what the forms sent. The helper clicks
 * idle the main looper so each tap is handled before the next, and settle closes the shared
 * loading dialog after every test. Dialog pickers are driven by walking the dialog's view tree.
 * Paged lists are filled by scrolling to the end and polling until the expected count arrives.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvonix.facaiwuliu.Activity.ApplyBuyActivity;
import com.dalvonix.facaiwuliu.Activity.ApplyFeeActivity;
import com.dalvonix.facaiwuliu.Activity.ApplySuccessActivity;
import com.dalvonix.facaiwuliu.Activity.LsDetailActivity;
import com.dalvonix.facaiwuliu.Activity.MyLimitActivity;
import com.dalvonix.facaiwuliu.Activity.MyLimitAllActivity;
import com.dalvonix.facaiwuliu.Activity.MyLimitYyActivity;
import com.dalvonix.facaiwuliu.Activity.OrderDetailActivity;
import com.dalvonix.facaiwuliu.Activity.PostponeFeeActivity;
import com.dalvonix.facaiwuliu.Activity.ShowPDFActivity;
import com.dalvonix.facaiwuliu.Fragment.Limit.LimitAllFragment;
import com.dalvonix.facaiwuliu.Fragment.Limit.LimitPayFragment;
import com.dalvonix.facaiwuliu.Fragment.Limit.LimitPaymentFragment;
import com.dalvonix.facaiwuliu.Utils.ShowLoads;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LimitTest extends BackendTest {

    /** The back office books a limit record (admin/limit). */
    private static JSONObject book(JSONObject user, String... kv) throws IOException {
        // The form always carries the user's phone; kv holds key and value in turn, so an odd
        // count fails on kv[i + 1].
        FormBody.Builder form = new FormBody.Builder().add("phone", user.getString("phone"));
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // A new client is made for each call, and try-with-resources closes the response.
        Request request = new Request.Builder().url(backend.baseUrl() + "admin/limit").post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject out = JSON.parseObject(response.body().string());
            // Fails with the backend's msg as the message unless code is "1", then returns the
            // data object, which holds the booked record with its id.
            assertEquals(out.getString("msg"), "1", out.getString("code"));
            return out.getJSONObject("data");
        }
    }

    /**
     * Every row of the table whose phone matches the user's, read under the store's lock.
     */
    private static List<JSONObject> rows(String table, JSONObject user) {
        synchronized (backend.store) {
            return backend.store.all(table, r -> user.getString("phone").equals(r.getString("phone")));
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Consumes the next started intent and checks its target class, so a later call sees the
     * screen started after it.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click at a time until it has). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The loading dialog and the click guard are static: leave them closed and open for the next test. */
    @After
    public void settle() {
        // Idling first lets pending taps finish before the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        ShowLoads.dissMissDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker on screen to these values and presses its 确定. */
    private static void pick(int... values) {
        // Only the latest dialog is searched, so the picker must be the last one shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        // Wheels take one value each in view-tree order; values needs one entry per wheel, or the
        // index runs past its end.
        for (View v : views) {
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[wheel++]);
        }
        // Every TextView reading 确定 is clicked, after all wheels are set, so the confirmed values
        // are the new ones.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the 取消 of the picker on screen. */
    private static void cancel() {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof TextView && "取消".contentEquals(((TextView) v).getText())) v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first with the parent before its children; it does not descend into a NumberPicker, so
     * the wheel's inner views are not collected.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls the list to its end, where SmartRefreshLayout asks for the next page, and waits for it. */
    private static void loadMore(RecyclerView list, int expected) {
        // Each poll asks for a fresh layout, advances the main looper 20 ms so that layout and any
        // load finish, and scrolls far down again, because one scroll can come before the new
        // page's rows exist.
        await(() -> {
            list.getRootView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.scrollBy(0, 100000);
            return count(list) == expected;
        });
    }

    /** The list's first row, scrolled into view. */
    private static View firstRow(RecyclerView list) {
        return row(list, 0);
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition acts on the next layout, so the poll keeps forcing layouts until a
        // holder is bound at the position.
        list.scrollToPosition(position);
        await(() -> {
            list.getRootView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView tab(MyLimitAllActivity all, Class<? extends Fragment> type) {
        // Each tab's list is found through its fragment's view; with no fragment of that type the
        // test fails naming it.
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycle);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static PostponeFeeActivity postpone(String group) {
        // Signs in a user of the group and reaches the postponement screen from the home tile,
        // checking that the group is passed on as type; it waits for the background image so the
        // screen has loaded.
        signIn(newUser(group));
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, R.id.rl_main_btn_3);
        Intent intent = next(home, PostponeFeeActivity.class);
        assertEquals(group, intent.getStringExtra("type"));
        PostponeFeeActivity postpone = start(PostponeFeeActivity.class, intent);
        await(() -> ((ImageView) postpone.findViewById(R.id.iv_bg)).getDrawable() != null);
        return postpone;
    }

    private static ApplyFeeActivity applyFee() {
        // The shipper's way into the fee form.
        PostponeFeeActivity postpone = postpone("1");
        click(postpone, R.id.btn_submit);
        return start(ApplyFeeActivity.class, next(postpone, ApplyFeeActivity.class));
    }

    @Test
    public void postponementOpensTheFeeFormForShippersAndTheApplicationForDrivers() {
        PostponeFeeActivity shipper = postpone("1");
        assertEquals("延期费用", text(shipper, R.id.title_toolBar));
        click(shipper, R.id.btn_submit);
        Intent fee = next(shipper, ApplyFeeActivity.class);
        // The time choices reach the form as a serializable list of four terms.
        assertEquals(Arrays.asList("7天", "15天", "30天", "60天"), fee.getSerializableExtra("time"));

        PostponeFeeActivity driver = postpone("2");
        assertEquals("购车申请", text(driver, R.id.title_toolBar));
        click(driver, R.id.btn_submit);
        next(driver, ApplyBuyActivity.class);
    }

    @Test
    public void applyingForAFeeSendsTheFormAndTheSuccessPageReturnsHome() {
        ApplyFeeActivity form = applyFee();
        ((EditText) form.findViewById(R.id.et_money_1)).setText("1000");
        ((EditText) form.findViewById(R.id.et_money_2)).setText("500");
        ((EditText) form.findViewById(R.id.et_money_3)).setText("200");
        // Checks 1 and 3 are ticked and check 2 is left alone, so the stored flags become "1",
        // "0", "1".
        click(form, R.id.ll_check_1);
        click(form, R.id.ll_check_3);
        click(form, R.id.ll_choose_time);
        // pick(2) turns the single wheel to the third entry of the passed list, 30天.
        pick(2);
        assertEquals("30天", text(form, R.id.tv_time));
        click(form, R.id.btn_submit);
        // peek waits without consuming the intent, so next can still check it.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent success = next(form, ApplySuccessActivity.class);
        assertEquals("applyFee", success.getStringExtra("type"));

        JSONObject apply = rows("fee_applies", backendUser()).get(0);
        // The amount typed as 1000 is stored with two decimals.
        assertEquals("1000.00", apply.getString("money1"));
        assertEquals("1", apply.getString("check1"));
        assertEquals("0", apply.getString("check2"));
        assertEquals("1", apply.getString("check3"));
        assertEquals("30天", apply.getString("time"));

        ApplySuccessActivity done = start(ApplySuccessActivity.class, success);
        click(done, R.id.btn_back_home);
        next(done, MainActivity.class);
    }

    /** The user the app is signed in as. */
    private static JSONObject backendUser() {
        synchronized (backend.store) {
            return backend.store.user(App.getPhone(context()));
        }
    }

    @Test
    public void theFeeFormRefusesEmptyAmountsAndAMissingTime() {
        // With only amounts 1 and 3 filled, the empty second amount is refused first; once it is
        // filled, the missing time is refused.
        ApplyFeeActivity form = applyFee();
        ((EditText) form.findViewById(R.id.et_money_1)).setText("1000");
        ((EditText) form.findViewById(R.id.et_money_3)).setText("200");
        click(form, R.id.btn_submit);
        assertEquals("请您真实填写所需的金额", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_money_2)).setText("500");
        click(form, R.id.btn_submit);
        assertEquals("请您选择申请延期时间", ShadowToast.getTextOfLatestToast());

        // Neither refusal opened a screen or stored an application.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(rows("fee_applies", backendUser()).isEmpty());
    }

    /**
     * The PDF processing is shadowed so the agreement pages can render under Robolectric; the
     * first agreement is expected with one page and the second with two.
     */
    @Test
    @Config(shadows = ShadowPdfProcessor.class)
    public void applyingToBuyShowsBothAgreementsAndSubmits() {
        signIn(newUser("2"));
        ApplyBuyActivity apply = Robolectric.setupActivity(ApplyBuyActivity.class);
        int[] pages = {1, 2};
        String[] files = {"agreement_person.pdf", "agreement_company.pdf"};
        int[] previews = {R.id.iv_person, R.id.iv_company};
        for (int i = 0; i < 2; i++) {
            View preview = apply.findViewById(previews[i]);
            // a tap does nothing until the links have arrived
            await(() -> {
                preview.performClick();
                return shadowOf(apply).peekNextStartedActivity() != null;
            });
            Intent show = next(apply, ShowPDFActivity.class);
            // Each preview opens ShowPDFActivity with a url ending in its own agreement file.
            assertTrue(show.getStringExtra("url").endsWith("files/" + files[i]));
            ShowPDFActivity pdf = start(ShowPDFActivity.class, show);
            LinearLayout shown = pdf.findViewById(R.id.ll_pages);
            int expected = pages[i];
            await(() -> shown.getChildCount() == expected);
            // The first page must have rendered into an image with real height.
            assertTrue(((ImageView) shown.getChildAt(0)).getDrawable().getIntrinsicHeight() > 0);
        }

        // Only the first check is ticked, so is_register is stored as "1" and is_make as "0".
        click(apply, R.id.ll_check_1);
        click(apply, R.id.btn_submit);
        await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals("applyBuy", next(apply, ApplySuccessActivity.class).getStringExtra("type"));
        JSONObject record = rows("buy_applies", backendUser()).get(0);
        assertEquals("1", record.getString("is_register"));
        assertEquals("0", record.getString("is_make"));
    }

    @Test
    public void myLimitShowsTheBalancesAndAPagedLogWhoseRecordOpensItsOrder() throws IOException {
        JSONObject user = newUser("1");
        book(user, "kind", "3", "amount", "10000");
        for (int i = 0; i < 20; i++) book(user, "kind", "1", "amount", "100", "order_no", "P" + i);
        book(user, "kind", "2", "amount", "500", "order_no", "P0");
        book(user, "kind", "4", "amount", "2000", "order_no", "Y1");
        JSONObject last = book(user, "kind", "1", "amount", "300", "order_no", "P20");
        signIn(user);

        MyLimitActivity limit = Robolectric.setupActivity(MyLimitActivity.class);
        await(() -> text(limit, R.id.tv_money).length() > 0);
        // The expected balance is 10000 − 20 × 100 − 300 + 500 − 2000 = 6200; tv_money_yy shows
        // the kind 4 amount and tv_money_all the kind 3 amount.
        assertEquals("6200.00", text(limit, R.id.tv_money));
        assertEquals("2000.00", text(limit, R.id.tv_money_yy));
        assertEquals("10000.00", text(limit, R.id.tv_money_all));
        assertEquals(View.VISIBLE, limit.findViewById(R.id.ll_title).getVisibility());
        RecyclerView log = limit.findViewById(R.id.recycle);
        // The first page of the log holds ten rows once the balances have arrived.
        assertEquals(10, count(log));
        // pages 2 and 3: each load-more is finished, so the next one is asked for
        loadMore(log, 20);
        // Of the 24 records booked the log reaches 23, in pages of ten, ten and three.
        loadMore(log, 23);

        // the oldest record, the granted limit, belongs to no order: no order type, no order button
        click(row(log, 22));
        LsDetailActivity grant = start(LsDetailActivity.class, next(limit, LsDetailActivity.class));
        await(() -> text(grant, R.id.tv_money).length() > 0);
        assertEquals("+10000.00", text(grant, R.id.tv_money));
        assertEquals("额度调整", text(grant, R.id.tv_content));
        assertEquals(View.GONE, grant.findViewById(R.id.btn_ok).getVisibility());

        // Row 0 is the newest record, the last booking, which is why its id must equal last's.
        click(firstRow(log));
        Intent detail = next(limit, LsDetailActivity.class);
        assertEquals(last.getString("id"), detail.getStringExtra("id"));
        LsDetailActivity ls = start(LsDetailActivity.class, detail);
        await(() -> text(ls, R.id.tv_money).length() > 0);
        // A consumption shows with a minus sign, and its order button opens order P20 as a 发布
        // order.
        assertEquals("-300.00", text(ls, R.id.tv_money));
        assertEquals("订单消费", text(ls, R.id.tv_content));
        click(ls, R.id.btn_ok);
        Intent order = next(ls, OrderDetailActivity.class);
        assertEquals("P20", order.getStringExtra("id"));
        assertEquals("发布", order.getStringExtra("type"));
    }

    @Test
    public void theBookingLimitListsItsRecordsPaged() throws IOException {
        JSONObject user = newUser("1");
        // Twelve kind 4 bookings fill the booking list: ten on the first page, then two.
        book(user, "kind", "3", "amount", "100000");
        for (int i = 0; i < 12; i++) book(user, "kind", "4", "amount", "1000", "order_no", "Y" + i);
        signIn(user);

        MyLimitActivity limit = Robolectric.setupActivity(MyLimitActivity.class);
        click(limit, R.id.ll_yy);
        MyLimitYyActivity yy = start(MyLimitYyActivity.class, next(limit, MyLimitYyActivity.class));
        RecyclerView list = yy.findViewById(R.id.recycle);
        await(() -> count(list) == 10);
        loadMore(list, 12);

        click(firstRow(list));
        LsDetailActivity ls = start(LsDetailActivity.class, next(yy, LsDetailActivity.class));
        await(() -> text(ls, R.id.tv_money).length() > 0);
        assertEquals("+1000.00", text(ls, R.id.tv_money));
        click(ls, R.id.btn_ok);
        Intent order = next(ls, OrderDetailActivity.class);
        // The newest booking, Y11, heads the list and opens as a 预约 order.
        assertEquals("Y11", order.getStringExtra("id"));
        assertEquals("预约", order.getStringExtra("type"));
    }

    /** The newest consumption of allRecords(). */
    private JSONObject newestConsumption;

    /**
     * Books a grant, two consumptions and one repayment on different days, keeps the later
     * consumption in newestConsumption and opens the all-records screen from tv_search_all.
     */
    private MyLimitAllActivity allRecords() throws IOException {
        JSONObject user = newUser("1");
        book(user, "kind", "3", "amount", "10000", "date", "2020-01-10");
        book(user, "kind", "1", "amount", "300", "order_no", "A1", "date", "2020-01-12");
        newestConsumption = book(user, "kind", "1", "amount", "200", "order_no", "A2", "date", "2020-02-05");
        book(user, "kind", "2", "amount", "100", "order_no", "A1", "date", "2020-03-01");
        signIn(user);
        MyLimitActivity limit = Robolectric.setupActivity(MyLimitActivity.class);
        click(limit, R.id.tv_search_all);
        return start(MyLimitAllActivity.class, next(limit, MyLimitAllActivity.class));
    }

    /**
     * Waits until all three tab lists hold the given counts at once, since each tab loads on its
     * own.
     */
    private static void awaitTabs(MyLimitAllActivity all, int everything, int consumption, int repayment) {
        await(() -> count(tab(all, LimitAllFragment.class)) == everything
                && count(tab(all, LimitPayFragment.class)) == consumption
                && count(tab(all, LimitPaymentFragment.class)) == repayment);
    }

    @Test
    public void allRecordsAreSplitIntoThreeTabsByType() throws IOException {
        MyLimitAllActivity all = allRecords();
        TabLayout tabs = all.findViewById(R.id.tab_1);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("消费", tabs.getTabAt(1).getText());
        assertEquals("还款", tabs.getTabAt(2).getText());
        // Four records in all, two consumptions and one repayment; the counts show the grant
        // appears only in the first tab.
        awaitTabs(all, 4, 2, 1);
        // The consumption tab lists newest first, so its first row is newestConsumption.
        click(firstRow(tab(all, LimitPayFragment.class)));
        assertEquals(newestConsumption.getString("id"), next(all, LsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aDateRangeNarrowsTheRecordsClearingItShowsAllAndAReversedRangeIsRefused() throws IOException {
        MyLimitAllActivity all = allRecords();
        awaitTabs(all, 4, 2, 1);

        // a start date picked, then the picker cancelled: opened again, it asks for the start first
        click(all, R.id.right_icon);
        // Each pick sets year, month and day on the picker's three wheels and confirms.
        pick(2020, 2, 1);
        cancel();

        // 2020-01-05 lies before February: the picker's range starts on 1 January 2020
        click(all, R.id.right_icon);
        pick(2020, 1, 5);
        // The second pick sets the end; the range is shown as start and end joined by a hyphen,
        // and the date bar appears.
        pick(2020, 1, 28);
        assertEquals("2020-01-05-2020-01-28", text(all, R.id.tv_date));
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_date).getVisibility());
        // The range holds the grant and the first consumption only, giving counts of two, one and
        // none.
        awaitTabs(all, 2, 1, 0);

        // Deleting the range hides the bar and brings back every record.
        click(all, R.id.rl_delete);
        assertEquals(View.GONE, all.findViewById(R.id.ll_date).getVisibility());
        awaitTabs(all, 4, 2, 1);

        click(all, R.id.right_icon);
        // A start later than the end is refused with a toast.
        pick(2020, 3, 1);
        pick(2020, 1, 1);
        await(() -> "起始时间不能晚于截止时间".equals(ShadowToast.getTextOfLatestToast()));
    }
}
