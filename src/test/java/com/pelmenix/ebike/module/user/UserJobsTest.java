package com.pelmenix.ebike.module.user;

import static com.pelmenix.ebike.module.login.Accounts.await;
import static com.pelmenix.ebike.module.login.Accounts.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog;
import com.pelmenix.ebike.common.databinding.CommonDialogSelectListBinding;
import com.pelmenix.ebike.common.utils.language.LanguageUtils;
import com.pelmenix.ebike.common.view.activity.ShowFragmentActivity;
import com.pelmenix.ebike.libcore.router.RouterManage;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData;
import com.pelmenix.ebike.module.user.view.activity.FeedbackActivity;
import com.pelmenix.ebike.module.user.view.activity.FeedbackHistoryActivity;
import com.pelmenix.ebike.module.user.view.activity.LanguageActivity;
import com.pelmenix.ebike.module.user.view.activity.SosActivity;
import com.pelmenix.ebike.module.user.view.activity.SosAddActivity;
import com.pelmenix.ebike.module.user.view.activity.UserInfoActivity;
import com.pelmenix.ebike.module.user.view.fragment.MeFragment;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.core.activity.BaseActivity;
import java.time.Duration;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user module's jobs, signed in, from the app's start through the router. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        UserData.Companion.exit();
        driver = Accounts.start();
    }

    private CloudState.User account() {
        return CloudServer.shared().state.userByToken(UserData.Companion.getUserData().getToken());
    }

    /** The app keeps the account's info once it has asked the server for it. */
    private void userInfoKept() throws Exception {
        RouterManage.INSTANCE.getUserService().refreshUserInfo();
        await(driver, () -> UserInfoData.Companion.getUserInfo() != null);
        assertNotNull(UserInfoData.Companion.getUserInfo());
    }

    private static void tapAction(Activity activity) {
        ((BaseActivity) activity).getToolBar().getActionLayout().getChildAt(0).performClick();
    }

    private void tapRow(RecyclerView list, int position, boolean longPress) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        driver.run(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (longPress) row.itemView.performLongClick();
        else row.itemView.performClick();
        driver.run(Duration.ofMillis(200));
    }

    @Test
    public void meTabShowsTheAccountsNickname() throws Exception {
        Accounts.signedIn(driver, "mia");
        account().nickname = "Mia R";
        ARouter.getInstance().build("/common/activity/show/fragment")
                .withString("FLAG_TARGET_PATH", "/user/fragment/me").navigation();
        Activity top = driver.run(Duration.ofSeconds(1));
        assertTrue(top instanceof ShowFragmentActivity);
        MeFragment me = (MeFragment) ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
        await(driver, () -> "Mia R".contentEquals(me.getBinding().userNameTv.getText()));
        assertEquals("Mia R", me.getBinding().userNameTv.getText().toString());
    }

    @Test
    public void editUserInfoSavesTheNickname() throws Exception {
        Accounts.signedIn(driver, "noah");
        userInfoKept();
        UserInfoActivity activity = (UserInfoActivity) open(driver, "/user/activity/userinfo");
        activity.getBinding().nickEt.setText("Noah B");
        tapAction(activity);
        await(driver, activity::isFinishing);
        assertEquals("Noah B", account().nickname);
        assertEquals("Noah B", UserInfoData.Companion.getUserInfo().getNickname());
    }

    @Test
    public void addAndRemoveAnSosContact() throws Exception {
        Accounts.signedIn(driver, "sara");
        SosActivity list = (SosActivity) open(driver, "/user/activity/sos");
        tapAction(list);
        SosAddActivity add = (SosAddActivity) driver.run(Duration.ofSeconds(1));
        await(driver, () -> add.getBinding().phoneCodeTv.length() > 0);
        add.getBinding().nameEt.setText("Mum");
        add.getBinding().phoneEt.setText("5551234");
        tapAction(add);
        await(driver, add::isFinishing);
        assertEquals(1, account().contacts.size());
        assertEquals("Mum", account().contacts.get(0).get("contactName").getAsString());

        RecyclerView rows = list.getBinding().superRecyclerView.getRecyclerView();
        await(driver, () -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0, true);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        await(driver, () -> account().contacts.isEmpty());
        assertTrue(account().contacts.isEmpty());
    }

    @Test
    public void sentFeedbackShowsInTheHistory() throws Exception {
        Accounts.signedIn(driver, "leo");
        FeedbackActivity activity = (FeedbackActivity) open(driver, "/user/activity/feedback");
        await(driver, () -> activity.getViewModel().getItemsLiveData().getValue() != null);
        activity.getBinding().feedbackLiv.performClick();
        driver.run(Duration.ofMillis(600));
        Dialog items = ShadowDialog.getLatestDialog();
        assertTrue(items instanceof CommonSelectListDialog);
        tapRow(((CommonDialogSelectListBinding) ((CommonSelectListDialog<?>) items).getBinding()).recycleView, 0, false);
        activity.getBinding().contentEt.setText("The light flickers");
        activity.getBinding().actionSend.performClick();
        await(driver, () -> account().feedback.size() == 1);
        FeedbackHistoryActivity history = (FeedbackHistoryActivity) driver.run(Duration.ofSeconds(1));
        await(driver, () -> history.getAdapter().getItemCount() == 1);
        assertEquals("The light flickers", history.getAdapter().getDatas().get(0).getContent());
        assertEquals(1, account().feedback.size());
    }

    @Test
    public void languageSwitchesTheAppsLocale() throws Exception {
        Accounts.signedIn(driver, "lara");
        Locale before = LanguageUtils.INSTANCE.getCurrentLocale();
        LanguageActivity activity = (LanguageActivity) open(driver, "/user/activity/language");
        int other = -1;
        for (int i = 0; i < activity.getAdapter().getItemCount(); i++) {
            if (!activity.getAdapter().getDatas().get(i).getSecond().equals(before)) {
                other = i;
                break;
            }
        }
        Locale chosen = activity.getAdapter().getDatas().get(other).getSecond();
        tapRow(activity.getBinding().recyclerView, other, false);
        tapAction(activity);
        driver.run(Duration.ofSeconds(1));
        assertEquals(chosen, LanguageUtils.INSTANCE.getCurrentLocale());
        assertNotEquals(before, LanguageUtils.INSTANCE.getCurrentLocale());
    }
}
