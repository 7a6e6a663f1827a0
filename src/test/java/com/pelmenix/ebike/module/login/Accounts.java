/*
 * Shared steps for the login and device tests: starting the app, opening routes, polling the main
 * looper, and making and signing in accounts on the shared CloudServer. register and signedIn call
 * the server directly rather than through screens, so a test reaches a signed-in state without
 * driving the login screen. signedIn saves the user as the app reads it, with the access and
 * refresh tokens from the login reply. Passwords are always sent as MD5 hashes, the form the
 * server compares.
 */
package com.pelmenix.ebike.module.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.login.view.activity.LoginActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.utils.encryption.Md5Utils;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** The accounts tests' steps: the app started from its launcher, screens opened through the router. */
public final class Accounts {
    private Accounts() {
    }

    /** Starts the app as the launcher does and lets the splash screen go. */
    public static AppDriver start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        // Six seconds of looper time lets the splash screen move on before the caller opens a
        // route.
        driver.run(Duration.ofSeconds(6));
        return driver;
    }

    /** Opens a route the way the app's screens do and returns the screen on top. */
    public static Activity open(AppDriver driver, String path) throws Exception {
        // navigation() with no context starts the route's screen; driver.run then brings it up and
        // returns the activity on top.
        ARouter.getInstance().build(path).navigation();
        return driver.run(Duration.ofSeconds(1));
    }

    /**
     * Runs the main thread until the condition holds (HTTP replies come on other threads); screens
     * the app starts meanwhile come up at the next {@code driver.run}.
     */
    public static void await(AppDriver driver, BooleanSupplier done) throws Exception {
        // At most 150 tries, each with 100 ms of looper time and a 20 ms sleep, so about 3 s of
        // real time and 15 s of app time. Unlike waitFor it never fails by itself, so callers
        // check the result afterwards.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** An account made on the cloud stand-in with its mailed code. */
    public static void register(String name, String email, String password) {
        CloudServer server = CloudServer.shared();
        Map<String, Object> send = new LinkedHashMap<>();
        send.put("email", email);
        send.put("emailType", CloudState.MAIL_REGISTER);
        // A code is requested first so the server has one to check, and it is then read from the
        // server's state rather than from any mail.
        server.call("POST", "/email/send", null, send);
        Map<String, Object> reg = new LinkedHashMap<>();
        reg.put("userName", name);
        reg.put("email", email);
        reg.put("password", Md5Utils.INSTANCE.md5(password));
        // lastCode is looked up by address and mail type, so a registration code is never mixed up
        // with a bind or reset code.
        reg.put("verifyCode", server.state.lastCode(email, CloudState.MAIL_REGISTER));
        assertTrue(server.call("POST", "/user/register", null, reg).ok());
    }

    /** Fills in the login screen and presses login. */
    public static void typeLogin(LoginActivity activity, String name, String password) {
        activity.getBinding().userNameEdit.setText(name);
        activity.getBinding().passwordEdit.setText(password);
        activity.getBinding().checkBox.setChecked(true, false, true);
        activity.getBinding().loginButton.performClick();
    }

    /**
     * A fresh account signed in: the server's login reply kept as the login screen keeps it (the
     * screen itself is LoginJobsTest's; after it the app opens the home screen).
     */
    public static void signedIn(AppDriver driver, String name) throws Exception {
        // Every account made here has the same password and an address built from its name.
        register(name, name + "@b.example", "secret1");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("userName", name);
        fields.put("password", Md5Utils.INSTANCE.md5("secret1"));
        JsonObject reply = CloudServer.shared().call("POST", "/user/login", null, fields).data.getAsJsonObject();
        // The user record comes from the reply's userInfo, and both tokens from its token object
        // are set before save, which is what isLogin then sees.
        UserData user = new Gson().fromJson(reply.get("userInfo"), UserData.class);
        user.setToken(reply.getAsJsonObject("token").get("accessToken").getAsString());
        user.setRefreshToken(reply.getAsJsonObject("token").get("refreshToken").getAsString());
        user.save();
        assertTrue(UserData.Companion.isLogin());
    }
}
