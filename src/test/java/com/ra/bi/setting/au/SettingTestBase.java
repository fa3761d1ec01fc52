package com.ra.bi.setting.au;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import impl.HttpApi;

import server.StubServer;

/** Shared set-up of the tests on the server stand-in: the stand-in and a signed-in user (1001, Ann). */
public abstract class SettingTestBase {
    private static int runs;
    protected StubServer server;
    protected Application app;
    protected String token;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofDays(++runs));   // past the clicks of earlier tests (fast-click guard)
        token = server.newSession(1001);
        // a new event bus: the screens that earlier tests left open do not act on this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        prefs().edit().putString("api_base_url", server.url()).putString("token", token).commit();
    }

    @After
    public void stopServer() throws Exception {
        // the requests still under way answer now, not in a later test's screens
        settle();
        server.stop();
    }

    /** Lets the requests under way answer: their replies wait on the main looper. */
    protected static void settle() throws Exception {
        Field field = HttpApi.class.getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) field.get(null);
        waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** A 48dp title bar fitted under the status bar: padded by it, with its 48dp below. */
    protected static void assertFitsUnderStatusBar(View bar) {
        if (bar.getPaddingTop() == 0 || bar.getHeight() - bar.getPaddingTop() != Math.round(48 * bar.getResources().getDisplayMetrics().density)) {
            throw new AssertionError("title bar " + bar.getHeight() + "px, padded " + bar.getPaddingTop() + "px");
        }
    }

    /** Clicks the view, after the fast-click guard's interval. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
    }

    /** Clicks the row of the me tab's menus (R.id.rv_menus) that shows title, once it is there. */
    protected static void clickMenu(Activity activity, String title) {
        waitFor(() -> menuRow(activity, title) != null);
        menuRow(activity, title).performClick();
    }

    private static View menuRow(Activity activity, String title) {
        ViewGroup menus = activity.findViewById(k.i.w.i.R.id.rv_menus);
        for (int i = 0; menus != null && i < menus.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            menus.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return menus.getChildAt(i);
            }
        }
        return null;
    }

    /** The next activity started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A finger's pull on the list (down refreshes, up loads more) through the app-wide header and footer, until it has settled. */
    protected static void pull(SmartRefreshLayout layout, boolean down) {
        settle(layout);
        if ((down ? layout.getRefreshHeader() : layout.getRefreshFooter()) == null) throw new AssertionError("no header or footer");
        if (!(down ? layout.autoRefresh() : layout.autoLoadMore())) throw new AssertionError("the pull did not start");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(layout);
    }

    /** Lets the clock run until the layout is back at rest (the list answered, the header or footer gone). */
    private static void settle(SmartRefreshLayout layout) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return layout.getState() == RefreshState.None;
        });
    }

    /** Runs the main looper until condition holds (background calls post to it), at most 30 s (a loaded machine is slow). */
    protected static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** How many times the server's list (follows, likes ...) holds the pair (userId, targetId). */
    protected int pairs(String list, int userId, int targetId) {
        int n = 0;
        synchronized (server) {
            for (JsonElement e : server.list(list)) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId && e.getAsJsonObject().get("target_id").getAsInt() == targetId) n++;
            }
        }
        return n;
    }

    /** What a browser shows at url (the app's ACTION_VIEW address): GET, or POST of a form; the page must be there. */
    protected static String browse(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) throw new AssertionError(url + ": HTTP " + c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The stand-in's raw JSON reply to path called with the given token. */
    protected String post(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + token).getBytes(StandardCharsets.UTF_8));
        }
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(),
                StandardCharsets.UTF_8);
    }

    /** Adds users from id "from" up to "to" (excluded) to the server, each named U + id. */
    protected void addUsers(int from, int to) {
        synchronized (server) {
            for (int id = from; id < to; id++) {
                JsonObject u = new JsonObject();
                u.addProperty("id", id);
                u.addProperty("nickname", "U" + id);
                server.list("users").add(u);
            }
        }
    }
}
