/*
 * Drives the home screen against a mock API that serves two categories, three languages and a list
 * of videos. It then checks what the rows show and which screen each tap or button starts, with
 * which extras. Each test starts its own server, and the @After hook stops it and clears the API
 * address and the ad unit. Taps and drags are real touch events from TestSupport, so a row must be
 * on screen before it is tapped. Started activities are read from Robolectric's shadow, which
 * hands back each intent once.
 */
package com.lorderel.buzzzify;

import static com.lorderel.buzzzify.TestSupport.await;
import static com.lorderel.buzzzify.TestSupport.dragTo;
import static com.lorderel.buzzzify.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorderel.buzzzify.category.VideoListActivity;
import com.lorderel.buzzzify.search.TrendSearchActivity;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Categories answer used by every test: category row 1 is Love with id 7, language row 1 is
     * Hindi and row 2 is Tamil with id 5, as the taps below expect.
     */
    private static final String CATEGORIES = "{\"success\":true,\"message\":\"ok\","
            + "\"categories\":[{\"id\":1,\"title\":\"Comedy\",\"logo\":\"c.png\"},{\"id\":7,\"title\":\"Love\",\"logo\":\"l.png\"}],"
            + "\"languages\":[{\"id\":1,\"title\":\"English\"},{\"id\":4,\"title\":\"Hindi\"},{\"id\":5,\"title\":\"Tamil\"}]}";

    private MockWebServer server;
    private MainActivity home;

    @After
    public void stopApi() throws IOException {
        TestSupport.stopApi(server);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /**
     * The video list has no id of its own; it is the first child of the container, where a loading
     * ProgressBar stands until the videos arrive.
     */
    private RecyclerView videoList() {
        return (RecyclerView) ((ViewGroup) home.findViewById(R.id.a_main_fl_container)).getChildAt(0);
    }

    private String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * getRequestCount counts every request the server has ever received, so this drain only lines
     * up when nothing was taken from the queue before it.
     */
    private List<String> requestPaths() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        for (int i = server.getRequestCount(); i > 0; i--) {
            paths.add(server.takeRequest().getPath());
        }
        return paths;
    }

    @Test
    public void homeListsLanguagesCategoriesAndNewestVideosUntilATabOrRowIsTapped() throws Exception {
        // startApi sets answerGate back to null, so the gate must be set after it; from here the
        // server holds every answer until the countdown.
        server = TestSupport.startApi("/categories", CATEGORIES, "/videos", TestSupport.videos(6));
        TestSupport.answerGate = new CountDownLatch(1);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With every answer held, the container holds only the loading spinner.
        assertEquals(1, videoList().getChildCount());
        assertTrue(videoList().getChildAt(0) instanceof ProgressBar);

        TestSupport.answerGate.countDown();
        // Releases the held answers; waiting on both lists means both the categories and the
        // newest videos have been bound.
        await(() -> list(R.id.a_main_rv_categories).getChildCount() == 2 && videoList().getChildCount() == 6);
        assertEquals("Hindi", text(list(R.id.a_main_rv_languages), 1, R.id.i_language_txt_title));
        assertEquals("Love", text(list(R.id.a_main_rv_categories), 1, R.id.i_category_txt_category_title));
        assertEquals("Video 6", text(videoList(), 5, R.id.i_video_txt_video_title));
        assertTrue(requestPaths().contains("/videos"));

        // The drag brings the row onto the screen first, because tap asserts that the row's
        // midpoint lies inside the list.
        dragTo(list(R.id.a_main_rv_categories), 1);
        tap(list(R.id.a_main_rv_categories), 1);
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(7, category.getIntExtra("category_id", 0));
        assertEquals("Love", category.getStringExtra("title"));
        dragTo(list(R.id.a_main_rv_languages), 2);
        tap(list(R.id.a_main_rv_languages), 2);
        // Language row 2 is Tamil, whose id is 5.
        assertEquals(5, shadowOf(home).getNextStartedActivity().getIntExtra("language_id", 0));

        dragTo(videoList(), 3);
        // A drag on its own must start no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(videoList(), 3);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Position 3 holds Video 4, because videos() numbers its videos from 1.
        assertEquals("Video 4", ((VideoListResponse.Video) details.getSerializableExtra("pass_video_data")).getTitle());

        home.findViewById(R.id.a_main_btn_search).performClick();
        assertEquals(TrendSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popularTabAsksForTheMostViewedAndOpensThem() throws Exception {
        server = TestSupport.startApi("/categories", CATEGORIES, "/videos", TestSupport.videos(3));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> videoList().getChildCount() == 3);
        // Drains the two opening requests, so the takeRequest below returns the popular one.
        requestPaths();

        home.findViewById(R.id.a_main_btn_popular).performClick();
        // Three requests means categories, newest videos, then popular; the dispatcher matches on
        // the path alone, so the sorted request also gets videos(3).
        await(() -> server.getRequestCount() == 3 && videoList().getChildCount() == 3);
        assertEquals("/videos?sort=popular", server.takeRequest().getPath());
        videoList().getChildAt(0).findViewById(R.id.i_video_fl_clicked).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("Video 1", ((VideoListResponse.Video) details.getSerializableExtra("pass_video_data")).getTitle());
    }

    @Test
    public void unsuccessfulCategoriesShowTheirMessage() throws Exception {
        server = TestSupport.startApi("/categories", TestSupport.unsuccessful("No categories today"), "/videos", TestSupport.videos(1));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "No categories today".equals(ShadowToast.getTextOfLatestToast()));
        // The failed categories leave the list empty, while the videos are still served.
        assertEquals(0, list(R.id.a_main_rv_categories).getChildCount());
    }
}
