/*
 * Covers the trending-and-suggestions search screen against a mock API that answers /trending with
 * videos and /search_items with keywords. Typing filters the suggestions and swaps which list is
 * visible. A tapped suggestion or the editor's search action opens the results screen, and a
 * tapped trending video opens its details. The remaining tests cover being offline at open, an
 * unsuccessful answer, a missing answer body and an unreachable server, each ending in a toast.
 */
package com.lorderel.buzzzify;

import static com.lorderel.buzzzify.TestSupport.await;
import static com.lorderel.buzzzify.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorderel.buzzzify.search.SearchVideoActivity;
import com.lorderel.buzzzify.search.TrendSearchActivity;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.SearchListResponse;
import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class TrendSearchActivityTest {

    /**
     * Three keywords; filtering must keep funny and Funny cats, in that order, and drop love
     * status.
     */
    private static final String SUGGESTIONS = "{\"success\":true,\"message\":\"ok\",\"data\":"
            + "[{\"keyword\":\"funny\"},{\"keyword\":\"love status\"},{\"keyword\":\"Funny cats\"}]}";

    private MockWebServer server;
    private TrendSearchActivity activity;

    @After
    public void stopApi() throws IOException {
        TestSupport.stopApi(server);
    }

    private void open() {
        activity = Robolectric.buildActivity(TrendSearchActivity.class).setup().get();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * The rows of both lists are bare TextViews, so the row itself is cast.
     */
    private String rowText(int listId, int position) {
        return ((TextView) list(listId).getChildAt(position)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Three suggestion rows in the list means both answers have been bound.
     */
    private void loadBothLists() throws Exception {
        server = TestSupport.startApi("/trending", TestSupport.videos(3), "/search_items", SUGGESTIONS);
        open();
        await(() -> list(R.id.a_search_rv_search_list).getChildCount() == 3);
    }

    @Test
    public void trendingThenSuggestionsAndTypingPicksASearch() throws Exception {
        loadBothLists();
        // Trending is requested before the suggestions.
        assertEquals("/trending", server.takeRequest().getPath());
        assertEquals("/search_items", server.takeRequest().getPath());
        assertEquals("Video 2", rowText(R.id.a_search_rv_trend_list, 1));
        assertEquals(View.VISIBLE, list(R.id.a_search_rv_trend_list).getVisibility());
        assertEquals(View.GONE, list(R.id.a_search_rv_search_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());

        EditText keyword = activity.findViewById(R.id.a_search_edt_search_keyword);
        keyword.setText("FUN");
        // FUN keeps two of the three keywords, so the match ignores case.
        assertEquals(2, list(R.id.a_search_rv_search_list).getChildCount());
        assertEquals("Funny cats", rowText(R.id.a_search_rv_search_list, 1));
        assertEquals(View.VISIBLE, list(R.id.a_search_rv_search_list).getVisibility());
        assertEquals(View.GONE, list(R.id.a_search_rv_trend_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.a_search_lbl_trending).getVisibility());

        tap(list(R.id.a_search_rv_search_list), 1);
        Intent search = nextStarted();
        assertEquals(SearchVideoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Funny cats", ((SearchListResponse.SearchItem) search.getSerializableExtra("search_data")).getKeyword());

        // Clearing the text brings the trending list back and hides the suggestions.
        keyword.setText("");
        assertEquals(View.VISIBLE, list(R.id.a_search_rv_trend_list).getVisibility());
        assertEquals(View.GONE, list(R.id.a_search_rv_search_list).getVisibility());

        keyword.setText("  dogs ");
        // The editor's search action sends the typed text with its spaces trimmed.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("dogs", ((SearchListResponse.SearchItem) nextStarted().getSerializableExtra("search_data")).getKeyword());

        keyword.setText("   ");
        // Text that is blank once trimmed opens nothing.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(nextStarted());
    }

    @Test
    public void tappedTrendingVideoOpensItsDetailsAndBackCloses() throws Exception {
        loadBothLists();
        tap(list(R.id.a_search_rv_trend_list), 2);
        Intent details = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Video 3", ((VideoListResponse.Video) details.getSerializableExtra("pass_video_data")).getTitle());

        TestSupport.goOffline();
        tap(list(R.id.a_search_rv_trend_list), 0);
        assertNull(nextStarted());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.a_search_iv_back).performClick();
        // A condition that already holds makes await idle the main looper once, so the work posted
        // by the back click runs.
        await(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineAtOpenShowsTheMessageAndAsksNothing() throws Exception {
        // No paths are given, so any request would get a 404; the request count below shows that
        // none is sent.
        server = TestSupport.startApi();
        TestSupport.goOffline();
        open();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void unsuccessfulAnswerShowsItsMessage() throws Exception {
        server = TestSupport.startApi("/trending", TestSupport.unsuccessful("Trending is down"));
        open();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Trending is down", ShadowToast.getTextOfLatestToast());
        // After the trending failure no suggestions are asked for; only one request is recorded.
        assertEquals(1, server.getRequestCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void answerWithoutBodyShowsSomethingWentWrong() throws Exception {
        // Only /trending is answered, so /search_items gets the dispatcher's 404, and the screen
        // is expected to show the generic message for it.
        server = TestSupport.startApi("/trending", TestSupport.videos(1));
        open();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableApiShowsTheFailureMessage() throws Exception {
        server = TestSupport.startApi();
        // The server is stopped while api.base.url still points at it, so every request fails to
        // connect; @After shuts it down again.
        server.shutdown();
        open();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not reach the server, please try again", ShadowToast.getTextOfLatestToast());
    }
}
