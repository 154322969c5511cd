/*
 * Keeps the home tab's list and loading, and changes only the sort value, passing itself as the
 * adapter's fourth argument rather than the third.
 */
package com.lorderel.buzzzify.category;

import com.lorderel.buzzzify.category.adapter.VideoAdapter;

/**
 * The popular tab: the most viewed videos.
 */
public class PopularFragment extends HomeFragment {

    @Override
    VideoAdapter createAdapter() {
        return new VideoAdapter(getActivity(), videos, null, this);
    }

    @Override
    String sort() {
        return "popular";
    }
}
