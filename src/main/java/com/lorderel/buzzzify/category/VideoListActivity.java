/*
 * Shows the videos for one category or language filter taken from the launching Intent, and its
 * rows open VideoDetailsActivity through openVideoDetails. Its static loadVideos is also the
 * loading path for HomeFragment and PopularFragment. That path checks connectivity, shows the
 * adapter's loading row and enqueues the call. Then, on the main thread, it removes that row and
 * either adds the videos or shows a message.
 */
package com.lorderel.buzzzify.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.TheVideoStatusApp;
import com.lorderel.buzzzify.category.adapter.VideoAdapter;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.VideoListResponse;

/**
 * The videos of the category or the language that the extra "category_id" or "language_id" names.
 */
public class VideoListActivity extends BaseActivity {

    private final ArrayList<VideoListResponse.Video> videos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        // Inflated with a null parent because it becomes the whole content view; the layout's root
        // must be a RecyclerView for the cast to work.
        RecyclerView videoList = (RecyclerView) getLayoutInflater().inflate(R.layout.video_list, null);
        setContentView(videoList);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        VideoAdapter videoAdapter = new VideoAdapter(this, videos, null, null);
        videoList.setAdapter(videoAdapter);
        // hasExtra keeps an absent key as null instead of the default 0, so that query parameter
        // is left out rather than sent as 0. For example, an Intent with only language_id=3 gives
        // categoryId null and languageId 3.
        Integer categoryId = intent.hasExtra("category_id") ? intent.getIntExtra("category_id", 0) : null;
        Integer languageId = intent.hasExtra("language_id") ? intent.getIntExtra("language_id", 0) : null;
        loadVideos(this, videoAdapter, apiService.getVideos(null, categoryId, languageId, null));
    }

    public void openVideoDetails(int position) {
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        intent.putExtra("pass_video_data", videos.get(position));
        startActivity(intent);
    }

    /**
     * Shows the adapter's loading row until the call answers, then the videos, or the message.
     */
    static void loadVideos(final BaseActivity activity, final VideoAdapter videoAdapter, ApiCall<VideoListResponse> videosCall) {
        if (!NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            activity.showMessage(activity.getString(R.string.no_internet));
            return;
        }
        // Shown only after the network check, so every showing reaches one of the two callbacks
        // below, and both of them hide it.
        videoAdapter.showLoadingItem();
        videosCall.enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onResponse(ApiCall<VideoListResponse> call, ApiResponse<VideoListResponse> response) {
                // Hidden before the body is checked, so the row goes away in every outcome.
                videoAdapter.hideLoadingItem();
                if (response.body() == null) {
                    activity.showMessage(activity.getString(R.string.sm_went_wrong_txt));
                } else if (!response.body().isSuccess()) {
                    activity.showMessage(response.body().getMessage());
                } else {
                    videoAdapter.addItems(response.body().getData());
                }
            }

            @Override
            public void onFailure(ApiCall<VideoListResponse> call, Throwable t) {
                videoAdapter.hideLoadingItem();
                activity.showMessage(activity.getString(R.string.request_failed));
            }
        });
    }
}
