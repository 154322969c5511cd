package com.lorderel.buzzzify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * The API as a MockWebServer, and what a user does on the screen.
 */
final class TestSupport {

    /** When set, the API holds every answer until it is counted down. */
    static volatile CountDownLatch answerGate;

    /**
     * Only static helpers; never created.
     */
    private TestSupport() {
    }

    /** Starts the API with the given answers, by path; any other path answers 404. */
    static MockWebServer startApi(final String... pathsAndBodies) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Blocks the server's dispatcher thread, not the main thread, so await can keep
                // running the looper while answers are held.
                if (answerGate != null) {
                    answerGate.await();
                }
                // encodedPath drops the query, so "/videos?sort=popular" matches "/videos".
                String path = request.getRequestUrl().encodedPath();
                // The arguments alternate path then body. With none, every path answers 404.
                for (int i = 0; i < pathsAndBodies.length; i += 2) {
                    if (path.equals(pathsAndBodies[i])) {
                        return new MockResponse().setBody(pathsAndBodies[i + 1]);
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Cleared on every start so a gate left by an earlier test cannot hold this server. Tests
        // set their gate after this call.
        answerGate = null;
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        return server;
    }

    /** Stops the API and clears what the tests set: its address and the ad unit. */
    static void stopApi(MockWebServer server) throws IOException {
        server.shutdown();
        System.clearProperty("api.base.url");
        // "" means no ad unit, which the list screens treat as ads off.
        SplashActivity.bannerAdUnitId = "";
    }

    /**
     * Every video is Comedy (category 1) in English (language 1) with thumbnail "t" + id + ".jpg".
     */
    static String video(int id, String title, int views, int videoOfTheDay) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"category_id\":1,\"category_name\":\"Comedy\","
                + "\"language_id\":1,\"language_title\":\"English\",\"view_count\":" + views
                + ",\"video_of_the_day\":" + videoOfTheDay + ",\"thumbnail\":\"t" + id + ".jpg\"}";
    }

    /** A successful answer listing count videos named "Video 1" to "Video count"; video 2 is of the day. */
    static String videos(int count) {
        StringBuilder data = new StringBuilder();
        for (int id = 1; id <= count; id++) {
            // videos(2) gives "Video 1" with 100 views and "Video 2" with 200 views, the latter of
            // the day.
            data.append(id == 1 ? "" : ",").append(video(id, "Video " + id, 100 * id, id == 2 ? 1 : 0));
        }
        return "{\"success\":true,\"message\":\"Videos\",\"data\":[" + data + "]}";
    }

    static String unsuccessful(String message) {
        // message goes into the JSON unescaped, so it must hold no quote or backslash.
        return "{\"success\":false,\"message\":\"" + message + "\"}";
    }

    /** Runs the main thread until done holds, as the API's answers arrive. */
    static void await(BooleanSupplier done) {
        // Gives up after 10 seconds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs queued main-thread work, such as posted answers, before checking done.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Lets the network threads deliver answers between checks.
            SystemClock.sleep(10);
        }
    }

    /** A finger's tap on the row at position where it stands on the screen, once the screen is drawn. */
    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        // Row centre in the list's coordinates. A row with top 200 and height 100 at scroll 0
        // gives y = 250.
        float y = row.getTop() - list.getScrollY() + row.getHeight() / 2f;
        assertTrue("row " + position + " is on the screen", y >= 0 && y < list.getHeight());
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up at the same point 50 ms after down, so it counts as a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag up the list that brings the row at position to its top, as far as the list goes. */
    static void dragTo(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = list.getWidth() / 2f;
        // One pixel above the bottom edge, so the touch starts inside the list.
        float from = list.getHeight() - 1;
        // Moving up by the row's top brings it to the top. A top of 600 gives ten moves of 60 px.
        float distance = list.getChildAt(position).getTop() - list.getScrollY();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * step, MotionEvent.ACTION_MOVE, x, from - distance * step / 10, 0));
        }
        // Lifts at the final point, 110 ms after down, just after the tenth move.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, from - distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows 5 and 10 carry the ad box when ads are on, and no row does when they are off. */
    static void assertAdsEveryFifthRow(RecyclerView videos, boolean adsOn) {
        for (int position = 0; position < videos.getChildCount(); position++) {
            ViewGroup adCard = videos.getChildAt(position).findViewById(R.id.ad_card_view);
            // Positions 4 and 9 are the fifth and tenth rows. A five-row list has only position 4.
            boolean ad = adsOn && (position == 4 || position == 9);
            assertEquals(ad ? View.VISIBLE : View.GONE, adCard.getVisibility());
            if (ad) {
                // The ad view is the ad holder's first child.
                assertEquals("Ad", ((AdView) ((ViewGroup) adCard.findViewById(R.id.ad_holder)).getChildAt(0)).getText().toString());
            }
        }
    }

    /** A holder that the list binds to an ad row again, as a scrolling list does, keeps one ad. */
    @SuppressWarnings("unchecked")
    static void assertOneAdWhenBoundTwice(RecyclerView.Adapter adapter, ViewGroup parent) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Binding the same holder twice at an ad position must not add a second ad view.
        adapter.onBindViewHolder(holder, 4);
        adapter.onBindViewHolder(holder, 4);
        assertEquals(1, ((ViewGroup) holder.itemView.findViewById(R.id.ad_holder)).getChildCount());
    }

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the screens show "No internet connection" and send no request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
