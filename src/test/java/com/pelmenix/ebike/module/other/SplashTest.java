/*
 * Puts two generated PNGs on the stub cloud as splash pictures, signs in, and stores the protocol
 * as agreed, so that launching opens the splash screen. The first launch shows an empty banner
 * while the app fetches the pictures. Once SplashUtils reports all pictures cached and the
 * countdown has run out, a second launch must list the same picture strings in the cloud's order,
 * both in the view model's splash data and in the banner's item count.
 */
package com.pelmenix.ebike.module.other;

import static com.pelmenix.ebike.module.login.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.store.AppStoreUtils;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.other.mode.javaben.SplashItemData;
import com.pelmenix.ebike.module.other.utils.SplashUtils;
import com.pelmenix.ebike.module.other.view.activity.SplashActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash screen's pictures: fetched from the cloud at one start, shown from the cache at the next. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Makes an 8x8 PNG of a single colour. The two colours used give the two kept files different
     * bytes.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void splashPicturesFetchedAtOneStartShowAtTheNext() throws Exception {
        AppDriver driver = new AppDriver();
        CloudState cloud = CloudServer.shared().state;
        // The strings keepFile returns are what the app must later report as its pictures. List.of
        // keeps their order, and the shown list is compared in that order.
        List<String> pictures = List.of(cloud.keepFile("sun.png", png(Color.YELLOW)), cloud.keepFile("sea.png", png(Color.BLUE)));
        cloud.splashPictures.addAll(pictures);
        Accounts.signedIn(driver, "sol");
        AppStoreUtils.INSTANCE.saveProtocolAgreed();

        // the first start counts down without pictures while the app fetches and caches them
        SplashActivity first = (SplashActivity) driver.launch();
        assertEquals(0, first.getBinding().bannerView.getAdapter().getItemCount());
        driver.run(Duration.ofSeconds(2));
        await(driver, SplashUtils.INSTANCE::allPicturesCached);
        // These 3 s, on top of the 2 s and the wait above, let the first splash's countdown run
        // out, so that screen is finishing before the next launch.
        driver.run(Duration.ofSeconds(3));
        assertTrue(first.isFinishing());

        SplashActivity next = (SplashActivity) driver.launch();
        driver.run(Duration.ofMillis(300));
        List<String> shown = new ArrayList<>();
        for (SplashItemData item : next.getViewModel().getSplashData().getValue().getPictures()) shown.add(item.getPicture());
        assertEquals(pictures, shown);
        assertEquals(2, next.getBinding().bannerView.getAdapter().getItemCount());
    }
}
