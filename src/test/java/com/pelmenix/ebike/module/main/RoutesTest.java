/*
 * Files rides on the CloudServer test server and checks the app's ride history against them.
 * fileRide posts a ride's start, its data report and its end directly to the server. One test
 * reaches the routes list from the bike page, opens the ride and compares the details screen's
 * figures and charts with the speeds, cadences and heights it filed. The other opens the details
 * by id through RouterJump and checks that sharing shows the preview and leaves the content view
 * as it was.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog;
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesBinding;
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsDataList;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity;
import com.pelmenix.ebike.module.main.view.activity.MyRoutesDetailsActivity;
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment;
import com.pelmenix.ebike.module.main.view.fragment.MyRoutesFragment;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.welranor.xviewpager.fragment.FragmentPagerAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ride history: a ride filed on the stand-in cloud, opened with its figures and charts. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /** Files a ride the way RidingManage does: started, its data points reported, ended; returns its id. */
    static String fileRide(CloudServer server, String token, float[] speeds, int[] cadences, double[] heights) {
        // The server assigns the ridingId at start, and the report and end calls both refer to it.
        String id = server.call("POST", "/riding/start", token, null).data.getAsJsonObject().get("ridingId").getAsString();
        List<Map<String, Object>> points = new ArrayList<>();
        // One point per speed: cadences and heights must be at least as long as speeds, or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < speeds.length; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("ridingId", id);
            p.put("bikeSpeed", speeds[i]);
            p.put("candence", cadences[i]);
            p.put("gpsAltitude", heights[i]);
            // Each point lies 0.001 degrees of latitude north of the last.
            p.put("gpsLatitude", 52.52 + i * 0.001);
            p.put("gpsLongitude", 13.40);
            // Points are two seconds apart from a fixed millisecond time; point 2, for example, is
            // at 1_700_000_004_000.
            p.put("currentTime", 1_700_000_000_000L + i * 2000L);
            points.add(p);
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("ridingId", id);
        // The start time is sent as a string, the same millisecond value as the first point.
        report.put("startTime", "1700000000000");
        report.put("ridingDatas", points);
        report.put("extraData", new ArrayList<>());
        server.call("POST", "/data/report", token, report);
        Map<String, Object> end = new LinkedHashMap<>();
        end.put("ridingId", id);
        // The details screen shows these end figures: the title and distance read 4.2, and the
        // calorie reads 50.
        end.put("tripTime", 600);
        end.put("cancelFlag", 0);
        end.put("calorie", 50f);
        end.put("tripDistance", 4.2f);
        server.call("POST", "/riding/end", token, end);
        return id;
    }

    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    @Test
    public void aFiledRideIsListedByMonthAndOpensWithItsFiguresAndCharts() throws Exception {
        // The server is started before sign-in, and the token from sign-in authorizes the fileRide
        // calls.
        CloudServer server = CloudServer.startForApp();
        String token = MainTestSupport.signIn("rudi");
        fileRide(server, token, new float[]{10f, 20f, 30f}, new int[]{60, 70, 80}, new double[]{10, 15, 12});

        // the bike page opens the routes screen; it gets a tab per month, and the month's page lists the ride
        EBikeFragment bikePage = (EBikeFragment) HomeTest.start(driver).getAdapter().getFragment(0);

        bikePage.getBinding().routesBgView.performClick();


        MyRoutesActivity routes = MainTestSupport.awaitScreen(driver, MyRoutesActivity.class);
        // The pager gets its adapter only once the months have loaded, and a further second lets
        // its page fragments appear.
        MainTestSupport.await(() -> routes.getBinding().viewPager.getAdapter() != null);
        driver.run(Duration.ofSeconds(1));
        // Page 0 is the only month here, the one holding the filed ride.
        MyRoutesFragment month = (MyRoutesFragment) ((FragmentPagerAdapter) routes.getBinding().viewPager.getAdapter()).getFragment(0);
        RecyclerView list = month.getBinding().superRecyclerView.getRecyclerView();
        MainTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is laid out so its first row exists to be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        MainItemMyRoutesBinding row = MainItemMyRoutesBinding.bind(list.getChildAt(0));
        // The row's title starts with the filed distance followed by a space and its unit.
        assertTrue(row.titleTv.getText().toString().startsWith("4.2 "));

        // tapping it opens the ride's details
        row.getRoot().performClick();
        MyRoutesDetailsActivity screen = MainTestSupport.awaitScreen(driver, MyRoutesDetailsActivity.class);

        RecyclerView figures = screen.getBinding().dateRecyclerView;
        MainTestSupport.await(() -> figures.getAdapter().getItemCount() == 6);
        // The first word of speedTv is the filed trip distance.
        assertEquals("4.2", screen.getBinding().speedTv.getText().toString().split(" ")[0]);
        // trip time, calorie, average speed, average cadence, maximum speed, maximum cadence
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            values.add(((MyRouterDetailsDataList) screen.getDataAdapter().getItem(i)).getValue());
        }
        // Index 0, the trip time, is skipped. The rest follow from the filed points: calorie 50;
        // average speed (10+20+30)/3 = 20.0; average cadence (60+70+80)/3 = 70; maximum speed
        // 30.0; maximum cadence 80.
        assertEquals(Arrays.asList("50", "20.0", "70", "30.0", "80"), values.subList(1, 6));
        // The charts hold the filed speeds and heights in filing order, the heights as floats.
        assertEquals(Arrays.asList(10f, 20f, 30f), screen.getBinding().speedChartView.getChartView().getShowData());
        assertEquals(Arrays.asList(10f, 15f, 12f), screen.getBinding().elevationChartView.getChartView().getShowData());
    }

    @Test
    public void theShareButtonOpensThePreviewAndTakesItsLoadingDownAgain() throws Exception {
        CloudServer server = CloudServer.startForApp();
        String token = MainTestSupport.signIn("rosa");
        String id = fileRide(server, token, new float[]{10f, 20f}, new int[]{60, 70}, new double[]{10, 15});
        // Home is started first, so the app is running when RouterJump opens the details for the
        // filed id.
        HomeTest.start(driver);
        RouterJump.INSTANCE.openMyRoutesDetails(id, null);
        MyRoutesDetailsActivity screen = MainTestSupport.awaitScreen(driver, MyRoutesDetailsActivity.class);
        MainTestSupport.await(() -> screen.getDataAdapter().getItemCount() == 6);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The content's child count is taken before sharing, so a loading view left over the
        // screen would show up as an extra child.
        int shown = content.getChildCount();

        // the toolbar's share button opens the preview; the loading it puts over the screen goes again
        screen.getShareAction().getView().performClick();
        // A second of app time lets the preview open and the loading come down.
        driver.run(Duration.ofSeconds(1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof SharePreviewDialog && preview.isShowing());
        assertEquals(shown, content.getChildCount());
    }
}
