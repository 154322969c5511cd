/*
 * Opens a category's video list with category id 3 and checks its loading row, the request it
 * sends, how its rows read and that a tapped row opens the video's details. It also checks that an
 * offline tap only shows a message. Ad rows appear at every fifth position only while
 * SplashActivity's static ad unit is non-empty. The ad unit and the API address are reset by
 * stopApi after each test.
 */
package com.lorderel.buzzzify;

import static com.lorderel.buzzzify.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorderel.buzzzify.category.VideoListActivity;
import com.lorderel.buzzzify.category.adapter.VideoAdapter;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private MockWebServer server;
    private VideoListActivity activity;

    @After
    public void stopApi() throws IOException {
        TestSupport.stopApi(server);
    }

    private RecyclerView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("category_id", 3);
        activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // The activity's content view is the list itself, taken as the first child of the content
        // frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void categoryVideosShowAfterTheLoadingRowAndOpenTheirDetails() throws Exception {
        server = TestSupport.startApi("/videos", TestSupport.videos(3));
        // Set after startApi, which clears it; the videos answer is held until the countdown.
        TestSupport.answerGate = new CountDownLatch(1);
        RecyclerView videos = open();
        assertEquals(1, videos.getChildCount());
        assertTrue(videos.getChildAt(0) instanceof ProgressBar);

        TestSupport.answerGate.countDown();
        // Also requiring row 2 to be something other than a ProgressBar means the wait ends only
        // once videos have replaced the loading row.
        await(() -> videos.getChildCount() == 3 && !(videos.getChildAt(2) instanceof ProgressBar));
        // The category id from the intent goes out as a query parameter.
        assertEquals("/videos?category_id=3", server.takeRequest().getPath());
        View row = videos.getChildAt(1);
        assertEquals("Comedy \u2022 200 views", ((TextView) row.findViewById(R.id.i_video_txt_category_and_view_count)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.i_video_lbl_video_of_the_day).getVisibility());
        // Only video 2 is of the day, so row 0 has no label.
        assertEquals(View.GONE, videos.getChildAt(0).findViewById(R.id.i_video_lbl_video_of_the_day).getVisibility());

        row.findViewById(R.id.i_video_fl_clicked).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Video 2", ((VideoListResponse.Video) details.getSerializableExtra("pass_video_data")).getTitle());
    }

    @Test
    public void offlineTapShowsTheMessageAndOpensNothing() throws Exception {
        server = TestSupport.startApi("/videos", TestSupport.videos(2));
        RecyclerView videos = open();
        await(() -> videos.getChildCount() == 2);
        TestSupport.goOffline();
        videos.getChildAt(0).findViewById(R.id.i_video_fl_clicked).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyFifthRowCarriesAnAdOnlyWhenAnAdUnitIsSet() throws Exception {
        // Two passes, with an ad unit and without; each pass starts and shuts down its own server,
        // and the field keeps the last one for @After.
        for (String adUnitId : new String[] {"unit", ""}) {
            SplashActivity.bannerAdUnitId = adUnitId;
            server = TestSupport.startApi("/videos", TestSupport.videos(10));
            RecyclerView videos = open();
            await(() -> videos.getChildCount() == 10);
            TestSupport.assertAdsEveryFifthRow(videos, !adUnitId.isEmpty());
            server.shutdown();
        }
        // Ad rows need a non-empty unit for the double-bind check below.
        SplashActivity.bannerAdUnitId = "unit";
        ArrayList<VideoListResponse.Video> five = new ArrayList<>(Collections.nCopies(5, new VideoListResponse.Video(0)));
        // The adapter gets null for its last two arguments; binding position 4 twice must leave a
        // single ad in the holder.
        TestSupport.assertOneAdWhenBoundTwice(new VideoAdapter(activity, five, null, null), (ViewGroup) activity.findViewById(android.R.id.content));
    }
}
