package com.pelmenix.ebike.module.login;

import static com.pelmenix.ebike.module.login.LoginScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registering with the mailed code, and changing the password of the signed-in account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountsTestApp.class)
public class AccountScreensTest {

    /** The signed-in user is kept in memory for the process: each test starts signed out. */
    @org.junit.Before
    public void signedOut() {
        UserData.Companion.exit();
    }

    @Test
    public void registerWithTheMailedCodeSignsIn() throws Exception {
        CloudServer server = CloudServer.shared();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        LoginActivityRegisterBinding b = activity.getBinding();
        b.userNameEdit.setText("rita");
        b.emailEdit.setText("rita@b.example");
        b.sendCodeButton.performClick();
        await(() -> server.state.lastCode("rita@b.example", CloudState.MAIL_REGISTER) != null);
        b.codeEdit.setText(server.state.lastCode("rita@b.example", CloudState.MAIL_REGISTER));
        b.passwordEdit.setText("secret1");
        b.rePasswordEdit.setText("secret1");
        b.checkBox.setChecked(true, false, true);
        b.signUpButton.performClick();
        await(UserData.Companion::isLogin);
        assertTrue(UserData.Companion.isLogin());
        assertEquals("rita", UserData.Companion.getUserData().getUserName());
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userName", "rita@b.example");
        login.put("password", Md5Utils.INSTANCE.md5("secret1"));
        assertTrue(server.call("POST", "/user/login", null, login).ok());
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        CloudServer server = CloudServer.shared();
        LoginScreenTest.register("otto", "otto@b.example", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginScreenTest.signIn(login, "otto", "secret1");
        await(UserData.Companion::isLogin);
        // the account's info (with its password flag) as the app keeps it
        RouterManage.INSTANCE.getUserService().refreshUserInfo();
        await(() -> RouterManage.INSTANCE.getUserService().isPasswordSet());
        assertTrue(RouterManage.INSTANCE.getUserService().isPasswordSet());

        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        LoginActivityUpdatePasswordBinding b = activity.getBinding();
        b.oldPasswordEdit.setText("secret1");
        b.passwordEdit.setText("secret2");
        b.rePasswordEdit.setText("secret2");
        b.signUpButton.performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("userName", "otto");
        fields.put("password", Md5Utils.INSTANCE.md5("secret2"));
        assertTrue(server.call("POST", "/user/login", null, fields).ok());
        fields.put("password", Md5Utils.INSTANCE.md5("secret1"));
        assertEquals(CloudState.WRONG_PASSWORD, server.call("POST", "/user/login", null, fields).code);
    }
}
