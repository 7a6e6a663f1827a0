package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.fragment.DiscoverFragment;
import com.pelmenix.ebike.module.main.view.fragment.NewsFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab's news: the newest item on top, the rest of the first page below it, the next page on loading more. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    @Test
    public void theNewestNewsLeadsAndLoadingMoreAddsTheNextPage() throws Exception {
        MainTestSupport.signIn("nina");
        HomeActivity home = HomeTest.start(driver);


        home.selectTab(2);
        driver.run(Duration.ofSeconds(1));
        DiscoverFragment discover = (DiscoverFragment) home.getAdapter().getFragment(2);
        NewsFragment news = (NewsFragment) discover.getAdapter().getFragment(0);
        RecyclerView list = news.getBinding().superRecyclerView.getRecyclerView();
        MainTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the stand-in cloud holds 12 news, newest first, 10 a page: the first is the header, 9 are listed
        assertEquals("News 12", news.getBinding().titleTv.getText().toString());
        assertEquals(9, list.getAdapter().getItemCount());
        news.onLoadMore();
        MainTestSupport.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
