/*
 * Fills a details layout from the Video in the Intent: its title, a line joining the category name
 * and view count, its language title, and its thumbnail loaded through BaseActivity.loadImage.
 */
package com.lorderel.buzzzify.videodetails;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.buzzzify.R;

import unnamed.BaseActivity;
import unnamed.VideoListResponse;

/**
 * Shows the video of the "pass_video_data" extra.
 */
public class VideoDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        // Null if the extra is missing, which makes the next line throw.
        VideoListResponse.Video video = (VideoListResponse.Video) getIntent().getSerializableExtra("pass_video_data");
        ((TextView) findViewById(R.id.a_video_details_txt_title)).setText(video.getTitle());
        ((TextView) findViewById(R.id.a_video_details_txt_category_and_view_count)).setText(String.format("%s \u2022 %s views", video.getCategoryName(), video.getViewCount()));
        ((TextView) findViewById(R.id.a_video_details_txt_language_title)).setText(video.getLanguageTitle());
        // The thumbnail field is a path appended to a fixed media prefix; one default image serves
        // as both the placeholder and the error image.
        loadImage(this, (ImageView) findViewById(R.id.a_video_details_iv_thumb), "http://cdn.example/media/public/" + video.getThumbnail(), R.drawable.img_video_thumb_default, R.drawable.img_video_thumb_default);
    }
}
