/*
 * Wires TrendSearchActivity's annotated view fields to the views found under a given root and
 * attaches the back button's click handler. The constructor looks up each view by id and casts it
 * to the field's type, failing with an exception that names the field if a view is missing or of
 * the wrong type. unbind reverses this by nulling every field and detaching the click listener.
 */
package com.lorderel.buzzzify.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.utils.Loader;
import com.lorderel.buzzzify.widget.ErrorView;

public class TrendSearchActivity_ViewBinding implements Unbinder {
  private TrendSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  public TrendSearchActivity_ViewBinding(final TrendSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_search_iv_back, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.a_search_iv_back, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick(clicked);
      }
    });
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.a_search_edt_search_keyword, "field 'mASearchEdtSearchKeyword'", EditText.class);
    target.mASearchLblTrending = Utils.findRequiredViewAsType(source, R.id.a_search_lbl_trending, "field 'mASearchLblTrending'", TextView.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_search_list, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvTrendList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_trend_list, "field 'mASearchRvTrendList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.a_search_ll_search_view, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    TrendSearchActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchLblTrending = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvTrendList = null;
    target.mASearchLlSearchView = null;
    target.mErrorView = null;
    target.mLoader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
