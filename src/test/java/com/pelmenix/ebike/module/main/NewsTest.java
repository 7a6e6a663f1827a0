/*
 * Checks the discover tab of the home screen. The news page fills its header and list from the
 * cloud server's first page and grows by the next page on loading more. The "more" page shows the
 * maker's links and opens each one through an app registered for its scheme, or else through the
 * web. Each test signs a new user in, starts home, selects tab index 2 and lets a second run
 * before reading fragments from the pager adapters.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.fragment.DiscoverFragment;
import com.pelmenix.ebike.module.main.view.fragment.DiscoverMoreFragment;
import com.pelmenix.ebike.module.main.view.fragment.NewsFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The discover tab: its news (the newest item on top, the rest of the first page below it, the next page on
 * loading more) and its "more" page of the maker's links.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    /** Signs {@code user} in, starts the app and opens the home screen's discover tab. */
    private DiscoverFragment discoverTab(String user) throws Exception {
        MainTestSupport.signIn(user);
        HomeActivity home = HomeTest.start(driver);
        // Index 2 is the discover tab; the one-second run lets its fragment attach before the
        // adapter is asked for it.
        home.selectTab(2);
        driver.run(Duration.ofSeconds(1));
        return (DiscoverFragment) home.getAdapter().getFragment(2);
    }

    @Test
    public void theNewestNewsLeadsAndLoadingMoreAddsTheNextPage() throws Exception {
        DiscoverFragment discover = discoverTab("nina");
        NewsFragment news = (NewsFragment) discover.getAdapter().getFragment(0);
        RecyclerView list = news.getBinding().superRecyclerView.getRecyclerView();
        // The news arrive on another thread, so this waits in real time until the list has an
        // adapter with rows.
        MainTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the stand-in cloud holds 12 news, newest first, 10 a page: the first is the header, 9 are listed
        assertEquals("News 12", news.getBinding().titleTv.getText().toString());
        assertEquals(9, list.getAdapter().getItemCount());
        // Loading more fetches the second page, which holds the last 2 of the 12 news, so the list
        // grows from 9 to 9 + 2 = 11 rows.
        news.onLoadMore();
        MainTestSupport.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Makes an installed app (a stand-in component) the handler of VIEW links with this scheme. */
    private void installAppFor(String scheme, String name) {
        // The package manager learns of the activity and then of a VIEW filter with the DEFAULT
        // category, which implicit VIEW intents need in order to match.
        ComponentName app = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        shadowOf(driver.app.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(scheme);
        shadowOf(driver.app.getPackageManager()).addIntentFilterForActivity(app, links);
    }

    @Test
    public void theMorePageShowsTheMakersLinksAndOpensEachInItsAppOrElseOnTheWeb() throws Exception {
        DiscoverFragment discover = discoverTab("mona");
        discover.getBinding().viewPage.setCurrentItem(1);
        driver.run(Duration.ofSeconds(1));
        DiscoverMoreFragment more = (DiscoverMoreFragment) discover.getAdapter().getFragment(1);
        // The page's texts fill from the server, so the test waits for the YouTube line before
        // reading both lines.
        MainTestSupport.await(() -> more.getBinding().youtubeTv.getText().length() > 0);
        assertEquals("Pelmenix\n https://backend.example/about", more.getBinding().wwwTv.getText().toString());
        assertEquals("Pelmenix\n@Youtube", more.getBinding().youtubeTv.getText().toString());

        // a browser and the YouTube app are installed, Facebook's app is not
        driver.run(Duration.ofMillis(100));
        // With checkActivities on, starting an intent that no registered activity handles throws
        // instead of being recorded. This makes the app choose between an app link and a web link.
        shadowOf(driver.app).checkActivities(true);
        installAppFor("https", "browser");
        installAppFor("vnd.youtube", "youtube");
        more.getBinding().youtubeBg.performClick();
        // The vnd.youtube scheme resolves to the registered app, so the app link is started as it
        // is.
        assertEquals(Uri.parse("vnd.youtube://www.youtube.com/@pelmenix"), shadowOf(driver.app).getNextStartedActivity().getData());
        more.getBinding().facebookBg.performClick();
        // No app is registered for Facebook's own link, so the https address is started instead,
        // and the browser's filter matches it.
        assertEquals(Uri.parse("https://www.facebook.com/pelmenix"), shadowOf(driver.app).getNextStartedActivity().getData());
    }
}
