/*
 * Base class of the app's tests. It starts one in-process backend per JVM and points the app at
 * it. It also gives tests helpers to run the main looper until a condition holds, to wait out
 * pending requests, to create unique users in the backend's store and to store a login in App. The
 * backend handle is static and shared by every test in the run, so data made by one test stays in
 * the store; unique phone numbers keep tests apart.
 */
package com.dalvonix.facaiwuliu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.BeforeClass;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the app's tests: the backend replacement runs in-process on a free port, and the app's
 * BASEURL setting points at it before the app's classes load.
 */
public abstract class BackendTest {
    protected static Backend backend;
    /**
     * The counter starts at 13800000000 plus a run-dependent multiple of 100: if nanoTime %
     * 1000000 is 123456 the first number handed out is 13812345601. Even the largest offset,
     * 99999900, keeps the number at 11 digits.
     */
    private static final AtomicLong phones = new AtomicLong(13800000000L + System.nanoTime() % 1000000 * 100);

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only the first test class starts it; later classes in the same JVM reuse the backend,
        // and port 0 lets the system choose a free port.
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("facaiwuliu.baseurl", backend.baseUrl());
        }
    }

    /**
     * ButterKnife re-enables clicks by a post to the main looper, and answers still on their way
     * arrive on it: run them before the next test.
     */
    @After
    public void idleMainLooper() {
        answered();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.valueOf(phones.incrementAndGet());
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on it). */
    protected static void await(BooleanSupplier condition) {
        // Ten-second deadline; each pass first runs queued main-looper work, so a callback posted
        // by a response is seen on the same pass, then sleeps 20 ms before trying again.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until every request has had its answer handled (its toast too). */
    protected static void answered() {
        // Waits until OkHttp has no running calls, then idles once more so that the callbacks
        // those calls posted run too.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A certified user of the group ("1" shipper, "2" driver) made in the backend's store. */
    protected static JSONObject newUser(String group) {
        JSONObject user = new JSONObject();
        user.put("phone", newPhone());
        user.put("password", "123456");
        user.put("group", group);
        user.put("audit_status", "1");
        // The nickname takes the digits from index 7 on, the last four of the 11: 13812345601
        // gives the suffix 5601.
        user.put("user_nickname", "用户" + user.getString("phone").substring(7));
        synchronized (backend.store) {
            // The user gets its "token" field here, which signIn and the login tests read
            // afterwards.
            backend.store.insert("users", user);
            backend.store.newToken(user);
        }
        return user;
    }

    /** Stores the user's login in the app as LoginActivity does after a login that ends at home. */
    protected static void signIn(JSONObject user) {
        App.setCookie(context(), user.getString("token"));
        App.setPhone(context(), user.getString("phone"));
        App.setUserType(context(), user.getString("group"));
        App.setLogin(context(), true);
        // Also clears the first-run flag, matching the state a completed login leaves.
        App.setFirst(context(), false);
    }
}
