package com.pelmenix.ebike.module.login;

import static com.pelmenix.ebike.module.login.Accounts.await;
import static com.pelmenix.ebike.module.login.Accounts.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.libcore.router.RouterManage;
import com.pelmenix.ebike.module.login.databinding.LoginActivityRegisterBinding;
import com.pelmenix.ebike.module.login.databinding.LoginActivityUpdatePasswordBinding;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.login.view.activity.LoginActivity;
import com.pelmenix.ebike.module.login.view.activity.RegisterActivity;
import com.pelmenix.ebike.module.login.view.activity.UpdatePasswordActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.utils.encryption.Md5Utils;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login module's jobs, from the app's start through the router. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private AppDriver driver;

    /** The signed-in user is kept in memory for the process: each test starts signed out. */
    @Before
    public void start() throws Exception {
        UserData.Companion.exit();
        driver = Accounts.start();
    }

    @Test
    public void wrongPasswordKeepsTheUserOnTheLoginScreen() throws Exception {
        Accounts.register("walter", "walter@b.example", "secret1");
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        Accounts.typeLogin(activity, "walter", "secret2");
        await(driver, () -> ShadowToast.getLatestToast() != null);
        assertFalse(UserData.Companion.isLogin());
        assertEquals("Wrong user name or password", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rightPasswordSignsInAndKeepsTheToken() throws Exception {
        Accounts.register("wanda", "wanda@b.example", "secret1");
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        Accounts.typeLogin(activity, "wanda", "secret1");
        await(driver, UserData.Companion::isLogin);
        UserData user = UserData.Companion.getUserData();
        assertEquals("wanda", user.getUserName());
        assertEquals(user.getId(), CloudServer.shared().state.userByToken(user.getToken()).id);
    }

    /** A screen that needs an account sends a signed-out user to login first. */
    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        assertTrue(open(driver, "/user/activity/setting") instanceof LoginActivity);
    }

    @Test
    public void registerWithTheMailedCodeSignsIn() throws Exception {
        CloudServer server = CloudServer.shared();
        RegisterActivity activity = (RegisterActivity) open(driver, "/login/activity/register");
        LoginActivityRegisterBinding b = activity.getBinding();
        b.userNameEdit.setText("regina");
        b.emailEdit.setText("regina@b.example");
        b.sendCodeButton.performClick();
        await(driver, () -> server.state.lastCode("regina@b.example", CloudState.MAIL_REGISTER) != null);
        b.codeEdit.setText(server.state.lastCode("regina@b.example", CloudState.MAIL_REGISTER));
        b.passwordEdit.setText("secret1");
        b.rePasswordEdit.setText("secret1");
        b.checkBox.setChecked(true, false, true);
        b.signUpButton.performClick();
        await(driver, UserData.Companion::isLogin);
        assertEquals("regina", UserData.Companion.getUserData().getUserName());
        assertTrue(server.call("POST", "/user/login", null, login("regina@b.example", "secret1")).ok());
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        CloudServer server = CloudServer.shared();
        Accounts.signedIn(driver, "otto");
        // the account's info (with its password flag) as the app keeps it
        RouterManage.INSTANCE.getUserService().refreshUserInfo();
        await(driver, () -> RouterManage.INSTANCE.getUserService().isPasswordSet());

        UpdatePasswordActivity activity = (UpdatePasswordActivity) open(driver, "/login/activity/updatepassword");
        LoginActivityUpdatePasswordBinding b = activity.getBinding();
        b.oldPasswordEdit.setText("secret1");
        b.passwordEdit.setText("secret2");
        b.rePasswordEdit.setText("secret2");
        b.signUpButton.performClick();
        await(driver, activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(server.call("POST", "/user/login", null, login("otto", "secret2")).ok());
        assertEquals(CloudState.WRONG_PASSWORD, server.call("POST", "/user/login", null, login("otto", "secret1")).code);
    }

    private static Map<String, Object> login(String name, String password) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("userName", name);
        fields.put("password", Md5Utils.INSTANCE.md5(password));
        return fields;
    }
}
