/*
 * Runs the login module's user flows on an app started anew for each test: password sign-in,
 * registration, password change and reset, visitor and third-party sign-in, and the terms link.
 * Each flow is driven through the real screens opened by route. Results are checked in the app,
 * through UserData, toasts and the screen on top, and on the shared CloudServer, whose state holds
 * the mailed codes and the users by token. The server is shared between tests, so each test uses
 * its own user name and address. The Facebook and Google libraries answer with a token set ahead
 * through setNextToken or setNextIdToken, and with none set the sign-in comes back cancelled.
 */
package com.pelmenix.ebike.module.login;

import static com.pelmenix.ebike.module.login.Accounts.await;
import static com.pelmenix.ebike.module.login.Accounts.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.libcore.router.RouterManage;
import com.pelmenix.ebike.module.login.databinding.LoginActivityForgotPassBinding;
import com.pelmenix.ebike.module.login.databinding.LoginActivityRegisterBinding;
import com.pelmenix.ebike.module.login.databinding.LoginActivityUpdatePasswordBinding;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.login.view.activity.ForgotPassActivity;
import com.pelmenix.ebike.module.login.view.activity.LoginActivity;
import com.pelmenix.ebike.module.login.view.activity.LoginBindActivity;
import com.pelmenix.ebike.module.login.view.activity.LoginXieyiClick;
import com.pelmenix.ebike.module.login.view.activity.RegisterActivity;
import com.pelmenix.ebike.module.login.view.activity.UpdatePasswordActivity;
import com.pelmenix.ebike.module.other.view.H5Activity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.utils.encryption.Md5Utils;
import java.time.Duration;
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

    @Before
    public void start() throws Exception {
        // A new driver per test, but the cloud server's accounts stay in the process, which is why
        // every test uses distinct names.
        driver = Accounts.start();
    }

    @Test
    public void wrongPasswordKeepsTheUserOnTheLoginScreen() throws Exception {
        Accounts.register("walter", "walter@b.example", "secret1");
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        Accounts.typeLogin(activity, "walter", "secret2");
        // The login reply arrives on another thread, and the toast is the first sign that it has
        // come.
        await(driver, () -> ShadowToast.getLatestToast() != null);
        assertFalse(UserData.Companion.isLogin());
        assertEquals("Wrong user name or password", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The login screen stays open, so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rightPasswordSignsInAndKeepsTheToken() throws Exception {
        Accounts.register("wanda", "wanda@b.example", "secret1");
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        Accounts.typeLogin(activity, "wanda", "secret1");
        // The companion's isLogin serves as the BooleanSupplier to poll.
        await(driver, UserData.Companion::isLogin);
        UserData user = UserData.Companion.getUserData();
        assertEquals("wanda", user.getUserName());
        // The token saved in the app must belong to the same user id on the server.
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
        // The send-code click calls the server asynchronously; the code exists once lastCode is no
        // longer null.
        await(driver, () -> server.state.lastCode("regina@b.example", CloudState.MAIL_REGISTER) != null);
        b.codeEdit.setText(server.state.lastCode("regina@b.example", CloudState.MAIL_REGISTER));
        b.passwordEdit.setText("secret1");
        b.rePasswordEdit.setText("secret1");
        b.checkBox.setChecked(true, false, true);
        b.signUpButton.performClick();
        await(driver, UserData.Companion::isLogin);
        assertEquals("regina", UserData.Companion.getUserData().getUserName());
        // The new account must also work with a password login that uses its e-mail.
        assertTrue(server.call("POST", "/user/login", null, login("regina@b.example", "secret1")).ok());
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        CloudServer server = CloudServer.shared();
        Accounts.signedIn(driver, "otto");
        // the account's info (with its password flag) as the app keeps it
        RouterManage.INSTANCE.getUserService().refreshUserInfo();
        // isPasswordSet reads the refreshed info, so this waits for the refresh reply to arrive.
        await(driver, () -> RouterManage.INSTANCE.getUserService().isPasswordSet());

        UpdatePasswordActivity activity = (UpdatePasswordActivity) open(driver, "/login/activity/updatepassword");
        LoginActivityUpdatePasswordBinding b = activity.getBinding();
        // without the old password nothing is sent: the message says what to do
        b.signUpButton.performClick();
        // Checked straight after the click with no await, since this message comes before any
        // request is made.
        assertEquals("Enter your old password", String.valueOf(ShadowToast.getTextOfLatestToast()));
        b.oldPasswordEdit.setText("secret1");
        b.passwordEdit.setText("secret2");
        b.rePasswordEdit.setText("secret2");
        b.signUpButton.performClick();
        await(driver, activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The new password works, and the old one is refused with WRONG_PASSWORD.
        assertTrue(server.call("POST", "/user/login", null, login("otto", "secret2")).ok());
        assertEquals(CloudState.WRONG_PASSWORD, server.call("POST", "/user/login", null, login("otto", "secret1")).code);
    }

    @Test
    public void visitorSignsInWithoutAnAccount() throws Exception {
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        activity.getBinding().checkBox.setChecked(true, false, true);
        activity.getBinding().visitorButton.performClick();
        await(driver, UserData.Companion::isLogin);
        // The visitor flag is 1 both in the user saved by the app and on the server's user behind
        // its token.
        assertEquals(1, UserData.Companion.getUserData().getVisitorFlag());
        assertEquals(1, CloudServer.shared().state.userByToken(UserData.Companion.getUserData().getToken()).visitorFlag);
    }

    /** Facebook's stand-in answers as a user who cancels: nothing happens and the user stays signed out. */
    @Test
    public void cancelledFacebookSignInKeepsTheLoginScreen() throws Exception {
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        activity.getBinding().checkBox.setChecked(true, false, true);
        activity.getBinding().facebookIcon.performClick();
        // One second of running lets any result of the click arrive; none does, so the same screen
        // stays on top and no toast is shown.
        driver.run(Duration.ofSeconds(1));
        assertFalse(UserData.Companion.isLogin());
        assertSame(activity, driver.top());
        assertNull(ShadowToast.getLatestToast());
    }

    /** Google's sign-in stand-in answers as a user who cancels: the app reports it and the user stays signed out. */
    @Test
    public void cancelledGoogleSignInKeepsTheLoginScreen() throws Exception {
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        activity.getBinding().checkBox.setChecked(true, false, true);
        activity.getBinding().googleIcon.performClick();
        // Here driver.run itself returns the login screen as the one on top.
        assertSame(activity, driver.run(Duration.ofSeconds(1)));
        assertFalse(UserData.Companion.isLogin());
        assertEquals("Sign-in failed", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** A first Facebook sign-in is held until the account has an e-mail, bound with the mailed code. */
    @Test
    public void firstFacebookSignInBindsAnEmail() throws Exception {
        LoginActivity activity = agreedLoginScreen();
        // The next Facebook login returns this token, so the sign-in is not cancelled.
        LoginManager.setNextToken("fb-felix");
        activity.getBinding().facebookIcon.performClick();
        // peekNextStartedActivity sees the bind screen's intent before driver.run brings the
        // screen up.
        await(driver, () -> shadowOf(driver.app).peekNextStartedActivity() != null);
        bindsAnEmail("felix@b.example");
    }

    /** A first Google sign-in (the account handed to the stand-in) goes through the cloud's Google login to the e-mail bind. */
    @Test
    public void firstGoogleSignInBindsAnEmail() throws Exception {
        LoginActivity activity = agreedLoginScreen();
        GoogleSignIn.setNextIdToken("google-gina");
        activity.getBinding().googleIcon.performClick();
        // One run lets the sign-in result reach the login screen before the bind screen is
        // awaited.
        driver.run(Duration.ofSeconds(1));
        await(driver, () -> shadowOf(driver.app).peekNextStartedActivity() != null);
        bindsAnEmail("gina@b.example");
        // The server keys a Google account as "google:" followed by the id token.
        assertEquals("google:google-gina", CloudServer.shared().state.userByToken(UserData.Companion.getUserData().getToken()).thirdKey);
    }

    /** The login screen with its agreement ticked, as a user leaves it before signing in. */
    private LoginActivity agreedLoginScreen() throws Exception {
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        activity.getBinding().checkBox.setChecked(true, false, true);
        return activity;
    }

    /** The bind screen a first third-party sign-in opens: the e-mail bound with its mailed code signs the user in. */
    private void bindsAnEmail(String email) throws Exception {
        CloudServer server = CloudServer.shared();
        // driver.run brings up the bind screen started earlier and returns it as the top screen.
        LoginBindActivity bind = (LoginBindActivity) driver.run(Duration.ofSeconds(1));
        // Still signed out: the third-party sign-in alone does not complete the login.
        assertFalse(UserData.Companion.isLogin());
        bind.getBinding().emailEdit.setText(email);
        bind.getBinding().sendCodeButton.performClick();
        await(driver, () -> server.state.lastCode(email, CloudState.MAIL_BIND) != null);
        bind.getBinding().codeEdit.setText(server.state.lastCode(email, CloudState.MAIL_BIND));
        bind.getBinding().signUpButton.performClick();
        await(driver, UserData.Companion::isLogin);
        // The e-mail is stored on the server's user that the saved token belongs to.
        assertEquals(email, server.state.userByToken(UserData.Companion.getUserData().getToken()).email);
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        CloudServer server = CloudServer.shared();
        Accounts.register("fiona", "fiona@b.example", "secret1");
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        // Only the user name is typed; the reset code later goes to the address registered for
        // that account.
        activity.getBinding().userNameEdit.setText("fiona");
        activity.getBinding().forgotText.performClick();
        await(driver, () -> shadowOf(driver.app).peekNextStartedActivity() != null);
        ForgotPassActivity forgot = (ForgotPassActivity) driver.run(Duration.ofSeconds(1));
        LoginActivityForgotPassBinding b = forgot.getBinding();
        b.sendCodeButton.performClick();
        await(driver, () -> server.state.lastCode("fiona@b.example", CloudState.MAIL_FORGOT) != null);
        b.codeEdit.setText(server.state.lastCode("fiona@b.example", CloudState.MAIL_FORGOT));
        b.passwordEdit.setText("secret3");
        b.rePasswordEdit.setText("secret3");
        b.signUpButton.performClick();
        await(driver, forgot::isFinishing);
        // A password login with the new password confirms that the reset took effect on the
        // server.
        assertTrue(server.call("POST", "/user/login", null, login("fiona", "secret3")).ok());
    }

    @Test
    public void agreementLinkOpensTheTermsPage() throws Exception {
        LoginActivity activity = (LoginActivity) open(driver, "/login/activity/main");
        Spanned text = (Spanned) activity.getBinding().agreementText.getText();
        // The agreement text carries clickable spans, and the first LoginXieyiClick span is
        // clicked directly, as a tap on the link would.
        text.getSpans(0, text.length(), LoginXieyiClick.class)[0].onClick(activity.getBinding().agreementText);
        await(driver, () -> shadowOf(driver.app).peekNextStartedActivity() != null);
        H5Activity page = (H5Activity) driver.run(Duration.ofSeconds(1));
        // The page URL holds the terms path with a brandId query.
        assertTrue(page.getIntent().getStringExtra("FLAG_URL").contains("/h5/terms?brandId="));
    }

    /**
     * Login fields as the server takes them: a user name or e-mail, and the MD5 of the password.
     */
    private static Map<String, Object> login(String name, String password) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("userName", name);
        fields.put("password", Md5Utils.INSTANCE.md5(password));
        return fields;
    }
}
