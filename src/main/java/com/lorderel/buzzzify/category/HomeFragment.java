/*
 * Lists videos in a RecyclerView and starts loading them through VideoListActivity.loadVideos each
 * time its view is created. The adapter comes from createAdapter and the sort value from sort,
 * both of which PopularFragment overrides. The videos list is shared by the adapter and
 * openVideoDetails.
 */
package com.lorderel.buzzzify.category;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.category.adapter.VideoAdapter;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.VideoListResponse;

/**
 * The home tab: the newest videos.
 */
public class HomeFragment extends Fragment {

    final ArrayList<VideoListResponse.Video> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        RecyclerView videoList = (RecyclerView) inflater.inflate(R.layout.video_list, container, false);
        videoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        VideoAdapter videoAdapter = createAdapter();
        videoList.setAdapter(videoAdapter);
        BaseActivity activity = (BaseActivity) getActivity();
        // The host must be a BaseActivity, which supplies apiService and showMessage; only the
        // sort value differs between the tabs.
        VideoListActivity.loadVideos(activity, videoAdapter, activity.apiService.getVideos(null, null, null, sort()));
        return videoList;
    }

    VideoAdapter createAdapter() {
        return new VideoAdapter(getActivity(), videos, this, null);
    }

    /**
     * Null keeps the API's order, newest first.
     */
    String sort() {
        return null;
    }

    public void openVideoDetails(int position) {
        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
        // Indexed by adapter position into the same list the adapter shows.
        intent.putExtra("pass_video_data", videos.get(position));
        startActivity(intent);
    }
}
