package com.pelmenix.ebike.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.login.view.activity.LoginActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.utils.encryption.Md5Utils;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountsTestApp.class)
public class LoginScreenTest {

    /** The signed-in user is kept in memory for the process: each test starts signed out. */
    @org.junit.Before
    public void signedOut() {
        UserData.Companion.exit();
    }

    /** Runs the main looper until the condition holds (the HTTP reply comes on another thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String register(String name, String email, String password) {
        CloudServer server = CloudServer.shared();
        Map<String, Object> send = new LinkedHashMap<>();
        send.put("email", email);
        send.put("emailType", CloudState.MAIL_REGISTER);
        server.call("POST", "/email/send", null, send);
        Map<String, Object> reg = new LinkedHashMap<>();
        reg.put("userName", name);
        reg.put("email", email);
        reg.put("password", Md5Utils.INSTANCE.md5(password));
        reg.put("verifyCode", server.state.lastCode(email, CloudState.MAIL_REGISTER));
        assertTrue(server.call("POST", "/user/register", null, reg).ok());
        return name;
    }

    static void signIn(LoginActivity activity, String name, String password) {
        activity.getBinding().userNameEdit.setText(name);
        activity.getBinding().passwordEdit.setText(password);
        activity.getBinding().checkBox.setChecked(true, false, true);
        activity.getBinding().loginButton.performClick();
    }

    @Test
    public void wrongPasswordKeepsTheUserOnTheLoginScreen() throws Exception {
        register("walter", "walter@b.example", "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "walter", "secret2");
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(UserData.Companion.isLogin());
        assertEquals("Wrong user name or password", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rightPasswordSignsInAndKeepsTheToken() throws Exception {
        register("wanda", "wanda@b.example", "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "wanda", "secret1");
        await(UserData.Companion::isLogin);
        assertTrue(UserData.Companion.isLogin());
        UserData user = UserData.Companion.getUserData();
        assertEquals("wanda", user.getUserName());
        assertEquals(user.getId(), CloudServer.shared().state.userByToken(user.getToken()).id);
    }
}
