/*
 * Walks bike sharing through three screens against the shared cloud state. The owner's share
 * screen makes a code for good through the day dialog. The friend's add screen takes that code and
 * the bike shows up in the friend's cloud bike list. The owner's shared users screen then lists
 * the friend. MainTestSupport.logIn switches the app's account between those screens, and each
 * step waits for the screen to finish or load before the next one.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeShareDaysBinding;
import com.pelmenix.ebike.module.main.databinding.MainItemBikeSharedUsersBinding;
import com.pelmenix.ebike.module.main.dialog.BikeShareDayDialog;
import com.pelmenix.ebike.module.main.view.activity.BikeShareActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeSharedAddActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeSharedUsersActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.utils.ui.resources.ResUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bike sharing: the owner makes a share code, another user adds the bike with it, the owner sees them listed. */
@RunWith(RobolectricTestRunner.class)
public class BikeShareTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    @Test
    public void aShareCodeAddsTheBikeAndTheOwnerListsTheUser() throws Exception {
        // The same server object serves the direct calls and the app's own requests, so the
        // binding made below is what the app's screens load.
        CloudServer server = CloudServer.startForApp();
        String friend = MainTestSupport.signIn("fred");
        String owner = MainTestSupport.signIn("olga");
        Map<String, Object> bike = new LinkedHashMap<>();
        bike.put("bikeName", "Blue");
        bike.put("bleMacAddress", "AA:BB:CC:00:11:22");
        assertTrue(server.call("POST", "/bike/bind", owner, bike).ok());

        // the owner shares the bike for good: the day dialog's "permanently" choice, then submit
        BikeShareActivity share = (BikeShareActivity) driver.start(new Intent(driver.app, BikeShareActivity.class));
        // Waits until the screen shows its share count of "0", so the code is made only after the
        // screen has loaded. contentEquals is used because getText returns a CharSequence.
        MainTestSupport.await(() -> "0".contentEquals(share.getBinding().countTv.getText()));
        share.getBinding().genAction.performClick();
        MainTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof BikeShareDayDialog);
        MainDialogBikeShareDaysBinding days = (MainDialogBikeShareDaysBinding) ((BikeShareDayDialog) ShadowDialog.getLatestDialog()).getBinding();
        days.permanentlyTv.performClick();
        // Tapping the "permanently" text also ticks the first checkbox, so the dialog submits the
        // permanent choice.
        assertTrue(days.checkbox1.isCheck());
        days.actionSubmit.performClick();
        MainTestSupport.await(share::isFinishing);
        assertTrue(share.isFinishing());
        JsonObject code = server.call("GET", "/bike/share/code", owner, null).data.getAsJsonObject();
        // An assignDays of -1 is how the cloud records a share with no day limit.
        assertEquals(-1, code.get("assignDays").getAsInt());

        // the other user enters the code: the screen closes and the bike is theirs to ride
        CloudState.User fred = server.state.userByToken(friend);
        MainTestSupport.logIn(fred.userName);
        BikeSharedAddActivity add = (BikeSharedAddActivity) driver.start(new Intent(driver.app, BikeSharedAddActivity.class));
        // Setting the code alone makes the screen submit and close; no button is pressed.
        add.getBinding().verifyCodeView.setCode(code.get("assignCode").getAsString());
        MainTestSupport.await(add::isFinishing);
        assertTrue(add.isFinishing());
        // Reading the friend's cloud bike list confirms the share reached the cloud, not only the
        // screen.
        assertEquals("Blue", fred.bikes.get(0).get("bikeName").getAsString());

        // the owner's list shows who has the bike, for good
        MainTestSupport.logIn(server.state.userByToken(owner).userName);
        BikeSharedUsersActivity users = (BikeSharedUsersActivity) driver.start(new Intent(driver.app, BikeSharedUsersActivity.class));
        RecyclerView list = users.getBinding().superRecyclerView.getRecyclerView();
        // Waits until the adapter holds exactly the one shared user before measuring.
        MainTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay out views by itself. Measuring at an exact width of 480 and at
        // most 800 high, then laying out, creates the row view that getChildAt reads next.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        MainItemBikeSharedUsersBinding row = MainItemBikeSharedUsersBinding.bind(list.getChildAt(0));
        // The row shows the friend by email, and the time column shows the permanent-share text
        // rather than a number of days.
        assertEquals(fred.email, row.userNameTv.getText().toString());
        assertEquals(ResUtils.INSTANCE.getString(R.string.main_bike_share_permanently), row.timeTv.getText().toString());
    }
}
