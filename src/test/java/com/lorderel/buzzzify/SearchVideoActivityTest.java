/*
 * Opens the search results screen with a keyword passed as a SearchItem extra. It checks the
 * request the screen sends, how each result row reads, where the ad rows fall, and what taps do
 * online and offline. The ad checks depend on SplashActivity's static ad unit, which stopApi
 * resets to empty after each test.
 */
package com.lorderel.buzzzify;

import static com.lorderel.buzzzify.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorderel.buzzzify.search.SearchVideoActivity;
import com.lorderel.buzzzify.search.adapter.SearchVideoAdapter;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.SearchListResponse;
import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class SearchVideoActivityTest {

    private MockWebServer server;
    private SearchVideoActivity activity;

    @After
    public void stopApi() throws IOException {
        TestSupport.stopApi(server);
    }

    /**
     * Each call builds a fresh activity and stores it in the field, so later assertions read the
     * newest one.
     */
    private RecyclerView search(String keyword) {
        SearchListResponse.SearchItem searchData = new SearchListResponse.SearchItem();
        searchData.setKeyword(keyword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideoActivity.class).putExtra("search_data", searchData);
        activity = Robolectric.buildActivity(SearchVideoActivity.class, intent).setup().get();
        return activity.findViewById(R.id.a_search_video_rv_videos);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void matchingVideosShowWithAnAdEveryFifthRowAndOpenTheirDetails() throws Exception {
        server = TestSupport.startApi("/videos", TestSupport.videos(12));
        // Set after startApi, which leaves the ad unit alone; a non-empty unit switches the ad
        // rows on.
        SplashActivity.bannerAdUnitId = "unit";
        RecyclerView videos = search("funny status");
        await(() -> videos.getChildCount() == 12);
        // The keyword goes out as a query parameter, with its space percent-encoded.
        assertEquals("/videos?keyword=funny%20status", server.takeRequest().getPath());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());

        View row = videos.getChildAt(1);
        assertEquals("Video 2", text(row, R.id.i_search_video_txt_video_title));
        // Row 1 is Video 2, whose views are 100 times its id, so 200, joined to the category by a
        // bullet.
        assertEquals("Comedy \u2022 200 views", text(row, R.id.i_search_video_txt_category_and_view_count));
        assertEquals("English", text(row, R.id.i_search_video_txt_language_title));
        // videos() marks only video 2 as video of the day, so the label shows on row 1 and is gone
        // on row 2.
        assertEquals(View.VISIBLE, row.findViewById(R.id.i_search_video_lbl_video_of_the_day).getVisibility());
        assertEquals(View.GONE, videos.getChildAt(2).findViewById(R.id.i_search_video_lbl_video_of_the_day).getVisibility());
        // With twelve rows, positions 4 and 9 carry the ad.
        TestSupport.assertAdsEveryFifthRow(videos, true);
        ArrayList<VideoListResponse.Video> five = new ArrayList<>(Collections.nCopies(5, new VideoListResponse.Video(0)));
        // A separate adapter over five placeholder videos, so that position 4 exists and can be
        // bound twice.
        TestSupport.assertOneAdWhenBoundTwice(new SearchVideoAdapter(activity, five), videos);

        TestSupport.dragTo(videos, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.tap(videos, 3);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Video 4", ((VideoListResponse.Video) details.getSerializableExtra("pass_video_data")).getTitle());

        // Offline, the same tap may only show the message.
        TestSupport.goOffline();
        TestSupport.tap(videos, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAdRowsWithoutAnAdUnit() throws Exception {
        server = TestSupport.startApi("/videos", TestSupport.videos(5));
        RecyclerView videos = search("status");
        await(() -> videos.getChildCount() == 5);
        // This test sets no ad unit, so no row carries an ad, not even position 4.
        TestSupport.assertAdsEveryFifthRow(videos, false);
    }

    @Test
    public void offlineOrUnsuccessfulSearchShowsItsMessage() throws Exception {
        server = TestSupport.startApi("/videos", TestSupport.unsuccessful("Search is down"));
        search("status");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Search is down", ShadowToast.getTextOfLatestToast());

        TestSupport.goOffline();
        // Offline, the message appears without waiting and the server records no second request.
        search("status");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
