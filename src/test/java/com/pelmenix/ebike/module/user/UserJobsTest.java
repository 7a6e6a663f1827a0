/*
 * Drives the user module's screens in an app started by Accounts.start and signed in per test
 * against the stub cloud from CloudServer. Each test opens a screen through the router and acts as
 * a user would: typing, tapping toolbar actions and list rows, and answering picker requests. It
 * lets the driver run, then checks both the screen and the account the cloud keeps, which
 * account() finds by the app's current token. await polls wherever the app's answer arrives later,
 * and the helpers build picture files, flip switches and pull lists to refresh.
 */
package com.pelmenix.ebike.module.user;

import static com.pelmenix.ebike.module.login.Accounts.await;
import static com.pelmenix.ebike.module.login.Accounts.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.databinding.CommonDialogSelectListBinding;
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog;
import com.pelmenix.ebike.common.utils.language.LanguageUtils;
import com.pelmenix.ebike.common.utils.other.AppUpdate;
import com.pelmenix.ebike.common.view.activity.ShowFragmentActivity;
import com.pelmenix.ebike.libcore.router.RouterManage;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.login.view.activity.LoginActivity;
import com.pelmenix.ebike.module.other.view.ImageLockActivity;
import com.pelmenix.ebike.module.user.adapter.AddImageAdapter;
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackDetailsBinding;
import com.pelmenix.ebike.module.user.dialog.DeleteAccoutDialog;
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageData;
import com.pelmenix.ebike.module.user.mode.javabean.SosListData;
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData;
import com.pelmenix.ebike.module.user.view.activity.FeedbackActivity;
import com.pelmenix.ebike.module.user.view.activity.FeedbackDetailsActivity;
import com.pelmenix.ebike.module.user.view.activity.FeedbackHistoryActivity;
import com.pelmenix.ebike.module.user.view.activity.LanguageActivity;
import com.pelmenix.ebike.module.user.view.activity.MyMessageActivity;
import com.pelmenix.ebike.module.user.view.activity.MyQrCodeActivity;
import com.pelmenix.ebike.module.user.view.activity.SosActivity;
import com.pelmenix.ebike.module.user.view.activity.SosAddActivity;
import com.pelmenix.ebike.module.user.view.activity.UserInfoActivity;
import com.pelmenix.ebike.module.user.view.activity.UserPrivacyActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.NotificationSettingActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.SettingAboutActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.SettingActivity;
import com.pelmenix.ebike.module.user.view.fragment.MeFragment;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.core.activity.BaseActivity;
import com.welranor.photo_hander.bean.MediaSelectData;
import com.welranor.xrecycleview.SuperRecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user module's jobs, signed in, from the app's start through the router. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    /**
     * Replaced before every test. Each test runs the app's looper and starts its screens through
     * this driver.
     */
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = Accounts.start();
    }

    /**
     * Looks the account up by the token the app holds right now, so it follows whichever user was
     * signed in last. Because it reads again on every call, it always sees the cloud's latest
     * state.
     */
    private CloudState.User account() {
        return CloudServer.shared().state.userByToken(UserData.Companion.getUserData().getToken());
    }

    /** The app keeps the account's info once it has asked the server for it. */
    private void userInfoKept() throws Exception {
        // The service's fetch returns before the info arrives, so await polls until UserInfoData
        // holds it.
        RouterManage.INSTANCE.getUserService().refreshUserInfo();
        await(driver, () -> UserInfoData.Companion.getUserInfo() != null);
        assertNotNull(UserInfoData.Companion.getUserInfo());
    }

    /**
     * Taps the first child of the toolbar's action layout. The cast to BaseActivity fails for any
     * screen not built on that class.
     */
    private static void tapAction(Activity activity) {
        ((BaseActivity) activity).getToolBar().getActionLayout().getChildAt(0).performClick();
    }

    /**
     * Lays the list out at 480x800 and runs 100 ms so that the rows in that area get view holders,
     * then clicks or long-clicks the row. A position outside that area has no holder, and the call
     * on it throws a NullPointerException. The next 200 ms let the tap's effects run.
     */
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
        // The nickname is changed on the cloud after sign-in and before the me tab opens, so the
        // tab has to fetch it to show the new value.
        account().nickname = "Mia R";
        ARouter.getInstance().build("/common/activity/show/fragment")
                .withString("FLAG_TARGET_PATH", "/user/fragment/me").navigation();
        Activity top = driver.run(Duration.ofSeconds(1));
        assertTrue(top instanceof ShowFragmentActivity);
        // The show-fragment host holds the me fragment as its first fragment.
        MeFragment me = (MeFragment) ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
        await(driver, () -> "Mia R".contentEquals(me.getBinding().userNameTv.getText()));
        assertEquals("Mia R", me.getBinding().userNameTv.getText().toString());
    }

    @Test
    public void meTabsLogoutSignsOutToTheLoginScreen() throws Exception {
        Accounts.signedIn(driver, "luke");
        ARouter.getInstance().build("/common/activity/show/fragment")
                .withString("FLAG_TARGET_PATH", "/user/fragment/me").navigation();
        FragmentActivity top = (FragmentActivity) driver.run(Duration.ofSeconds(1));
        ((MeFragment) top.getSupportFragmentManager().getFragments().get(0)).getBinding().logoutLiv.performClick();
        assertTrue(driver.run(Duration.ofSeconds(1)) instanceof LoginActivity);
        // Logout clears the stored sign-in as well as opening the login screen.
        assertFalse(UserData.Companion.isLogin());
    }

    @Test
    public void editUserInfoSavesTheNickname() throws Exception {
        Accounts.signedIn(driver, "noah");
        userInfoKept();
        UserInfoActivity activity = (UserInfoActivity) open(driver, "/user/activity/userinfo");
        // a blank nickname is not saved: the toast says what to do
        activity.getBinding().nickEt.setText(" ");
        tapAction(activity);
        assertEquals("Enter your nickname", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The rejected save leaves the screen open.
        assertFalse(activity.isFinishing());
        activity.getBinding().nickEt.setText("Noah B");
        // a new avatar picked from the phone's pictures is uploaded, and the account keeps its bytes
        activity.getBinding().headerIv.performClick();
        Intent picked = new Intent().setData(Uri.fromFile(picture("face.png", Color.GREEN)));
        // The avatar tap starts an activity for a result. The test takes that request and answers
        // it with RESULT_OK and an intent whose data is the file's URI, the way a picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Saving waits until the view model holds the uploaded image, so that the save carries it.
        await(driver, () -> activity.getViewModel().getHeadImgLiveData().getValue() != null);
        tapAction(activity);
        await(driver, activity::isFinishing);
        assertEquals("Noah B", account().nickname);
        assertEquals("Noah B", UserInfoData.Companion.getUserInfo().getNickname());
        // The app's copy of the user info and the cloud's account must name the same image.
        assertEquals(account().headImg, UserInfoData.Companion.getUserInfo().getHeadImg());
        // Reads the avatar back over the URL the cloud gave. In the 8x8 picture, (4, 4) is a
        // middle pixel, and the thresholds below leave room for JPEG's error.
        try (InputStream served = new URL(account().headImg).openStream()) {
            int pixel = android.graphics.BitmapFactory.decodeStream(served).getPixel(4, 4); // kept as a JPEG: near green
            assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 16 && Color.blue(pixel) < 16);
        }
    }

    /** The SOS list shows the contacts the cloud keeps, after adds, a delete and a pull-to-refresh. */
    @Test
    public void sosContactsListWhatTheCloudKeeps() throws Exception {
        Accounts.signedIn(driver, "sara");
        SosActivity list = (SosActivity) open(driver, "/user/activity/sos");
        addContact(list, "Mum", "5551234");
        addContact(list, "Dad", "5554321");
        RecyclerView rows = list.getBinding().superRecyclerView.getRecyclerView();
        // Each add already waited for the cloud. This waits for the list to show both rows.
        await(driver, () -> rows.getAdapter().getItemCount() == 2);
        // Contacts keep the order they were added in, both on screen and on the cloud.
        assertEquals(List.of("Mum", "Dad"), contactsShown(list));
        assertEquals(List.of("Mum", "Dad"), contactsKept());

        // A long press on the first row opens a confirm dialog, and its positive button deletes
        // that contact.
        tapRow(rows, 0, true);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        await(driver, () -> account().contacts.size() == 1);
        // A refresh reloads the list after the cloud has dropped the contact, and only then are
        // both sides compared.
        pullToRefresh(list.getBinding().superRecyclerView);
        assertEquals(List.of("Dad"), contactsKept());
        assertEquals(List.of("Dad"), contactsShown(list));
    }

    /** A user's pull-to-refresh: the list refreshes until the cloud has answered. */
    private void pullToRefresh(SuperRecyclerView list) throws Exception {
        // The refresh flag is set directly instead of dragging. 500 ms of running come before
        // polling for the flag to drop back.
        list.getRefreshLayout().setRefreshing(true);
        driver.run(Duration.ofMillis(500));
        await(driver, () -> !list.getRefreshLayout().isRefreshing());
    }

    private void addContact(SosActivity list, String name, String phone) throws Exception {
        // Counts the cloud's contacts first, so the add must make exactly one more.
        int before = account().contacts.size();
        tapAction(list);
        // The SOS list's toolbar action opens the add screen.
        SosAddActivity add = (SosAddActivity) driver.run(Duration.ofSeconds(1));
        // The add screen fills its phone code field by itself, and the test waits for that before
        // typing.
        await(driver, () -> add.getBinding().phoneCodeTv.length() > 0);
        add.getBinding().nameEt.setText(name);
        add.getBinding().phoneEt.setText(phone);
        tapAction(add);
        await(driver, add::isFinishing);
        assertEquals(before + 1, account().contacts.size());
        // A further second lets the list screen run after the add screen has closed.
        driver.run(Duration.ofSeconds(1));
    }

    private List<String> contactsKept() {
        List<String> names = new ArrayList<>();
        // Names come in the order the cloud stores the contacts, read from each JSON object's
        // contactName.
        for (JsonObject c : account().contacts) names.add(c.get("contactName").getAsString());
        return names;
    }

    private static List<String> contactsShown(SosActivity list) {
        List<String> names = new ArrayList<>();
        for (SosListData c : list.getAdapter().getDatas()) names.add(c.getContactName());
        return names;
    }

    /** Feedback with two picked pictures (each opens in the image viewer) is kept on the cloud with their bytes. */
    @Test
    public void sentFeedbackShowsInTheHistory() throws Exception {
        Accounts.signedIn(driver, "leo");
        FeedbackActivity activity = (FeedbackActivity) open(driver, "/user/activity/feedback");
        // The picture grid can be used once the view model has posted its items.
        await(driver, () -> activity.getViewModel().getItemsLiveData().getValue() != null);
        RecyclerView grid = activity.getBinding().recyclerView;
        // Tapping the grid's first cell starts a picker for a result, which is answered below.
        tapRow(grid, 0, false);
        Intent picked = new Intent();
        // Two pictures come back in ClipData, the way a multiple pick returns them; the label of
        // the first item is empty.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(picture("red.png", Color.RED))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture("blue.png", Color.BLUE))));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        driver.run(Duration.ofMillis(500));
        // The adapter holds both picked pictures. Tapping cell 1 opens the viewer on all of them,
        // in the order they were picked.
        List<MediaSelectData> pictures = ((AddImageAdapter) grid.getAdapter()).getDatas();
        assertEquals(2, pictures.size());
        tapRow(grid, 1, false);
        ImageLockActivity viewer = (ImageLockActivity) driver.run(Duration.ofSeconds(1));
        assertEquals(List.of(pictures.get(0).originPath(), pictures.get(1).originPath()), viewer.getImages());
        viewer.finish();
        driver.run(Duration.ofMillis(300));
        // The feedbackLiv row opens a CommonSelectListDialog, and tapping its first row makes the
        // choice.
        activity.getBinding().feedbackLiv.performClick();
        driver.run(Duration.ofMillis(600));
        Dialog items = ShadowDialog.getLatestDialog();
        assertTrue(items instanceof CommonSelectListDialog);
        tapRow(((CommonDialogSelectListBinding) ((CommonSelectListDialog<?>) items).getBinding()).recycleView, 0, false);
        activity.getBinding().contentEt.setText("The light flickers");
        activity.getBinding().actionSend.performClick();
        // the cloud keeps the feedback before its answer reaches the app, which then opens the history
        await(driver, () -> account().feedback.size() == 1 && shadowOf(driver.app).peekNextStartedActivity() != null);
        FeedbackHistoryActivity history = (FeedbackHistoryActivity) driver.run(Duration.ofSeconds(1));
        await(driver, () -> history.getAdapter().getItemCount() == 1);
        assertEquals("The light flickers", history.getAdapter().getDatas().get(0).getContent());
        assertEquals(1, account().feedback.size());
        // The cloud stores one URL per picture. Read back in order, each must give exactly the
        // bytes of the file the app picked at that index.
        JsonArray kept = account().feedback.get(0).getAsJsonArray("pictures");
        assertEquals(2, kept.size());
        for (int i = 0; i < 2; i++) {
            try (InputStream served = new URL(kept.get(i).getAsString()).openStream()) {
                assertArrayEquals(Files.readAllBytes(new File(pictures.get(i).getPath()).toPath()), served.readAllBytes());
            }
        }
    }

    /** A picture file in the phone's storage, as the phone's picker hands it on. */
    private File picture(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written to the external cache as an 8x8 PNG of a single colour, so one pixel shows the
        // colour and different colours give different files.
        File file = new File(driver.app.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void languageSwitchesTheAppsLocale() throws Exception {
        Accounts.signedIn(driver, "lara");
        Locale before = LanguageUtils.INSTANCE.getCurrentLocale();
        LanguageActivity activity = (LanguageActivity) open(driver, "/user/activity/language");
        // Picks the first locale that differs from the current one. If every entry matched, other
        // would stay -1, and the get below would throw and fail the test.
        int other = -1;
        for (int i = 0; i < activity.getAdapter().getItemCount(); i++) {
            if (!activity.getAdapter().getDatas().get(i).getSecond().equals(before)) {
                other = i;
                break;
            }
        }
        Locale chosen = activity.getAdapter().getDatas().get(other).getSecond();
        tapRow(activity.getBinding().recyclerView, other, false);
        // The row tap is followed by the toolbar action, and a second of running lets the new
        // locale take effect.
        tapAction(activity);
        driver.run(Duration.ofSeconds(1));
        assertEquals(chosen, LanguageUtils.INSTANCE.getCurrentLocale());
        assertNotEquals(before, LanguageUtils.INSTANCE.getCurrentLocale());
    }
    @Test
    public void settingSwitchesAreKeptOnTheAccount() throws Exception {
        Accounts.signedIn(driver, "sam");
        SettingActivity setting = (SettingActivity) open(driver, "/user/activity/setting");
        // The cloud keeps each switch as an int in the account's settings, 1 for on and 0 for off.
        flip(setting.getBinding().autoLockSwitch);
        await(driver, () -> account().settings.get("autoLockFlag").getAsInt() == 1);
        setting.getBinding().notificationLiv.performClick();
        NotificationSettingActivity notifications = (NotificationSettingActivity) driver.run(Duration.ofSeconds(1));
        // Waiting until the loaded state shows msgNewsSwitch on means the flip below turns it off,
        // which should give 0.
        await(driver, () -> notifications.getBinding().msgNewsSwitch.isChecked());
        flip(notifications.getBinding().msgNewsSwitch);
        await(driver, () -> account().settings.get("newsNotiFlag").getAsInt() == 0);
        // The first change is still there after the second, because each switch is stored under
        // its own key.
        assertEquals(1, account().settings.get("autoLockFlag").getAsInt());
        assertEquals(0, account().settings.get("newsNotiFlag").getAsInt());
    }

    /** A user's tap on a switch: the screens send only changes made by a press. */
    private static void flip(CompoundButton button) {
        // The press is set before setChecked because the change listener runs inside setChecked,
        // and it is cleared afterwards.
        button.setPressed(true);
        button.setChecked(!button.isChecked());
        button.setPressed(false);
    }

    /** The about screen's check finds the app up to date until the cloud is given a newer release. */
    @Test
    public void aboutsUpdateCheckOffersOnlyANewerVersion() throws Exception {
        SettingAboutActivity about = (SettingAboutActivity) open(driver, "/user/activity/setting/about");
        about.getBinding().updateLiv.performClick();
        String latest = about.getString(com.pelmenix.ebike.module.user.R.string.ui_showmessage_app_update_latest);
        // The expected text comes from the module's resources, so it matches whatever locale is
        // active.
        await(driver, () -> latest.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(latest, String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdate.DownloadDialog);

        // The first check found 1.0.0 current, so raising the cloud's version makes the next check
        // offer a DownloadDialog naming 1.1.0. The cloud state is shared, and finally puts 1.0.0
        // back even if this part fails.
        CloudServer.shared().state.appVersion = "1.1.0";
        try {
            about.getBinding().updateLiv.performClick();
            await(driver, () -> ShadowDialog.getLatestDialog() instanceof AppUpdate.DownloadDialog);
            AppUpdate.DownloadDialog dialog = (AppUpdate.DownloadDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.getBinding().tvVersion.getText().toString().contains("1.1.0"));
        } finally {
            CloudServer.shared().state.appVersion = "1.0.0";
        }
    }

    /** A thread the user sent (with the given pictures), opened from the feedback history as a user does. */
    private FeedbackDetailsActivity openThread(String description, String... pictures) throws Exception {
        // Posts feedback straight to the cloud with the signed-in token, without using the
        // feedback screen. The fields are type "2", the description, the list of file names, and
        // each name's bytes as a field of its own. LinkedHashMap keeps the fields in the order
        // they were put.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("type", "2");
        fields.put("description", description);
        fields.put("files", CloudServer.list(pictures));
        for (String name : pictures) fields.put(name, name.getBytes());
        String token = UserData.Companion.getUserData().getToken();
        // The post must succeed, or there would be no thread for the history to list.
        assertTrue(CloudServer.shared().call("POST", "/user/feedback", token, fields).ok());
        FeedbackHistoryActivity history = (FeedbackHistoryActivity) open(driver, "/user/activity/feedbackhistory");
        // The history must show exactly one item, the posted feedback, before its row is tapped to
        // open the details.
        await(driver, () -> history.getAdapter().getItemCount() == 1);
        tapRow(history.getBinding().superRecyclerView.getRecyclerView(), 0, false);
        return (FeedbackDetailsActivity) driver.run(Duration.ofSeconds(1));
    }

    @Test
    public void aReplyToFeedbackJoinsItsThread() throws Exception {
        Accounts.signedIn(driver, "finn");
        FeedbackDetailsActivity details = openThread("The brake squeaks");
        details.getBinding().inputView.setText("Still squeaks");
        details.getBinding().actionSend.performClick();
        // The cloud's comments for a thread are keyed by the id of the account's only feedback.
        String id = account().feedback.get(0).get("id").getAsString();
        // The thread holds two comments once the reply is kept, and the reply is the second.
        await(driver, () -> account().comments.get(id).size() == 2);
        assertEquals("Still squeaks", account().comments.get(id).get(1).get("content").getAsString());
    }

    /** The account's messages are listed once each, newest first, also after a pull-to-refresh. */
    @Test
    public void aThreadsPictureOpensTheImageViewer() throws Exception {
        Accounts.signedIn(driver, "pia");
        RecyclerView thread = openThread("The mudguard rattles", "front.jpg", "back.jpg").getBinding().messageView;
        // The details list has one entry, the posted feedback, and its row holds a picture list of
        // its own.
        await(driver, () -> thread.getAdapter().getItemCount() == 1);
        thread.measure(0, 0);
        thread.layout(0, 0, 480, 800);
        RecyclerView pictures = UserItemFeedbackDetailsBinding.bind(thread.findViewHolderForAdapterPosition(0).itemView).photoRecyclerView;
        assertEquals(2, pictures.getAdapter().getItemCount());
        tapRow(pictures, 1, false);
        ImageLockActivity viewer = (ImageLockActivity) driver.run(Duration.ofSeconds(1));
        // Picture 1 is the second of two, so the viewer opens with its counter at "2/2".
        assertEquals("2/2", viewer.getBinding().textView.getText().toString());
    }

    @Test
    public void messagesOfTheAccountAreListed() throws Exception {
        Accounts.signedIn(driver, "max");
        // Both messages are added in this order. The expected titles run the other way, so the
        // screen's order is not the order of adding.
        CloudServer.shared().state.addMessage(account().id, "Battery low", "12% left", 2, 1);
        CloudServer.shared().state.addMessage(account().id, "Service due", "1000 km ridden", 1, 1);
        MyMessageActivity messages = (MyMessageActivity) open(driver, "/user/activity/mymessage");
        await(driver, () -> messages.getAdapter().getItemCount() == 2);
        pullToRefresh(messages.getBinding().superRecyclerView);
        List<String> titles = new ArrayList<>();
        for (MyMessageData m : messages.getAdapter().getDatas()) titles.add(m.getTitle());
        assertEquals(List.of("Service due", "Battery low"), titles);
        assertEquals(1, account().messages.get(1).get("readFlag").getAsInt());
    }

    @Test
    public void myQrCodeCarriesTheAccountsCode() throws Exception {
        Accounts.signedIn(driver, "quinn");
        userInfoKept();
        MyQrCodeActivity screen = (MyQrCodeActivity) open(driver, "/user/activity/myqrcode");
        ImageView qr = screen.getBinding().qrcodeIv;
        // The QR image is set after the screen opens. Waiting for a BitmapDrawable makes sure
        // there is a bitmap to read.
        await(driver, () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies all width × height ARGB pixels, row by row, into one array for ZXing's
        // RGBLuminanceSource. HybridBinarizer turns them into black and white, and
        // MultiFormatReader decodes the code's text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code must carry exactly the qrCode from the user info that userInfoKept fetched.
        assertEquals(UserInfoData.Companion.getUserInfo().getQrCode(), text);
    }

    @Test
    public void deletingTheAccountWithTheMailedCodeRemovesIt() throws Exception {
        Accounts.signedIn(driver, "dora");
        userInfoKept();
        String id = account().id;
        UserPrivacyActivity privacy = (UserPrivacyActivity) open(driver, "/user/activity/userprivacy");
        // The tap opens the delete dialog, and 300 ms let it show before it is taken as the latest
        // dialog.
        privacy.getBinding().deleteAccoutLiv.performClick();
        driver.run(Duration.ofMillis(300));
        DeleteAccoutDialog dialog = (DeleteAccoutDialog) ShadowDialog.getLatestDialog();
        CloudState state = CloudServer.shared().state;
        // The stub cloud records the code it sends out for deletion. The test reads it from there
        // once the dialog's request has been made, and types it as a user would.
        await(driver, () -> state.lastCode("dora@b.example", CloudState.MAIL_DELETE) != null);
        dialog.getBinding().codeEt.setText(state.lastCode("dora@b.example", CloudState.MAIL_DELETE));
        dialog.getBinding().okAction.performClick();
        // the cloud removes the account before its answer reaches the app, which then opens the login screen
        await(driver, () -> !state.users.containsKey(id) && shadowOf(driver.app).peekNextStartedActivity() != null);
        // The login screen is read from the driver only after the app has handled the cloud's
        // answer.
        assertTrue(driver.run(Duration.ofSeconds(1)) instanceof LoginActivity);
    }
}
