/*
 * Helpers shared by the main module's Robolectric tests. They put a signed-in user in place on the
 * in-process cloud server, tear down the screens a test started, and keep pumping the main looper
 * until a screen or a condition appears. signIn registers a user and then delegates to logIn,
 * which calls the login endpoint and saves the returned user and tokens locally, so the app starts
 * already signed in. awaitScreen and await both poll with real sleeps, because routing and replies
 * arrive on other threads.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.google.gson.Gson;
import com.pelmenix.ebike.AppDriver;
import com.google.gson.JsonObject;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.welranor.utils.encryption.Md5Utils;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the main module's tests: a signed-in user on the cloud stand-in. */
final class MainTestSupport {
    private MainTestSupport() {}

    /** Registers a new user on the cloud stand-in and keeps its session the way the login screen does; returns the token. */
    static String signIn(String prefix) {
        CloudServer server = CloudServer.startForApp();
        // the stand-in lives as long as the JVM: each sign-in takes a name of its own
        String name = prefix + (System.nanoTime() % 1_000_000);
        // The suffix is the nanosecond clock modulo one million, at most six digits. Registration
        // uses that name, an address built from it, and the password secret1 that logIn signs in
        // with.
        Accounts.register(name, name + "@b.example", "secret1");
        return logIn(name);
    }

    /** Signs a registered user in again (password secret1), keeping the session as the login screen does; returns the token. */
    static String logIn(String name) {
        CloudServer server = CloudServer.startForApp();
        Map<String, Object> login = new LinkedHashMap<>();

        login.put("userName", name);
        // The password is sent hashed with Md5Utils, not as plain text.
        login.put("password", Md5Utils.INSTANCE.md5("secret1"));
        CloudServer.Reply reply = server.call("POST", "/user/login", null, login);
        assertTrue(reply.ok());
        JsonObject data = reply.data.getAsJsonObject();
        // The reply's data holds userInfo, which is mapped onto UserData, and a token object whose
        // access and refresh tokens are copied in. save must return true, or the test fails here.
        UserData user = new Gson().fromJson(data.get("userInfo"), UserData.class);
        user.setToken(data.getAsJsonObject("token").get("accessToken").getAsString());
        user.setRefreshToken(data.getAsJsonObject("token").get("refreshToken").getAsString());
        assertTrue(user.save());
        return user.getToken();
    }

    /**
     * Ends the screens a test started, as the end of a process would: their view models and what the
     * home screen set going (bike, device and riding observers) do not reach the next test in the JVM.
     */
    static void end(AppDriver driver) {
        // Walks the started list from the newest screen to the oldest, as a back stack unwinds.
        // Screens the test already destroyed are skipped.
        for (int i = driver.started.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = driver.started.get(i);
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }

        // Draining the main looper runs the callbacks the destroy steps posted before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until a screen of this type is on top (routes go through ARouter's interceptor thread). */

    static <T extends Activity> T awaitScreen(AppDriver driver, Class<T> type) throws Exception {
        // Runs at most 100 rounds, each advancing the app 100 ms and sleeping 20 ms so the
        // router's thread can deliver. If another screen is on top at the end, the cast throws
        // ClassCastException.
        for (int i = 0; i < 100 && !type.isInstance(driver.top()); i++) {
            driver.run(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return type.cast(driver.top());
    }

    /** Runs the main looper in real time, up to about 20 s, until the condition holds (HTTP replies and the bike come on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 20 ms sleep give the limit of about 20 s. Running out of time does not
        // throw, so callers assert afterwards.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The main looper is always idled at least once, even when the condition already held on
        // the first check and the loop body never ran.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
