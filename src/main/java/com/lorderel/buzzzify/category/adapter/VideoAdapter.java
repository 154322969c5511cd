/*
 * Feeds a growing video list to RecyclerView, with a loading row at the end while more is fetched
 * and an ad slot at every fifth row position. Callers append through addItem or addItems and wrap
 * a fetch in showLoadingItem and hideLoadingItem. showingLoading, together with the last list
 * item, decides the view type, so the loading row must be hidden before new videos are appended
 * after it. Binding fills the row text and thumbnail, sends taps to whichever of the two fragments
 * or the activity was given, and builds a fresh ad view for ad rows.
 */
package com.lorderel.buzzzify.category.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.SplashActivity;
import com.lorderel.buzzzify.TheVideoStatusApp;
import com.lorderel.buzzzify.category.HomeFragment;
import com.lorderel.buzzzify.category.PopularFragment;
import com.lorderel.buzzzify.category.VideoListActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRequestConfig;
import unnamed.AdSizes;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.VideoListResponse;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<VideoListResponse.Video> videos;
    private AdRequestConfig adRequest;
    /**
     * True only between showLoadingItem and hideLoadingItem.
     */
    private boolean showingLoading = false;
    HomeFragment homeFragment;
    PopularFragment popularFragment;

    public VideoAdapter(Activity activity, ArrayList<VideoListResponse.Video> videos, HomeFragment homeFragment, PopularFragment popularFragment) {
        this.activity = activity;
        this.videos = videos;
        this.homeFragment = homeFragment;
        this.popularFragment = popularFragment;
        // The ad request is built once and reused for every ad row.
        adRequest = new AdRequestConfig.Builder().build();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the loading row, and only while showingLoading is set.
        // With nine videos plus the placeholder, position 9 returns 1 and positions 0 to 8 return
        // 0.
        return (position == videos.size() - 1 && showingLoading) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtypes) {

        // Any type other than 0 gets the loading layout.
        if (viewtypes != 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.i_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.i_video, parent, false);
        return new ViewHolder(view);
    }

    public void addItem(VideoListResponse.Video msg) {
        videos.add(msg);
        // Each add is announced as one insert at the new last index, so addItems with three videos
        // sends three notifications.
        notifyItemInserted(videos.size() - 1);
    }

    public void addItems(List<VideoListResponse.Video> msg) {
        for (VideoListResponse.Video message : msg) {
            addItem(message);
        }
    }

    public void showLoadingItem() {
        // The flag is set before the placeholder is added, so when RecyclerView asks for the new
        // last position's type, it already gets 1.
        showingLoading = true;
        addItem(new VideoListResponse.Video(2));

    }

    public void hideLoadingItem() {
        // The flag is cleared first, so even when nothing is removed, the last row is no longer
        // treated as loading.
        showingLoading = false;
        if (videos.size() == 0) {
            return;
        }
        int position = videos.size() - 1;
        VideoListResponse.Video item = getItem(position);

        // Only a last item whose type is 2, the number given to the placeholder, is removed, and a
        // normal last video stays.
        if (item != null && item.getType() == 2) {
            videos.remove(position);
            notifyItemRemoved(position);
        }
    }

    private VideoListResponse.Video getItem(int position) {
        return videos.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_video_iv_thumb_video)
        ImageView mIVideoIvThumbVideo;
        @BindView(R.id.i_video_lbl_video_of_the_day)
        TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.i_video_fl_video_thumb_img_holder)
        FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.i_video_txt_video_title)
        TextView mIVideoTxtVideoTitle;
        @BindView(R.id.i_video_txt_category_and_view_count)
        TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.i_video_txt_language_title)
        TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.ad_card_view)
        LinearLayout mAdCardView;
        @BindView(R.id.ad_holder)
        RelativeLayout mAdMobView;
        @BindView(R.id.i_video_fl_clicked)
        FrameLayout mFrameViewClicked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Loading rows have nothing to fill, so only type 0 holders are bound.
        if (getItemViewType(position) == 0) {

            final ViewHolder imageViewHolder = (ViewHolder) holder;
            VideoListResponse.Video data = getItem(position);
            imageViewHolder.mIVideoTxtVideoTitle.setText(data.getTitle());
            // Gives, for example, "Music • 1200 views".
            imageViewHolder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s \u2022 %s views", data.getCategoryName(), data.getViewCount()));
            imageViewHolder.mIVideoTxtLanguageTitle.setText(data.getLanguageTitle());
            // Both branches set visibility because a recycled holder may still show the label from
            // an earlier video.
            if (data.getVideoOfTheDay() == 1) {
                imageViewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
            }

            BaseActivity.loadImage(activity, imageViewHolder.mIVideoIvThumbVideo, "http://cdn.example/media/public/" + data.getThumbnail(), R.drawable.img_video_thumb_default, R.drawable.img_video_thumb_default);

            // The position handed to openVideoDetails is the one captured at this bind.
            imageViewHolder.mFrameViewClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is handled only when the network is available. Otherwise the message from
                    // the string resource is shown.
                    if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        // The home fragment wins over the popular fragment. With neither set, the
                        // activity must be a VideoListActivity or the cast throws.
                        if (homeFragment != null) {
                            homeFragment.openVideoDetails(position);
                        } else if (popularFragment != null) {
                            popularFragment.openVideoDetails(position);
                        } else {
                            ((VideoListActivity) activity).openVideoDetails(position);
                        }
                    } else {
                        ((BaseActivity) activity).showMessage(activity.getString(R.string.no_internet));
                    }
                }
            });

            // Positions 4, 9, 14 and so on hold an ad slot, one in every five rows.
            if (position % 5 == 4) {

                // When the banner ad unit id is empty, the ad slot stays hidden.
                if (SplashActivity.bannerAdUnitId.equals("")) {
                    imageViewHolder.mAdCardView.setVisibility(View.GONE);

                } else if (!SplashActivity.bannerAdUnitId.equals("")) {

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageViewHolder.mAdMobView.getLayoutParams();
                    // These margin values are in pixels, not density-independent units.
                    layoutParams.setMargins(0, 16, 0, 16);

                    // A new AdView is made on every bind of an ad row.
                    AdView adView = new AdView(activity);
                    adView.setAdSize(AdSizes.DEFAULT);
                    adView.setAdUnitId(SplashActivity.bannerAdUnitId);

                    // The ad of an earlier bind goes, so a recycled holder shows one.
                    imageViewHolder.mAdMobView.removeAllViews();
                    imageViewHolder.mAdMobView.addView(adView);

                    if (adRequest != null) {
                        adView.loadAd(adRequest);
                    } else {
                        adRequest = new AdRequestConfig.Builder().build();
                    }

                    imageViewHolder.mAdCardView.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows without an ad hide the card explicitly, since a recycled holder may have
                // shown an ad at an earlier position.
                imageViewHolder.mAdCardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the loading layout with no bound views, and onBindViewHolder leaves it as inflated.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
