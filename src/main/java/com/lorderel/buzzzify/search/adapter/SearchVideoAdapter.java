/*
 * Lists search-result videos. Each row shows the title, the category with a view count, the
 * language, a video-of-the-day label and a thumbnail, and every fifth row adds a banner ad built
 * at bind time. The list passed in is held by reference, and one ad request built in the
 * constructor is reused for each ad that loads. Because rows are recycled, every bind explicitly
 * sets the label and the ad card to shown or hidden rather than relying on their previous state.
 */
package com.lorderel.buzzzify.search.adapter;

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

import java.util.ArrayList;

import unnamed.AdRequestConfig;
import unnamed.AdSizes;
import unnamed.BaseActivity;
import unnamed.VideoListResponse;

public class SearchVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<VideoListResponse.Video> videos;
    /**
     * Built once and shared by every ad this adapter loads.
     */
    private AdRequestConfig adRequest;

    public SearchVideoAdapter(Activity activity, ArrayList<VideoListResponse.Video> videos) {
        this.activity = activity;
        this.videos = videos;
        this.adRequest = new AdRequestConfig.Builder().build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.i_search_video, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns 0, so this branch runs for every row.
        if (getItemViewType(position) == 0) {
            ViewHolder _holder = (ViewHolder) holder;

            VideoListResponse.Video video = videos.get(position);

            _holder.mIVideoTxtVideoTitle.setText(video.getTitle());
            // For example, the category "Music" with a count of 1200 renders as "Music • 1200
            // views".
            _holder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s • %s views", video.getCategoryName(), video.getViewCount()));
            _holder.mIVideoTxtLanguageTitle.setText(video.getLanguageTitle());

            // Only the value 1 shows the label; any other value hides it, which also clears it
            // from a recycled row.
            if (video.getVideoOfTheDay() == 1) {
                _holder.mIVideoLblVideoOfTheDay.setVisibility(View.VISIBLE);
            } else {
                _holder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
            }

            // The thumbnail name is appended to a fixed base path, and the same default drawable
            // is passed for both fallback arguments.
            BaseActivity.loadImage(activity, _holder.mIVideoIvThumbVideo, "http://media.example/public/" + video.getThumbnail(), R.drawable.img_search_thumb_default, R.drawable.img_search_thumb_default);

            // Every fifth item carries a banner ad
            if (position % 5 == 4) {
                // Reached for positions 4, 9, 14 and so on, since each of these gives 4 modulo 5;
                // when the banner unit id is the empty string, the card is hidden instead.
                if (SplashActivity.bannerAdUnitId.equals("")) {
                    _holder.mAdCardView.setVisibility(View.GONE);
                } else if (!SplashActivity.bannerAdUnitId.equals("")) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) _holder.mAdMobView.getLayoutParams();
                    // setMargins takes pixels, so this puts 16 px, not 16 dp, above and below the
                    // ad.
                    params.setMargins(0, 16, 0, 16);
                    // A new AdView is created on every bind of an ad row, including rebinds of a
                    // recycled holder.
                    AdView mAdView = new AdView(activity);
                    mAdView.setAdSize(AdSizes.DEFAULT);
                    mAdView.setAdUnitId(SplashActivity.bannerAdUnitId);
                    // The ad of an earlier bind goes, so a recycled holder shows one.
                    _holder.mAdMobView.removeAllViews();
                    _holder.mAdMobView.addView(mAdView);
                    if (adRequest != null) {
                        mAdView.loadAd(adRequest);
                    } else {
                        adRequest = new AdRequestConfig.Builder().build();
                    }
                    _holder.mAdCardView.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows not at an ad position hide the card, so a holder recycled from an ad row
                // does not keep showing it.
                _holder.mAdCardView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_search_video_iv_thumb_video)
        ImageView mIVideoIvThumbVideo;
        @BindView(R.id.i_search_video_lbl_video_of_the_day)
        TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.i_search_video_fl_video_thumb_img_holder)
        FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.i_search_video_txt_video_title)
        TextView mIVideoTxtVideoTitle;
        @BindView(R.id.i_search_video_txt_category_and_view_count)
        TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.i_search_video_txt_language_title)
        TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.ad_card_view)
        LinearLayout mAdCardView;
        @BindView(R.id.ad_holder)
        RelativeLayout mAdMobView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
