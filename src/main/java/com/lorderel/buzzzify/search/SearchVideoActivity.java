/*
 * Searches videos by one keyword and lists them, with a Loader spinner shown while the request
 * runs. The keyword comes from the SearchItem extra and serves as both the screen title and the
 * keyword query, with no category, language or sort. The videos list is shared by the adapter and
 * the row tap handler. The handler opens VideoDetailsActivity with the tapped Video when a network
 * is connected.
 */
package com.lorderel.buzzzify.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.TheVideoStatusApp;
import com.lorderel.buzzzify.search.adapter.SearchVideoAdapter;
import com.lorderel.buzzzify.utils.Loader;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.RecyclerItemClickListener;
import unnamed.SearchListResponse;
import unnamed.VideoListResponse;

/**
 * The videos whose titles match the keyword of the "search_data" extra.
 */
public class SearchVideoActivity extends BaseActivity {

    private final ArrayList<VideoListResponse.Video> videos = new ArrayList<>();
    private SearchVideoAdapter searchVideoAdapter;
    private Loader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        // getSerializableExtra returns null when the extra is missing, and the next line then
        // throws, so callers must always supply it.
        SearchListResponse.SearchItem searchData = (SearchListResponse.SearchItem) getIntent().getSerializableExtra("search_data");
        setTitle(searchData.getKeyword());
        loader = findViewById(R.id.loader);

        RecyclerView videoList = findViewById(R.id.a_search_video_rv_videos);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        searchVideoAdapter = new SearchVideoAdapter(this, videos);
        videoList.setAdapter(searchVideoAdapter);
        videoList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checked again at tap time, as the connection may have dropped since the list
                // loaded; offline taps only show a message.
                if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent intent = new Intent(SearchVideoActivity.this, VideoDetailsActivity.class);
                    intent.putExtra("pass_video_data", videos.get(position));
                    startActivity(intent);
                } else {
                    showMessage(getString(R.string.no_internet));
                }
            }
        }));
        loadVideos(searchData.getKeyword());
    }

    private void loadVideos(String keyword) {
        if (!NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        // Shown only after the network check, so each showing is matched by the hide in one of the
        // two callbacks.
        loader.setVisibility(View.VISIBLE);
        apiService.getVideos(keyword, null, null, null).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onResponse(ApiCall<VideoListResponse> call, ApiResponse<VideoListResponse> response) {
                loader.setVisibility(View.GONE);
                // A null body means a non-success HTTP status; a body with success false shows the
                // server's message instead.
                if (response.body() == null) {
                    showMessage(getString(R.string.sm_went_wrong_txt));
                } else if (!response.body().isSuccess()) {
                    showMessage(response.body().getMessage());
                } else {
                    // Appends without clearing; loadVideos runs once per creation, so the list
                    // holds a single result set.
                    videos.addAll(response.body().getData());
                    // Notifies after the append so the adapter re-reads the shared list.
                    searchVideoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiCall<VideoListResponse> call, Throwable t) {
                loader.setVisibility(View.GONE);
                showMessage(getString(R.string.request_failed));
            }
        });
    }
}
