package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.databinding.MainItemGenfenceListBinding;
import com.pelmenix.ebike.module.main.view.activity.AddGeofenceActivity;
import com.pelmenix.ebike.module.main.view.activity.GenfenceListActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user's geofences: listed from the cloud, one deleted there after the user confirms, and a new one begun. */
@RunWith(RobolectricTestRunner.class)
public class GenfenceListTest {
    private static void save(String token, String name, String address) {
        Map<String, Object> fence = new LinkedHashMap<>();
        fence.put("name", name);
        fence.put("address", address);
        fence.put("lat", 52.52);
        fence.put("lon", 13.40);
        fence.put("radius", 300);
        CloudServer.shared().call("POST", "/geofence", token, fence);
    }

    @Test
    public void geofencesAreListedAndADeletedOneIsGoneFromTheCloud() throws Exception {
        AppDriver driver = Accounts.start();
        Accounts.signedIn(driver, "fences" + (System.nanoTime() % 1_000_000));
        String token = UserData.Companion.getUserData().getToken();
        save(token, "Home", "Alexanderplatz 1");
        save(token, "Work", "Pariser Platz 2");

        RouterJump.INSTANCE.openGenFenceList();
        GenfenceListActivity screen = (GenfenceListActivity) driver.run(Duration.ofSeconds(1));
        Accounts.await(driver, () -> screen.getAdapter().getItemCount() == 2);
        RecyclerView list = screen.getSuperRecyclerView().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        MainItemGenfenceListBinding first = MainItemGenfenceListBinding.bind(list.getChildAt(0));
        assertEquals("Home", first.titleTv.getText().toString());
        assertEquals("Alexanderplatz 1", first.contentTv.getText().toString());

        first.actionClose.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Accounts.await(driver, () -> screen.getAdapter().getItemCount() == 1);

        assertEquals(1, screen.getAdapter().getItemCount());
        assertEquals(1, CloudServer.shared().call("GET", "/geofence/list", token, null).data.getAsJsonArray().size());

        // the toolbar's add button opens the screen that draws a new geofence
        screen.getToolBar().e(0).performClick();
        assertTrue(driver.run(Duration.ofSeconds(1)) instanceof AddGeofenceActivity);
    }
}
