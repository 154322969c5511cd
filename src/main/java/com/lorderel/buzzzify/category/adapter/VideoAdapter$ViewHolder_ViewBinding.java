/*
 * Links a video row holder to its nine views and releases them. The constructor finds each view by
 * id and casts it to the field's type, so the ad card and ad holder are found even in rows that
 * hide them. unbind nulls every field and marks the binding as used.
 */
package com.lorderel.buzzzify.category.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.buzzzify.R;

/**
 * Finds all nine views of a video row. Every lookup is required, so the inflated layout must hold
 * each one with a matching type or binding throws at once.
 */
public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.i_video_iv_thumb_video, "field 'mIVideoIvThumbVideo'", ImageView.class);
    target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.i_video_lbl_video_of_the_day, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
    target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.i_video_fl_video_thumb_img_holder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
    // The quoted field name is only text for the error thrown when the view is missing.
    target.mFrameViewClicked = Utils.findRequiredViewAsType(source, R.id.i_video_fl_clicked, "field 'mFrameViewClicked'", FrameLayout.class);
    target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.i_video_txt_video_title, "field 'mIVideoTxtVideoTitle'", TextView.class);
    target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.i_video_txt_category_and_view_count, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
    target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.i_video_txt_language_title, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    // The ad card is a LinearLayout here, and VideoAdapter toggles its visibility to show or hide
    // the ad slot.
    target.mAdCardView = Utils.findRequiredViewAsType(source, R.id.ad_card_view, "field 'mAdCardView'", LinearLayout.class);
    // The ad holder is bound as a RelativeLayout, but VideoAdapter casts its layout params to
    // LinearLayout.LayoutParams, so its parent in the row must be a LinearLayout.
    target.mAdMobView = Utils.findRequiredViewAsType(source, R.id.ad_holder, "field 'mAdMobView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVideoIvThumbVideo = null;
    target.mIVideoLblVideoOfTheDay = null;
    target.mIVideoFlVideoThumbImgHolder = null;
    target.mFrameViewClicked = null;
    target.mIVideoTxtVideoTitle = null;
    target.mIVideoTxtCategoryAndViewCount = null;
    target.mIVideoTxtLanguageTitle = null;
    target.mAdCardView = null;
    target.mAdMobView = null;
  }
}
