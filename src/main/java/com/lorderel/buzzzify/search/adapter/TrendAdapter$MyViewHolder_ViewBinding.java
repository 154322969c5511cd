/*
 * Binds the trending row's text view into TrendAdapter.MyViewHolder from its item view and nulls
 * it on unbind; unbinding twice throws because the target is cleared on the first call.
 */
package com.lorderel.buzzzify.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.buzzzify.R;

public class TrendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrendAdapter.MyViewHolder target;

  public TrendAdapter$MyViewHolder_ViewBinding(TrendAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mSearchTxtSearchName = Utils.findRequiredViewAsType(source, R.id.search_txt_search_name, "field 'mSearchTxtSearchName'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTxtSearchName = null;
  }
}
