/*
 * Fills the title field of a language row holder by id and type, and unbind clears it. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.lorderel.buzzzify.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.buzzzify.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at once if the inflated row has no TextView with this id.
    target.mILanguageTxtTitle = Utils.findRequiredViewAsType(source, R.id.i_language_txt_title, "field 'mILanguageTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mILanguageTxtTitle = null;
  }
}
