/*
 * Opens the details screen with a video passed as an intent extra and checks the title, the
 * category-and-views line and the language it shows. The video is parsed by Gson from
 * TestSupport's JSON. No server is started, so the screen must draw from the extra alone.
 */
package com.lorderel.buzzzify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    private String text(VideoDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePassedVideo() {
        VideoListResponse.Video video = new Gson().fromJson(TestSupport.video(9, "Sad Love Status", 15500, 0), VideoListResponse.Video.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("pass_video_data", video);
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();

        assertEquals("Sad Love Status", text(activity, R.id.a_video_details_txt_title));
        // video() always gives the category Comedy, and the views are the 15500 passed in, joined
        // by a bullet.
        assertEquals("Comedy \u2022 15500 views", text(activity, R.id.a_video_details_txt_category_and_view_count));
        assertEquals("English", text(activity, R.id.a_video_details_txt_language_title));
    }
}
